/*
 * Starts logging at runtime from the log configuration and the console runtime configuration, with
 * no extra handler, formatters or banner. Each optional part is an empty Optional wrapped in a
 * RuntimeValue, and each list of added items is empty.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Startup task for LoggingResourceProcessor.setupLoggingRuntimeInit
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * Logging is set up from the log configuration alone: no extension adds a handler or formatter.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    LoggingSetupRecorder recorder = new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig));
    RuntimeValue noHandler = new RuntimeValue(Optional.empty());
    RuntimeValue noBanner = new RuntimeValue(Optional.empty());
    // LaunchMode.valueOf resolves the mode by name at run time; a name with no matching constant
    // would throw IllegalArgumentException.
    recorder.initializeLogging(Config.LogConfig, Config.LogBuildTimeConfig, false, noHandler, new ArrayList(), new ArrayList(), new ArrayList(), noBanner, LaunchMode.valueOf("NORMAL"));
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
