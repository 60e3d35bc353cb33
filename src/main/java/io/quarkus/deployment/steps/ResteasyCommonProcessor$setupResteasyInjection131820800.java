/*
 * Sets up RESTEasy's injection support at startup. It creates a ResteasyInjectorFactoryRecorder,
 * calls setup, and stores the returned value under proxykey151.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Startup task for ResteasyCommonProcessor.setupResteasyInjection
 */
public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    ResteasyInjectorFactoryRecorder recorder = new ResteasyInjectorFactoryRecorder();
    // setup takes no arguments and reads nothing from the context, so this task depends on no key
    // stored by another task.
    startupContext.putValue("proxykey151", recorder.setup());
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
