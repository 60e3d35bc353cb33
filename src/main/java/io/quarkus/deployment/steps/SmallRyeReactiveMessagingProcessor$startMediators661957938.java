/*
 * Runs one startup step that names itself on the shared startup context. It then builds a
 * MediatorRecorder and hands it the supplier that another task left in that context, so the
 * recorded mediators start. Any throwable from the recorder leaves deploy unchanged.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runner.MediatorRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

/**
 * Startup task for SmallRyeReactiveMessagingProcessor.startMediators
 */
public class SmallRyeReactiveMessagingProcessor$startMediators661957938 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeReactiveMessagingProcessor.startMediators");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * Starts the mediators of the messaging context stored under "proxykey134" at static init.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
        try {
    MediatorRecorder recorder = new MediatorRecorder();
    // startMediators declares ReflectiveOperationException, which the catch below passes on
    // without wrapping.
    recorder.startMediators((Supplier) startupContext.getValue("proxykey134"));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }

    /**
     * Casting to the type variable lets a checked exception leave without being declared or
     * wrapped. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
