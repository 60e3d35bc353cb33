package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task for HibernateValidatorProcessor.build
 */
public class HibernateValidatorProcessor$build1017180494 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * No JSON provider is on the class path, so JSON is not the default media type of validation
     * reports; the supplier is stored under "proxykey36".
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
    // The flag is fixed here at false. Only the supplier is stored, and consumers read it under
    // this key.
    startupContext.putValue("proxykey36", recorder.resteasyConfigSupportSupplier(false));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
