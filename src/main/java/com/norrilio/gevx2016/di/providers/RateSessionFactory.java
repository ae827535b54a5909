/*
 * Supplies the RateSessionPresenterSource returned by AppModule.provideRateSessionRepository, with
 * no other inputs.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSource;

public final class RateSessionFactory implements dagger.internal.Factory {
  private final AppModule module;

  public RateSessionFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call goes back to the module, and checkNotNull throws a NullPointerException if it
   * returns null.
   */
  public RateSessionPresenterSource get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRateSessionRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RateSessionPresenterSource> create(AppModule module) {
    return new RateSessionFactory(module);
  }
}
