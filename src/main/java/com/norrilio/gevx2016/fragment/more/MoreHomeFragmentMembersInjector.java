/*
 * Dagger members injector for MoreHomeFragment that holds fifteen providers and, on each
 * injectMembers call, copies a value from each into the fragment's fields. The constructor and the
 * static create only store providers, so no dependency is built until injection time. Every
 * provider read directly gets a new get() per call. Theme fields are delegated to
 * BaseFragment_MembersInjector, while every other field, including the banner controller, is
 * assigned directly. The event bus provider is read twice, feeding both eventBus and bus.
 */
package com.norrilio.gevx2016.fragment.more;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoreHomeFragmentMembersInjector
    implements MembersInjector<MoreHomeFragment> {
  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<Bus> eventBusProvider;

  private final Provider<JobDispatcher> jobDispatcherProvider;

  private final Provider<NotificationContract> notificationContractProvider;

  private final Provider<HelloRepository> helloRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<BannerController> bannerControllerProvider;

  private final Provider<SessionState> sessionStateProvider;

  private final Provider<CounterStore> counterStoreProvider;

  private final Provider<HelloPresenter> helloPresenterProvider;

  /**
   * This provider backs the notificationBus field, which holds a NotificationView rather than a
   * Bus.
   */
  private final Provider<NotificationView> notificationViewProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * This provider backs the sessionManager field.
   */
  private final Provider<CachePrefs> cachePrefsProvider;

  /**
   * Arguments are positional, but all fifteen provider types differ, so passing two in the wrong
   * order fails to compile instead of misassigning silently.
   */
  public MoreHomeFragmentMembersInjector(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<JobDispatcher> jobDispatcherProvider,
      Provider<NotificationContract> notificationContractProvider,
      Provider<HelloRepository> helloRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<CounterStore> counterStoreProvider,
      Provider<HelloPresenter> helloPresenterProvider,
      Provider<NotificationView> notificationViewProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CachePrefs> cachePrefsProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider is kept, and it
    // surfaces as a NullPointerException once injectMembers calls get() on it.
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;
    assert notificationContractProvider != null;
    this.notificationContractProvider = notificationContractProvider;
    assert helloRepositoryProvider != null;
    this.helloRepositoryProvider = helloRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert bannerControllerProvider != null;
    this.bannerControllerProvider = bannerControllerProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
    assert counterStoreProvider != null;
    this.counterStoreProvider = counterStoreProvider;
    assert helloPresenterProvider != null;
    this.helloPresenterProvider = helloPresenterProvider;
    assert notificationViewProvider != null;
    this.notificationViewProvider = notificationViewProvider;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert cachePrefsProvider != null;
    this.cachePrefsProvider = cachePrefsProvider;
  }

  /**
   * This factory takes the same argument order as the constructor and caches nothing, so each call
   * builds a new injector around the given providers.
   */
  public static MembersInjector<MoreHomeFragment> create(
      Provider<ThemeManager> themeManagerProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Bus> eventBusProvider,
      Provider<JobDispatcher> jobDispatcherProvider,
      Provider<NotificationContract> notificationContractProvider,
      Provider<HelloRepository> helloRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<BannerController> bannerControllerProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<CounterStore> counterStoreProvider,
      Provider<HelloPresenter> helloPresenterProvider,
      Provider<NotificationView> notificationViewProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<CachePrefs> cachePrefsProvider) {
    return new MoreHomeFragmentMembersInjector(
        themeManagerProvider,
        eventManagerProvider,
        analyticsManagerProvider,
        eventBusProvider,
        jobDispatcherProvider,
        notificationContractProvider,
        helloRepositoryProvider,
        messageRepositoryProvider,
        bannerControllerProvider,
        sessionStateProvider,
        counterStoreProvider,
        helloPresenterProvider,
        notificationViewProvider,
        apiServiceProvider,
        cachePrefsProvider);
  }

  @Override
  public void injectMembers(MoreHomeFragment instance) {
    // A null target throws before any provider is read, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The theme provider is handed over unread, and the base injector makes its own get() calls.
    BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);
    // The field names do not follow the provider types: dataStore takes the EventManager and
    // networkMonitor takes the AnalyticsManager.
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    // bus is the bus that onCreate registers with. It uses the same provider as eventBus, so
    // the two are only the same object if the provider returns a shared instance.
    instance.bus = eventBusProvider.get();
    // Each get() below runs once per injectMembers call, and whether it yields a new or shared
    // object depends on that provider's binding.
    instance.jobDispatcher = jobDispatcherProvider.get();
    instance.notificationContract = notificationContractProvider.get();
    instance.helloRepository = helloRepositoryProvider.get();
    instance.messageRepository = messageRepositoryProvider.get();
    // MoreFragment routes its banner controller through BaseContentFragmentInjector, but here the
    // field is set directly from the provider's value.
    instance.bannerController = bannerControllerProvider.get();
    instance.sessionState = sessionStateProvider.get();
    instance.counterStore = counterStoreProvider.get();
    instance.helloPresenter = helloPresenterProvider.get();
    // notificationBus receives the NotificationView, not a Bus.
    instance.notificationBus = notificationViewProvider.get();
    instance.api = apiServiceProvider.get();
    // sessionManager is filled from the CachePrefs provider, separate from the sessionState field
    // set from SessionState above.
    instance.sessionManager = cachePrefsProvider.get();
  }
}
