/*
 * Tells the Panache ORM recorder which persistence unit each entity belongs to. It builds a
 * one-entry map from the CacheEntity class name to the default unit name and passes it to
 * setEntityToPersistenceUnit.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.runtime.PanacheHibernateOrmRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Startup task for PanacheHibernateResourceProcessor.build
 */
public class PanacheHibernateResourceProcessor$build113192693 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("PanacheHibernateResourceProcessor.build");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    PanacheHibernateOrmRecorder recorder = new PanacheHibernateOrmRecorder();
    Map entityToPersistenceUnit = new HashMap();
    // The key is a fully qualified class name held as a plain string, so nothing is loaded or
    // checked here. If the entity is moved or renamed, this literal must change with it.
    entityToPersistenceUnit.put("org.kie.kogito.persistence.postgresql.model.CacheEntity", "<default>");
    recorder.setEntityToPersistenceUnit(entityToPersistenceUnit);
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
