/*
 * Supplies a NotificationManagerCompat from the Android support library by calling the module's
 * no-argument provider on each get(). If that provider returns null, this factory throws a
 * NullPointerException.
 */
package com.norrilio.gevx2016.di.providers;

import android.support.v4.app.NotificationManagerCompat;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the NotificationManagerCompat type, built by AppModule.provideNotificationManagerCompat. The method names
 * here and in the module differ.
 */
public final class FragmentManagerProviderFactory implements Factory<NotificationManagerCompat> {
  private final AppModule module;

  /**
   * A null module passes unchecked unless assertions are enabled, and then fails at the first
   * get().
   */
  public FragmentManagerProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideFragmentManager();
  }

  public NotificationManagerCompat provideFragmentManager() {
    // The message below is the whole failure report; it does not name the binding, so a stack
    // trace is needed to find this factory.
    return Preconditions.checkNotNull(
        module.provideNotificationManagerCompat(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManagerCompat> create(AppModule module) {
    return new FragmentManagerProviderFactory(module);
  }
}
