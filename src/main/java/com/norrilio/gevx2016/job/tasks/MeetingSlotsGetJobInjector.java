/*
 * Dagger members injector that sets the transient api, loader and bus fields of a
 * MeetingSlotsGetJob. create and the constructor both take the providers in api, loader, bus
 * order, which differs from the api, bus, loader order of JobMembersInjector, so callers must
 * match this signature.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class MeetingSlotsGetJobInjector implements MembersInjector<MeetingSlotsGetJob> {
    private final Provider<ApiService> apiProvider;
    private final Provider<ApiCaller> loaderProvider;
    private final Provider<Bus> busProvider;

    public MeetingSlotsGetJobInjector(Provider<ApiService> apiProvider, Provider<ApiCaller> loaderProvider, Provider<Bus> busProvider) {
        // Asserts are skipped unless assertions are enabled, so in a normal build a null provider
        // is stored and fails only when injectMembers calls get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<MeetingSlotsGetJob> create(Provider<ApiService> apiProvider, Provider<ApiCaller> loaderProvider, Provider<Bus> busProvider) {
        return new MeetingSlotsGetJobInjector(apiProvider, loaderProvider, busProvider);
    }

    public void injectMembers(MeetingSlotsGetJob instance) {
        // A null job is rejected before any provider is asked for a value.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.apiProvider.get();
            instance.loader = this.loaderProvider.get();
            instance.bus = this.busProvider.get();
        }
    }
}
