package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;

import javax.enterprise.context.spi.CreationalContext;

/**
 * A bean of the container: its instances come from the factory and live in the context of its
 * scope; a bean of a normal scope hands out its client proxy, which reaches the instance of the
 * active context on every call.
 */
public class Default_Bean<T> implements InjectableBean<T> {
    private final String identifier;
    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final Function<CreationalContext<T>, T> factory;
    /**
     * Null for beans without a client proxy; it is set once, in the constructor.
     */
    private final T clientProxy;

    public Default_Bean(String identifier, Class<?> beanClass, Class<? extends Annotation> scope, Set<Type> types,
            Set<Annotation> qualifiers, Function<CreationalContext<T>, T> factory,
            Function<Default_Bean<T>, T> clientProxy) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.scope = scope;
        this.types = types;
        this.qualifiers = qualifiers;
        this.factory = factory;
        // The proxy factory receives this bean before the constructor has finished. It must only
        // keep the reference and must not call contextualInstance() yet.
        this.clientProxy = clientProxy == null ? null : clientProxy.apply(this);
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return factory.apply(creationalContext);
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // A bean with a proxy hands out the same proxy on every call. Any other bean resolves the
        // active context's instance each time, and the given creational context is not used.
        return clientProxy != null ? clientProxy : contextualInstance();
    }

    /**
     * The instance of the active context of the bean's scope.
     */
    public T contextualInstance() {
        // A fresh creational context is made on every lookup. The context returns its existing
        // instance or calls create() for a new one, so the factory runs once per context.
        return Arc.container().getActiveContext(scope).get(this, new CreationalContextImpl<>(this));
    }
}
