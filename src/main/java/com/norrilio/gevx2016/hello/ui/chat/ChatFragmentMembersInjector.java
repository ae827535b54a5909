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
 * Fills a ChatFragment's injected fields from one provider per dependency; each provider is asked
 * for a value on every inject call.
 */
public final class ChatFragmentMembersInjector implements b.b_2 {
  private final javax.a.a_2<ThemeManager> themeManagerProvider;

  private final javax.a.a_2<EventManager> eventManagerProvider;

  private final javax.a.a_2<AnalyticsManager> analyticsManagerProvider;

  private final javax.a.a_2<com.squareup.a.b_2> eventBusProvider;

  private final javax.a.a_2<HelloRepository> helloRepositoryProvider;

  private final javax.a.a_2<MessageRepository> messageRepositoryProvider;

  private final javax.a.a_2<PeopleDataSource> peopleDataSourceProvider;

  private final javax.a.a_2<NotificationContract> notificationContractProvider;

  private final javax.a.a_2<BannerController> bannerControllerProvider;

  private final javax.a.a_2<SessionState> sessionStateProvider;

  private final javax.a.a_2<JobDispatcher> jobDispatcherProvider;

  private final javax.a.a_2<CounterStore> counterStoreProvider;

  private final javax.a.a_2<AppExecutors> appExecutorsProvider;

  private final javax.a.a_2<HelloPresenter> helloPresenterProvider;

  private final javax.a.a_2<NotificationView> notificationViewProvider;

  private final javax.a.a_2<UIConfigManager> uiConfigManagerProvider;

  private final javax.a.a_2<HelloConfigProvider> helloConfigProvider;

  private final javax.a.a_2<MeetingRepository> meetingRepositoryProvider;

  private final javax.a.a_2<DeviceTokenManager> deviceTokenManagerProvider;

  public ChatFragmentMembersInjector(
      javax.a.a_2<ThemeManager> themeManagerProvider,
      javax.a.a_2<EventManager> eventManagerProvider,
      javax.a.a_2<AnalyticsManager> analyticsManagerProvider,
      javax.a.a_2<com.squareup.a.b_2> eventBusProvider,
      javax.a.a_2<HelloRepository> helloRepositoryProvider,
      javax.a.a_2<MessageRepository> messageRepositoryProvider,
      javax.a.a_2<PeopleDataSource> peopleDataSourceProvider,
      javax.a.a_2<NotificationContract> notificationContractProvider,
      javax.a.a_2<BannerController> bannerControllerProvider,
      javax.a.a_2<SessionState> sessionStateProvider,
      javax.a.a_2<JobDispatcher> jobDispatcherProvider,
      javax.a.a_2<CounterStore> counterStoreProvider,
      javax.a.a_2<AppExecutors> appExecutorsProvider,
      javax.a.a_2<HelloPresenter> helloPresenterProvider,
      javax.a.a_2<NotificationView> notificationViewProvider,
      javax.a.a_2<UIConfigManager> uiConfigManagerProvider,
      javax.a.a_2<HelloConfigProvider> helloConfigProvider,
      javax.a.a_2<MeetingRepository> meetingRepositoryProvider,
      javax.a.a_2<DeviceTokenManager> deviceTokenManagerProvider) {
    // These assertions run only when assertions are enabled; otherwise a null provider fails
    // later, when inject is called.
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
   * Factory taking the providers in the same order as the constructor; swapping two providers of
   * the same type would not be caught at compile time.
   */
  public static b.b_2<ChatFragment> create(
      javax.a.a_2<ThemeManager> themeManagerProvider,
      javax.a.a_2<EventManager> eventManagerProvider,
      javax.a.a_2<AnalyticsManager> analyticsManagerProvider,
      javax.a.a_2<com.squareup.a.b_2> eventBusProvider,
      javax.a.a_2<HelloRepository> helloRepositoryProvider,
      javax.a.a_2<MessageRepository> messageRepositoryProvider,
      javax.a.a_2<PeopleDataSource> peopleDataSourceProvider,
      javax.a.a_2<NotificationContract> notificationContractProvider,
      javax.a.a_2<BannerController> bannerControllerProvider,
      javax.a.a_2<SessionState> sessionStateProvider,
      javax.a.a_2<JobDispatcher> jobDispatcherProvider,
      javax.a.a_2<CounterStore> counterStoreProvider,
      javax.a.a_2<AppExecutors> appExecutorsProvider,
      javax.a.a_2<HelloPresenter> helloPresenterProvider,
      javax.a.a_2<NotificationView> notificationViewProvider,
      javax.a.a_2<UIConfigManager> uiConfigManagerProvider,
      javax.a.a_2<HelloConfigProvider> helloConfigProvider,
      javax.a.a_2<MeetingRepository> meetingRepositoryProvider,
      javax.a.a_2<DeviceTokenManager> deviceTokenManagerProvider) {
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
    // Throws ClassCastException if given anything other than a ChatFragment.
    inject((ChatFragment) instance);
  }

  public void inject(ChatFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first, then the fields declared by ChatFragment.
    BaseFragment_MembersInjector.injectThemeManager(instance, themeManagerProvider);
    // The same eventManagerProvider fills both dataStore and sessionManager, so each gets its own
    // value from that provider.
    instance.dataStore = eventManagerProvider.b();
    instance.networkMonitor = analyticsManagerProvider.b();
    instance.eventBus = eventBusProvider.b();
    instance.helloService = helloRepositoryProvider.b();
    instance.chatService = messageRepositoryProvider.b();
    instance.peopleManager = peopleDataSourceProvider.b();
    instance.notificationService = notificationContractProvider.b();
    instance.bannerManager = bannerControllerProvider.b();
    instance.currentUserProvider = sessionStateProvider.b();
    instance.messageLogger = jobDispatcherProvider.b();
    instance.configStore = counterStoreProvider.b();
    instance.preferenceStore = appExecutorsProvider.b();
    instance.helloStore = helloPresenterProvider.b();
    instance.notificationStore = notificationViewProvider.b();
    instance.brandingManager = uiConfigManagerProvider.b();
    instance.sessionManager = eventManagerProvider.b();
    instance.helloConfigStore = helloConfigProvider.b();
    instance.meetingService = meetingRepositoryProvider.b();
    instance.authService = deviceTokenManagerProvider.b();
  }
}
