/*
 * Creates the two HTTP security handlers, one for authentication and one for permission checks,
 * and stores each in the startup context under its own key for a later task. The authentication
 * handler is told by the build time auth setting whether authentication is proactive.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup task for HttpSecurityProcessor.setupAuthenticationMechanisms
 */
public class HttpSecurityProcessor$setupAuthenticationMechanisms1766469909 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The authentication filter handler is stored under "proxykey31" and the permission check
     * handler under "proxykey40", for finalizeRouter.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    HttpSecurityRecorder recorder = new HttpSecurityRecorder(new RuntimeValue(Config.HttpConfiguration), Config.HttpBuildTimeConfig);
    // The proactive flag comes from the build time configuration, not from the runtime
    // configuration given to the recorder.
    startupContext.putValue("proxykey31", recorder.authenticationMechanismHandler(Config.HttpBuildTimeConfig.auth.proactive));
    startupContext.putValue("proxykey40", recorder.permissionCheckHandler());
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
