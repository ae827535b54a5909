/*
 * Dagger members injector for FetchCognitoUserProfileJob that sets its api, bus and cognito fields
 * from three providers. create and the constructor take the providers in the same api, bus, loader
 * order, and each injectMembers call asks every provider for a value again.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class JobMembersInjector implements MembersInjector<FetchCognitoUserProfileJob> {
    private final Provider<ApiService> apiProvider;
    private final Provider<Bus> busProvider;
    private final Provider<ApiCaller> loaderProvider;

    public JobMembersInjector(Provider<ApiService> apiProvider, Provider<Bus> busProvider, Provider<ApiCaller> loaderProvider) {
        // These asserts check only when the JVM runs with assertions enabled; otherwise a null
        // provider is kept and fails later, when injectMembers calls get() on it.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert loaderProvider != null;
        this.loaderProvider = loaderProvider;
    }

    public static MembersInjector<FetchCognitoUserProfileJob> create(Provider<ApiService> apiProvider, Provider<Bus> busProvider, Provider<ApiCaller> loaderProvider) {
        return new JobMembersInjector(apiProvider, busProvider, loaderProvider);
    }

    public void injectMembers(FetchCognitoUserProfileJob instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.api = this.apiProvider.get();
            instance.bus = this.busProvider.get();
            // The ApiCaller provider, passed in as loaderProvider, supplies the field named
            // cognito.
            instance.cognito = this.loaderProvider.get();
        }
    }
}
