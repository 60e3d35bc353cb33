/*
 * Registers a fixed set of static resource paths with a StaticResourcesRecorder. The recorder is
 * built from the runtime HTTP configuration and the build-time HTTP configuration. deploy_0
 * gathers the paths into a set, passes it to recorder.start and stores the returned value in the
 * StartupContext under "proxykey148".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$runtimeInit734215666 implements StartupTask {

    public StaticResourcesProcessor$runtimeInit734215666() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");

        Object[] results = $quarkus$createArray();

        deploy_0(context, results);

    }

    public void deploy_0(StartupContext context, Object[] results) {
        // The runtime configuration is wrapped in a RuntimeValue, while the build-time
        // configuration is passed directly.
        io.quarkus.vertx.http.runtime.StaticResourcesRecorder recorder = new io.quarkus.vertx.http.runtime.StaticResourcesRecorder(new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration), io.quarkus.runtime.generated.Config.HttpBuildTimeConfig);

        // Entries are request paths. Directory paths such as "/openapi-ui/", "/health-ui/" and
        // "/template/" are added alongside their index.html files, so both forms are matched.
        // Being a HashSet, it drops duplicates and keeps no insertion order.
        Set<String> files = new HashSet<>();
        files.add("/openapi-ui/swagger-ui-bundle.js");
        files.add("/openapi-ui/theme-monokai.css");
        files.add("/openapi-ui/swagger-ui-bundle.js.map");
        files.add("/openapi-ui/logo.png");
        files.add("/openapi-ui/style.css");
        files.add("/openapi-ui/theme-muted.css");
        files.add("/openapi-ui/theme-material.css");
        files.add("/openapi-ui/swagger-ui-standalone-preset.js");
        files.add("/template/index.html");
        files.add("/health-ui/favicon.ico");
        files.add("/openapi-ui/swagger-ui.css");
        files.add("/openapi-ui/index.html");
        files.add("/health-ui/");
        files.add("/health-ui/index.html");
        files.add("/health-ui/settings.png");
        files.add("/health-ui/logo.png");
        files.add("/openapi-ui/theme-feeling-blue.css");
        files.add("/openapi-ui/swagger-ui.css.map");
        files.add("/health-ui/healthui.js");
        files.add("/health-ui/bootstrap.min.css");
        files.add("/openapi-ui/");
        files.add("/openapi-ui/theme-newspaper.css");
        files.add("/health-ui/jquery.min.js");
        files.add("/openapi-ui/theme-outline.css");
        files.add("/openapi-ui/oauth2-redirect.html");
        files.add("/openapi-ui/favicon.ico");
        files.add("/health-ui/style.css");
        files.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        files.add("/health-ui/refresh.png");
        files.add("/health-ui/bootstrap.min.js");
        files.add("/template/");
        files.add("/openapi-ui/theme-flattop.css");
        // start gets the set only after all 32 entries have been added.
        context.putValue("proxykey148", recorder.start(files));

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
