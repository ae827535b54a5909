/*
 * Dagger members injector for WebUrlJob. It holds providers for the API service, event bus and
 * CachePrefs, and copies one value from each into the job's transient fields whenever
 * injectMembers runs.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;

public final class WebUrlJobFactory implements dagger.MembersInjector<WebUrlJob> {
	private final javax.inject.Provider<ApiService> apiProvider;
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
	private final javax.inject.Provider<CachePrefs> appCacheProvider;

	public WebUrlJobFactory(javax.inject.Provider<ApiService> specialApiProvider,
								javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider,
								javax.inject.Provider<CachePrefs> specialAppCacheProvider) {
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
		assert specialAppCacheProvider != null;
		appCacheProvider = specialAppCacheProvider;
	}

	/**
	 * appCache is needed before onAdded, which reads the cached URL map, and before onRun, which
	 * saves the fetched URL.
	 */
	@Override public void injectMembers(WebUrlJob instance) {
		if (instance == null) {
			// A null job throws NullPointerException and no provider is consulted.
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.get();
		instance.bus = busProvider.get();
		instance.appCache = appCacheProvider.get();
	}

	public static dagger.MembersInjector<WebUrlJob> create(
			javax.inject.Provider<ApiService> specialApiProvider,
			javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider,
			javax.inject.Provider<CachePrefs> specialAppCacheProvider) {
		return new WebUrlJobFactory(specialApiProvider, specialBusProvider, specialAppCacheProvider);
	}
}
