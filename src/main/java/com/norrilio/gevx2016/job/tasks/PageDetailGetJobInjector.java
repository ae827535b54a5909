/*
 * Dagger members injector that sets the transient api and bus fields of a PageDetailGetJob, taking
 * a value from each provider on every injectMembers call.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class PageDetailGetJobInjector implements MembersInjector<PageDetailGetJob> {
    private final Provider<ApiService> apiProvider;
    private final Provider<Bus> busProvider;

    public PageDetailGetJobInjector(Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
        // Asserts check only when assertions are enabled; otherwise a null provider is stored and
        // fails once injectMembers calls get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<PageDetailGetJob> create(Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
        return new PageDetailGetJobInjector(apiProvider, busProvider);
    }

    public void injectMembers(PageDetailGetJob instance) {
        // A null job is rejected with NullPointerException before either provider is used.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.apiProvider.get();
            instance.bus = this.busProvider.get();
        }
    }
}
