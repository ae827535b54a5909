package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Dagger members injector for SponsorsJob. It takes an API service and an event bus from its
 * providers and writes them into the job's transient fields each time injectMembers runs.
 */
public final class SponsorsJobFactory implements dagger.MembersInjector<SponsorsJob> {
	private final javax.inject.Provider<ApiService> apiProvider;
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

	public SponsorsJobFactory(javax.inject.Provider<ApiService> specialApiProvider,
								javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	@Override public void injectMembers(SponsorsJob instance) {
		// A null job is rejected with NullPointerException before either provider is touched.
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.get();
		instance.bus = busProvider.get();
	}

	public static dagger.MembersInjector<SponsorsJob> create(
			javax.inject.Provider<ApiService> specialApiProvider,
			javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		return new SponsorsJobFactory(specialApiProvider, specialBusProvider);
	}
}
