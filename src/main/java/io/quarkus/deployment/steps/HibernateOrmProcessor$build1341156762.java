/*
 * Records the Hibernate ORM suppliers for one persistence unit, "<default>": the JPA config
 * support built from the set of unit names, plus the session factory and session suppliers for
 * that unit. Each is stored in the startup context under its own key. The recorder is given a new
 * pregenerated proxies holder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder;
import io.quarkus.hibernate.orm.runtime.JPAConfigSupport;
import io.quarkus.hibernate.orm.runtime.proxies.PreGeneratedProxies;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

/**
 * Startup task for HibernateOrmProcessor.build
 */
public class HibernateOrmProcessor$build1341156762 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateOrmProcessor.build");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The default persistence unit "<default>" backs the JPA config support ("proxykey85"), the
     * session factory ("proxykey87") and the session ("proxykey88") suppliers.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    HibernateOrmRecorder recorder = new HibernateOrmRecorder(new PreGeneratedProxies());
    // The set holds one name, but the session factory and session suppliers below name the same
    // unit directly, so a second unit would need entries in both places.
    Set persistenceUnitNames = new HashSet();
    persistenceUnitNames.add("<default>");
    startupContext.putValue("proxykey85", recorder.jpaConfigSupportSupplier(new JPAConfigSupport(persistenceUnitNames)));
    startupContext.putValue("proxykey87", recorder.sessionFactorySupplier("<default>"));
    startupContext.putValue("proxykey88", recorder.sessionSupplier("<default>"));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
