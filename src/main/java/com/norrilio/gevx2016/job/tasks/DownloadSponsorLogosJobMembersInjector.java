/*
 * Dagger members injector that sets the transient bus field on a DownloadSponsorLogosJob, taking a
 * value from the provider on each call.
 */
package com.norrilio.gevx2016.job.tasks;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadSponsorLogosJobMembersInjector implements MembersInjector<DownloadSponsorLogosJob> {
  private final Provider<Bus> busProvider;

  public DownloadSponsorLogosJobMembersInjector(Provider<Bus> busProvider) {
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<DownloadSponsorLogosJob> create(Provider<Bus> busProvider) {
    return new DownloadSponsorLogosJobMembersInjector(busProvider);
  }

  @Override
  public void injectMembers(DownloadSponsorLogosJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked every time, so how Bus is scoped decides whether jobs share one
    // instance.
    instance.bus = busProvider.get();
  }
}
