/*
 * Registers the context providers and extensions for SmallRye context propagation during static
 * init. Three providers (Arc, RESTEasy, JTA) and one Mutiny extension are each created fresh,
 * collected into lists and handed to configureStaticInit. Nothing is read from or written to the
 * StartupContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.context.jta.context.propagation.JtaContextProvider;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task for SmallRyeContextPropagationProcessor.buildStatic
 */
public class SmallRyeContextPropagationProcessor$buildStatic850855720 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
    // The capacity of 3 matches the three providers added below, so the list does not grow.
    // Insertion order is Arc, then RESTEasy, then JTA.
    List providers = new ArrayList(3);
    ArcContextProvider arcProvider = new ArcContextProvider();
    providers.add(arcProvider);
    ResteasyContextProvider resteasyProvider = new ResteasyContextProvider();
    providers.add(resteasyProvider);
    JtaContextProvider jtaProvider = new JtaContextProvider();
    providers.add(jtaProvider);
    // The extensions are kept in a separate list from the providers, because configureStaticInit
    // takes the two as distinct arguments.
    List extensions = new ArrayList(1);
    MutinyContextManagerExtension mutinyExtension = new MutinyContextManagerExtension();
    extensions.add(mutinyExtension);
    // Both lists are complete before this call. A provider or extension added after it would not
    // be part of what the recorder was given.
    recorder.configureStaticInit(providers, extensions);
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
