/*
 * Boots standalone RESTEasy on Vert.x. It builds a response config, creates the request handler
 * from the Supplier at proxykey67 and the Executor at proxykey58, and stores that handler under
 * proxykey154. It then starts the recorder with the ShutdownContext.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.ResteasyVertxConfig;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

/**
 * Startup task for ResteasyStandaloneBuildStep.boot
 */
public class ResteasyStandaloneBuildStep$boot1866225954 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The same HttpConfiguration object is wrapped in a RuntimeValue for the recorder.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    HttpConfiguration httpConfiguration = Config.HttpConfiguration;
    RuntimeValue httpConfigurationValue = new RuntimeValue(httpConfiguration);
    ResteasyStandaloneRecorder recorder = new ResteasyStandaloneRecorder(httpConfigurationValue);
    ResteasyVertxConfig vertxConfig = new ResteasyVertxConfig();
    // The buffer size is fixed at 8191 on this config object before the handler is built from it.
    // Changing it here changes it for the handler created below.
    vertxConfig.responseBufferSize = 8191;
    Supplier vertxSupplier = (Supplier) startupContext.getValue("proxykey67");
    Executor executor = (Executor) startupContext.getValue("proxykey58");
    // The handler is created and stored before start is called, so it is already in the context
    // when start runs. proxykey58 is read here as a plain Executor, while other tasks cast the
    // same key to ExecutorService.
    startupContext.putValue("proxykey154", recorder.vertxRequestHandler(vertxSupplier, executor, vertxConfig));
    ShutdownContext shutdownContext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
    // The same recorder instance that built the handler is started here. The false argument is
    // passed through unchanged.
    recorder.start(shutdownContext, false);
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
