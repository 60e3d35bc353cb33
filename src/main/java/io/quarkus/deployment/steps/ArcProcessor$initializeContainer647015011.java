package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Startup task for ArcProcessor.initializeContainer
 */
public class ArcProcessor$initializeContainer647015011 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The container is started with the default context factory and is shut down with the shutdown
     * context; the bean container is stored under "proxykey144" for finalizeRouter.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
        try {
    ArcRecorder recorder = new ArcRecorder();
    // An earlier task must have stored the shutdown context under this key before this one runs.
    ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
    ArcContainer container = recorder.initContainer(shutdownContext, null);
    startupContext.putValue("proxykey144", recorder.initBeanContainer(container, new ArrayList()));
        } catch (Throwable t) {
            // Checked exceptions pass through unchanged, without wrapping.
            throw rethrow(t);
        }
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }

    /**
     * Never returns. The RuntimeException return type only lets callers write "throw rethrow(t)"
     * so the compiler sees the branch end. The cast to T is unchecked, so any Throwable, checked
     * or not, is thrown as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
