package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.activity.ratesession.a.RateSessionPresenter;
import com.norrilio.gevx2016.activity.ratesession.a.RateSessionPresenterSource;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import javax.a.a_2;

/**
 * Factory that builds a RateSessionPresenter from a presenter source, CachePrefs and an
 * AgendaRepository via AppModule.provideRateSessionPresenter.
 */
public final class RateSessionPresenterFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<RateSessionPresenterSource> sourceProvider;

  private final a_2<CachePrefs> contextProvider;

  private final a_2<AgendaRepository> agendaProvider;

  public RateSessionPresenterFactory(
      AppModule module,
      a_2<RateSessionPresenterSource> sourceProvider,
      a_2<CachePrefs> contextProvider,
      a_2<AgendaRepository> agendaProvider) {
    assert module != null;
    this.module = module;
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert agendaProvider != null;
    this.agendaProvider = agendaProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public RateSessionPresenter get() {
    // Each call asks all three providers afresh, in the positional order the module method takes
    // them: source, CachePrefs, agenda. A null presenter throws with the message below.
    return b.a.e_2.a(
        module.provideRateSessionPresenter(
            sourceProvider.b(), contextProvider.b(), agendaProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<RateSessionPresenter> create(
      AppModule module,
      a_2<RateSessionPresenterSource> sourceProvider,
      a_2<CachePrefs> contextProvider,
      a_2<AgendaRepository> agendaProvider) {
    return new RateSessionPresenterFactory(module, sourceProvider, contextProvider, agendaProvider);
  }
}
