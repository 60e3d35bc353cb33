/*
 * Configures and starts Vert.x at startup. configureVertx receives the Vert.x supplier from
 * proxykey67, NORMAL launch mode, the shutdown context and two empty maps. forceStart is then
 * called on the same supplier, and its result is stored under proxykey120.
 */
package io.quarkus.deployment.steps;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
    deploy_0(context, $quarkus$createArray());
}
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.runtime.VertxRecorder recorder = new io.quarkus.vertx.runtime.VertxRecorder();
        // No event bus consumers or codecs are registered, so both maps are empty.
        java.util.HashMap messageConsumerConfigurations = new java.util.HashMap();
        java.util.HashMap codecByClass = new java.util.HashMap();
        java.lang.Object vertxSupplier = context.getValue("proxykey67");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        java.lang.Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx((java.util.function.Supplier)vertxSupplier, messageConsumerConfigurations, launchMode, (io.quarkus.runtime.ShutdownContext)shutdownContext, codecByClass);
        // forceStart comes after configureVertx so it acts on the supplier once configuration is
        // done. It reads proxykey67 from the context again instead of reusing the local variable.
        context.putValue("proxykey120", recorder.forceStart((java.util.function.Supplier)context.getValue("proxykey67")));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{
        };
    }

}
