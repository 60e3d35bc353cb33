package io.quarkus.runner;

import io.quarkus.runtime.Application;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the service once per test class, on port 8181, as the runnable jar starts it.
 */
class TestService {
    /**
     * A single shared instance, so a test class's stop reaches the application it started.
     */
    static final Application APPLICATION = new ApplicationImpl();

    static void start() {
        // Set before start reads configuration; get addresses the same port.
        System.setProperty("quarkus.http.port", "8181");
        APPLICATION.start(new String[0]);
    }

    static HttpResponse<String> get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:8181" + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
