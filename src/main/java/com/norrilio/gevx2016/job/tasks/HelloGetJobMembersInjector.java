/*
 * Fills the transient api, helloService and bus fields of a HelloGetJob from Dagger providers,
 * with one get() per provider on each injection. create is the factory, and injectMembers forwards
 * to injectFields.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;

import javax.inject.Provider;

public final class HelloGetJobMembersInjector implements MembersInjector {
    private final Provider<ApiService> apiProvider;
    private final Provider<ApiCaller> helloServiceProvider;
    private final Provider<com.squareup.otto.Bus> busProvider;

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for any other type.
        injectFields((HelloGetJob) instance);
    }

    public HelloGetJobMembersInjector(Provider<ApiService> apiProvider, Provider<ApiCaller> helloServiceProvider, Provider<com.squareup.otto.Bus> busProvider) {
        // These asserts run only with Java assertions enabled; otherwise a null provider fails
        // later in injectFields.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert helloServiceProvider != null;
        this.helloServiceProvider = helloServiceProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<HelloGetJob> create(Provider<ApiService> apiProvider, Provider<ApiCaller> helloServiceProvider, Provider<com.squareup.otto.Bus> busProvider) {
        return new HelloGetJobMembersInjector(apiProvider, helloServiceProvider, busProvider);
    }

    public void injectFields(HelloGetJob instance) {
        // A null job is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = apiProvider.get();
            instance.helloService = helloServiceProvider.get();
            instance.bus = busProvider.get();
        }
    }
}
