package com.lormetia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lormetia.base.utils.Api;
import com.lormetia.escan.AppTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class ApiTest extends AppTest {

    @Test
    public void repliesAndErrorsReachTheCallbacks() throws Exception {
        AtomicReference<String> got = new AtomicReference<>(), failed = new AtomicReference<>();
        JSONObject login = new JSONObject().put("phone", "+962791000001").put("country", "JO").put("password", "secret1");
        AtomicReference<JSONObject> loggedIn = new AtomicReference<>();
        Api.with(RuntimeEnvironment.getApplication()).addHeaders(Map.of("locale", "ar"))
                .post(server.baseUrl() + "user/login", login, loggedIn::set, failed::set);
        waitFor(() -> loggedIn.get() != null || failed.get() != null);
        assertEquals(null, failed.get());
        assertEquals("ar", loggedIn.get().getJSONObject("user").getString("locale"));

        String token = loggedIn.get().getString("access_token");
        Api.with(RuntimeEnvironment.getApplication()).addHeaders(Map.of("Authorization", "Bearer " + token))
                .get(server.baseUrl() + "user/profile", got::set, failed::set);
        waitFor(() -> got.get() != null || failed.get() != null);
        assertEquals(null, failed.get());
        assertTrue(got.get().contains("\"name\":\"Ann Owner\""));

        got.set(null);
        Api.with(RuntimeEnvironment.getApplication()).addHeaders(null)
                .get(server.baseUrl() + "user/profile", got::set, failed::set);
        waitFor(() -> got.get() != null || failed.get() != null);
        assertEquals(null, got.get());
        assertTrue(failed.get(), failed.get().startsWith("401 ") && failed.get().contains("Unauthenticated."));

        // A map's fields go as the JSON that the declared content type says.
        failed.set(null);
        Api.with(RuntimeEnvironment.getApplication()).addHeaders(null).post(server.baseUrl() + "contact-us",
                Map.of("reason", "1", "name", "Ann", "email", "ann@escan.localhost", "message", "Hello"), got::set, failed::set);
        waitFor(() -> got.get() != null || failed.get() != null);
        assertEquals(null, failed.get());
        got.set(null);
        Api.with(RuntimeEnvironment.getApplication()).addHeaders(Map.of("Authorization", "Bearer " + token))
                .put(server.baseUrl() + "property/3/deals", Map.of("message", "Is it still free?"), got::set, failed::set);
        waitFor(() -> got.get() != null || failed.get() != null);
        assertTrue(String.valueOf(failed.get()), String.valueOf(got.get()).contains("\"message\":\"Is it still free?\""));
    }
}
