/*
 * Builds the OIDC token cache at startup. The OIDC config and a Supplier read from key proxykey67
 * go into OidcRecorder.setupTokenCache, and the result is stored under proxykey78 for other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

/**
 * Startup task for OidcBuildStep.addDefaultCacheBean
 */
public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    // The same proxykey67 Supplier is read by the OIDC setup task and the RESTEasy boot task. A
    // null stored there passes straight to the recorder, because casting null succeeds.
    Supplier vertxSupplier = (Supplier) startupContext.getValue("proxykey67");
    startupContext.putValue("proxykey78", new OidcRecorder().setupTokenCache(Config.OidcConfig, vertxSupplier));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
