package org.kie.kogito.trusty.service.common.messaging.incoming;

/**
 * Consumes the explainability results of channel "trusty-explainability-result".
 */
public class ExplainabilityResultConsumer extends BaseEventConsumer {
}
