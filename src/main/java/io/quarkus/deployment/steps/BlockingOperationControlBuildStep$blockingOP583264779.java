/*
 * Installs the detectors that tell whether the current thread must not block. One detector from
 * the Vert.x core recorder is placed in a list and handed to the blocking operation recorder.
 * deploy first names the build step in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup task for BlockingOperationControlBuildStep.blockingOP
 */
public class BlockingOperationControlBuildStep$blockingOP583264779 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    /**
     * The Vert.x event loops are the only IO threads, on which blocking is not allowed.
     */
    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    BlockingOperationRecorder recorder = new BlockingOperationRecorder();
    // Capacity 1 matches the single detector added here.
    List detectors = new ArrayList(1);
    detectors.add(new VertxCoreRecorder().detector());
    recorder.control(detectors);
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
