/*
 * Builds the data source support for the single default data source and stores a supplier of it in
 * the startup context. The kind and driver are read from build time configuration before the entry
 * is made, and the map keyed by data source name is handed to DataSourceSupport.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup task for AgroalProcessor.generateDataSourceSupportBean
 */
public class AgroalProcessor$generateDataSourceSupportBean1526707035 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The support holds the default data source, "<default>", with its configured kind and driver;
     * it is stored under "proxykey60" for initStatic.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    AgroalRecorder recorder = new AgroalRecorder();
    Map entries = new HashMap();
    // orElse(null) keeps an unset kind or driver as null in the entry rather than failing.
    String dbKind = Config.DataSourcesBuildTimeConfig.defaultDataSource.dbKind.orElse(null);
    String driver = Config.DataSourcesJdbcBuildTimeConfig.jdbc.driver.orElse(null);
    // The map key and the entry's own name are both "<default>" and must match.
    entries.put("<default>", new DataSourceSupport.Entry("<default>", dbKind, driver, true));
    DataSourceSupport dataSourceSupport = new DataSourceSupport(false, false, entries);
    startupContext.putValue("proxykey60", recorder.dataSourceSupportSupplier(dataSourceSupport));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
