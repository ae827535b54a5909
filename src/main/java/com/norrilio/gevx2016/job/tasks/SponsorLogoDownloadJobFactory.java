package com.norrilio.gevx2016.job.tasks;

/**
 * Dagger members injector for SponsorLogoDownloadJob2. Its only dependency is the event bus,
 * fetched from the provider on each injectMembers call and used by the job to post its sponsor
 * result events.
 */
public final class SponsorLogoDownloadJobFactory implements dagger.MembersInjector<SponsorLogoDownloadJob2> {
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;

	public SponsorLogoDownloadJobFactory(javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	@Override public void injectMembers(SponsorLogoDownloadJob2 instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.bus = busProvider.get();
	}

	public static dagger.MembersInjector<SponsorLogoDownloadJob2> create(
			javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider) {
		return new SponsorLogoDownloadJobFactory(specialBusProvider);
	}
}
