/*
 * Member injector for CompanyScreenTask: it holds one Provider per injected field, and
 * injectMembers assigns each field the value its provider returns. Providers are read at injection
 * time, not at construction, so each injection gets whatever the providers return then. The fields
 * it writes are package-private, so this class must stay in the same package.
 */
package com.norrilio.gevx2016.screens;

import dagger.MembersInjector;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.repository.Repository;

import javax.inject.Provider;

public final class CompanyScreenTaskMembersInjector implements MembersInjector<CompanyScreenTask> {
  private final Provider<Repository> companyRepoProvider;

  private final Provider<SponsorDataSource> sponsorsRepoProvider;

  private final Provider<ExhibitorContract> exhibitorsRepoProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<ScreenTracker> trackerProvider;

  public CompanyScreenTaskMembersInjector(
      Provider<Repository> companyRepoProvider,
      Provider<SponsorDataSource> sponsorsRepoProvider,
      Provider<ExhibitorContract> exhibitorsRepoProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<ScreenTracker> trackerProvider) {
    // Java assertions are off unless enabled, so without them a null provider is stored and fails
    // only when injectMembers calls it.
    assert companyRepoProvider != null;
    this.companyRepoProvider = companyRepoProvider;
    assert sponsorsRepoProvider != null;
    this.sponsorsRepoProvider = sponsorsRepoProvider;
    assert exhibitorsRepoProvider != null;
    this.exhibitorsRepoProvider = exhibitorsRepoProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Same result as calling the constructor with the same five providers.
   */
  public static MembersInjector<CompanyScreenTask> create(
      Provider<Repository> companyRepoProvider,
      Provider<SponsorDataSource> sponsorsRepoProvider,
      Provider<ExhibitorContract> exhibitorsRepoProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<ScreenTracker> trackerProvider) {
    return new CompanyScreenTaskMembersInjector(
        companyRepoProvider,
        sponsorsRepoProvider,
        exhibitorsRepoProvider,
        analyticsProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(CompanyScreenTask instance) {
    // A null target fails with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, so a provider that throws leaves the later fields unset.
    instance.companyRepository = companyRepoProvider.get();
    instance.sponsorsRepository = sponsorsRepoProvider.get();
    instance.exhibitorsRepository = exhibitorsRepoProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.tracker = trackerProvider.get();
  }
}
