/*
 * Builds a ChatFragment's dependencies from nineteen javax.inject providers held in final fields.
 * The static create factory and the constructor only store the providers, and nothing is requested
 * from them until inject runs. inject first hands the theme provider to
 * BaseFragment_MembersInjector for the base-class field. It then calls get() on each remaining
 * provider and writes the result straight into a ChatFragment field, so each injection asks the
 * providers again at that moment. injectMembers is the untyped entry point required by
 * dagger.MembersInjector and casts to ChatFragment before delegating.
 */
package com.norrilio.gevx2016.hello.ui.chat;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.people.PeopleDataSource;

/**
 * Implements the raw dagger.MembersInjector type, which is why injectMembers receives Object and
 * must cast; create still exposes it to callers as MembersInjector<ChatFragment>.
 */
public final class ChatFragmentMembersInjector implements dagger.MembersInjector {
  /**
   * Each field keeps the provider itself rather than a resolved instance. The dependency is only
   * obtained when inject calls get(), so construction never touches the objects it will later
   * supply.
   */
  private final javax.inject.Provider<ThemeManager> themeManagerProvider;

  private final javax.inject.Provider<EventManager> eventManagerProvider;

  private final javax.inject.Provider<AnalyticsManager> analyticsManagerProvider;

  private final javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider;

  private final javax.inject.Provider<HelloRepository> helloRepositoryProvider;

  private final javax.inject.Provider<MessageRepository> messageRepositoryProvider;

  private final javax.inject.Provider<PeopleDataSource> peopleDataSourceProvider;

  private final javax.inject.Provider<NotificationContract> notificationContractProvider;

  private final javax.inject.Provider<BannerController> bannerControllerProvider;

  private final javax.inject.Provider<SessionState> sessionStateProvider;

  private final javax.inject.Provider<JobDispatcher> jobDispatcherProvider;

  private final javax.inject.Provider<CounterStore> counterStoreProvider;

  private final javax.inject.Provider<AppExecutors> appExecutorsProvider;

  private final javax.inject.Provider<HelloPresenter> helloPresenterProvider;

  private final javax.inject.Provider<NotificationView> notificationViewProvider;

  private final javax.inject.Provider<UIConfigManager> uiConfigManagerProvider;

  private final javax.inject.Provider<HelloConfigProvider> helloConfigProvider;

  private final javax.inject.Provider<MeetingRepository> meetingRepositoryProvider;

  private final javax.inject.Provider<DeviceTokenManager> deviceTokenManagerProvider;

  /**
   * Stores the providers without calling any of them, so building the injector resolves no
   * dependency.
   */
  public ChatFragmentMembersInjector(
      javax.inject.Provider<ThemeManager> themeManagerProvider,
      javax.inject.Provider<EventManager> eventManagerProvider,
      javax.inject.Provider<AnalyticsManager> analyticsManagerProvider,
      javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider,
      javax.inject.Provider<HelloRepository> helloRepositoryProvider,
      javax.inject.Provider<MessageRepository> messageRepositoryProvider,
      javax.inject.Provider<PeopleDataSource> peopleDataSourceProvider,
      javax.inject.Provider<NotificationContract> notificationContractProvider,
      javax.inject.Provider<BannerController> bannerControllerProvider,
      javax.inject.Provider<SessionState> sessionStateProvider,
      javax.inject.Provider<JobDispatcher> jobDispatcherProvider,
      javax.inject.Provider<CounterStore> counterStoreProvider,
      javax.inject.Provider<AppExecutors> appExecutorsProvider,
      javax.inject.Provider<HelloPresenter> helloPresenterProvider,
      javax.inject.Provider<NotificationView> notificationViewProvider,
      javax.inject.Provider<UIConfigManager> uiConfigManagerProvider,
      javax.inject.Provider<HelloConfigProvider> helloConfigProvider,
      javax.inject.Provider<MeetingRepository> meetingRepositoryProvider,
      javax.inject.Provider<DeviceTokenManager> deviceTokenManagerProvider) {
    // These null checks are Java assert statements, so they only run when the runtime enables
    // assertions. With assertions off, a null provider is stored as is and the failure shows up
    // later as a NullPointerException at its get() call inside inject.
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert helloRepositoryProvider != null;
    this.helloRepositoryProvider = helloRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert peopleDataSourceProvider != null;
    this.peopleDataSourceProvider = peopleDataSourceProvider;
    assert notificationContractProvider != null;
    this.notificationContractProvider = notificationContractProvider;
    assert bannerControllerProvider != null;
    this.bannerControllerProvider = bannerControllerProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
    assert jobDispatcherProvider != null;
    this.jobDispatcherProvider = jobDispatcherProvider;
    assert counterStoreProvider != null;
    this.counterStoreProvider = counterStoreProvider;
    assert appExecutorsProvider != null;
    this.appExecutorsProvider = appExecutorsProvider;
    assert helloPresenterProvider != null;
    this.helloPresenterProvider = helloPresenterProvider;
    assert notificationViewProvider != null;
    this.notificationViewProvider = notificationViewProvider;
    assert uiConfigManagerProvider != null;
    this.uiConfigManagerProvider = uiConfigManagerProvider;
    assert helloConfigProvider != null;
    this.helloConfigProvider = helloConfigProvider;
    assert meetingRepositoryProvider != null;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
    assert deviceTokenManagerProvider != null;
    this.deviceTokenManagerProvider = deviceTokenManagerProvider;
  }

