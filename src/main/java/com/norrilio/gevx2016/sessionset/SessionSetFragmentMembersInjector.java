/*
 * Dagger members injector for SessionSetFragment. Five of its eight providers go to
 * BaseContentFragmentInjector.create, which fills the fields BaseContentFragment declares. The
 * other three are kept here for the fragment's own package-private fields. injectMembers runs the
 * base injection first and then sets jobDispatcher, cachePrefs and agendaRepository, each from one
 * get() call.
 */
package com.norrilio.gevx2016.sessionset;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link SessionSetFragment} and of BaseContentFragment.
 */
public final class SessionSetFragmentMembersInjector implements MembersInjector<SessionSetFragment> {
  /**
   * Created once per injector and reused; it receives only the theme, event, analytics, bus and
   * banner providers.
   */
  private final MembersInjector<BaseContentFragment> baseInjector;
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<CachePrefs> cachePrefs;
  private final Provider<AgendaRepository> agendaRepository;

  public SessionSetFragmentMembersInjector(
      Provider<ThemeManager> themeManager,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Bus> bus,
      Provider<BannerController> bannerController,
      Provider<JobDispatcher> jobDispatcher,
      Provider<CachePrefs> cachePrefs,
      Provider<AgendaRepository> agendaRepository) {
    this.baseInjector = BaseContentFragmentInjector.create(themeManager, eventManager, analyticsManager, bus, bannerController);
    this.jobDispatcher = jobDispatcher;
    this.cachePrefs = cachePrefs;
    this.agendaRepository = agendaRepository;
  }

  /**
   * Static factory taking the same eight providers in the same order as the constructor.
   */
  public static MembersInjector<SessionSetFragment> create(
      Provider<ThemeManager> themeManager,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Bus> bus,
      Provider<BannerController> bannerController,
      Provider<JobDispatcher> jobDispatcher,
      Provider<CachePrefs> cachePrefs,
      Provider<AgendaRepository> agendaRepository) {
    return new SessionSetFragmentMembersInjector(themeManager, eventManager, analyticsManager, bus, bannerController, jobDispatcher, cachePrefs, agendaRepository);
  }

  @Override
  public void injectMembers(SessionSetFragment instance) {
    // A null fragment fails fast before the base injector or any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields, with the fragment passed as a
    // BaseContentFragment.
    baseInjector.injectMembers(instance);
    instance.jobDispatcher = jobDispatcher.get();
    instance.cachePrefs = cachePrefs.get();
    instance.agendaRepository = agendaRepository.get();
  }
}
