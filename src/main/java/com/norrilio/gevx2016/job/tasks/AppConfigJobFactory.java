/*
 * Dagger members injector that fills the api and bus fields of an AWSVerifyEmailJob from two
 * providers. It calls each provider's get only when injectMembers runs, so whether the job gets a
 * shared or a new instance is up to the providers.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;

public final class AppConfigJobFactory implements dagger.MembersInjector<AWSVerifyEmailJob> {
	private final javax.inject.Provider<ApiService> apiProvider;
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

	public AppConfigJobFactory(javax.inject.Provider<ApiService> specialApiProvider,
								javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		// These null checks run only when the JVM has assertions enabled; otherwise the provider
		// is stored as given.
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	@Override public void injectMembers(AWSVerifyEmailJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		// The fields are assigned directly, so they must stay visible to this injector inside the
		// same package.
		instance.api = apiProvider.get();
		instance.bus = busProvider.get();
	}

	public static dagger.MembersInjector<AWSVerifyEmailJob> create(
			javax.inject.Provider<ApiService> specialApiProvider,
			javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		return new AppConfigJobFactory(specialApiProvider, specialBusProvider);
	}
}
