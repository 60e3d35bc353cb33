package org.kie.kogito.trusty.service.common.messaging.incoming;

/**
 * Consumes the model events of channel "kogito-tracing-model".
 */
public class ModelEventConsumer extends BaseEventConsumer {
}
