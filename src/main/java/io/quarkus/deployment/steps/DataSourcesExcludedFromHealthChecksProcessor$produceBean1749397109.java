/*
 * Creates the data sources health support from build time data source configuration and stores the
 * result in the startup context, where a later task wraps it in a supplier. No runtime
 * configuration is read here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

/**
 * Startup task for DataSourcesExcludedFromHealthChecksProcessor.produceBean
 */
public class DataSourcesExcludedFromHealthChecksProcessor$produceBean1749397109 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The health support is stored under "proxykey34", which initStatic wraps in a supplier.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    DataSourcesHealthSupportRecorder recorder = new DataSourcesHealthSupportRecorder();
    // The key "proxykey34" is the only link to the reading task, so both sides must use the same
    // string.
    startupContext.putValue("proxykey34", recorder.configureDataSourcesHealthSupport(Config.DataSourcesBuildTimeConfig));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
