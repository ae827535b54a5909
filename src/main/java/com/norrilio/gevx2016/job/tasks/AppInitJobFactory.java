package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Injects the api, bus and app cache into AppInitJob; all three are transient and must be injected
 * again after the job is restored.
 */
public final class AppInitJobFactory implements b.b_2<AppInitJob> {
	private final javax.a.a_2<ApiService> apiProvider;
	private final javax.a.a_2<com.squareup.a.b_2> busProvider;
	private final javax.a.a_2<CachePrefs> appCacheProvider;

	public AppInitJobFactory(javax.a.a_2<ApiService> specialApiProvider,
									javax.a.a_2<com.squareup.a.b_2> specialBusProvider,
									javax.a.a_2<CachePrefs> specialAppCacheProvider) {
		// These checks only fire with assertions enabled, so a null provider otherwise shows up in
		// injectMembers.
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
		assert specialAppCacheProvider != null;
		appCacheProvider = specialAppCacheProvider;
	}

	@Override public void injectMembers(AppInitJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.b();
		instance.bus = busProvider.b();
		// appCache must be set before onRun, which writes every fetched url to it.
		instance.appCache = appCacheProvider.b();
	}

	public static b.b_2<AppInitJob> create(
			javax.a.a_2<ApiService> specialApiProvider,
			javax.a.a_2<com.squareup.a.b_2> specialBusProvider,
			javax.a.a_2<CachePrefs> specialAppCacheProvider) {
		return new AppInitJobFactory(specialApiProvider, specialBusProvider, specialAppCacheProvider);
	}
}
