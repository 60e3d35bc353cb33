/*
 * Records the supplier of the default data source's runtime bean and stores it in the startup
 * context for a later task to read. deploy names the build step, then runs deploy_0 with a
 * zero-length array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Startup task for AgroalProcessor.generateDataSourceBeans
 */
public class AgroalProcessor$generateDataSourceBeans1202410753 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The supplier of the default data source is stored under "proxykey62" for initRuntime.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    AgroalRecorder recorder = new AgroalRecorder();
    // The reading task must ask for this same key, or it finds no value.
    startupContext.putValue("proxykey62", recorder.agroalDataSourceSupplier("<default>", Config.DataSourcesRuntimeConfig));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
