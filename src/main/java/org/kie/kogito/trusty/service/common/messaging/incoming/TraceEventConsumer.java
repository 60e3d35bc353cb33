package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.cloudevents.CloudEvent;

import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;

/**
 * Consumes the decision events of channel "kogito-tracing-decision" and asks for the explanation of
 * each execution, named by the event id.
 */
public class TraceEventConsumer extends BaseEventConsumer {
    private final ExplainabilityRequestProducer explainabilityRequestProducer;

    public TraceEventConsumer(ExplainabilityRequestProducer explainabilityRequestProducer) {
        this.explainabilityRequestProducer = explainabilityRequestProducer;
    }

    @Override
    protected void handleCloudEvent(CloudEvent event) {
        // The event id becomes the request's executionId. Nothing removes duplicates, so a
        // repeated id sends a second request before the ack.
        explainabilityRequestProducer.sendEvent(event.getId());
    }
}
