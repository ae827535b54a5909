/*
 * A Dagger members injector that fills a FeaturedApiRepository through three setters: ApiService,
 * JobDispatcher and otto Bus. The providers are stored at construction, and each injection calls
 * get on every one of them again.
 */
package com.norrilio.gevx2016.inject.api;

import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ApiClientInjector
        implements
        MembersInjector<FeaturedApiRepository> {
    private final Provider<ApiService> apiProvider;

    private final Provider<JobDispatcher> storeProvider;

    private final Provider<Bus> busProvider;

    public ApiClientInjector(
            Provider<ApiService> apiProvider,
            Provider<JobDispatcher> storeProvider,
            Provider<Bus> busProvider) {
        // These checks work only with assertions enabled; otherwise a null provider is stored and
        // fails at the first injection.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static MembersInjector<FeaturedApiRepository> create(
            Provider<ApiService> apiProvider,
            Provider<JobDispatcher> storeProvider,
            Provider<Bus> busProvider) {
        return new ApiClientInjector(apiProvider, storeProvider, busProvider);
    }

    @Override
    public void injectMembers(FeaturedApiRepository instance) {
        injectApiClient(instance);
    }

    /**
     * A null repository is rejected before any provider is resolved. The setters run in the same
     * order as the constructor parameters, so the repository gets its ApiService before the
     * dispatcher and the Bus.
     */
    public void injectApiClient(FeaturedApiRepository instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.setApiService(apiProvider.get());
        instance.setDataStore(storeProvider.get());
        instance.setBus(busProvider.get());
    }
}
