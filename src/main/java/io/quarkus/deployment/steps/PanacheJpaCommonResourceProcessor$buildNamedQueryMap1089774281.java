/*
 * Registers the named JPA queries per entity class with the Panache recorder at startup. It maps
 * three class names, the CacheEntity model plus PanacheEntityBase and PanacheEntity, to query-name
 * sets, then hands the whole map to setNamedQueryMap in one call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.panache.common.runtime.PanacheHibernateRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Startup task for PanacheJpaCommonResourceProcessor.buildNamedQueryMap
 */
public class PanacheJpaCommonResourceProcessor$buildNamedQueryMap1089774281 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("PanacheJpaCommonResourceProcessor.buildNamedQueryMap");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    PanacheHibernateRecorder recorder = new PanacheHibernateRecorder();
    Map namedQueryMap = new HashMap();
    // Each class gets its own empty HashSet, so all three entries declare no named queries.
    // Separate instances mean that adding a name to one set cannot change another.
    HashSet cacheEntityQueries = new HashSet();
    namedQueryMap.put("org.kie.kogito.persistence.postgresql.model.CacheEntity", cacheEntityQueries);
    HashSet entityBaseQueries = new HashSet();
    namedQueryMap.put("io.quarkus.hibernate.orm.panache.PanacheEntityBase", entityBaseQueries);
    HashSet entityQueries = new HashSet();
    namedQueryMap.put("io.quarkus.hibernate.orm.panache.PanacheEntity", entityQueries);
    // The map is handed over only after all three entries are in place. Entries added after this
    // call would come after the recorder already has the map.
    recorder.setNamedQueryMap(namedQueryMap);
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
