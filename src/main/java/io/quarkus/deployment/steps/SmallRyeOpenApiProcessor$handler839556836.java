/*
 * Sets up the OpenAPI endpoint at startup. An OpenApiRecorder is built around the
 * HttpConfiguration wrapped in a RuntimeValue, and two results are stored in the context: a
 * security filter supplier under proxykey92 and the handler from the OpenAPI runtime config under
 * proxykey94.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

/**
 * Startup task for SmallRyeOpenApiProcessor.handler
 */
public class SmallRyeOpenApiProcessor$handler839556836 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    HttpConfiguration httpConfiguration = Config.HttpConfiguration;
    RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
    OpenApiRecorder recorder = new OpenApiRecorder(httpConfigurationValue);
    // null is passed as the only argument. The supplier returned is stored whatever it is, and the
    // handler below is built on the same recorder instance afterwards.
    startupContext.putValue("proxykey92", recorder.autoSecurityFilterSupplier(null));
    // The handler uses the static OpenApiRuntimeConfig directly and reads nothing from the
    // context. The handler stored under proxykey94 is therefore independent of proxykey92.
    startupContext.putValue("proxykey94", recorder.handler(Config.OpenApiRuntimeConfig));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
