/*
 * Starts the HTTP server at startup by calling startServer on a new recorder. It passes the Vert.x
 * supplier from proxykey67, the shutdown context, NORMAL launch mode, the I/O thread supplier from
 * proxykey50 and an empty WebSocket sub-protocol list. Any throwable raised by the step is
 * rethrown unchanged through rethrow, so checked exceptions reach the caller without being
 * wrapped.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$openSocket1866188241 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
    deploy_0(context, $quarkus$createArray());
}
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        try {
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
            io.quarkus.runtime.RuntimeValue configurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
            io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, configurationValue);
            // No WebSocket sub-protocols are offered.
            java.util.ArrayList websocketSubProtocols = new java.util.ArrayList();
            java.lang.Object vertxSupplier = context.getValue("proxykey67");
            // The shutdown context is stored under the ShutdownContext class name instead of a
            // proxykey string.
            java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
            java.lang.Object ioThreads = context.getValue("proxykey50");
            recorder.startServer((java.util.function.Supplier)vertxSupplier, (io.quarkus.runtime.ShutdownContext)shutdownContext, launchMode, false, true, (java.util.function.Supplier)ioThreads, websocketSubProtocols, false);
        } catch (java.lang.Throwable t) {
            // rethrow never returns. The throw keyword lets the compiler treat this path as
            // ending, and because T is inferred as RuntimeException no throws clause is needed.
            throw rethrow(t);
        }
    }

    // Rethrows the throwable unchanged, bypassing checked-exception rules.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable x) throws T {
        throw (T) x;
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{
        };
    }

}
