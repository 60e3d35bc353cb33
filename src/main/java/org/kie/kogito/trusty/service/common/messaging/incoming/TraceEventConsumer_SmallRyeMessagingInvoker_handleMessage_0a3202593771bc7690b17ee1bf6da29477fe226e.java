/*
 * Lets a mediator call TraceEventConsumer.handleMessage. The bean reaches the constructor as an
 * Object from MediatorRecorder, and invoke returns the stage that handleMessage yields.
 */
package org.kie.kogito.trusty.service.common.messaging.incoming;

import io.smallrye.reactive.messaging.Invoker;

import org.eclipse.microprofile.reactive.messaging.Message;

/**
 * Calls TraceEventConsumer.handleMessage for the mediator that SmallRyeReactiveMessagingProcessor records.
 */
public class TraceEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e implements Invoker {
    private final TraceEventConsumer beanInstance;

    public TraceEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e(Object beanInstance) {
        // A bean of another type fails here, and newInstance reports it wrapped in an
        // InvocationTargetException.
        this.beanInstance = (TraceEventConsumer) beanInstance;
    }

    @Override
    public Object invoke(Object... args) {
        // Only args[0] is used, and it must carry a String payload.
        return beanInstance.handleMessage((Message<String>) args[0]);
    }
}
