/*
 * Builds the container's bean list: each entry pairs an identifier, scope, bean types and
 * qualifiers with a factory that makes the instance. The two request scoped beans get client
 * proxies, while every singleton passes no proxy, so the container hands out the instance itself.
 * Factories reach other beans lazily through get, Arc.container().select or the recorded supplier
 * map. So a chain such as HttpAuthorizer, HttpAuthenticator, IdentityProviderManager,
 * OidcIdentityProvider, DefaultTenantConfigResolver, TenantConfigBean is walked only when the
 * first of them is requested. Package private constructors and fields are reached by reflection.
 */
package io.quarkus.arc.setup;

import com.arjuna.ats.internal.jta.transaction.arjunacore.TransactionSynchronizationRegistryImple;
import com.arjuna.ats.jta.TransactionManager;

import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.oidc.SecurityEvent;
import io.quarkus.oidc.TenantConfigResolver;
import io.quarkus.oidc.TenantResolver;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.TokenStateManager;
import io.quarkus.oidc.UserInfoCache;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver;
import io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.oidc.runtime.OidcIdentityProvider;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.quarkus.security.runtime.AnonymousIdentityProvider;
import io.quarkus.security.runtime.QuarkusIdentityProviderManagerImpl;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthType;
import io.smallrye.health.registry.HealthRegistries;
import io.smallrye.reactive.messaging.providers.connectors.InMemoryConnector;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.enterprise.util.TypeLiteral;
import javax.inject.Singleton;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.Readiness;
import org.kie.kogito.trusty.service.common.messaging.incoming.ExplainabilityResultConsumer;
import org.kie.kogito.trusty.service.common.messaging.incoming.ModelEventConsumer;
import org.kie.kogito.trusty.service.common.messaging.incoming.TraceEventConsumer;
import org.kie.kogito.trusty.service.common.messaging.outgoing.ExplainabilityRequestProducer;

