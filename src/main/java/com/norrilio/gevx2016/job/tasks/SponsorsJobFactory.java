package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Injects the api and bus into SponsorsJob after it is created or restored.
 */
public final class SponsorsJobFactory implements b.b_2<SponsorsJob> {
	private final javax.a.a_2<ApiService> apiProvider;
	private final javax.a.a_2<com.squareup.a.b_2> busProvider;

	public SponsorsJobFactory(javax.a.a_2<ApiService> specialApiProvider,
								javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		// Enforced only when assertions are on.
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	@Override public void injectMembers(SponsorsJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.b();
		instance.bus = busProvider.b();
	}

	public static b.b_2<SponsorsJob> create(
			javax.a.a_2<ApiService> specialApiProvider,
			javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		return new SponsorsJobFactory(specialApiProvider, specialBusProvider);
	}
}
