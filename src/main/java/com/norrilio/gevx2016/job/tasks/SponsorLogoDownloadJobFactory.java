package com.norrilio.gevx2016.job.tasks;

/**
 * Injects only the bus; the job reaches the image loader and cache through singletons.
 */
public final class SponsorLogoDownloadJobFactory implements b.b_2<SponsorLogoDownloadJob2> {
	private final javax.a.a_2<com.squareup.a.b_2> busProvider;

	public SponsorLogoDownloadJobFactory(javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
	}

	@Override public void injectMembers(SponsorLogoDownloadJob2 instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.bus = busProvider.b();
	}

	public static b.b_2<SponsorLogoDownloadJob2> create(
			javax.a.a_2<com.squareup.a.b_2> specialBusProvider) {
		return new SponsorLogoDownloadJobFactory(specialBusProvider);
	}
}
