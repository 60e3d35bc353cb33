/*
 * Builds descriptions of three message subscribers and one message publisher, then hands them to a
 * SmallRyeReactiveMessagingRecorder. The recorder's result is stored in the StartupContext under
 * "proxykey134". deploy sets the step name, creates the results array and delegates to deploy_0.
 * deploy_0 fills a list of QuarkusMediatorConfiguration objects, each tied to a channel, a method
 * name, an invoker class and a bean id, and passes that list with three empty lists to
 * createContext. SyntheticBeansProcessor$initStatic reads "proxykey134", so this task has to run
 * before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.Shape;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.reactive.messaging.Acknowledgment;

public class SmallRyeReactiveMessagingProcessor$build1403496486 implements StartupTask {

    public SmallRyeReactiveMessagingProcessor$build1403496486() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.build");

        // The array has length zero (see $quarkus$createArray) and is passed to deploy_0
        // unchanged.
        Object[] results = $quarkus$createArray();

        deploy_0(context, results);

    }

    public void deploy_0(StartupContext context, Object[] results) {
        try {
            io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder recorder = new io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder();

            // Capacity 4 matches the four configurations added below: three subscribers and one
            // publisher.
            List<QuarkusMediatorConfiguration> mediatorConfigurations = new ArrayList(4);
            QuarkusMediatorConfiguration resultConsumer = new QuarkusMediatorConfiguration();
            // Incoming channels are appended to the list returned by getIncoming() rather than
            // set; this subscriber reads "trusty-explainability-result".
            resultConsumer.getIncoming().add("trusty-explainability-result");
            Class<?>[] resultParameterTypes = new Class<?>[1];
            // Each class is resolved through the thread context class loader with initialization
            // requested (second argument true); a ClassNotFoundException is caught below and
            // rethrown as is. The handler takes exactly one Message parameter.
            resultParameterTypes[0] = Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader());
            resultConsumer.setParameterTypes(resultParameterTypes);
            // SUBSCRIBER shape with Production NONE and Consumption MESSAGE describes a method
            // that takes whole Message objects and emits nothing; the ingested payload type,
            // String, is the type carried inside each Message.
            resultConsumer.setShape(Shape.valueOf("SUBSCRIBER"));
            resultConsumer.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            resultConsumer.setIngestedPayloadType(Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            resultConsumer.setMethodName("handleMessage");
            resultConsumer.setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            resultConsumer.setUseBuilderTypes(false);
            resultConsumer.setBlocking(false);
            // The invoker class is loaded the same way as the parameter types and is tied to this
            // subscriber's handleMessage method.
            resultConsumer.setInvokerClass((Class)Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.ExplainabilityResultConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader()));
            resultConsumer.setBlockingExecutionOrdered(false);
            resultConsumer.setBeanId("3534b193c3c7138938692e04ced476afe3732ec4");
            resultConsumer.setReturnType(Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader()));
            // Under MicroProfile Reactive Messaging, MANUAL acknowledgment leaves acking the
            // incoming Message to the handler itself; the handler returns a CompletionStage, per
            // the return type set above.
            resultConsumer.setAcknowledgment(Acknowledgment.Strategy.valueOf("MANUAL"));
            mediatorConfigurations.add(resultConsumer);
            // Second subscriber on "kogito-tracing-model", configured like the first; only the
            // channel, invoker class and bean id differ.
            QuarkusMediatorConfiguration modelConsumer = new QuarkusMediatorConfiguration();
            modelConsumer.getIncoming().add("kogito-tracing-model");
            Class<?>[] modelParameterTypes = new Class<?>[1];
            modelParameterTypes[0] = Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader());
            modelConsumer.setParameterTypes(modelParameterTypes);
            modelConsumer.setShape(Shape.valueOf("SUBSCRIBER"));
            modelConsumer.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            modelConsumer.setIngestedPayloadType(Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            modelConsumer.setMethodName("handleMessage");
            modelConsumer.setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            modelConsumer.setUseBuilderTypes(false);
            modelConsumer.setBlocking(false);
            modelConsumer.setInvokerClass((Class)Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.ModelEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader()));
            modelConsumer.setBlockingExecutionOrdered(false);
            modelConsumer.setBeanId("1e28149d571bf3b5e4c912edb4e97e92b7b25a87");
            modelConsumer.setReturnType(Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader()));
            modelConsumer.setAcknowledgment(Acknowledgment.Strategy.valueOf("MANUAL"));
            mediatorConfigurations.add(modelConsumer);
            // The publisher sets an outgoing channel instead of adding an incoming one.
            QuarkusMediatorConfiguration requestProducer = new QuarkusMediatorConfiguration();
            requestProducer.setOutgoing("trusty-explainability-request");
            // getEventPublisher takes no arguments, hence the zero-length array.
            Class<?>[] requestParameterTypes = new Class<?>[0];
            requestProducer.setParameterTypes(requestParameterTypes);
            requestProducer.setShape(Shape.valueOf("PUBLISHER"));
            // STREAM_OF_PAYLOAD with Consumption NONE means the method produces a Publisher of
            // payloads, not of Messages, and consumes nothing.
            requestProducer.setProduction(MediatorConfiguration.Production.valueOf("STREAM_OF_PAYLOAD"));
            requestProducer.setMethodName("getEventPublisher");
            requestProducer.setConsumption(MediatorConfiguration.Consumption.valueOf("NONE"));
            requestProducer.setUseBuilderTypes(false);
            requestProducer.setBlocking(false);
            requestProducer.setInvokerClass((Class)Class.forName("org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer_SmallRyeMessagingInvoker_getEventPublisher_900018c9df90a8fd0913296f1e6ec84b55d4844e", true, Thread.currentThread().getContextClassLoader()));
            requestProducer.setBlockingExecutionOrdered(false);
            requestProducer.setBeanId("5f7226188a0ab485cf6c7173e969c9ecff5f85f3");
            requestProducer.setReturnType(Class.forName("org.reactivestreams.Publisher", true, Thread.currentThread().getContextClassLoader()));
            requestProducer.setAcknowledgment(Acknowledgment.Strategy.valueOf("POST_PROCESSING"));
            mediatorConfigurations.add(requestProducer);
            // Third subscriber on "kogito-tracing-decision", configured like the other two apart
            // from its channel, invoker class and bean id.
            QuarkusMediatorConfiguration decisionConsumer = new QuarkusMediatorConfiguration();
            decisionConsumer.getIncoming().add("kogito-tracing-decision");
            Class<?>[] decisionParameterTypes = new Class<?>[1];
            decisionParameterTypes[0] = Class.forName("org.eclipse.microprofile.reactive.messaging.Message", true, Thread.currentThread().getContextClassLoader());
            decisionConsumer.setParameterTypes(decisionParameterTypes);
            decisionConsumer.setShape(Shape.valueOf("SUBSCRIBER"));
            decisionConsumer.setProduction(MediatorConfiguration.Production.valueOf("NONE"));
            decisionConsumer.setIngestedPayloadType(Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader()));
            decisionConsumer.setMethodName("handleMessage");
            decisionConsumer.setConsumption(MediatorConfiguration.Consumption.valueOf("MESSAGE"));
            decisionConsumer.setUseBuilderTypes(false);
            decisionConsumer.setBlocking(false);
            decisionConsumer.setInvokerClass((Class)Class.forName("org.kie.kogito.trusty.service.common.messaging.incoming.TraceEventConsumer_SmallRyeMessagingInvoker_handleMessage_0a3202593771bc7690b17ee1bf6da29477fe226e", true, Thread.currentThread().getContextClassLoader()));
            decisionConsumer.setBlockingExecutionOrdered(false);
            decisionConsumer.setBeanId("3c659b624b31ba419007b1f6e9a5eb804811a908");
            decisionConsumer.setReturnType(Class.forName("java.util.concurrent.CompletionStage", true, Thread.currentThread().getContextClassLoader()));
            decisionConsumer.setAcknowledgment(Acknowledgment.Strategy.valueOf("MANUAL"));
            mediatorConfigurations.add(decisionConsumer);
            // Workers, emitters and mediator-free channels are all empty for this application.
            List workerConfigurations = new ArrayList();
            List emitterConfigurations = new ArrayList();
            List channelConfigurations = new ArrayList();
            // createContext receives the four mediators plus three empty lists. Its result is
            // stored under "proxykey134", which SyntheticBeansProcessor$initStatic registers as
            // the SmallRyeReactiveMessagingContext bean instance.
            context.putValue("proxykey134", recorder.createContext(mediatorConfigurations, workerConfigurations, emitterConfigurations, channelConfigurations));

        } catch (Throwable t) {
            // Any Throwable, checked or not, leaves deploy_0 without being wrapped, even though
            // deploy declares no checked exceptions.
            throw rethrow(t);
        }

    }

    /**
     * Returns a zero-length array; deploy_0 here stores nothing in it.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * T is inferred as an unchecked type at the call site, so the checked-exception rule accepts
     * the call. The cast is erased at run time, so the original Throwable is thrown unchanged. The
     * RuntimeException return type is never reached; it only lets callers write "throw rethrow(t)"
     * so that the flow analysis sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
