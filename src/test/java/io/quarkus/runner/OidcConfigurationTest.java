/*
 * Checks that startup fails when an OIDC tenant is enabled but no auth server URL is configured,
 * by matching the message of the innermost cause.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class OidcConfigurationTest {

    @Test
    void enabledTenantWithoutServerStopsStartup() {
        System.setProperty("quarkus.oidc.tenant-enabled", "true");
        Throwable failure = assertThrows(Throwable.class, TestService::start);
        // Walking down to the root cause lets the check match the message however many exceptions
        // wrap it.
        while (failure.getCause() != null) {
            failure = failure.getCause();
        }
        assertTrue(failure.getMessage().contains("'quarkus.oidc.auth-server-url' property must be configured"), failure.getMessage());
    }
}
