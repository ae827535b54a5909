/*
 * Each get() resolves three providers and passes their values, in a fixed order, to
 * AppModule.provideRateSessionPresenter, returning the RateSessionRepository that method builds.
 * Nothing is cached here, so the inputs and the result are requested again on every call unless
 * the providers or the module reuse instances themselves.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSource;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import javax.inject.Provider;

/**
 * Factory that builds a RateSessionRepository from a presenter source, CachePrefs and an
 * AgendaRepository via AppModule.provideRateSessionPresenter.
 */
public final class RateSessionPresenterFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * This is the first module argument, and its value is obtained afresh on each get().
   */
  private final Provider<RateSessionPresenterSource> sourceProvider;

  private final Provider<CachePrefs> contextProvider;

  /**
   * This is the last module argument, resolved after the source and the CachePrefs.
   */
  private final Provider<AgendaRepository> agendaProvider;

  public RateSessionPresenterFactory(
      AppModule module,
      Provider<RateSessionPresenterSource> sourceProvider,
      Provider<CachePrefs> contextProvider,
      Provider<AgendaRepository> agendaProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert agendaProvider != null;
    this.agendaProvider = agendaProvider;
  }

  /**
   * The arguments go in the order source, CachePrefs, agenda, matching the constructor. The three
   * types differ, so a misordering fails to compile instead of silently mixing values. A null
   * result throws a NullPointerException.
   */
  public RateSessionRepository get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRateSessionPresenter(
            sourceProvider.get(), contextProvider.get(), agendaProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<RateSessionRepository> create(
      AppModule module,
      Provider<RateSessionPresenterSource> sourceProvider,
      Provider<CachePrefs> contextProvider,
      Provider<AgendaRepository> agendaProvider) {
    // create only delegates to the constructor, so the same non-null expectations apply.
    return new RateSessionPresenterFactory(module, sourceProvider, contextProvider, agendaProvider);
  }
}
