/*
 * Each sendEvent call wraps one execution id in a new CloudEvent and serializes it to JSON text.
 * It then pushes the text into a single processor, which the invoker hands to the mediator as its
 * stream through getEventPublisher.
 */
package org.kie.kogito.trusty.service.common.messaging.outgoing;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.cloudevents.CloudEvent;
import io.cloudevents.core.builder.CloudEventBuilder;
import io.cloudevents.jackson.JsonFormat;
import io.smallrye.mutiny.operators.multi.processors.UnicastProcessor;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.reactivestreams.Processor;
import org.reactivestreams.Publisher;

/**
 * Publishes explainability requests, as CloudEvents in JSON, on channel
 * "trusty-explainability-request"; requests sent before the channel subscribes are kept.
 */
public class ExplainabilityRequestProducer {
    private static final JsonFormat FORMAT = new JsonFormat();
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * A Mutiny UnicastProcessor accepts one subscriber. serialized() makes concurrent onNext calls
     * arrive one at a time.
     */
    private final Processor<String, String> eventSubject = UnicastProcessor.<String> create().serialized();

    public Publisher<String> getEventPublisher() {
        return eventSubject;
    }

    /**
     * Example: sendEvent("execution-1") emits an event whose data is {"executionId":"execution-1"}
     * and whose id is a random UUID. Two calls with the same execution id therefore still give
     * distinct events.
     */
    public void sendEvent(String executionId) {
        CloudEvent request = CloudEventBuilder.v1()
                .withId(UUID.randomUUID().toString())
                .withSource(URI.create("explainability"))
                .withType("ExplainabilityRequest")
                .withDataContentType("application/json")
                .withData(MAPPER.createObjectNode().put("executionId", executionId).toString().getBytes(StandardCharsets.UTF_8))
                .build();
        // With content type application/json, the JSON format writes the data as a JSON object
        // under "data", which is where MessagingTest reads executionId.
        eventSubject.onNext(new String(FORMAT.serialize(request), StandardCharsets.UTF_8));
    }
}
