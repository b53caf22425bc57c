// Stands in for the escan app's backend server (the API the app calls under /api/v1/): an HTTP
// server on 127.0.0.1 built on the JDK's com.sun.net.httpserver, its state in memory, seeded from
// stubs/backend/seed.json. It also serves /media/<name> (uploaded bytes, or a small PNG) and
// /pages/<name> (terms, store and bank sites). It names and calls no other address.
package com.lormetia.escan.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Map<String, String> LAST_OTP = new ConcurrentHashMap<>();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Routes routes;

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.routes = new Routes(store);
        this.pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "escan-backend");
            t.setDaemon(true);
            return t;
        });
        store.root = "http://127.0.0.1:" + port() + "/";
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at {@code port} (0 = a free port), seeded from stubs/backend/seed.json. */
    public static BackendServer start(int port) { return start(port, seedFile()); }

    public static BackendServer start(int port, Path seed) {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            Store store = new Store(reader);
            return new BackendServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0), store);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** The API base, e.g. http://127.0.0.1:PORT/api/v1/ (the value for the app's escan.api.url). */
    public String baseUrl() { return store.root + "api/v1/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last one-time code issued for a phone number (+international), or null. */
    public static String lastOtp(String phone) { return LAST_OTP.get(Store.phone(phone)); }

    static void otpIssued(String phone, String code) { LAST_OTP.put(phone, code); }

    /** stubs/backend/seed.json, looked for from the working directory upwards. */
    private static Path seedFile() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/backend/seed.json");
            if (Files.isRegularFile(seed)) return seed;
        }
        throw new IllegalStateException("stubs/backend/seed.json not found above " + Paths.get("").toAbsolutePath());
    }

    private void exchange(HttpExchange x) throws IOException {
        String method = x.getRequestMethod(), path = x.getRequestURI().getPath();
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] in = x.getRequestBody().readAllBytes();
            synchronized (store) {
                if (path.startsWith("/media/") && method.equals("GET")) {
                    Store.Media media = store.mediaFile(path.substring(7));
                    type = media.type();
                    out = media.bytes();
                } else if (path.startsWith("/pages/") && method.equals("GET")) {
                    type = "text/html; charset=utf-8";
                    out = store.page(path.substring(7)).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/api/v1/")) {
                    Routes.Reply reply = routes.handle(method, path, x.getRequestURI().getRawQuery(),
                            x.getRequestHeaders().getFirst("Content-Type"), x.getRequestHeaders().getFirst("Authorization"),
                            x.getRequestHeaders().getFirst("locale"), in, x.getRemoteAddress().getAddress().getHostAddress());
                    code = reply.code();
                    out = reply.json().getBytes(StandardCharsets.UTF_8);
                } else {
                    code = 404;
                    out = store.json(Store.m("status", false, "error", store.t("not_found"))).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            out = store.json(Store.m("status", false, "error", e.toString())).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + method + " " + x.getRequestURI() + " -> " + code);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length);
        try (OutputStream body = x.getResponseBody()) {
            body.write(out);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
