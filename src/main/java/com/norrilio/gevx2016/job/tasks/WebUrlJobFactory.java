package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Injects the api, bus and app cache into WebUrlJob; onAdded reads appCache, so injection has to
 * happen before the job is added.
 */
public final class WebUrlJobFactory implements b.b_2<WebUrlJob> {
	private final javax.a.a_2<ApiService> apiProvider;
	private final javax.a.a_2<com.squareup.a.b_2> busProvider;
	private final javax.a.a_2<CachePrefs> appCacheProvider;

	public WebUrlJobFactory(javax.a.a_2<ApiService> specialApiProvider,
								javax.a.a_2<com.squareup.a.b_2> specialBusProvider,
								javax.a.a_2<CachePrefs> specialAppCacheProvider) {
		// Enforced only when assertions are on; otherwise a null provider surfaces in
		// injectMembers.
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
		assert specialAppCacheProvider != null;
		appCacheProvider = specialAppCacheProvider;
	}

	@Override public void injectMembers(WebUrlJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.b();
		instance.bus = busProvider.b();
		instance.appCache = appCacheProvider.b();
	}

	public static b.b_2<WebUrlJob> create(
			javax.a.a_2<ApiService> specialApiProvider,
			javax.a.a_2<com.squareup.a.b_2> specialBusProvider,
			javax.a.a_2<CachePrefs> specialAppCacheProvider) {
		return new WebUrlJobFactory(specialApiProvider, specialBusProvider, specialAppCacheProvider);
	}
}
