package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.cloudevents.CloudEvent;
import io.cloudevents.jackson.JsonFormat;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletionStage;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.jboss.logging.Logger;

/**
 * Decodes each incoming payload as a CloudEvent in JSON: a message that decodes is handled and
 * acknowledged, one that does not is negatively acknowledged.
 */
public abstract class BaseEventConsumer {
    private static final Logger LOG = Logger.getLogger(BaseEventConsumer.class);
    private static final JsonFormat FORMAT = new JsonFormat();

    public CompletionStage<Void> handleMessage(Message<String> message) {
        CloudEvent event;
        try {
            // A null payload also lands in the catch, because its NullPointerException is a
            // RuntimeException.
            event = FORMAT.deserialize(message.getPayload().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // Only the exception message is logged, without the stack trace.
            LOG.errorf("%s could not decode a message as a CloudEvent: %s", getClass().getSimpleName(), e.getMessage());
            return message.nack(e);
        }
        // Exceptions from handleCloudEvent are not caught, so the message is neither acked nor
        // nacked here.
        handleCloudEvent(event);
        return message.ack();
    }

    /**
     * By default the event is ignored, so subclasses that do not override this only acknowledge.
     */
    protected void handleCloudEvent(CloudEvent event) {
    }
}
