/*
 * Assembles the method-level security checks for the security interceptors at startup, working in
 * three phases. First, each check is created through SecurityCheckRecorder and parked in the
 * StartupContext under keys proxykey108 to proxykey115. Second, a builder is stored under
 * proxykey117 and every check is read back and bound to one interceptor method with addMethod.
 * Finally, create is called on the builder. The order matters: each check and the builder must be
 * in the context before the read that casts it, or the casts yield null.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

/**
 * Startup task for SecurityProcessor.gatherSecurityChecks
 */
public class SecurityProcessor$gatherSecurityChecks364299317 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        Object[] rc_array = $quarkus$createArray();
        deploy_0(startupContext, rc_array);
    }

    public void deploy_0(StartupContext startupContext, Object[] rc_array) {
    SecurityCheckRecorder recorder = new SecurityCheckRecorder();
    // A one-element role array is built for each rolesAllowed call, one for the constructor entry
    // (proxykey108) and one for intercept (proxykey109). Each entry gets its own array.
    String[] rolesAllowedInitRoles = new String[1];
    rolesAllowedInitRoles[0] = "";
    startupContext.putValue("proxykey108", recorder.rolesAllowed(rolesAllowedInitRoles));
    String[] rolesAllowedInterceptRoles = new String[1];
    rolesAllowedInterceptRoles[0] = "";
    startupContext.putValue("proxykey109", recorder.rolesAllowed(rolesAllowedInterceptRoles));
    // Each factory method is called twice, and each result goes under its own key. In every pair,
    // the lower key is bound to the constructor entry and the higher key to intercept, for example
    // 110 and 111 for permitAll, and 114 and 115 for denyAll.
    startupContext.putValue("proxykey110", recorder.permitAll());
    startupContext.putValue("proxykey111", recorder.permitAll());
    startupContext.putValue("proxykey112", recorder.authenticated());
    startupContext.putValue("proxykey113", recorder.authenticated());
    startupContext.putValue("proxykey114", recorder.denyAll());
    startupContext.putValue("proxykey115", recorder.denyAll());
    // The builder is stored in the context and read back for every addMethod call. All eight
    // registrations and the final create therefore act on the same stored RuntimeValue.
    startupContext.putValue("proxykey117", recorder.newBuilder());
    String[] rolesAllowedInitParams = new String[0];
    RuntimeValue rolesAllowedInitBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    String rolesAllowedInitClass = "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor";
    // "<init>" is the JVM's name for a constructor. With an empty parameter array, this entry
    // stands for the no-argument constructor of RolesAllowedInterceptor.
    String rolesAllowedInitMethod = "<init>";
    SecurityCheck rolesAllowedInitCheck = (SecurityCheck) startupContext.getValue("proxykey108");
    // Four interceptor classes times two methods each gives eight addMethod calls. A method is
    // identified by class name, method name and parameter type names, all as strings.
    recorder.addMethod(rolesAllowedInitBuilder, rolesAllowedInitClass, rolesAllowedInitMethod, rolesAllowedInitParams, rolesAllowedInitCheck);
    String[] rolesAllowedInterceptParams = new String[1];
    // The intercept entries list one parameter type, InvocationContext, by name. The string must
    // match the real parameter type for the method to be identified by this entry.
    rolesAllowedInterceptParams[0] = "javax.interceptor.InvocationContext";
    RuntimeValue rolesAllowedInterceptBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    String rolesAllowedInterceptClass = "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor";
    String rolesAllowedInterceptMethod = "intercept";
    SecurityCheck rolesAllowedInterceptCheck = (SecurityCheck) startupContext.getValue("proxykey109");
    recorder.addMethod(rolesAllowedInterceptBuilder, rolesAllowedInterceptClass, rolesAllowedInterceptMethod, rolesAllowedInterceptParams, rolesAllowedInterceptCheck);
    String[] authenticatedInitParams = new String[0];
    RuntimeValue authenticatedInitBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    String authenticatedInitClass = "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor";
    String authenticatedInitMethod = "<init>";
    // Authenticated uses keys 112 and 113, not the next free numbers. Each addMethod must read the
    // key that its check was stored under above.
    SecurityCheck authenticatedInitCheck = (SecurityCheck) startupContext.getValue("proxykey112");
    recorder.addMethod(authenticatedInitBuilder, authenticatedInitClass, authenticatedInitMethod, authenticatedInitParams, authenticatedInitCheck);
    String[] authenticatedInterceptParams = new String[1];
    authenticatedInterceptParams[0] = "javax.interceptor.InvocationContext";
    RuntimeValue authenticatedInterceptBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    String authenticatedInterceptClass = "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor";
    String authenticatedInterceptMethod = "intercept";
    SecurityCheck authenticatedInterceptCheck = (SecurityCheck) startupContext.getValue("proxykey113");
    recorder.addMethod(authenticatedInterceptBuilder, authenticatedInterceptClass, authenticatedInterceptMethod, authenticatedInterceptParams, authenticatedInterceptCheck);
    String[] denyAllInitParams = new String[0];
    RuntimeValue denyAllInitBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    String denyAllInitClass = "io.quarkus.security.runtime.interceptor.DenyAllInterceptor";
    String denyAllInitMethod = "<init>";
    SecurityCheck denyAllInitCheck = (SecurityCheck) startupContext.getValue("proxykey114");
    // The DenyAll constructor is bound to the first denyAll result (proxykey114), and intercept to
    // the second (proxykey115).
    recorder.addMethod(denyAllInitBuilder, denyAllInitClass, denyAllInitMethod, denyAllInitParams, denyAllInitCheck);
    String[] denyAllInterceptParams = new String[1];
    denyAllInterceptParams[0] = "javax.interceptor.InvocationContext";
    RuntimeValue denyAllInterceptBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    String denyAllInterceptClass = "io.quarkus.security.runtime.interceptor.DenyAllInterceptor";
    String denyAllInterceptMethod = "intercept";
    SecurityCheck denyAllInterceptCheck = (SecurityCheck) startupContext.getValue("proxykey115");
    recorder.addMethod(denyAllInterceptBuilder, denyAllInterceptClass, denyAllInterceptMethod, denyAllInterceptParams, denyAllInterceptCheck);
    String[] permitAllInitParams = new String[0];
    RuntimeValue permitAllInitBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    String permitAllInitClass = "io.quarkus.security.runtime.interceptor.PermitAllInterceptor";
    String permitAllInitMethod = "<init>";
    SecurityCheck permitAllInitCheck = (SecurityCheck) startupContext.getValue("proxykey110");
    // PermitAll is registered last, yet its checks use the lower keys 110 and 111. The keys follow
    // the order in which the checks were created, not the order of registration.
    recorder.addMethod(permitAllInitBuilder, permitAllInitClass, permitAllInitMethod, permitAllInitParams, permitAllInitCheck);
    String[] permitAllInterceptParams = new String[1];
    permitAllInterceptParams[0] = "javax.interceptor.InvocationContext";
    RuntimeValue permitAllInterceptBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    String permitAllInterceptClass = "io.quarkus.security.runtime.interceptor.PermitAllInterceptor";
    String permitAllInterceptMethod = "intercept";
    SecurityCheck permitAllInterceptCheck = (SecurityCheck) startupContext.getValue("proxykey111");
    recorder.addMethod(permitAllInterceptBuilder, permitAllInterceptClass, permitAllInterceptMethod, permitAllInterceptParams, permitAllInterceptCheck);
    RuntimeValue storageBuilder = (RuntimeValue) startupContext.getValue("proxykey117");
    // create runs once, after all eight registrations. An addMethod placed after this line would
    // act on the builder only after create had already been called on it.
    recorder.create(storageBuilder);
    }
    public Object[] $quarkus$createArray() {
        Object[] rc_array = new Object[0];
        return rc_array;
    }
}
