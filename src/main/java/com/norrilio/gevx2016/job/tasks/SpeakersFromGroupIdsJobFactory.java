package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Injects the api and bus into SpeakersFromGroupIdsJob, whose transient fields are not kept when
 * the job is stored.
 */
public final class SpeakersFromGroupIdsJobFactory implements b.b_2<SpeakersFromGroupIdsJob> {
	private final javax.a.a_2<ApiService> apiProvider;
	private final javax.a.a_2<com.squareup.a.b_2> busProvider;

	public SpeakersFromGroupIdsJobFactory(javax.a.a_2<ApiService> specialApiProvider,
										javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		// Checked only with assertions enabled.
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	@Override public void injectMembers(SpeakersFromGroupIdsJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.b();
		instance.bus = busProvider.b();
	}

	public static b.b_2<SpeakersFromGroupIdsJob> create(
			javax.a.a_2<ApiService> specialApiProvider,
			javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		return new SpeakersFromGroupIdsJobFactory(specialApiProvider, specialBusProvider);
	}
}
