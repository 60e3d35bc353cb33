/*
 * Configures Vert.x through a VertxCoreRecorder, using VertxConfiguration, NORMAL launch mode, the
 * shutdown context, an empty customizer list and the executor that ThreadPoolSetup$createExecutor
 * stores as "proxykey58". It stores the Vert.x result as "proxykey67" and the main and boss
 * suppliers as "proxykey68" and "proxykey69". SyntheticBeansProcessor$initRuntime registers all
 * three as bean instances.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    public VertxCoreProcessor$build1776260624() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("VertxCoreProcessor.build");

        Object[] results = $quarkus$createArray();

        deploy_0(context, results);

    }

    public void deploy_0(StartupContext context, Object[] results) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();

        // Left empty, so configureVertx gets no customizers.
        List customizers = new ArrayList<>();

        context.putValue("proxykey67", recorder.configureVertx(io.quarkus.runtime.generated.Config.VertxConfiguration, io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), customizers, (java.util.concurrent.ExecutorService)context.getValue("proxykey58")));
        // The main and boss suppliers are taken after configureVertx; initRuntime maps them to the
        // two EventLoopGroup bean identifiers.
        context.putValue("proxykey68", recorder.mainSupplier());
        context.putValue("proxykey69", recorder.bossSupplier());

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
