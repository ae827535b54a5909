/*
 * Dagger members injector that fills the transient api and bus fields of a FloorPlanGetJob2 from
 * two providers, calling get() on each provider for every injectMembers call.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class FloorPlanGetJobInjector implements MembersInjector<FloorPlanGetJob2> {
    private final Provider<ApiService> apiProvider;
    private final Provider<Bus> busProvider;

    public FloorPlanGetJobInjector(Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
        // Java asserts run only when assertions are enabled, so in a normal build a null provider
        // is stored and fails only when get() is called.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<FloorPlanGetJob2> create(Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
        return new FloorPlanGetJobInjector(apiProvider, busProvider);
    }

    public void injectMembers(FloorPlanGetJob2 instance) {
        // A null job is rejected with NullPointerException before either provider is asked for a
        // value.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.apiProvider.get();
            instance.bus = this.busProvider.get();
        }
    }
}
