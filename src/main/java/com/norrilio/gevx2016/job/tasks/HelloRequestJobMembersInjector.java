/*
 * Fills the transient api, bus and helloService fields of a HelloRequestJob from Dagger providers,
 * with one get() per provider on each injection. The constructor and create take bus before
 * helloService, unlike the other hello injectors, so callers must pass the providers in this
 * order.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;

import javax.inject.Provider;

public final class HelloRequestJobMembersInjector implements MembersInjector {
    private final Provider<ApiService> apiProvider;
    private final Provider<com.squareup.otto.Bus> busProvider;
    private final Provider<ApiCaller> helloServiceProvider;

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any other type.
        injectFields((HelloRequestJob) instance);
    }

    public HelloRequestJobMembersInjector(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<ApiCaller> helloServiceProvider) {
        // These asserts run only with Java assertions enabled; otherwise a null provider fails
        // later in injectFields.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert helloServiceProvider != null;
        this.helloServiceProvider = helloServiceProvider;
    }

    public static MembersInjector<HelloRequestJob> create(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<ApiCaller> helloServiceProvider) {
        return new HelloRequestJobMembersInjector(apiProvider, busProvider, helloServiceProvider);
    }

    public void injectFields(HelloRequestJob instance) {
        // A null job is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = apiProvider.get();
            instance.bus = busProvider.get();
            instance.helloService = helloServiceProvider.get();
        }
    }
}
