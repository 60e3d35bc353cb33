/*
 * Finishes HTTP routing at startup by reading values that earlier tasks left in the
 * StartupContext, building a recorder from the static HTTP configuration, and handing all of it to
 * finalizeRouter. It needs proxykey75 and proxykey79 from the preinitializeRouter task and
 * proxykey156 from the initializeRouter task, so both of those tasks must run first. It also
 * stores its own graceful shutdown handler under proxykey158, reads it back, and puts together
 * three filters before the final call.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$finalizeRouter1136011590 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
    deploy_0(context, $quarkus$createArray());
}
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.runtime.RuntimeValue configurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, configurationValue);
        // The handler is stored in the context, not just kept in a local variable, and is read
        // back from proxykey158 further down. It is then cast to GracefulShutdownFilter for
        // finalizeRouter, so whatever createGracefulShutdownHandler returns must satisfy that
        // cast.
        context.putValue("proxykey158", recorder.createGracefulShutdownHandler());
        java.lang.Object mainRouter = context.getValue("proxykey75");
        java.lang.Object frameworkRouter = context.getValue("proxykey156");
        // The framework router built by initializeRouter holds the health and OpenAPI routes. It
        // is mounted on the main router under the /q/ prefix before finalizeRouter runs.
        recorder.mountFrameworkRouter((io.quarkus.runtime.RuntimeValue)mainRouter, (io.quarkus.runtime.RuntimeValue)frameworkRouter, "/q/");
        // Capacity 3 matches the three filters added below. Each SimpleFilter pairs a handler from
        // the context with its own priority: authentication 200, authorization 100, CORS 300.
        java.util.ArrayList filters = new java.util.ArrayList(3);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter authenticationFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        authenticationFilter.setHandler((io.vertx.core.Handler)context.getValue("proxykey31"));
        authenticationFilter.setPriority(200);
        filters.add(authenticationFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter authorizationFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        authorizationFilter.setHandler((io.vertx.core.Handler)context.getValue("proxykey40"));
        authorizationFilter.setPriority(100);
        filters.add(authorizationFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter corsFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        corsFilter.setHandler((io.vertx.core.Handler)context.getValue("proxykey38"));
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig;
        // An empty Optional goes in as the main-router argument of finalizeRouter, while the main
        // router itself is passed separately as httpRouter.
        java.util.Optional noMainRouter = java.util.Optional.empty();
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        java.lang.Object beanContainer = context.getValue("proxykey144");
        java.lang.Object routeConsumer = context.getValue("proxykey148");
        java.lang.Object vertxSupplier = context.getValue("proxykey67");
        // proxykey75 is read a second time; it is the same main router that received the framework
        // mount above.
        java.lang.Object httpRouter = context.getValue("proxykey75");
        java.lang.Object mutinyRouter = context.getValue("proxykey79");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        java.lang.Object shutdownFilter = context.getValue("proxykey158");
        java.lang.Object executor = context.getValue("proxykey58");
        // The filter list, both routers, the shutdown handler and the executor all meet here, with
        // "/" given as the root path.
        recorder.finalizeRouter((io.quarkus.arc.runtime.BeanContainer)beanContainer, (java.util.function.Consumer)routeConsumer, filters, (java.util.function.Supplier)vertxSupplier, liveReloadConfig, noMainRouter, (io.quarkus.runtime.RuntimeValue)httpRouter, (io.quarkus.runtime.RuntimeValue)mutinyRouter, "/", launchMode, false, null, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)shutdownFilter, shutdownConfig, (java.util.concurrent.Executor)executor);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{
        };
    }

}
