/*
 * Dagger members injector that sets the transient api and bus fields of a MenusGetJob, asking each
 * provider for a value on every injectMembers call.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class MenusGetJobInjector implements MembersInjector<MenusGetJob> {
    private final Provider<ApiService> apiProvider;
    private final Provider<Bus> busProvider;

    public MenusGetJobInjector(Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider fails later with
        // NullPointerException when get() is called.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<MenusGetJob> create(Provider<ApiService> apiProvider, Provider<Bus> busProvider) {
        return new MenusGetJobInjector(apiProvider, busProvider);
    }

    public void injectMembers(MenusGetJob instance) {
        // Throws before touching either provider when the job is null.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.apiProvider.get();
            instance.bus = this.busProvider.get();
        }
    }
}
