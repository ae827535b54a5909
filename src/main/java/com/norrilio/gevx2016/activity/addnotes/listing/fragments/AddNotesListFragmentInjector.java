/*
 * Fills an AddNotesListFragment's injected fields from six providers. The base-class fields are
 * filled first through BaseFragment_MembersInjector and BaseContentFragmentInjector, then the
 * fragment's own fields. bannerProvider is read twice, once for the base class and once for
 * bannerHelper.
 */
package com.norrilio.gevx2016.activity.addnotes.listing.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;

public final class AddNotesListFragmentInjector implements MembersInjector<AddNotesListFragment> {
  private final Provider<ThemeManager> resourceProvider;

  private final Provider<EventManager> settingsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<BannerController> bannerProvider;

  private final Provider<NotesRepository> presenterProvider;

  public AddNotesListFragmentInjector(
      Provider<ThemeManager> resourceProvider,
      Provider<EventManager> settingsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<BannerController> bannerProvider,
      Provider<NotesRepository> presenterProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddNotesListFragment> create(
      Provider<ThemeManager> resourceProvider,
      Provider<EventManager> settingsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<BannerController> bannerProvider,
      Provider<NotesRepository> presenterProvider) {  
      return new AddNotesListFragmentInjector(resourceProvider, settingsProvider, analyticsProvider, busProvider, bannerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddNotesListFragment instance) {
    // A null instance is rejected with NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectFields(instance, resourceProvider);
    // The EventManager goes into dataStore and the AnalyticsManager into networkMonitor, which the
    // fragment uses for analytics reporting.
    instance.dataStore = settingsProvider.get();
    instance.networkMonitor = analyticsProvider.get();
    instance.eventBus = busProvider.get();
    BaseContentFragmentInjector.injectBannerController(instance, bannerProvider);
    // The NotesRepository lands in the fragment's presenter field, which onCreate then passes to
    // NotesPresenter.
    instance.presenter = presenterProvider.get();
    // bannerProvider.get is called a second time here, so bannerHelper receives whatever that
    // provider yields on this call.
    instance.bannerHelper = bannerProvider.get();
  }
}
