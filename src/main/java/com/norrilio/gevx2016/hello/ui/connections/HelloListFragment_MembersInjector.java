/*
 * Fills a HelloListFragment's injected fields from ten providers. The constructor and create keep
 * them in one positional order; injectMembers first has BaseFragment_MembersInjector fill the base
 * fields from navigatorProvider, then reads each remaining provider into a field, reading
 * busProvider twice. The fragment's onCreate hands several of these fields to its
 * ConnectionsPresenter, so they must be filled first.
 */
package com.norrilio.gevx2016.hello.ui.connections;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelloListFragment_MembersInjector implements MembersInjector<HelloListFragment> {
  /**
   * Providers are stored once and read on every injectMembers call; whether get() yields a new or
   * shared instance depends on each binding.
   */
  private final Provider<ThemeManager> navigatorProvider;
  private final Provider<EventManager> networkMonitorProvider;
  private final Provider<AnalyticsManager> preferencesProvider;
  private final Provider<Bus> busProvider;
  private final Provider<HelloRepository> helloServiceProvider;
  private final Provider<SessionState> accountManagerProvider;
  private final Provider<BannerController> bannerManagerProvider;
  private final Provider<CounterStore> appSettingsProvider;
  private final Provider<PeopleDataSource> personDirectoryProvider;
  private final Provider<HelloPresenter> messageEventSourceProvider;

  public HelloListFragment_MembersInjector(
      Provider<ThemeManager> navigatorProvider,
      Provider<EventManager> networkMonitorProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<Bus> busProvider,
      Provider<HelloRepository> helloServiceProvider,
      Provider<SessionState> accountManagerProvider,
      Provider<BannerController> bannerManagerProvider,
      Provider<CounterStore> appSettingsProvider,
      Provider<PeopleDataSource> personDirectoryProvider,
      Provider<HelloPresenter> messageEventSourceProvider) {
    // The asserts run only with Java assertions enabled; otherwise a null provider is kept and
    // fails at get() during injection.
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert networkMonitorProvider != null;
    this.networkMonitorProvider = networkMonitorProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert helloServiceProvider != null;
    this.helloServiceProvider = helloServiceProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert bannerManagerProvider != null;
    this.bannerManagerProvider = bannerManagerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert personDirectoryProvider != null;
    this.personDirectoryProvider = personDirectoryProvider;
    assert messageEventSourceProvider != null;
    this.messageEventSourceProvider = messageEventSourceProvider;
  }

  /**
   * Static factory whose parameters follow the constructor's order; both lists and the fields must
   * change together when a dependency is added.
   */
  public static MembersInjector<HelloListFragment> create(
      Provider<ThemeManager> navigatorProvider,
      Provider<EventManager> networkMonitorProvider,
      Provider<AnalyticsManager> preferencesProvider,
      Provider<Bus> busProvider,
      Provider<HelloRepository> helloServiceProvider,
      Provider<SessionState> accountManagerProvider,
      Provider<BannerController> bannerManagerProvider,
      Provider<CounterStore> appSettingsProvider,
      Provider<PeopleDataSource> personDirectoryProvider,
      Provider<HelloPresenter> messageEventSourceProvider) {
    return new HelloListFragment_MembersInjector(
        navigatorProvider,
        networkMonitorProvider,
        preferencesProvider,
        busProvider,
        helloServiceProvider,
        accountManagerProvider,
        bannerManagerProvider,
        appSettingsProvider,
        personDirectoryProvider,
        messageEventSourceProvider);
  }

  @Override
  public void injectMembers(HelloListFragment instance) {
    // Rejects a null fragment before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first, from navigatorProvider alone.
    BaseFragment_MembersInjector.injectFields(instance, navigatorProvider);
    // Values go by provider type, not by matching names: dataStore receives the EventManager that
    // HelloListFragment passes to setConnectionSource, and networkMonitor the AnalyticsManager.
    instance.dataStore = networkMonitorProvider.get();
    instance.networkMonitor = preferencesProvider.get();
    instance.eventBus = busProvider.get();
    instance.helloService = helloServiceProvider.get();
    // eventBus and bus both come from busProvider. The fragment registers and unregisters
    // bus.
    instance.bus = busProvider.get();
    // accountManager, appSettings and personDirectory are also passed into every
    // ConnectionsAdapter the fragment builds; messageEventSource goes to the presenter as its
    // hello event source.
    instance.accountManager = accountManagerProvider.get();
    instance.bannerManager = bannerManagerProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.personDirectory = personDirectoryProvider.get();
    instance.messageEventSource = messageEventSourceProvider.get();
  }
}
