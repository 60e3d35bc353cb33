/*
 * Forwards every CurrentIdentityAssociation call to the instance in the active request context,
 * which the bean finds on each call, so one injected proxy reaches a different association in each
 * request.
 */
package io.quarkus.arc.setup;

import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

/**
 * The client proxy of the request scoped {@link CurrentIdentityAssociation}.
 */
public class CurrentIdentityAssociation_ClientProxy implements CurrentIdentityAssociation {
    private final Default_Bean<CurrentIdentityAssociation> bean;

    public CurrentIdentityAssociation_ClientProxy(Default_Bean<CurrentIdentityAssociation> bean) {
        this.bean = bean;
    }

    @Override
    public void setIdentity(SecurityIdentity identity) {
        // Nothing is cached between calls, so the same proxy reaches a different association in
        // each request.
        bean.contextualInstance().setIdentity(identity);
    }

    @Override
    public void setIdentity(Uni<SecurityIdentity> identity) {
        bean.contextualInstance().setIdentity(identity);
    }

    @Override
    public SecurityIdentity getIdentity() {
        return bean.contextualInstance().getIdentity();
    }

    @Override
    public Uni<SecurityIdentity> getDeferredIdentity() {
        return bean.contextualInstance().getDeferredIdentity();
    }
}
