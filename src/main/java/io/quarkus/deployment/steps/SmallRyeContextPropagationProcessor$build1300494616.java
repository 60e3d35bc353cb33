/*
 * Configures SmallRye context propagation at runtime. The executor at proxykey58 and the
 * ShutdownContext go to configureRuntime, then the same key is read again to build a managed
 * executor, which is stored under proxykey65.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

/**
 * Startup task for SmallRyeContextPropagationProcessor.build
 */
public class SmallRyeContextPropagationProcessor$build1300494616 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
    ExecutorService executor = (ExecutorService) startupContext.getValue("proxykey58");
    ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
    // configureRuntime is called before initializeManagedExecutor, on the same recorder instance.
    // Both steps are given the value found under proxykey58.
    recorder.configureRuntime(executor, shutdownContext);
    // This is a second read of proxykey58. It returns whatever the context holds at that key, the
    // same value read for configureRuntime above unless it changed in between.
    ExecutorService managedExecutorBase = (ExecutorService) startupContext.getValue("proxykey58");
    startupContext.putValue("proxykey65", recorder.initializeManagedExecutor(managedExecutorBase));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
