/*
 * Sets the four injected fields of an AttendeeCategoryGetJob from providers held since
 * construction, calling each provider once per injectMembers call. The constructor, create and the
 * field assignments must keep the same provider order as the job's @Inject fields.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class AttendeeCategoryGetJob_MembersInjector implements MembersInjector<AttendeeCategoryGetJob> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<Bus> busProvider;
    private final Provider<DataRepository> requestEngineProvider;
    private final Provider<CachePrefs> cacheProvider;

    /**
     * Asserts run only when assertions are enabled, so a null provider may be stored and fail
     * later in injectMembers.
     */
    public AttendeeCategoryGetJob_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<Bus> busProvider, Provider<DataRepository> requestEngineProvider, Provider<CachePrefs> cacheProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert requestEngineProvider != null;
        this.requestEngineProvider = requestEngineProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<AttendeeCategoryGetJob> create(Provider<ApiService> apiServiceProvider, Provider<Bus> busProvider, Provider<DataRepository> requestEngineProvider, Provider<CachePrefs> cacheProvider) {
        return new AttendeeCategoryGetJob_MembersInjector(apiServiceProvider, busProvider, requestEngineProvider, cacheProvider);
    }

    @Override
    public void injectMembers(AttendeeCategoryGetJob instance) {
        // A null job throws before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((AttendeeCategoryGetJob) instance).apiService = apiServiceProvider.get();
        ((AttendeeCategoryGetJob) instance).bus = busProvider.get();
        ((AttendeeCategoryGetJob) instance).requestEngine = requestEngineProvider.get();
        ((AttendeeCategoryGetJob) instance).cache = cacheProvider.get();
    }

}
