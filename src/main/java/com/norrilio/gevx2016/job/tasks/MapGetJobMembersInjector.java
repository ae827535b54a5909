/*
 * Fills the transient api and bus fields of a MapGetJob from Dagger providers, with one get() per
 * provider on each injection. create is the factory, and injectMembers forwards to injectFields.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;

import javax.inject.Provider;

public final class MapGetJobMembersInjector implements MembersInjector {
    private final Provider<ApiService> apiProvider;
    private final Provider<com.squareup.otto.Bus> busProvider;

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException if handed any other type.
        injectFields((MapGetJob) instance);
    }

    public MapGetJobMembersInjector(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider) {
        // Checked only when Java assertions are enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<MapGetJob> create(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider) {
        return new MapGetJobMembersInjector(apiProvider, busProvider);
    }

    public void injectFields(MapGetJob instance) {
        // A null job is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = apiProvider.get();
            instance.bus = busProvider.get();
        }
    }
}
