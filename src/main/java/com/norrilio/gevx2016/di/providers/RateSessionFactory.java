package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.activity.ratesession.a.RateSessionPresenterSource;

/**
 * Factory for the RateSessionPresenterSource returned by AppModule.provideRateSessionRepository.
 */
public final class RateSessionFactory implements b.a.b_2 {
  private final AppModule module;

  public RateSessionFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public RateSessionPresenterSource get() {
    // Throws with the message below if the module returns null, so dependents never receive a null
    // source.
    return b.a.e_2.a(
        module.provideRateSessionRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<RateSessionPresenterSource> create(AppModule module) {
    return new RateSessionFactory(module);
  }
}
