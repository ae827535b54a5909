/*
 * Fills the two injected fields of a notification screen from providers kept since construction.
 * create() and the constructor only store the providers. Each injectMembers call runs
 * injectFields, which calls get() on every provider at that moment, so whether a screen receives a
 * shared or a fresh instance depends on how each provider is scoped.
 */
package com.norrilio.gevx2016.screens;

public final class NotificationScreenInjector implements dagger.MembersInjector<NotificationScreen> {
  private final javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analytics;

  private final javax.inject.Provider<com.norrilio.gevx2016.notification.NotificationContract> notifications;

  public NotificationScreenInjector(
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<com.norrilio.gevx2016.notification.NotificationContract> notificationsProvider) {
    // These assert checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and the later get() throws a NullPointerException.
    assert analyticsProvider != null;
    this.analytics = analyticsProvider;
    assert notificationsProvider != null;
    this.notifications = notificationsProvider;
  }

  public static dagger.MembersInjector<NotificationScreen> create(
      javax.inject.Provider<com.norrilio.gevx2016.common.AnalyticsManager> analyticsProvider,
      javax.inject.Provider<com.norrilio.gevx2016.notification.NotificationContract> notificationsProvider) {
    return new NotificationScreenInjector(analyticsProvider, notificationsProvider);
  }

  @Override
  public void injectMembers(NotificationScreen instance) {
    injectFields(instance);
  }

  public void injectFields(NotificationScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.analytics = analytics.get();
    instance.notifications = notifications.get();
  }
}
