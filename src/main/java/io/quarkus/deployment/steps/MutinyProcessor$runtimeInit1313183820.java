/*
 * Hands Mutiny its runtime executor and shutdown hook during startup. deploy records the step name
 * on the context, then deploy_0 reads an executor and the ShutdownContext from the shared
 * StartupContext and passes both to a new MutinyInfrastructure.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

/**
 * Startup task for MutinyProcessor.runtimeInit
 */
public class MutinyProcessor$runtimeInit1313183820 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    MutinyInfrastructure infrastructure = new MutinyInfrastructure();
    // Key proxykey58 is also read by the RESTEasy boot and context-propagation tasks. The cast
    // throws ClassCastException if the stored object is not an ExecutorService.
    ExecutorService executor = (ExecutorService) startupContext.getValue("proxykey58");
    ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
    infrastructure.configureMutinyInfrastructure(executor, shutdownContext);
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
