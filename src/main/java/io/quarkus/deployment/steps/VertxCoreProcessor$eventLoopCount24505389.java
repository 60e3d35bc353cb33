/*
 * Startup step that asks VertxCoreRecorder to calculate the event-loop threads for the Vert.x
 * config root, and leaves the result in the shared startup context for a later step.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup task for VertxCoreProcessor.eventLoopCount
 */
public class VertxCoreProcessor$eventLoopCount24505389 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The event loop count supplier is stored under "proxykey50" for openSocket.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    VertxCoreRecorder recorder = new VertxCoreRecorder();
    // Config.VertxConfiguration holds runtime values here, because doStart calls Config.readConfig
    // before it runs this task.
    startupContext.putValue("proxykey50", recorder.calculateEventLoopThreads(Config.VertxConfiguration));
    }
    /**
     * Nothing is recorded for this step, so the array handed to deploy_0 is empty and deploy_0
     * never reads it.
     */
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
