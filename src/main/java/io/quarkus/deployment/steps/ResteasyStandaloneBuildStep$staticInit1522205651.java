/*
 * Builds a RESTEasy deployment, gives it the injector factory that an earlier task stored in the
 * startup context, and hands it to the standalone recorder for the root path "/". The factory is
 * set before staticInit, which then receives the configured deployment.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import org.jboss.resteasy.core.ResteasyDeploymentImpl;
import org.jboss.resteasy.spi.InjectorFactory;
import org.jboss.resteasy.spi.ResteasyDeployment;

/**
 * Startup task for ResteasyStandaloneBuildStep.staticInit
 */
public class ResteasyStandaloneBuildStep$staticInit1522205651 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The injector factory stored under "proxykey151" by setupResteasyInjection is handed to the
     * deployment served under the root path.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(new RuntimeValue(Config.HttpConfiguration));
    ResteasyDeployment deployment = new ResteasyDeploymentImpl();
    // This task depends on the earlier one having stored a RuntimeValue under "proxykey151"; if a
    // value of another type is stored there, the cast throws ClassCastException.
    RuntimeValue injectorFactory = (RuntimeValue) startupContext.getValue("proxykey151");
    deployment.setInjectorFactory((InjectorFactory) injectorFactory.getValue());
    recorder.staticInit(deployment, "/");
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
