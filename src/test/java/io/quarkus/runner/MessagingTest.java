/*
 * Starts the service once for all tests and drives its consumers through the in-memory connector.
 * Messages sent to a source channel reach the consumer wired to it, and explainability requests
 * are read from the sink channel. The connector and the application are shared across tests. Each
 * read of the sink clears it, so requests from one test do not show up in the next.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.smallrye.reactive.messaging.providers.connectors.InMemoryConnector;
import io.smallrye.reactive.messaging.providers.connectors.InMemorySink;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MessagingTest {
    private static InMemoryConnector connector;

    @BeforeAll
    static void start() {
        TestService.start();
        // Looked up after start from the same container MediatorRecorder used, so these sources
        // and sinks are the channels the mediators are attached to.
        connector = Arc.container().instance(InMemoryConnector.class).get();
    }

    @AfterAll
    static void stop() {
        TestService.APPLICATION.stop();
    }

    @Test
    void decisionEventsYieldExplainabilityRequestsInOrder() throws Exception {
        // Both events reach the decision consumer, and the requests must arrive in send order,
        // because the producer's processor emits in sendEvent order.
        connector.source("kogito-tracing-decision").send(event("execution-1")).send(event("execution-2"));
        assertEquals(List.of("execution-1", "execution-2"), requestedExecutions(2));
    }

    @Test
    void undecodablePayloadIsNackedAndTheNextEventStillYieldsItsRequest() throws Exception {
        CompletableFuture<Throwable> nacked = new CompletableFuture<>();
        // Acking would return a failed stage carrying an AssertionError; nacking completes the
        // future with the decode failure.
        connector.source("kogito-tracing-decision").send(Message.of("not json", () -> CompletableFuture.failedFuture(
                new AssertionError("acknowledged")), failure -> {
                    nacked.complete(failure);
                    return CompletableFuture.completedFuture(null);
                }));
        // Waits up to ten seconds; a timeout throws and fails the test.
        assertTrue(nacked.get(10, TimeUnit.SECONDS) != null);
        connector.source("kogito-tracing-decision").send(event("execution-3"));
        // The same channel still yields a request after a nack, so the consumer kept running.
        assertTrue(requestedExecutions(1).contains("execution-3"));
    }

    @Test
    void modelEventsAndExplainabilityResultsAreAcknowledged() throws Exception {
        // These consumers keep the empty handleCloudEvent, so a decodable event is only
        // acknowledged, and the ack callback completes the future the loop waits on.
        for (String channel : new String[] { "kogito-tracing-model", "trusty-explainability-result" }) {
            CompletableFuture<Void> acked = new CompletableFuture<>();
            connector.source(channel).send(Message.of(event("execution-4"), () -> complete(acked)));
            acked.get(10, TimeUnit.SECONDS);
        }
    }

    /**
     * Completes the future and returns it as the ack stage, already done.
     */
    private static CompletionStage<Void> complete(CompletableFuture<Void> acked) {
        acked.complete(null);
        return acked;
    }

    private static String event(String id) {
        // Minimal CloudEvents 1.0 JSON with the required specversion, id, source and type. The id
        // is what TraceEventConsumer forwards as the execution id.
        return "{\"specversion\":\"1.0\",\"id\":\"" + id + "\",\"source\":\"/test\",\"type\":\"TraceEvent\",\"data\":{}}";
    }

    private static List<String> requestedExecutions(int count) throws Exception {
        InMemorySink<String> sink = connector.sink("trusty-explainability-request");
        // Polls every 100 ms for at most 100 rounds, about ten seconds, then returns whatever
        // arrived, even if that is fewer than count.
        for (int i = 0; i < 100 && sink.received().size() < count; i++) {
            Thread.sleep(100);
        }
        ObjectMapper mapper = new ObjectMapper();
        List<String> executions = sink.received().stream().map(message -> {
            try {
                // Takes executionId from the object that sendEvent placed under data.
                return mapper.readTree(message.getPayload()).get("data").get("executionId").asText();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }).collect(Collectors.toList());
        // Clearing the sink means the next call sees only requests that arrive afterwards.
        sink.clear();
        return executions;
    }
}