  /**
   * Static factory that forwards its arguments in the same order to the constructor; the declared
   * return type hides the concrete class from callers.
   */
  public static dagger.MembersInjector<ChatFragment> create(
      javax.inject.Provider<ThemeManager> themeManagerProvider,
      javax.inject.Provider<EventManager> eventManagerProvider,
      javax.inject.Provider<AnalyticsManager> analyticsManagerProvider,
      javax.inject.Provider<com.squareup.otto.Bus> eventBusProvider,
      javax.inject.Provider<HelloRepository> helloRepositoryProvider,
      javax.inject.Provider<MessageRepository> messageRepositoryProvider,
      javax.inject.Provider<PeopleDataSource> peopleDataSourceProvider,
      javax.inject.Provider<NotificationContract> notificationContractProvider,
      javax.inject.Provider<BannerController> bannerControllerProvider,
      javax.inject.Provider<SessionState> sessionStateProvider,
      javax.inject.Provider<JobDispatcher> jobDispatcherProvider,
      javax.inject.Provider<CounterStore> counterStoreProvider,
      javax.inject.Provider<AppExecutors> appExecutorsProvider,
      javax.inject.Provider<HelloPresenter> helloPresenterProvider,
      javax.inject.Provider<NotificationView> notificationViewProvider,
      javax.inject.Provider<UIConfigManager> uiConfigManagerProvider,
      javax.inject.Provider<HelloConfigProvider> helloConfigProvider,
      javax.inject.Provider<MeetingRepository> meetingRepositoryProvider,
      javax.inject.Provider<DeviceTokenManager> deviceTokenManagerProvider) {
    return new ChatFragmentMembersInjector(
        themeManagerProvider,
        eventManagerProvider,
        analyticsManagerProvider,
        eventBusProvider,
        helloRepositoryProvider,
        messageRepositoryProvider,
        peopleDataSourceProvider,
        notificationContractProvider,
        bannerControllerProvider,
        sessionStateProvider,
        jobDispatcherProvider,
        counterStoreProvider,
        appExecutorsProvider,
        helloPresenterProvider,
        notificationViewProvider,
        uiConfigManagerProvider,
        helloConfigProvider,
        meetingRepositoryProvider,
        deviceTokenManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything that is not a ChatFragment; a null argument
    // passes the cast and is rejected by the check in inject.
    inject((ChatFragment) instance);
  }

  /**
   * Fills the fields of an existing ChatFragment rather than creating one; until this runs, those
   * fields stay unset.
   */
  public void inject(ChatFragment instance) {
    // Rejects null explicitly with a message instead of letting the first field write fail with a
    // bare NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is handled by BaseFragment_MembersInjector, which receives the provider
    // itself rather than a resolved value, so resolving it is left to that helper.
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider);
    // Each remaining line resolves one provider with get() and assigns the result directly. The
    // field names differ from the provider types, so when changing a mapping, check the declared
    // type of the ChatFragment field rather than its name.
    instance.dataStore = eventManagerProvider.get();
    instance.networkMonitor = analyticsManagerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.helloService = helloRepositoryProvider.get();
    instance.chatService = messageRepositoryProvider.get();
    instance.peopleManager = peopleDataSourceProvider.get();
    instance.notificationService = notificationContractProvider.get();
    instance.bannerManager = bannerControllerProvider.get();
    instance.currentUserProvider = sessionStateProvider.get();
    instance.messageLogger = jobDispatcherProvider.get();
    instance.configStore = counterStoreProvider.get();
    instance.preferenceStore = appExecutorsProvider.get();
    instance.helloStore = helloPresenterProvider.get();
    instance.notificationStore = notificationViewProvider.get();
    instance.brandingManager = uiConfigManagerProvider.get();
    // eventManagerProvider is read a second time here, so sessionManager and dataStore both come
    // from the same provider through two separate get() calls; whether they end up as one shared
    // instance depends on that provider's scope.
    instance.sessionManager = eventManagerProvider.get();
    instance.helloConfigStore = helloConfigProvider.get();
    instance.meetingService = meetingRepositoryProvider.get();
    instance.authService = deviceTokenManagerProvider.get();
  }
}
