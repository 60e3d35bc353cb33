/*
 * Creates the main HTTP router and its Mutiny counterpart at startup and publishes them as
 * proxykey75 and proxykey79. The initializeRouter and finalizeRouter tasks read these keys, so
 * this task has to run before both of them.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
    deploy_0(context, $quarkus$createArray());
}
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.runtime.RuntimeValue configurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, configurationValue);
        context.putValue("proxykey75", recorder.initializeRouter((java.util.function.Supplier)context.getValue("proxykey67")));
        // This reads proxykey75 straight back from the context, so it must follow the put above;
        // the Mutiny router is derived from the router just stored.
        context.putValue("proxykey79", recorder.createMutinyRouter((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey75")));
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{
        };
    }

}
