/*
 * Dagger members injector that fills every injected field of a HelloFragment from six stored
 * providers. create is a static factory that only forwards its arguments to the constructor.
 * injectMembers writes fields in class order: base fragment fields through
 * BaseFragment_MembersInjector, then the content-fragment fields and banner controller, then
 * HelloFragment's own bus and helloManager. The bus provider is read twice, once for eventBus and
 * once for bus.
 */
package com.norrilio.gevx2016.hello.ui;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelloFragmentMembersInjector implements MembersInjector<HelloFragment> {

  /**
   * The provider field names do not follow their types; injectMembers maps each provider to one
   * fixed target field, for example sessionProvider to dataStore.
   */
  private final Provider<ThemeManager> navigatorProvider;
  private final Provider<EventManager> sessionProvider;
  private final Provider<AnalyticsManager> preferencesProvider;
  private final Provider<com.squareup.otto.Bus> busProvider;
  private final Provider<BannerController> bannerManagerProvider;
  private final Provider<HelloConfigProvider> helloManagerProvider;

  public HelloFragmentMembersInjector(
      Provider<ThemeManager> navigatorProvider,
      Provider<EventManager> sessionProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<BannerController> bannerManagerProvider,
      Provider<HelloConfigProvider> helloManagerProvider) {
    // The asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, on its first get() inside injectMembers.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert bannerManagerProvider != null;
    this.bannerManagerProvider = bannerManagerProvider;
    assert helloManagerProvider != null;
    this.helloManagerProvider = helloManagerProvider;
  }

  public static MembersInjector<HelloFragment> create(
      Provider<ThemeManager> navigatorProvider,
      Provider<EventManager> sessionProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<BannerController> bannerManagerProvider,
      Provider<HelloConfigProvider> helloManagerProvider) {
    return new HelloFragmentMembersInjector(
        navigatorProvider,
        sessionProvider,
        preferencesProvider,
        busProvider,
        bannerManagerProvider,
        helloManagerProvider);
  }

  @Override
  public void injectMembers(HelloFragment instance) {
    // A null fragment is rejected before any provider is used, so no provider is read for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class injectors receive the providers themselves, not values, and fill their own
    // fields.
    BaseFragment_MembersInjector.injectFields(instance, navigatorProvider);
    instance.dataStore = sessionProvider.get();
    instance.networkMonitor = preferencesProvider.get();
    instance.eventBus = busProvider.get();
    BaseContentFragmentInjector.injectBannerController(instance, bannerManagerProvider);
    // This is a second get() call on busProvider. bus and eventBus hold the same object only if
    // that provider returns one shared instance.
    instance.bus = busProvider.get();
    instance.helloManager = helloManagerProvider.get();
  }
}
