/*
 * Dagger members injector that fills the transient api, loader and bus fields of a MeetingsGetJob
 * from three providers, calling get() on each one for every injection. create and the constructor
 * take the providers in the same api, loader, bus order.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class MeetingsGetJobInjector implements MembersInjector<MeetingsGetJob> {
    private final Provider<ApiService> apiProvider;
    private final Provider<ApiCaller> loaderProvider;
    private final Provider<Bus> busProvider;

    public MeetingsGetJobInjector(Provider<ApiService> apiProvider, Provider<ApiCaller> loaderProvider, Provider<Bus> busProvider) {
        // Checked only when assertions are enabled; otherwise a null provider shows up later as a
        // NullPointerException inside injectMembers.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<MeetingsGetJob> create(Provider<ApiService> apiProvider, Provider<ApiCaller> loaderProvider, Provider<Bus> busProvider) {
        return new MeetingsGetJobInjector(apiProvider, loaderProvider, busProvider);
    }

    public void injectMembers(MeetingsGetJob instance) {
        // Rejects a null job before any provider is called.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.apiProvider.get();
            instance.loader = this.loaderProvider.get();
            instance.bus = this.busProvider.get();
        }
    }
}
