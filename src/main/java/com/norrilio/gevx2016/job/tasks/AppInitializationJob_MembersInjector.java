/*
 * Fills the twelve injected fields of an AppInitializationJob from javax.inject providers. Each
 * provider is kept from construction, and every injectMembers call asks each provider for a value
 * and writes it straight into the job's package-private fields. This works because this class sits
 * in the same package as the job. The provider fields, the constructor parameters and create must
 * stay in step with the @Inject fields of AppInitializationJob.
 */
package com.norrilio.gevx2016.job.tasks;

import android.content.Context;

import dagger.MembersInjector;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class AppInitializationJob_MembersInjector implements MembersInjector<AppInitializationJob> {
    /**
     * There is one provider per injected field, in the same order as the fields of
     * AppInitializationJob. Whether get() returns a shared or a new instance depends on how the
     * component binds each type.
     */
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<HeaderInterceptor> apiClientProvider;
    private final Provider<Bus> busProvider;
    private final Provider<CachePrefs> cacheProvider;
    private final Provider<ThemeManager> eventStoreProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AgendaRepository> bookmarksProvider;
    private final Provider<PrivateAppRepository> privateAppRepositoryProvider;
    private final Provider<SessionSetRepository> sessionSetManagerProvider;
    private final Provider<JobDispatcher> featuredItemsStoreProvider;
    private final Provider<SessionState> bookmarkStoreProvider;
    private final Provider<EventManager> eventSettingsProvider;

    /**
     * Each assert rejects a null provider, but Java checks asserts only when assertions are
     * enabled. Otherwise a null provider is stored and fails later with a NullPointerException
     * inside injectMembers.
     */
    public AppInitializationJob_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<HeaderInterceptor> apiClientProvider, Provider<Bus> busProvider, Provider<CachePrefs> cacheProvider, Provider<ThemeManager> eventStoreProvider, Provider<Context> contextProvider, Provider<AgendaRepository> bookmarksProvider, Provider<PrivateAppRepository> privateAppRepositoryProvider, Provider<SessionSetRepository> sessionSetManagerProvider, Provider<JobDispatcher> featuredItemsStoreProvider, Provider<SessionState> bookmarkStoreProvider, Provider<EventManager> eventSettingsProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert eventStoreProvider != null;
        this.eventStoreProvider = eventStoreProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert bookmarksProvider != null;
        this.bookmarksProvider = bookmarksProvider;
        assert privateAppRepositoryProvider != null;
        this.privateAppRepositoryProvider = privateAppRepositoryProvider;
        assert sessionSetManagerProvider != null;
        this.sessionSetManagerProvider = sessionSetManagerProvider;
        assert featuredItemsStoreProvider != null;
        this.featuredItemsStoreProvider = featuredItemsStoreProvider;
        assert bookmarkStoreProvider != null;
        this.bookmarkStoreProvider = bookmarkStoreProvider;
        assert eventSettingsProvider != null;
        this.eventSettingsProvider = eventSettingsProvider;
    }

    /**
     * This static factory only forwards to the constructor, so the parameter order must match it
     * exactly. Because all twelve provider types differ, a misordered argument fails to compile.
     */
    public static MembersInjector<AppInitializationJob> create(Provider<ApiService> apiServiceProvider, Provider<HeaderInterceptor> apiClientProvider, Provider<Bus> busProvider, Provider<CachePrefs> cacheProvider, Provider<ThemeManager> eventStoreProvider, Provider<Context> contextProvider, Provider<AgendaRepository> bookmarksProvider, Provider<PrivateAppRepository> privateAppRepositoryProvider, Provider<SessionSetRepository> sessionSetManagerProvider, Provider<JobDispatcher> featuredItemsStoreProvider, Provider<SessionState> bookmarkStoreProvider, Provider<EventManager> eventSettingsProvider) {
        return new AppInitializationJob_MembersInjector(apiServiceProvider, apiClientProvider, busProvider, cacheProvider, eventStoreProvider, contextProvider, bookmarksProvider, privateAppRepositoryProvider, sessionSetManagerProvider, featuredItemsStoreProvider, bookmarkStoreProvider, eventSettingsProvider);
    }

    @Override
    public void injectMembers(AppInitializationJob instance) {
        // A null job fails fast with a message before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ((AppInitializationJob) instance).apiService = apiServiceProvider.get();
        ((AppInitializationJob) instance).apiClient = apiClientProvider.get();
        ((AppInitializationJob) instance).bus = busProvider.get();
        ((AppInitializationJob) instance).cache = cacheProvider.get();
        ((AppInitializationJob) instance).eventStore = eventStoreProvider.get();
        ((AppInitializationJob) instance).context = contextProvider.get();
        ((AppInitializationJob) instance).bookmarks = bookmarksProvider.get();
        ((AppInitializationJob) instance).privateAppRepository = privateAppRepositoryProvider.get();
        ((AppInitializationJob) instance).sessionSetManager = sessionSetManagerProvider.get();
        ((AppInitializationJob) instance).featuredItemsStore = featuredItemsStoreProvider.get();
        ((AppInitializationJob) instance).bookmarkStore = bookmarkStoreProvider.get();
        ((AppInitializationJob) instance).eventSettings = eventSettingsProvider.get();
    }

}
