/*
 * Runs the OIDC recorder's setup at startup. It combines the static OIDC and TLS configs with the
 * Supplier stored under proxykey67 and puts the recorder's result into the context under
 * proxykey81.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

/**
 * Startup task for OidcBuildStep.setup
 */
public class OidcBuildStep$setup635434700 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("OidcBuildStep.setup");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    OidcRecorder recorder = new OidcRecorder();
    OidcConfig oidcConfig = Config.OidcConfig;
    TlsConfig tlsConfig = Config.TlsConfig;
    Supplier vertxSupplier = (Supplier) startupContext.getValue("proxykey67");
    // The setup result uses its own key, proxykey81, distinct from the token cache's proxykey78.
    // Both values therefore stay in the context together, and neither task overwrites the other.
    startupContext.putValue("proxykey81", recorder.setup(oidcConfig, vertxSupplier, tlsConfig));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
