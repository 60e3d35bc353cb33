/*
 * Drives startup through one StartupContext that every task shares, static-init and runtime alike.
 * Each task stores values under keys that later tasks read, so the order of the lists below is
 * part of the contract. Config is read before each batch of tasks, because tasks read the Config
 * static fields. Tasks run in sequence on the calling thread, and the first failure ends the
 * batch.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;

/**
 * The application that {@code Quarkus.run} loads by name: the static-init tasks run once, when the
 * class is initialized, and the runtime tasks in {@link #doStart}; {@link #doStop} runs the
 * shutdown tasks they registered.
 */
public class ApplicationImpl extends Application {
    /**
     * Static and final, so values stored by static-init tasks are still there when the runtime
     * tasks and doStop use this same context.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        Timing.staticInitStarted(false);
        // Must come before run, because the tasks read the Config fields. doStart reads config
        // again, so runtime values replace the ones read here.
        Config.readConfig();
        STARTUP_CONTEXT = new StartupContext();
        // Class initialization happens once per class loader, so this batch runs once however many
        // ApplicationImpl instances are created.
        run(new ArcProcessor$initializeContainer647015011(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new ResteasyStandaloneBuildStep$staticInit1522205651(),
                new SmallRyeContextPropagationProcessor$buildStatic850855720(),
                new PanacheHibernateResourceProcessor$build113192693(),
                new PanacheJpaCommonResourceProcessor$buildNamedQueryMap1089774281(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new SmallRyeReactiveMessagingProcessor$build1403496486(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean1749397109(),
                new HibernateValidatorProcessor$build1017180494(),
                new AgroalProcessor$generateDataSourceSupportBean1526707035(),
                new HibernateOrmProcessor$build1341156762(),
                new SyntheticBeansProcessor$initStatic1190120725());
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        Config.readConfig();
        STARTUP_CONTEXT.setCommandLineArguments(args);
        // Order matters: cors comes before finalizeRouter and eventLoopCount before openSocket,
        // because each stores a value that the later step reads from the context.
        run(new LoggingResourceProcessor$setupLoggingRuntimeInit1554649405(),
                new VertxCoreProcessor$createVertxThreadFactory1726315113(),
                new ThreadPoolSetup$createExecutor2117483448(),
                new MutinyProcessor$runtimeInit1313183820(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxCoreProcessor$build1776260624(),
                new VertxProcessor$build609260703(),
                new BlockingOperationControlBuildStep$blockingOP583264779(),
                new OidcBuildStep$setup635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                new SmallRyeOpenApiProcessor$handler839556836(),
                new ResteasyStandaloneBuildStep$boot1866225954(),
                new StaticResourcesProcessor$runtimeInit734215666(),
                new HttpSecurityProcessor$initBasicAuth935851454(),
                new AgroalProcessor$generateDataSourceBeans1202410753(),
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxHttpProcessor$initializeRouter1092737031(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1766469909(),
                new VertxHttpProcessor$cors1709510616(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new ShutdownListenerBuildStep$setupShutdown1209845420(),
                new SmallRyeReactiveMessagingProcessor$startMediators661957938(),
                new VertxCoreProcessor$eventLoopCount24505389(),
                new VertxHttpProcessor$openSocket1866188241());
        // Reached only if every runtime task returned normally; a task that throws skips this
        // line.
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.9.2.Final", "", ProfileManager.getActiveProfile(), false, false);
    }

    /**
     * Deploys the tasks strictly in argument order. A throwing task stops the loop, so the tasks
     * listed after it never run.
     */
    private static void run(StartupTask... tasks) {
        for (StartupTask task : tasks) {
            task.deploy(STARTUP_CONTEXT);
        }
    }

    @Override
    protected void doStop() {
        // Closes the one context created at class initialization, which both the static-init and
        // the runtime tasks used.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // Passed to printStartupTime as the application name.
        return "tracing-service";
    }
}
