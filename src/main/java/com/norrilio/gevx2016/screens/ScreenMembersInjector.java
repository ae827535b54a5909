/*
 * Fills a FeaturedScreenTask's repository, analytics manager and tracker fields from three stored
 * providers. injectFields calls get() on each provider per injection, after rejecting a null
 * target.
 */
package com.norrilio.gevx2016.screens;

public final class ScreenMembersInjector implements dagger.MembersInjector<FeaturedScreenTask> {
  private final javax.inject.Provider<com.norrilio.gevx2016.featured.FeaturedRepository> dataSource;

  private final javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analytics;

  /**
   * The provider is named scope, but injectFields assigns its value to the task's tracker field.
   */
  private final javax.inject.Provider<ScreenTracker> scope;

  public ScreenMembersInjector(
      javax.inject.Provider<com.norrilio.gevx2016.featured.FeaturedRepository> dataSourceProvider,
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<ScreenTracker> scopeProvider) {
    assert dataSourceProvider != null;
    this.dataSource = dataSourceProvider;
    assert analyticsProvider != null;
    this.analytics = analyticsProvider;
    assert scopeProvider != null;
    this.scope = scopeProvider;
  }

  public static dagger.MembersInjector<FeaturedScreenTask> create(
      javax.inject.Provider<com.norrilio.gevx2016.featured.FeaturedRepository> dataSourceProvider,
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<ScreenTracker> scopeProvider) {
    return new ScreenMembersInjector(dataSourceProvider, analyticsProvider, scopeProvider);
  }

  @Override
  public void injectMembers(FeaturedScreenTask instance) {
    injectFields(instance);
  }

  public void injectFields(FeaturedScreenTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target field names (featuredRepository, tracker) differ from the provider names
    // (dataSource, scope), so this method is the only place that shows which provider feeds which
    // field.
    instance.featuredRepository = dataSource.get();
    instance.analytics = analytics.get();
    instance.tracker = scope.get();
  }
}
