package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Dagger members injector that gives a SpeakersFromGroupIdsJob its API service and event bus,
 * taking one value from each provider per injectMembers call.
 */
public final class SpeakersFromGroupIdsJobFactory implements dagger.MembersInjector<SpeakersFromGroupIdsJob> {
	private final javax.inject.Provider<ApiService> apiProvider;
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

	public SpeakersFromGroupIdsJobFactory(javax.inject.Provider<ApiService> specialApiProvider,
										javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	/**
	 * The job needs both fields: fetchSpeakers calls api, while onRun and onCancel post to bus.
	 */
	@Override public void injectMembers(SpeakersFromGroupIdsJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.get();
		instance.bus = busProvider.get();
	}

	public static dagger.MembersInjector<SpeakersFromGroupIdsJob> create(
			javax.inject.Provider<ApiService> specialApiProvider,
			javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		return new SpeakersFromGroupIdsJobFactory(specialApiProvider, specialBusProvider);
	}
}
