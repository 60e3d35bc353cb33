/*
 * Builds a second router, the framework router, and registers routes on it and on the main router
 * at startup. The framework router is created by initializeRouter from the Vert.x supplier under
 * proxykey67 and published as proxykey156. Each later framework addRoute call reads it back, and
 * the finalizeRouter task later mounts it under /q/. Six health paths each get a new handler
 * instance, and four OpenAPI paths share one handler from proxykey94. Two catch-all paths go onto
 * the main router under proxykey75, which the preinitializeRouter task must already have stored.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter1092737031 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
    deploy_0(context, $quarkus$createArray());
}
    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig buildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration;
        io.quarkus.runtime.RuntimeValue configurationValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(buildTimeConfig, configurationValue);
        // This has to come first, because every framework route below reads proxykey156 from the
        // context and would not find this router before the put.
        context.putValue("proxykey156", recorder.initializeRouter((java.util.function.Supplier)context.getValue("proxykey67")));
        // Every route follows one pattern: a BasicRoute with a path, a handler, the target router
        // read from the context and a HandlerType, then a single addRoute call that wires them
        // together.
        io.quarkus.vertx.http.runtime.BasicRoute healthRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        healthRoute.setPath("/health");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler healthHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        java.lang.Object healthRouter = context.getValue("proxykey156");
        // All six health routes use BLOCKING, unlike the NORMAL type used by the suffixed OpenAPI
        // paths and the two catch-all routes.
        io.quarkus.vertx.http.runtime.HandlerType healthType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)healthRouter, healthRoute, healthHandler, healthType);
        io.quarkus.vertx.http.runtime.BasicRoute liveRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        liveRoute.setPath("/health/live");
        // Each health path gets its own handler class, created fresh here instead of being taken
        // from the context as the OpenAPI handler is.
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler liveHandler = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        java.lang.Object liveRouter = context.getValue("proxykey156");
        io.quarkus.vertx.http.runtime.HandlerType liveType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)liveRouter, liveRoute, liveHandler, liveType);
        io.quarkus.vertx.http.runtime.BasicRoute readyRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        readyRoute.setPath("/health/ready");
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler readyHandler = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        java.lang.Object readyRouter = context.getValue("proxykey156");
        io.quarkus.vertx.http.runtime.HandlerType readyType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)readyRouter, readyRoute, readyHandler, readyType);
        io.quarkus.vertx.http.runtime.BasicRoute groupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        groupRoute.setPath("/health/group");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler groupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        java.lang.Object groupRouter = context.getValue("proxykey156");
        io.quarkus.vertx.http.runtime.HandlerType groupType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)groupRouter, groupRoute, groupHandler, groupType);
        io.quarkus.vertx.http.runtime.BasicRoute wellRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        wellRoute.setPath("/health/well");
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler wellHandler = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        java.lang.Object wellRouter = context.getValue("proxykey156");
        io.quarkus.vertx.http.runtime.HandlerType wellType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)wellRouter, wellRoute, wellHandler, wellType);
        io.quarkus.vertx.http.runtime.BasicRoute startedRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        startedRoute.setPath("/health/started");
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler startedHandler = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        java.lang.Object startedRouter = context.getValue("proxykey156");
        io.quarkus.vertx.http.runtime.HandlerType startedType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)startedRouter, startedRoute, startedHandler, startedType);
        io.quarkus.vertx.http.runtime.BasicRoute openApiRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        openApiRoute.setPath("/openapi");
        java.lang.Object openApiRouter = context.getValue("proxykey156");
        // The OpenAPI handler comes from the context under proxykey94, and that one object serves
        // all four OpenAPI paths.
        java.lang.Object openApiHandler = context.getValue("proxykey94");
        // Only the bare /openapi path is BLOCKING; the .json, .yaml and .yml variants below use
        // NORMAL with the same handler.
        io.quarkus.vertx.http.runtime.HandlerType openApiType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)openApiRouter, openApiRoute, (io.vertx.core.Handler)openApiHandler, openApiType);
        io.quarkus.vertx.http.runtime.BasicRoute jsonRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        jsonRoute.setPath("/openapi.json");
        java.lang.Object jsonRouter = context.getValue("proxykey156");
        java.lang.Object jsonHandler = context.getValue("proxykey94");
        io.quarkus.vertx.http.runtime.HandlerType jsonType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)jsonRouter, jsonRoute, (io.vertx.core.Handler)jsonHandler, jsonType);
        io.quarkus.vertx.http.runtime.BasicRoute yamlRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        yamlRoute.setPath("/openapi.yaml");
        java.lang.Object yamlRouter = context.getValue("proxykey156");
        java.lang.Object yamlHandler = context.getValue("proxykey94");
        io.quarkus.vertx.http.runtime.HandlerType yamlType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)yamlRouter, yamlRoute, (io.vertx.core.Handler)yamlHandler, yamlType);
        io.quarkus.vertx.http.runtime.BasicRoute ymlRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        ymlRoute.setPath("/openapi.yml");
        java.lang.Object ymlRouter = context.getValue("proxykey156");
        java.lang.Object ymlHandler = context.getValue("proxykey94");
        io.quarkus.vertx.http.runtime.HandlerType ymlType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)ymlRouter, ymlRoute, (io.vertx.core.Handler)ymlHandler, ymlType);
        io.quarkus.vertx.http.runtime.BasicRoute rootRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        rootRoute.setPath("/");
        // Order 10001 is set only on the two main-router routes; none of the framework routes
        // above set an order.
        rootRoute.setOrder(10001);
        // These routes go onto the main router from proxykey75, not the framework router, so they
        // sit outside the /q/ mount.
        java.lang.Object rootRouter = context.getValue("proxykey75");
        java.lang.Object rootHandler = context.getValue("proxykey154");
        io.quarkus.vertx.http.runtime.HandlerType rootType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)rootRouter, rootRoute, (io.vertx.core.Handler)rootHandler, rootType);
        io.quarkus.vertx.http.runtime.BasicRoute wildcardRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        // Together with the root route above, this sends both the exact path / and every path
        // beneath it to the same proxykey154 handler at the same order.
        wildcardRoute.setPath("/*");
        wildcardRoute.setOrder(10001);
        java.lang.Object wildcardRouter = context.getValue("proxykey75");
        java.lang.Object wildcardHandler = context.getValue("proxykey154");
        io.quarkus.vertx.http.runtime.HandlerType wildcardType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        recorder.addRoute((io.quarkus.runtime.RuntimeValue)wildcardRouter, wildcardRoute, (io.vertx.core.Handler)wildcardHandler, wildcardType);
    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{
        };
    }

}
