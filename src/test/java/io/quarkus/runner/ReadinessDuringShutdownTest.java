/*
 * Starts the service once for the class, signals an upcoming shutdown through the readiness
 * listener, and expects the readiness route to answer 503 with status DOWN; the service is stopped
 * after all tests.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReadinessDuringShutdownTest {

    @BeforeAll
    static void start() {
        TestService.start();
    }

    @AfterAll
    static void stop() {
        TestService.APPLICATION.stop();
    }

    @Test
    void readinessIsDownOnceShutdownBegins() throws Exception {
        // preShutdown is called directly with a no-op callback, so the readiness state changes
        // while the server still answers requests.
        new ShutdownReadinessListener().preShutdown(() -> {
        });
        HttpResponse<String> response = TestService.get("/q/health/ready");
        assertEquals(503, response.statusCode());
        assertTrue(response.body().replace(" ", "").contains("\"status\":\"DOWN\""));
    }
}
