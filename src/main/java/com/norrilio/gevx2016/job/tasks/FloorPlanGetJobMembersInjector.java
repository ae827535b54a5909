/*
 * Sets the three transient collaborators of a FloorPlanGetJob from Dagger providers, taking one
 * value from each provider per injection. create builds the injector, and injectMembers forwards
 * to injectFields, which does the assignment.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;

import javax.inject.Provider;

public final class FloorPlanGetJobMembersInjector implements MembersInjector {
    private final Provider<ApiService> apiProvider;
    private final Provider<com.squareup.otto.Bus> busProvider;
    private final Provider<CachePrefs> storeProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for any instance that is not a FloorPlanGetJob.
        injectFields((FloorPlanGetJob) instance);
    }

    public FloorPlanGetJobMembersInjector(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<CachePrefs> storeProvider) {
        // These asserts are checked only when Java assertions are enabled; otherwise a null
        // provider surfaces later as a NullPointerException inside injectFields.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    public static MembersInjector<FloorPlanGetJob> create(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<CachePrefs> storeProvider) {
        return new FloorPlanGetJobMembersInjector(apiProvider, busProvider, storeProvider);
    }

    public void injectFields(FloorPlanGetJob instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so whether two jobs share an instance depends on
            // the provider's binding scope.
            instance.api = apiProvider.get();
            instance.bus = busProvider.get();
            instance.storage = storeProvider.get();
        }
    }
}
