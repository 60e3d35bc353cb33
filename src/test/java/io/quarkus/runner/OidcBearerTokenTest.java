/*
 * A JDK HttpServer on a free local port serves the discovery document and key set, and records
 * each path it answers in FETCHED. System properties point the tenant at that server before the
 * service starts. Tokens built with jose4j vary the signing key, expiry or audience and are sent
 * to the health endpoint. The status code shows whether each token was accepted.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jose4j.jwk.JsonWebKeySet;
import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.jwk.RsaJwkGenerator;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.NumericDate;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * An enabled tenant whose server, served here on a local port, publishes its discovery document and
 * keys: bearer tokens are checked against them.
 */
class OidcBearerTokenTest {
    /**
     * Copy-on-write, because server handler threads add to it while test threads read it.
     */
    static final List<String> FETCHED = new CopyOnWriteArrayList<>();
    static RsaJsonWebKey serverKey;
    static String issuer;

    @BeforeAll
    static void start() throws Exception {
        // The only key the server publishes; it signs every token meant to pass.
        serverKey = RsaJwkGenerator.generateJwk(2048);
        serverKey.setKeyId("server");
        // Port 0 lets the system pick a free port, and the issuer URL is built from the port
        // actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        issuer = "http://localhost:" + server.getAddress().getPort() + "/realms/test";
        serve(server, "/realms/test/.well-known/openid-configuration",
                "{\"issuer\":\"" + issuer + "\",\"jwks_uri\":\"" + issuer + "/keys\"}");
        serve(server, "/realms/test/keys", new JsonWebKeySet(serverKey).toJson());
        server.start();
        // Set before TestService.start, because Config.readConfig reads system properties while
        // the tasks run.
        System.setProperty("quarkus.oidc.tenant-enabled", "true");
        System.setProperty("quarkus.oidc.auth-server-url", issuer);
        System.setProperty("quarkus.oidc.token.audience", "tracing-service");
        TestService.start();
    }

    /**
     * Each context answers every request with the fixed JSON and status 200 after recording its
     * path. The length sent is the count of UTF-8 bytes, not of characters.
     */
    private static void serve(HttpServer server, String path, String json) {
        server.createContext(path, exchange -> {
            FETCHED.add(path);
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private static int health(String token) throws Exception {
        // The health requests assume the service listens on port 8181.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:8181/q/health"));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // A new client per call; the body is discarded because only the status code is checked.
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.discarding()).statusCode();
    }

    private static String token(RsaJsonWebKey signer, float minutesToExpiry, String audience) throws Exception {
        JwtClaims claims = new JwtClaims();
        claims.setIssuer(issuer);
        claims.setSubject("alice");
        claims.setAudience(audience);
        // Issued ten minutes in the past, while expiry counts from now, so minutesToExpiry of -5
        // gives a token that expired five minutes ago.
        claims.setIssuedAt(NumericDate.fromSeconds(NumericDate.now().getValue() - 600));
        claims.setExpirationTimeMinutesInTheFuture(minutesToExpiry);
        JsonWebSignature signature = new JsonWebSignature();
        signature.setPayload(claims.toJson());
        signature.setKey(signer.getPrivateKey());
        // The kid header always names the server key, even when another key signs. The published
        // key is then selected and the signature check itself must fail.
        signature.setKeyIdHeaderValue(serverKey.getKeyId());
        signature.setAlgorithmHeaderValue(AlgorithmIdentifiers.RSA_USING_SHA256);
        return signature.getCompactSerialization();
    }

    @Test
    void startupFetchesTheServerAndATokenItSignedIsAccepted() throws Exception {
        // Startup fetched the discovery document and then the keys, once each and in that order,
        // before any request was made.
        assertEquals(List.of("/realms/test/.well-known/openid-configuration", "/realms/test/keys"), FETCHED);
        // A request with no token also gets 200, so the health endpoint is reachable without a
        // token.
        assertEquals(200, health(null));
        assertEquals(200, health(token(serverKey, 5, "tracing-service")));
    }

    @Test
    void tokensSignedByAnotherKeyExpiredOrForAnotherAudienceAreRejected() throws Exception {
        RsaJsonWebKey otherKey = RsaJwkGenerator.generateJwk(2048);
        // Each token differs from the valid one in exactly one way: the signing key, an expiry
        // five minutes past, or the audience.
        assertEquals(401, health(token(otherKey, 5, "tracing-service")));
        assertEquals(401, health(token(serverKey, -5, "tracing-service")));
        assertEquals(401, health(token(serverKey, 5, "another-service")));
    }
}
