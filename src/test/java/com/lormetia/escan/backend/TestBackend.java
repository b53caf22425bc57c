package com.lormetia.escan.backend;

/**
 * One backend replacement per JVM (outside Robolectric's sandbox class loader), restarted on the same port with
 * the seed data before each test, since the app's ApiClient.BASE_URL is read once.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer fresh() {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = BackendServer.start(port);
        System.setProperty("escan.api.url", server.baseUrl());
        return server;
    }
}
