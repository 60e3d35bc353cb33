/*
 * Startup step that builds the CORS handler from the HTTP runtime config root and puts it in the
 * shared startup context, where a later step reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Startup task for VertxHttpProcessor.cors
 */
public class VertxHttpProcessor$cors1709510616 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The CORS handler is stored under "proxykey38" for finalizeRouter.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    // The recorder takes the config root when it is built. Config.HttpConfiguration is filled by
    // the readConfig call that doStart makes before any runtime task runs.
    CORSRecorder recorder = new CORSRecorder(Config.HttpConfiguration);
    startupContext.putValue("proxykey38", recorder.corsHandler());
    }
    /**
     * No recorded values, so the array is empty.
     */
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