/**
 * The beans of the container: those the served handlers, filters and listeners select, and the
 * beans of the recorded mediators under the ids the messaging task gives them.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    private static final Set<Annotation> DEFAULT = Set.of(Default.Literal.INSTANCE, Any.Literal.INSTANCE);
    /**
     * Keys of ArcRecorder.supplierMap that supplied reads the recorded synthetic beans under; each
     * string must equal the key its supplier was stored with, or the lookup finds nothing.
     */
    private static final String DATA_SOURCE_SUPPORT = "io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c";
    private static final String OAS_FILTER = "org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c";
    private static final String TENANT_CONFIG_BEAN = "io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c";
    private static final String TOKEN_CACHE = "io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c";

    /**
     * Builds fresh bean objects on every call, and with them fresh client proxies for the request
     * scoped beans.
     */
    @Override
    public Components getComponents() {
        // Bean types decide what a lookup finds. The token cache is also listed as
        // TokenIntrospectionCache and UserInfoCache. The OIDC mechanism is also listed as
        // HttpAuthenticationMechanism, so the authenticator's select includes it. The OIDC
        // provider is also listed under the parameterized
        // IdentityProvider<TokenAuthenticationRequest> taken from a TypeLiteral.
        // ShutdownReadinessCheck carries @Readiness and @Any instead of DEFAULT. Request scoped
        // beans pass their proxy constructor, which Default_Bean applies to itself. List.of
        // rejects null elements.
        List<InjectableBean<?>> beans = List.of(
                new Default_Bean<CurrentVertxRequest>(CurrentVertxRequest.class.getName(), CurrentVertxRequest.class,
                        RequestScoped.class, Set.of(CurrentVertxRequest.class, Object.class), DEFAULT,
                        ctx -> new CurrentVertxRequest(), CurrentVertxRequest_ClientProxy::new),
                new Default_Bean<CurrentIdentityAssociation>(SecurityIdentityAssociation.class.getName(),
                        SecurityIdentityAssociation.class, RequestScoped.class,
                        Set.of(CurrentIdentityAssociation.class, Object.class), DEFAULT,
                        ctx -> inject(new SecurityIdentityAssociation(), "identityProviderManager", get(IdentityProviderManager.class)),
                        CurrentIdentityAssociation_ClientProxy::new),
                singleton(IdentityProviderManager.class.getName(), IdentityProviderManager.class,
                        ctx -> QuarkusIdentityProviderManagerImpl.builder().addProvider(new AnonymousIdentityProvider())
                                .addProvider(get(OidcIdentityProvider.class))
                                .setBlockingExecutor(ExecutorRecorder.getCurrent()).build()),
                singleton(HttpAuthenticator.class.getName(), HttpAuthenticator.class,
                        ctx -> new HttpAuthenticator(get(IdentityProviderManager.class),
                                Arc.container().select(PathMatchingHttpSecurityPolicy.class),
                                Arc.container().select(HttpAuthenticationMechanism.class),
                                Arc.container().select(new TypeLiteral<IdentityProvider<?>>() {
                                }))),
                singleton(HttpAuthorizer.class.getName(), HttpAuthorizer.class, ctx -> newHttpAuthorizer()),
                singleton(TENANT_CONFIG_BEAN, TenantConfigBean.class, ctx -> supplied(TENANT_CONFIG_BEAN)),
                singleton(TOKEN_CACHE, DefaultTokenIntrospectionUserInfoCache.class,
                        Set.of(DefaultTokenIntrospectionUserInfoCache.class, TokenIntrospectionCache.class, UserInfoCache.class,
                                Object.class),
                        ctx -> supplied(TOKEN_CACHE)),
                singleton(DefaultTenantConfigResolver.class.getName(), DefaultTenantConfigResolver.class,
                        ctx -> newTenantConfigResolver()),
                singleton(OidcAuthenticationMechanism.class.getName(), OidcAuthenticationMechanism.class,
                        Set.of(OidcAuthenticationMechanism.class, HttpAuthenticationMechanism.class, Object.class),
                        ctx -> new OidcAuthenticationMechanism(get(DefaultTenantConfigResolver.class))),
                singleton(OidcIdentityProvider.class.getName(), OidcIdentityProvider.class,
                        Set.of(OidcIdentityProvider.class, new TypeLiteral<IdentityProvider<TokenAuthenticationRequest>>() {
                        }.getType(), Object.class),
                        ctx -> inject(new OidcIdentityProvider(), "tenantResolver", get(DefaultTenantConfigResolver.class))),
                singleton(ShutdownReadinessCheck.class.getName(), ShutdownReadinessCheck.class,
                        ctx -> new ShutdownReadinessCheck(), Readiness.Literal.INSTANCE, Any.Literal.INSTANCE),
                singleton(SmallRyeHealthReporter.class.getName(), SmallRyeHealthReporter.class, ctx -> {
                    // The factory is the whole creation step for these beans, so the reporter's
                    // postConstruct is called here by hand before it is returned.
                    SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
                    reporter.postConstruct();
                    // Creating the reporter also creates the readiness check and registers it in
                    // the readiness registry under its class name. The lookup passes @Readiness
                    // because that bean lacks @Default, which a lookup without qualifiers would
                    // need.
                    HealthRegistries.getRegistry(HealthType.READINESS).register(ShutdownReadinessCheck.class.getName(),
                            Arc.container().instance(ShutdownReadinessCheck.class, Readiness.Literal.INSTANCE).get());
                    return reporter;
                }),
                singleton(OpenApiDocumentService.class.getName(), OpenApiDocumentService.class,
                        ctx -> new OpenApiDocumentService(supplied(OAS_FILTER), ConfigProvider.getConfig())),
                singleton(DataSources.class.getName(), DataSources.class,
                        ctx -> new DataSources(Config.DataSourcesBuildTimeConfig, Config.DataSourcesRuntimeConfig,
                                Config.DataSourcesJdbcBuildTimeConfig, Config.DataSourcesJdbcRuntimeConfig,
                                TransactionManager.transactionManager(), new TransactionSynchronizationRegistryImple(),
                                supplied(DATA_SOURCE_SUPPORT),
                                Arc.container().select(AgroalPoolInterceptor.class))),
                singleton(InMemoryConnector.class.getName(), InMemoryConnector.class, ctx -> new InMemoryConnector()),
                singleton("3534b193c3c7138938692e04ced476afe3732ec4", ExplainabilityResultConsumer.class,
                        ctx -> new ExplainabilityResultConsumer()),
                singleton("1e28149d571bf3b5e4c912edb4e97e92b7b25a87", ModelEventConsumer.class,
                        ctx -> new ModelEventConsumer()),
                singleton("5f7226188a0ab485cf6c7173e969c9ecff5f85f3", ExplainabilityRequestProducer.class,
                        ctx -> new ExplainabilityRequestProducer()),
                singleton("3c659b624b31ba419007b1f6e9a5eb804811a908", TraceEventConsumer.class,
                        ctx -> new TraceEventConsumer(get(ExplainabilityRequestProducer.class))));
        // Only beans are supplied; the other three parts are empty.
        return new Components(beans, List.of(), List.of(), Map.of());
    }

    /**
     * Singleton whose types are its class and Object. With no qualifiers given it takes DEFAULT,
     * otherwise exactly the given ones. Set.of throws IllegalArgumentException on a repeated
     * qualifier, and also when type is Object.class, since the set would then hold Object twice.
     */
    private static <T> Default_Bean<T> singleton(String identifier, Class<T> type,
            Function<CreationalContext<T>, T> factory, Annotation... qualifiers) {
        return new Default_Bean<>(identifier, type, Singleton.class, Set.of(type, Object.class),
                qualifiers.length == 0 ? DEFAULT : Set.of(qualifiers), factory, null);
    }

    /**
     * Singleton with an explicit type set, for beans that must also be found under an interface or
     * a parameterized type; it always takes DEFAULT qualifiers.
     */
    private static <T> Default_Bean<T> singleton(String identifier, Class<T> type, Set<Type> types,
            Function<CreationalContext<T>, T> factory) {
        return new Default_Bean<>(identifier, type, Singleton.class, types, DEFAULT, factory, null);
    }

    /**
     * The instance a recorded synthetic bean's supplier gives, under the bean's identifier.
     */
    @SuppressWarnings("unchecked")
    private static <T> T supplied(String identifier) {
        // An identifier missing from the map yields null and a NullPointerException here. A wrong
        // instance type is not caught by the unchecked cast but by a ClassCastException where the
        // caller uses the result.
        return (T) ArcRecorder.supplierMap.get(identifier).get();
    }

    private static <T> T get(Class<T> type) {
        // Resolves the bean with @Default, so it finds only beans carrying DEFAULT. For the
        // singletons here, the first call runs the factory and later calls return the same
        // instance.
        return Arc.container().instance(type).get();
    }

    /**
     * The authorizer's constructor is package private: the container calls it as a generated bean of
     * its package would.
     */
    private static HttpAuthorizer newHttpAuthorizer() {
        try {
            // getDeclaredConstructor finds the constructor whatever its access; setAccessible
            // lifts the package private check so that newInstance can call it.
            Constructor<HttpAuthorizer> constructor = HttpAuthorizer.class.getDeclaredConstructor(HttpAuthenticator.class,
                    IdentityProviderManager.class, AuthorizationController.class, Instance.class);
            constructor.setAccessible(true);
            // Arguments are resolved before the call: the authenticator and the manager from the
            // container, a new AuthorizationController, and an Instance over the
            // HttpSecurityPolicy beans.
            return constructor.newInstance(get(HttpAuthenticator.class), get(IdentityProviderManager.class),
                    new AuthorizationController(), Arc.container().select(HttpSecurityPolicy.class));
        } catch (ReflectiveOperationException e) {
            // Covers a missing constructor, denied access and, through InvocationTargetException,
            // an exception thrown by the constructor itself. Each is rethrown unchecked, so the
            // factory lambda can call this method.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The resolver's injected fields are package private: the container sets them as a generated bean
     * of its package would, then calls its post-construct.
     */
    private static DefaultTenantConfigResolver newTenantConfigResolver() {
        // Every field is set before verifyResolvers runs, so that call sees all the injected
        // values; running it earlier would run it on unset fields.
        DefaultTenantConfigResolver resolver = new DefaultTenantConfigResolver();
        inject(resolver, "tenantResolver", Arc.container().select(TenantResolver.class));
        inject(resolver, "tenantConfigResolver", Arc.container().select(TenantConfigResolver.class));
        inject(resolver, "tenantConfigBean", get(TenantConfigBean.class));
        inject(resolver, "tokenStateManager", Arc.container().select(TokenStateManager.class));
        inject(resolver, "tokenIntrospectionCache", Arc.container().select(TokenIntrospectionCache.class));
        inject(resolver, "userInfoCache", Arc.container().select(UserInfoCache.class));
        // The event is taken from the bean manager and narrowed to SecurityEvent, rather than
        // selected as a bean.
        inject(resolver, "securityEvent", Arc.container().beanManager().getEvent().select(SecurityEvent.class));
        // A configuration value, not a bean, injected the same way as the beans.
        inject(resolver, "enableHttpForwardedPrefix", Config.HttpConfiguration.proxy.enableForwardedPrefix);
        resolver.verifyResolvers();
        return resolver;
    }

    private static <T> T inject(T bean, String name, Object value) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses, so a
            // field inherited from a parent throws NoSuchFieldException, which is rethrown as
            // IllegalStateException.
            Field field = bean.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // Field.set unboxes a wrapper value for a primitive field and throws
            // IllegalArgumentException on a type mismatch; that exception is not a
            // ReflectiveOperationException and passes through uncaught.
            field.set(bean, value);
            // Returning the bean lets a factory lambda create, inject and return an instance in
            // one expression.
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
