/*
 * Copies dependencies from six providers into the fields of an AllFloorPlanFragment. A caller
 * builds the injector with create or the constructor, which only store the providers, then calls
 * injectMembers, which hands off to injectFields. Two fields are filled by base-class helpers,
 * which receive the fragment together with the theme and banner providers; the rest are assigned
 * directly. The analytics provider is read twice, so networkMonitor and analytics each hold the
 * result of a separate get call.
 */
package com.norrilio.gevx2016.maps;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AllFloorPlanFragmentInjector
    implements MembersInjector<AllFloorPlanFragment> {
  private final Provider<ThemeManager> appProvider;
  private final Provider<EventManager> settingsProvider;
  private final Provider<AnalyticsManager> preferencesProvider;
  private final Provider<Bus> busProvider;
  private final Provider<BannerController> bannerProvider;
  private final Provider<MapDataSource> mapSourceProvider;

  public AllFloorPlanFragmentInjector(Provider<ThemeManager> appProvider,
      Provider<EventManager> settingsProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<Bus> busProvider,
      Provider<BannerController> bannerProvider,
      Provider<MapDataSource> mapSourceProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails at its first get call inside injectFields.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;
    assert mapSourceProvider != null;
    this.mapSourceProvider = mapSourceProvider;
  }

  public static MembersInjector<AllFloorPlanFragment> create(Provider<ThemeManager> appProvider,
      Provider<EventManager> settingsProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<Bus> busProvider,
      Provider<BannerController> bannerProvider,
      Provider<MapDataSource> mapSourceProvider) {
    return new AllFloorPlanFragmentInjector(appProvider, settingsProvider, preferencesProvider, busProvider, bannerProvider, mapSourceProvider);
  }

  @Override
  public void injectMembers(AllFloorPlanFragment instance) {
    injectFields(instance);
  }

  /**
   * Rejects null before any provider is read, then sets fields in the order of the lines below, so
   * provider get calls happen in that order too.
   */
  public void injectFields(AllFloorPlanFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-fragment helper runs before any subclass field is set.
    BaseFragment_MembersInjector.injectFields(instance, appProvider);
    instance.dataStore = settingsProvider.get();
    instance.networkMonitor = preferencesProvider.get();
    instance.eventBus = busProvider.get();
    BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
    instance.mapDataSource = mapSourceProvider.get();
    // Whether this returns the same object as networkMonitor depends on how that provider is
    // scoped.
    instance.analytics = preferencesProvider.get();
  }
}
