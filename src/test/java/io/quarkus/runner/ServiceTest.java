/*
 * Starts the service once with a staging profile and an OpenAPI title set as system properties,
 * and captures the formatted io.quarkus log messages. The tests then check over HTTP, and through
 * static runtime state, what startup produced: the profile log line, the UI files, RESTEasy's
 * empty 404, the stored security checks, the Panache maps, and the health and OpenAPI routes.
 * After all tests the service is stopped and the logged stop time is compared with the time
 * measured around the call.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.hibernate.orm.panache.common.runtime.AbstractJpaOperations;
import io.quarkus.hibernate.orm.panache.common.runtime.NamedQueryUtil;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.MethodDescription;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.jboss.logmanager.ExtLogRecord;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServiceTest {
    /**
     * A copy-on-write list lets the tests read messages while the handler appends to them, without
     * extra locking.
     */
    private static final List<String> LOG = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void start() {
        // Both properties are set before start, since configuration is read at startup; the title
        // appears in the OpenAPI document and the profile in the startup log.
        System.setProperty("mp.openapi.extensions.smallrye.info.title", "Tracing");
        System.setProperty("quarkus.profile", "staging");
        // A handler on the io.quarkus logger also receives records from its child loggers, because
        // parent handlers are used by default.
        Logger.getLogger("io.quarkus").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // The cast expects the JBoss LogManager to be active; getFormattedMessage fills in
                // the parameters, which the exact-string checks below rely on.
                LOG.add(((ExtLogRecord) record).getFormattedMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        TestService.start();
    }

    @AfterAll
    static void stopLogsHowLongStoppingTook() {
        long began = System.nanoTime();
        TestService.APPLICATION.stop();
        // Only the stop call is timed; nanoseconds become seconds, so 250,000,000 ns gives 0.25.
        double took = (System.nanoTime() - began) / 1e9;
        // The stop message must be the last one logged, so it is read from the end of the list.
        String stopped = LOG.get(LOG.size() - 1);
        assertTrue(stopped.startsWith("tracing-service stopped in "), stopped);
        // The regex drops everything up to " in " and the trailing "s", so "tracing-service
        // stopped in 0.123s" parses to 0.123; the logged time may exceed the measured time by at
        // most 1 ms.
        assertTrue(Double.parseDouble(stopped.replaceAll(".* in |s$", "")) <= took + 0.001, stopped + " but took " + took);
    }

    @Test
    void startupLogNamesTheActiveProfile() {
        // The expected text includes the trailing space, so the whole message must match, not just
        // a prefix.
        assertTrue(LOG.contains("Profile staging activated. "));
    }

    @Test
    void servesTheFilesOfTheUiPackages() throws Exception {
        // A directory path and its index.html map to the same file, so a bare directory must serve
        // its index page.
        Map<String, String> files = Map.of("/openapi-ui/", "openapi-ui/index.html", "/openapi-ui/index.html",
                "openapi-ui/index.html", "/health-ui/", "health-ui/index.html", "/template/index.html", "template/index.html");
        for (Map.Entry<String, String> file : files.entrySet()) {
            HttpResponse<String> response = TestService.get(file.getKey());
            assertEquals(200, response.statusCode(), file.getKey());
            // The expected content is the same classpath resource, decoded as UTF-8 so it can be
            // compared with the body string.
            try (InputStream expected = getClass().getResourceAsStream("/META-INF/resources/" + file.getValue())) {
                assertEquals(new String(expected.readAllBytes(), StandardCharsets.UTF_8), response.body(), file.getKey());
            }
        }
    }

    @Test
    void unknownPathReachesRestEasy() throws Exception {
        HttpResponse<String> response = TestService.get("/no/such/path");
        assertEquals(404, response.statusCode());
        // the router's own 404 answers a page; RESTEasy's has no body
        assertEquals("", response.body());
    }

    @Test
    void securityChecksAreStoredForTheInterceptors() {
        Map<String, String> checks = Map.of("RolesAllowed", "RolesAllowedCheck", "Authenticated", "AuthenticatedCheck",
                "DenyAll", "DenyAllCheck", "PermitAll", "PermitAllCheck");
        for (Map.Entry<String, String> check : checks.entrySet()) {
            String interceptor = "io.quarkus.security.runtime.interceptor." + check.getKey() + "Interceptor";
            // Checks must be stored under both the no-argument constructor and the intercept
            // method of each interceptor.
            MethodDescription constructor = new MethodDescription(interceptor, "<init>", new String[0]);
            MethodDescription intercept = new MethodDescription(interceptor, "intercept",
                    new String[] { "javax.interceptor.InvocationContext" });
            assertEquals(check.getValue(), SecurityCheckRecorder.getStorage().getSecurityCheck(constructor).getClass().getSimpleName());
            assertEquals(check.getValue(), SecurityCheckRecorder.getStorage().getSecurityCheck(intercept).getClass().getSimpleName());
        }
    }

    @Test
    void panacheRecordersHoldTheRecordedMaps() throws Exception {
        String cacheEntity = "org.kie.kogito.persistence.postgresql.model.CacheEntity";
        // Reflection reads the static maps filled at startup: the single entity belongs to the
        // default persistence unit, and it has no named queries, just like the two Panache base
        // classes.
        assertEquals(Map.of(cacheEntity, "<default>"), staticField(AbstractJpaOperations.class, "entityToPersistenceUnit"));
        assertEquals(Map.of(cacheEntity, Set.of(), "io.quarkus.hibernate.orm.panache.PanacheEntityBase", Set.of(),
                "io.quarkus.hibernate.orm.panache.PanacheEntity", Set.of()), staticField(NamedQueryUtil.class, "namedQueryMap"));
    }

    @Test
    void healthRoutesAnswerUp() throws Exception {
        // The empty suffix tests the root health route; each route must answer 200 with JSON that
        // reports UP.
        for (String path : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            HttpResponse<String> response = TestService.get("/q/health" + path);
            assertEquals(200, response.statusCode(), path);
            // A missing content-type becomes an empty string, so the check fails instead of
            // throwing.
            assertTrue(response.headers().firstValue("content-type").orElse("").startsWith("application/json"), path);
            // Spaces are stripped so the match holds whether or not the JSON is pretty-printed.
            assertTrue(response.body().replace(" ", "").contains("\"status\":\"UP\""), path);
        }
        // The readiness body must also list a check with this name.
        assertTrue(TestService.get("/q/health/ready").body().contains("Graceful Shutdown"));
    }

    @Test
    void openApiRoutesAnswerTheDocumentInTheAskedFormat() throws Exception {
        // These paths answer YAML, which is recognised by the document start and the title set in
        // start().
        for (String path : new String[] { "/q/openapi", "/q/openapi.yaml", "/q/openapi.yml" }) {
            HttpResponse<String> response = TestService.get(path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().startsWith("---\nopenapi: 3.0.3\ninfo:\n  title: Tracing"), path);
        }
        // JSON is requested either by the suffix or by the format parameter.
        for (String path : new String[] { "/q/openapi.json", "/q/openapi?format=json" }) {
            HttpResponse<String> response = TestService.get(path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().replace(" ", "").contains("\"title\":\"Tracing\""), path);
        }
    }

    /**
     * The field is static, so null is passed as the instance; setAccessible allows reading it even
     * when it is not public.
     */
    private static Object staticField(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
