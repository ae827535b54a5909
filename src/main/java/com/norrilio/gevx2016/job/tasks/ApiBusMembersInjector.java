/*
 * Assigns a BannerConfigGetJob's apiService and bus fields from two Providers, calling get() on
 * each once per injection; create is a static factory that does the same as the constructor.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class ApiBusMembersInjector implements dagger.MembersInjector<BannerConfigGetJob> {
	private final Provider<ApiService> api;

	private final Provider<Bus> bus;

	public ApiBusMembersInjector(Provider<ApiService> api,
								 Provider<Bus> bus) {
		assert api != null;
		this.api = api;
		assert bus != null;
		this.bus = bus;
	}

	public void injectMembers(BannerConfigGetJob instance) {
		injectFields(instance);
	}

	public static dagger.MembersInjector<BannerConfigGetJob> create(
			Provider<ApiService> api,
			Provider<Bus> bus) {
		return new ApiBusMembersInjector(api, bus);
	}

	public void injectFields(BannerConfigGetJob instance) {
		// A null job is rejected before either provider is asked for a value, so nothing is
		// fetched for it.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			instance.apiService = this.api.get();
			instance.bus = this.bus.get();
		}
	}
}
