/*
 * Turns each recorded mediator configuration into a running mediator. One MediatorFactory and one
 * HealthCenter serve all of them. Each mediator gets the container's decorators and converters,
 * plus an invoker built reflectively around its bean. Mediators are started in the order the
 * context lists them, and each is wired to in-memory channels.
 */
package io.quarkus.runner;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.smallrye.reactivemessaging.runtime.QuarkusMediatorConfiguration;
import io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.mutiny.Multi;
import io.smallrye.reactive.messaging.Invoker;
import io.smallrye.reactive.messaging.MessageConverter;
import io.smallrye.reactive.messaging.providers.AbstractMediator;
import io.smallrye.reactive.messaging.providers.MediatorFactory;
import io.smallrye.reactive.messaging.providers.PublisherDecorator;
import io.smallrye.reactive.messaging.providers.extension.HealthCenter;
import io.smallrye.reactive.messaging.providers.connectors.InMemoryConnector;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.Config;
import org.reactivestreams.Subscriber;

/**
 * Starts the mediators that the messaging task records: each runs on its bean through its invoker,
 * its incoming channels come from the in-memory connector and its outgoing channel goes to it.
 */
public class MediatorRecorder {

    /**
     * Throws ReflectiveOperationException when an invoker class has no public constructor taking
     * Object, or when that constructor fails. Mediators started before the failure stay connected.
     */
    public void startMediators(Supplier<Object> context) throws ReflectiveOperationException {
        ArcContainer container = Arc.container();
        // One connector instance is looked up and used for every channel below.
        InMemoryConnector connector = container.instance(InMemoryConnector.class).get();
        MediatorFactory factory = new MediatorFactory();
        HealthCenter health = new HealthCenter();
        for (QuarkusMediatorConfiguration configuration : ((SmallRyeReactiveMessagingContext) context.get())
                .getMediatorConfigurations()) {
            AbstractMediator mediator = factory.create(configuration);
            mediator.setDecorators(container.select(PublisherDecorator.class));
            mediator.setConverters(container.select(MessageConverter.class));
            mediator.setHealth(health);
            // The bean is resolved by the id in its configuration, and the same instance goes to
            // both the invoker and initialize.
            Object bean = container.instance(container.bean(configuration.getBeanId())).get();
            // getConstructor finds public constructors only, like the one-argument Object
            // constructors of the invoker classes next to each consumer.
            mediator.setInvoker((Invoker) configuration.getInvokerClass().getConstructor(Object.class).newInstance(bean));
            mediator.initialize(bean);
            for (String channel : configuration.getIncoming()) {
                // Each incoming channel name adds its own upstream from the connector, so a
                // mediator with two incoming names is connected twice.
                mediator.connectToUpstream(Multi.createFrom().publisher(connector.getPublisherBuilder(channel(channel)).buildRs()));
            }
            // With an outgoing channel, the mediator's stream feeds that channel's in-memory sink;
            // with none, run() is called instead.
            if (configuration.getOutgoing() != null) {
                mediator.getStream().subscribe((Subscriber) connector.getSubscriberBuilder(channel(configuration.getOutgoing())).build());
            } else {
                mediator.run();
            }
        }
    }

    /**
     * The connector methods take a Config, so each call builds a new one whose only entry is
     * channel-name, set as a default value.
     */
    private static Config channel(String name) {
        return new SmallRyeConfigBuilder().withDefaultValue("channel-name", name).build();
    }
}
