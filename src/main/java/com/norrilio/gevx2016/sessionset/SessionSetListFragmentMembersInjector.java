/*
 * Fills a SessionSetListFragment's injectable fields from eight providers. The constructor hands
 * the first four providers to BaseFragment's own injector and keeps the other four. injectMembers
 * rejects null, runs the base injector, then sets the repository, update tracker, job manager and
 * banner controller from their providers. A fresh get() is made on every injection, so whether two
 * fragments share an instance depends on how each provider is bound.
 */
package com.norrilio.gevx2016.sessionset;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link SessionSetListFragment} and of BaseFragment.
 */
public final class SessionSetListFragmentMembersInjector implements MembersInjector<SessionSetListFragment> {
  /**
   * Sets the fields BaseFragment declares; built once in the constructor from the theme, event,
   * analytics and bus providers.
   */
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SessionSetRepository> sessionSetRepository;
  private final Provider<UpdateTracker> updateTracker;
  private final Provider<JobManager> jobManager;
  private final Provider<BannerController> bannerController;

  public SessionSetListFragmentMembersInjector(
      Provider<ThemeManager> themeManager,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Bus> bus,
      Provider<SessionSetRepository> sessionSetRepository,
      Provider<UpdateTracker> updateTracker,
      Provider<JobManager> jobManager,
      Provider<BannerController> bannerController) {
    // The argument order must match BaseFragment_MembersInjector.create's parameters, since all
    // four are providers of different types passed by position.
    this.baseInjector = BaseFragment_MembersInjector.create(themeManager, eventManager, analyticsManager, bus);
    this.sessionSetRepository = sessionSetRepository;
    this.updateTracker = updateTracker;
    this.jobManager = jobManager;
    this.bannerController = bannerController;
  }

  public static MembersInjector<SessionSetListFragment> create(
      Provider<ThemeManager> themeManager,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Bus> bus,
      Provider<SessionSetRepository> sessionSetRepository,
      Provider<UpdateTracker> updateTracker,
      Provider<JobManager> jobManager,
      Provider<BannerController> bannerController) {
    // Static factory that only forwards its arguments unchanged to the constructor.
    return new SessionSetListFragmentMembersInjector(themeManager, eventManager, analyticsManager, bus, sessionSetRepository, updateTracker, jobManager, bannerController);
  }

  @Override
  public void injectMembers(SessionSetListFragment instance) {
    // Checked before anything else, so a null instance fails without any field, base or own, being
    // set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own four.
    baseInjector.injectMembers(instance);
    // Each provider is asked at injection time, not at construction, so a provider bound per call
    // gives every fragment its own object.
    instance.sessionSetRepository = sessionSetRepository.get();
    instance.updateTracker = updateTracker.get();
    instance.jobManager = jobManager.get();
    instance.bannerController = bannerController.get();
  }
}
