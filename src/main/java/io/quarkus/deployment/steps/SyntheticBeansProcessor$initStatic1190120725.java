/*
 * Does static-init bean wiring the same way SyntheticBeansProcessor$initRuntime does runtime
 * wiring. It first turns the RuntimeValue under "proxykey34" into a supplier stored as
 * "proxykey136". It then maps bean identifiers to context values and passes the map to
 * ArcRecorder.initStaticSupplierBeans. One entry is the reactive messaging context that
 * SmallRyeReactiveMessagingProcessor$build stores under "proxykey134", so that task has to run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");

        Object[] results = $quarkus$createArray();

        deploy_0(context, results);

    }

    public void deploy_0(StartupContext context, Object[] results) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();

        // This has to come before the map is filled, since the DataSourcesHealthSupport entry
        // reads "proxykey136" back.
        context.putValue("proxykey136", recorder.createSupplier((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey34")));

        Map<String, Object> supplierInstances = new HashMap();
        // Value produced by SmallRyeReactiveMessagingRecorder.createContext in
        // SmallRyeReactiveMessagingProcessor$build.
        supplierInstances.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey134"));
        supplierInstances.put("org_hibernate_SessionFactory_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey87"));
        supplierInstances.put("io_quarkus_hibernate_orm_runtime_JPAConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey85"));
        supplierInstances.put("org_hibernate_Session_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey88"));
        supplierInstances.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey36"));
        supplierInstances.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey60"));
        supplierInstances.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey136"));
        // The raw Map cast leaves the same map instance.
        recorder.initStaticSupplierBeans((Map) supplierInstances);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
