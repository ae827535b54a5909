package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;

/**
 * Despite its name, this injects AWSVerifyEmailJob, setting its api and bus fields.
 */
public final class AppConfigJobFactory implements b.b_2<AWSVerifyEmailJob> {
	private final javax.a.a_2<ApiService> apiProvider;
	private final javax.a.a_2<com.squareup.a.b_2> busProvider;

	public AppConfigJobFactory(javax.a.a_2<ApiService> specialApiProvider,
								javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		// Only enforced when assertions are enabled.
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	@Override public void injectMembers(AWSVerifyEmailJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.b();
		instance.bus = busProvider.b();
	}

	public static b.b_2<AWSVerifyEmailJob> create(
			javax.a.a_2<ApiService> specialApiProvider,
			javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		return new AppConfigJobFactory(specialApiProvider, specialBusProvider);
	}
}
