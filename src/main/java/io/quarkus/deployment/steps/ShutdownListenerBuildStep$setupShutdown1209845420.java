/*
 * Wires up the listeners used when the application shuts down. A ShutdownRecorder is built from
 * the static ShutdownConfig, then given a two-item list: a new ShutdownReadinessListener, followed
 * by the object stored under proxykey158.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task for ShutdownListenerBuildStep.setupShutdown
 */
public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    ShutdownConfig shutdownConfig = Config.ShutdownConfig;
    ShutdownRecorder recorder = new ShutdownRecorder(shutdownConfig);
    // The capacity of 2 matches the two listeners added below. The list keeps insertion order, so
    // the readiness listener comes before the filter.
    List listeners = new ArrayList(2);
    ShutdownReadinessListener readinessListener = new ShutdownReadinessListener();
    listeners.add(readinessListener);
    // The value is read as plain Object with no cast, so the raw list accepts whatever is stored
    // under proxykey158, null included.
    Object shutdownFilter = startupContext.getValue("proxykey158");
    listeners.add(shutdownFilter);
    recorder.setListeners(listeners);
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
