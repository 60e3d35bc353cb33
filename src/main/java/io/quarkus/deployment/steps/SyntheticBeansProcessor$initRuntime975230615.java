/*
 * Collects runtime objects that other startup tasks already stored in the StartupContext and hands
 * them to ArcRecorder as instances for synthetic beans. It first turns the RuntimeValues under
 * "proxykey75" and "proxykey79" into suppliers stored as "proxykey138" and "proxykey139". It then
 * maps bean identifiers to context values, including the Vert.x instance and event loop groups
 * that VertxCoreProcessor$build stores as "proxykey67", "proxykey68" and "proxykey69". Each task
 * that stores one of the keys read here has to run before this task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime975230615() {
    }

    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");

        Object[] results = $quarkus$createArray();

        deploy_0(context, results);

    }

    public void deploy_0(StartupContext context, Object[] results) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();

        // Both createSupplier results have to be stored before the map is filled, because the map
        // reads "proxykey138" and "proxykey139" back from the context.
        context.putValue("proxykey138", recorder.createSupplier((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey75")));
        context.putValue("proxykey139", recorder.createSupplier((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey79")));

        Map<String, Object> supplierInstances = new HashMap();
        supplierInstances.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey69"));
        supplierInstances.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey67"));
        // The Mutiny Router takes the supplier stored under "proxykey139"; the core Router below
        // takes "proxykey138".
        supplierInstances.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey139"));
        supplierInstances.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey92"));
        supplierInstances.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey65"));
        supplierInstances.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey138"));
        supplierInstances.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey25"));
        // The raw command-line arguments come from a named StartupContext key rather than a
        // proxykey.
        supplierInstances.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        supplierInstances.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey68"));
        supplierInstances.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey81"));
        supplierInstances.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey62"));
        supplierInstances.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey78"));
        // The raw Map cast is only a type-level conversion of the same map instance.
        recorder.initRuntimeSupplierBeans((Map) supplierInstances);

    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

}
