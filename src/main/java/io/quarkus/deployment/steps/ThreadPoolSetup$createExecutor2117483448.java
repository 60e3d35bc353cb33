/*
 * Creates the application executor with an ExecutorRecorder configured from ThreadPoolConfig. The
 * shutdown context, NORMAL launch mode, the thread factory under "proxykey52" and the context
 * handler under "proxykey48" go to setupRunTime. The result is stored as "proxykey58", which
 * VertxCoreProcessor$build reads as its ExecutorService.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public ThreadPoolSetup$createExecutor2117483448() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");

        Object[] results = $quarkus$createArray();

        deploy_0(context, results);

    }

    public void deploy_0(StartupContext context, Object[] results) {
        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig);

        // Both context values are cast to the types setupRunTime takes, so a different type under
        // either key fails here with a ClassCastException.
        context.putValue("proxykey58", recorder.setupRunTime((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (java.util.concurrent.ThreadFactory)context.getValue("proxykey52"), (org.jboss.threads.ContextHandler)context.getValue("proxykey48")));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
