/*
 * Copies dependencies from Dagger providers into the fields of a MeetingListFragment. The
 * constructor, or the create factory, stores eleven providers. injectMembers hands the fragment to
 * injectFragment, which rejects null, passes the ThemeManager provider on to the base-fragment
 * injector and then calls get() on the other providers in a fixed order, assigning each result to
 * one field. Nothing is cached here, so every injection asks the providers again, and what comes
 * back depends on each provider's scope.
 */
package com.norrilio.gevx2016.meetings;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Bus;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class MeetingListFragmentMembersInjector implements MembersInjector<MeetingListFragment> {
  private final Provider<ThemeManager> commonHelperProvider;
  private final Provider<EventManager> utilityProvider;
  private final Provider<AnalyticsManager> commonBaseProvider;
  private final Provider<Bus> busProvider;
  private final Provider<MeetingRepository> meetingListPresenterProvider;
  private final Provider<SessionState> fragmentProvider;
  private final Provider<BannerController> bannerProvider;
  private final Provider<CounterStore> mediaProvider;
  private final Provider<PeopleDataSource> peopleProvider;
  private final Provider<HelloRepository> helloProvider;
  private final Provider<HelloPresenter> helloDialogProvider;

  /**
   * Each assert only runs when the JVM has assertions enabled. Without them a null provider is
   * stored silently and fails later with a NullPointerException at its first get() during
   * injection.
   */
  public MeetingListFragmentMembersInjector(Provider<ThemeManager> commonHelperProvider, Provider<EventManager> utilityProvider, Provider<AnalyticsManager> commonBaseProvider, Provider<Bus> busProvider, Provider<MeetingRepository> meetingListPresenterProvider, Provider<SessionState> fragmentProvider, Provider<BannerController> bannerProvider, Provider<CounterStore> mediaProvider, Provider<PeopleDataSource> peopleProvider, Provider<HelloRepository> helloProvider, Provider<HelloPresenter> helloDialogProvider) {  
    assert commonHelperProvider != null;
    this.commonHelperProvider = commonHelperProvider;
    assert utilityProvider != null;
    this.utilityProvider = utilityProvider;
    assert commonBaseProvider != null;
    this.commonBaseProvider = commonBaseProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert meetingListPresenterProvider != null;
    this.meetingListPresenterProvider = meetingListPresenterProvider;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert bannerProvider != null;
    this.bannerProvider = bannerProvider;
    assert mediaProvider != null;
    this.mediaProvider = mediaProvider;
    assert peopleProvider != null;
    this.peopleProvider = peopleProvider;
    assert helloProvider != null;
    this.helloProvider = helloProvider;
    assert helloDialogProvider != null;
    this.helloDialogProvider = helloDialogProvider;
  }

  /**
   * Static factory that only forwards to the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MeetingListFragment> create(Provider<ThemeManager> commonHelperProvider, Provider<EventManager> utilityProvider, Provider<AnalyticsManager> commonBaseProvider, Provider<Bus> busProvider, Provider<MeetingRepository> meetingListPresenterProvider, Provider<SessionState> fragmentProvider, Provider<BannerController> bannerProvider, Provider<CounterStore> mediaProvider, Provider<PeopleDataSource> peopleProvider, Provider<HelloRepository> helloProvider, Provider<HelloPresenter> helloDialogProvider) {  
      return new MeetingListFragmentMembersInjector(commonHelperProvider, utilityProvider, commonBaseProvider, busProvider, meetingListPresenterProvider, fragmentProvider, bannerProvider, mediaProvider, peopleProvider, helloProvider, helloDialogProvider);
  }

  @Override
  public void injectMembers(MeetingListFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MeetingListFragment instance) {
    // The null check comes before any provider is touched, so a null fragment triggers no provider
    // lookups and no object creation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first by handing over the ThemeManager provider itself, rather
    // than a value resolved here.
    BaseFragment_MembersInjector.injectFields(instance, commonHelperProvider);
    // Each following get() runs in this order, so a provider that builds its object lazily creates
    // it at this point. An exception from any get() leaves the fields above already set and the
    // fields below untouched.
    instance.dataStore = utilityProvider.get();
      instance.networkMonitor = commonBaseProvider.get();
    // busProvider.get() is called twice, for eventBus and bus; whether both fields get the
    // same bus object depends on how that provider is scoped.
    instance.eventBus = busProvider.get();
    instance.meetingService = meetingListPresenterProvider.get();
    instance.bus = busProvider.get();
    instance.userSession = fragmentProvider.get();
    instance.bannerManager = bannerProvider.get();
    instance.imageLoader = mediaProvider.get();
    instance.personRepository = peopleProvider.get();
    instance.helloManager = helloProvider.get();
    instance.helloPrefs = helloDialogProvider.get();
  }
}
