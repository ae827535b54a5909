package com.norrilio.gevx2016.di.providers;

import b.a.Factory;
import b.a.Preconditions;

import com.f.a.a.d_2;

/**
 * Supplies d_2 via the module's provideAnalyticsTracker.
 */
public final class ThirdPartyProvidesFactory implements Factory<d_2> {
  private final AppModule module;

  public ThirdPartyProvidesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public d_2 get() {
    // A null from the module throws here rather than being returned.
    return Preconditions.checkNotNull(
        module.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<d_2> create(AppModule module) {
    return new ThirdPartyProvidesFactory(module);
  }
}
