/*
 * Lets a mediator fetch the producer's publisher. The constructor casts the bean that
 * MediatorRecorder passes in, and invoke ignores its arguments.
 */
package org.kie.kogito.trusty.service.common.messaging.outgoing;

import io.smallrye.reactive.messaging.Invoker;

/**
 * Calls ExplainabilityRequestProducer.getEventPublisher for the mediator that SmallRyeReactiveMessagingProcessor records.
 */
public class ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e implements Invoker {
    private final ExplainabilityRequestProducer beanInstance;

    public ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e(Object beanInstance) {
        this.beanInstance = (ExplainabilityRequestProducer) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        // Returns the same processor each time, so every request from sendEvent flows to the one
        // stream that subscribed.
        return beanInstance.getEventPublisher();
    }
}
