package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Dagger members injector for TagsJob. Each injectMembers call takes one API service and one event
 * bus from the providers and stores them in the job's transient fields.
 */
public final class TagsJobFactory implements dagger.MembersInjector<TagsJob> {
	private final javax.inject.Provider<ApiService> apiProvider;
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

	public TagsJobFactory(javax.inject.Provider<ApiService> specialApiProvider,
						  javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	/**
	 * A null job is rejected with NullPointerException before either provider is asked.
	 */
	@Override public void injectMembers(TagsJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.get();
		instance.bus = busProvider.get();
	}

	public static dagger.MembersInjector<TagsJob> create(
			javax.inject.Provider<ApiService> specialApiProvider,
			javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		return new TagsJobFactory(specialApiProvider, specialBusProvider);
	}
}
