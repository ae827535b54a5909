/*
 * Fills an AgendaDetailFragment's injected fields from six providers, setting the base-class
 * fields first and then the fragment's own. The asserts reject null providers only when assertions
 * are enabled, while a null fragment always throws NullPointerException. The userInfo provider
 * feeds two fields, networkMonitor and userInfo, through separate get calls.
 */
package com.norrilio.gevx2016.agenda;

import dagger.MembersInjector;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.squareup.otto.Bus;

import javax.inject.Provider;

public final class AgendaDetailFragmentMembersInjector implements MembersInjector<AgendaDetailFragment> {
  private final Provider<ThemeManager> themeHelper;
  private final Provider<EventManager> preferences;
  private final Provider<AnalyticsManager> userInfo;
  private final Provider<Bus> eventBus;
  private final Provider<BannerController> bannerManager;
  private final Provider<AgendaRepository> sessionRepository;

  public AgendaDetailFragmentMembersInjector(Provider<ThemeManager> themeHelper, Provider<EventManager> preferences, Provider<AnalyticsManager> userInfo, Provider<Bus> eventBus, Provider<BannerController> bannerManager, Provider<AgendaRepository> sessionRepository) {  
    assert themeHelper != null;
    this.themeHelper = themeHelper;
    assert preferences != null;
    this.preferences = preferences;
    assert userInfo != null;
    this.userInfo = userInfo;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert bannerManager != null;
    this.bannerManager = bannerManager;
    assert sessionRepository != null;
    this.sessionRepository = sessionRepository;
  }

  /**
   * Takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<AgendaDetailFragment> create(Provider<ThemeManager> themeHelper, Provider<EventManager> preferences, Provider<AnalyticsManager> userInfo, Provider<Bus> eventBus, Provider<BannerController> bannerManager, Provider<AgendaRepository> sessionRepository) {  
      return new AgendaDetailFragmentMembersInjector(themeHelper, preferences, userInfo, eventBus, bannerManager, sessionRepository);
  }

  @Override
  public void injectMembers(AgendaDetailFragment instance) {
    // injectMembers is the MembersInjector entry point and does all its work in injectFragment.
    injectFragment(instance);
  }

  public void injectFragment(AgendaDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared in the base fragment classes are set through their own injectors' static
    // helpers. The theme is set first, and the banner controller after the plain field
    // assignments.
    BaseFragment_MembersInjector.injectHelper(instance, themeHelper);
    instance.dataStore = preferences.get();
    // userInfo.get() is called again below for the userInfo field. Whether both calls give the
    // same object depends on how that provider is scoped.
    instance.networkMonitor = userInfo.get();
    instance.eventBus = eventBus.get();
    BaseContentFragmentInjector.injectBannerController(instance, bannerManager);
    // These two are the fields AgendaDetailFragment declares itself; both are package-private so
    // this class can set them.
    instance.userInfo = userInfo.get();
    instance.sessionRepository = sessionRepository.get();
  }
}
