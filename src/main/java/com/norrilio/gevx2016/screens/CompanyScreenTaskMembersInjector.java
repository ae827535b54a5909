package com.norrilio.gevx2016.screens;

import b.b_2;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.sponsor.a.SponsorDataSource;
import com.norrilio.gevx2016.repository.Repository;

import javax.a.a_2;

/**
 * Sets all five fields of a CompanyScreenTask; every provider must be non-null, which is checked
 * only when assertions are on.
 */
public final class CompanyScreenTaskMembersInjector implements b_2<CompanyScreenTask> {
  private final a_2<Repository> companyRepoProvider;

  private final a_2<SponsorDataSource> sponsorsRepoProvider;

  private final a_2<ExhibitorContract> exhibitorsRepoProvider;

  private final a_2<AnalyticsManager> analyticsProvider;

  private final a_2<ScreenTracker> trackerProvider;

  public CompanyScreenTaskMembersInjector(
      a_2<Repository> companyRepoProvider,
      a_2<SponsorDataSource> sponsorsRepoProvider,
      a_2<ExhibitorContract> exhibitorsRepoProvider,
      a_2<AnalyticsManager> analyticsProvider,
      a_2<ScreenTracker> trackerProvider) {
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

  public static b_2<CompanyScreenTask> create(
      a_2<Repository> companyRepoProvider,
      a_2<SponsorDataSource> sponsorsRepoProvider,
      a_2<ExhibitorContract> exhibitorsRepoProvider,
      a_2<AnalyticsManager> analyticsProvider,
      a_2<ScreenTracker> trackerProvider) {
    return new CompanyScreenTaskMembersInjector(
        companyRepoProvider,
        sponsorsRepoProvider,
        exhibitorsRepoProvider,
        analyticsProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(CompanyScreenTask instance) {
    // Null targets are rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh value from its provider, so instances are shared only if the
    // provider returns the same one.
    instance.companyRepository = companyRepoProvider.b();
    instance.sponsorsRepository = sponsorsRepoProvider.b();
    instance.exhibitorsRepository = exhibitorsRepoProvider.b();
    instance.analytics = analyticsProvider.b();
    instance.tracker = trackerProvider.b();
  }
}
