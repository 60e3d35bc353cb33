package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup task for VertxCoreProcessor.createVertxThreadFactory
 */
public class VertxCoreProcessor$createVertxThreadFactory1726315113 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * Stores the execution context handler under "proxykey48" and the thread factory under
     * "proxykey52", which ThreadPoolSetup reads to create the executor.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    VertxCoreRecorder recorder = new VertxCoreRecorder();
    // Both values go into the shared context, where later tasks of the same run read them by key.
    startupContext.putValue("proxykey48", recorder.executionContextHandler());
    // This task must stay ahead of ThreadPoolSetup in doStart, because that task reads
    // "proxykey52" to build the executor.
    startupContext.putValue("proxykey52", recorder.createThreadFactory(LaunchMode.valueOf("NORMAL")));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
