/*
 * Fills the injectable fields of a BasePageDetailFragment from nine javax.inject providers, acting
 * as a dagger.MembersInjector. The constructor, or the create factory, captures the providers.
 * injectMembers casts its argument and delegates to injectFragment, which calls get() on a
 * provider for each field. Several providers feed two fields each, such as busProvider for both
 * eventBus and bus, with a separate get() call per field, so whether the two fields share one
 * instance depends on the provider.
 */
package com.norrilio.gevx2016.fragment;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;
import com.path.android.jobqueue.JobManager;

/**
 * This is a raw MembersInjector, so injectMembers takes Object and casts it; a non-fragment
 * argument fails with ClassCastException.
 */
public final class PageDetailFragmentInjector implements dagger.MembersInjector {
	private final javax.inject.Provider<ThemeManager> settingsProvider;
	private final javax.inject.Provider<EventManager> appSettingsProvider;
	private final javax.inject.Provider<AnalyticsManager> analyticsProvider;
	private final javax.inject.Provider<Bus> busProvider;
	private final javax.inject.Provider<BannerController> bannerManagerProvider;
	private final javax.inject.Provider<ApiService> apiServiceProvider;
	private final javax.inject.Provider<DataRepository> engineProvider;
	private final javax.inject.Provider<JobDispatcher> dataManagerProvider;
	private final javax.inject.Provider<JobManager> requestQueueProvider;

	@Override
	public void injectMembers(Object instance) {
		injectFragment((BasePageDetailFragment) instance);
	}

	public PageDetailFragmentInjector(
			javax.inject.Provider<ThemeManager> settingsProvider,
			javax.inject.Provider<EventManager> appSettingsProvider,
			javax.inject.Provider<AnalyticsManager> analyticsProvider,
			javax.inject.Provider<Bus> busProvider,
			javax.inject.Provider<BannerController> bannerManagerProvider,
			javax.inject.Provider<ApiService> apiServiceProvider,
			javax.inject.Provider<DataRepository> engineProvider,
			javax.inject.Provider<JobDispatcher> dataManagerProvider,
			javax.inject.Provider<JobManager> requestQueueProvider) {
		// These assert checks run only when assertions are enabled on the JVM; otherwise null
		// providers are stored without complaint.
		assert settingsProvider != null;
		this.settingsProvider = settingsProvider;
		assert appSettingsProvider != null;
		this.appSettingsProvider = appSettingsProvider;
		assert analyticsProvider != null;
		this.analyticsProvider = analyticsProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert bannerManagerProvider != null;
		this.bannerManagerProvider = bannerManagerProvider;
		assert apiServiceProvider != null;
		this.apiServiceProvider = apiServiceProvider;
		assert engineProvider != null;
		this.engineProvider = engineProvider;
		assert dataManagerProvider != null;
		this.dataManagerProvider = dataManagerProvider;
		assert requestQueueProvider != null;
		this.requestQueueProvider = requestQueueProvider;
	}

	/**
	 * Typed factory that returns the same injector the constructor builds.
	 */
	public static dagger.MembersInjector<BasePageDetailFragment> create(
			javax.inject.Provider<ThemeManager> settingsProvider,
			javax.inject.Provider<EventManager> appSettingsProvider,
			javax.inject.Provider<AnalyticsManager> analyticsProvider,
			javax.inject.Provider<Bus> busProvider,
			javax.inject.Provider<BannerController> bannerManagerProvider,
			javax.inject.Provider<ApiService> apiServiceProvider,
			javax.inject.Provider<DataRepository> engineProvider,
			javax.inject.Provider<JobDispatcher> dataManagerProvider,
			javax.inject.Provider<JobManager> requestQueueProvider) {
		return new PageDetailFragmentInjector(
				settingsProvider,
				appSettingsProvider,
				analyticsProvider,
				busProvider,
				bannerManagerProvider,
				apiServiceProvider,
				engineProvider,
				dataManagerProvider,
				requestQueueProvider);
	}

	public void injectFragment(BasePageDetailFragment instance) {
		// A null fragment is rejected before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Each get() may build a new object or return a shared one, depending on how the provider
		// is scoped.
		instance.listManager = settingsProvider.get();
		instance.dataStore = appSettingsProvider.get();
		instance.networkMonitor = analyticsProvider.get();
		instance.eventBus = busProvider.get();
		instance.bannerController = bannerManagerProvider.get();
		instance.apiService = apiServiceProvider.get();
		instance.engine = engineProvider.get();
		instance.dataManager = dataManagerProvider.get();
		// A second get() on busProvider; bus is the field the fragment registers its listeners
		// with.
		instance.bus = busProvider.get();
		instance.requestQueue = requestQueueProvider.get();
		instance.analytics = analyticsProvider.get();
		instance.bannerManager = bannerManagerProvider.get();
		instance.appSettings = appSettingsProvider.get();
	}
}
