/*
 * Dagger members injector for AppInitJob. It holds providers for the API service, the event bus
 * and CachePrefs, and each injectMembers call takes one value from each provider and writes it
 * into the job's transient fields.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;

public final class AppInitJobFactory implements dagger.MembersInjector<AppInitJob> {
	private final javax.inject.Provider<ApiService> apiProvider;
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
	private final javax.inject.Provider<CachePrefs> appCacheProvider;

	public AppInitJobFactory(javax.inject.Provider<ApiService> specialApiProvider,
									javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider,
									javax.inject.Provider<CachePrefs> specialAppCacheProvider) {
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
		assert specialAppCacheProvider != null;
		appCacheProvider = specialAppCacheProvider;
	}

	@Override public void injectMembers(AppInitJob instance) {
		// A null job is rejected with NullPointerException before any provider is consulted.
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.get();
		instance.bus = busProvider.get();
		// appCache has to be set here because onRun writes every fetched web URL through it.
		instance.appCache = appCacheProvider.get();
	}

	public static dagger.MembersInjector<AppInitJob> create(
			javax.inject.Provider<ApiService> specialApiProvider,
			javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider,
			javax.inject.Provider<CachePrefs> specialAppCacheProvider) {
		return new AppInitJobFactory(specialApiProvider, specialBusProvider, specialAppCacheProvider);
	}
}
