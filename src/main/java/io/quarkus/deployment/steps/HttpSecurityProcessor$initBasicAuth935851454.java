/*
 * Records the basic authentication setup and stores its result in the startup context for a later
 * task. The recorder gets the runtime HTTP configuration wrapped in a RuntimeValue and the build
 * time configuration, but only the build time part is passed to setupBasicAuth.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup task for HttpSecurityProcessor.initBasicAuth
 */
public class HttpSecurityProcessor$initBasicAuth935851454 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The basic authentication supplier is stored under "proxykey25" for initRuntime.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration), Config.HttpBuildTimeConfig);
    // Stored under "proxykey25"; the reading task must use the same key.
    startupContext.putValue("proxykey25", recorder.setupBasicAuth(Config.HttpBuildTimeConfig));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
