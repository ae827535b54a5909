/*
 * Sets the seventeen @Inject fields of BaseActivity from Dagger providers. The providers are
 * stored at construction and read only when injectMembers runs, which calls get() once on each and
 * writes the result into the matching public field. Fourteen fields go through public static
 * helpers, and each helper has one or two alias methods that write the same field, so subclass
 * injectors can fill base fields under any of those names. userSession, appSettings and syncClient
 * have no helper and are set inline. ErrorScreenActivityInjector builds one of these through
 * create and hands the base fields to it.
 */
package com.norrilio.gevx2016.activity;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields declared on {@link BaseActivity}; the subclass injectors reuse it
 * and its static field helpers.
 */
public final class ActivityFieldInjector implements MembersInjector<BaseActivity> {
  /**
   * These hold providers, not instances, so nothing is resolved until injectMembers runs. Each
   * injection asks the provider again, so whether two activities share an object is up to the
   * provider's binding.
   */
  private final Provider<PrivateAppRepository> privateAppRepository;
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<AgendaRepository> agendaRepository;
  private final Provider<Bus> bus;
  private final Provider<PrivateAppStateMachine> privateAppStateMachine;
  private final Provider<EventManager> eventManager;
  private final Provider<AnalyticsManager> analyticsManager;
  private final Provider<SessionState> sessionState;
  private final Provider<AuthService> authService;
  private final Provider<HeaderInterceptor> headerInterceptor;
  private final Provider<UpdateTracker> updateTracker;
  private final Provider<HelloRepository> helloRepository;
  private final Provider<HelloPresenter> helloPresenter;
  private final Provider<NotificationContract> notificationContract;
  private final Provider<NotificationView> notificationView;
  private final Provider<CounterStore> counterStore;
  private final Provider<DeviceTokenManager> deviceTokenManager;

  /**
   * Only stores the providers and calls no get(). Every parameter has a distinct type, so passing
   * them in the wrong order fails to compile rather than crossing fields.
   */
  public ActivityFieldInjector(
      Provider<PrivateAppRepository> privateAppRepository,
      Provider<JobDispatcher> jobDispatcher,
      Provider<AgendaRepository> agendaRepository,
      Provider<Bus> bus,
      Provider<PrivateAppStateMachine> privateAppStateMachine,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<SessionState> sessionState,
      Provider<AuthService> authService,
      Provider<HeaderInterceptor> headerInterceptor,
      Provider<UpdateTracker> updateTracker,
      Provider<HelloRepository> helloRepository,
      Provider<HelloPresenter> helloPresenter,
      Provider<NotificationContract> notificationContract,
      Provider<NotificationView> notificationView,
      Provider<CounterStore> counterStore,
      Provider<DeviceTokenManager> deviceTokenManager) {
    this.privateAppRepository = privateAppRepository;
    this.jobDispatcher = jobDispatcher;
    this.agendaRepository = agendaRepository;
    this.bus = bus;
    this.privateAppStateMachine = privateAppStateMachine;
    this.eventManager = eventManager;
    this.analyticsManager = analyticsManager;
    this.sessionState = sessionState;
    this.authService = authService;
    this.headerInterceptor = headerInterceptor;
    this.updateTracker = updateTracker;
    this.helloRepository = helloRepository;
    this.helloPresenter = helloPresenter;
    this.notificationContract = notificationContract;
    this.notificationView = notificationView;
    this.counterStore = counterStore;
    this.deviceTokenManager = deviceTokenManager;
  }

  /**
   * Static factory typed as the MembersInjector interface. ErrorScreenActivityInjector calls it
   * with the same seventeen providers it receives to get its base injector.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<PrivateAppRepository> privateAppRepository,
      Provider<JobDispatcher> jobDispatcher,
      Provider<AgendaRepository> agendaRepository,
      Provider<Bus> bus,
      Provider<PrivateAppStateMachine> privateAppStateMachine,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<SessionState> sessionState,
      Provider<AuthService> authService,
      Provider<HeaderInterceptor> headerInterceptor,
      Provider<UpdateTracker> updateTracker,
      Provider<HelloRepository> helloRepository,
      Provider<HelloPresenter> helloPresenter,
      Provider<NotificationContract> notificationContract,
      Provider<NotificationView> notificationView,
      Provider<CounterStore> counterStore,
      Provider<DeviceTokenManager> deviceTokenManager) {
    return new ActivityFieldInjector(privateAppRepository, jobDispatcher, agendaRepository, bus, privateAppStateMachine, eventManager, analyticsManager, sessionState, authService, headerInterceptor, updateTracker, helloRepository, helloPresenter, notificationContract, notificationView, counterStore, deviceTokenManager);
  }

  /**
   * Writes every BaseActivity field in the order the fields are declared, replacing any value
   * already there. Calling it twice on one activity queries every provider again.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // Null is rejected before any provider is queried, so no get() runs for an instance that
    // cannot receive the values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPrivateAppRepository(instance, privateAppRepository);
    injectJobDispatcher(instance, jobDispatcher);
    injectAgendaRepository(instance, agendaRepository);
    injectBus(instance, bus);
    injectPrivateAppStateMachine(instance, privateAppStateMachine);
    // These three fields are assigned inline because no static helper exists for them, so a
    // subclass injector has to assign them itself, as this method does. The field names do not
    // follow the provider types: userSession takes the EventManager and appSettings the
    // AnalyticsManager.
    instance.userSession = eventManager.get();
    instance.appSettings = analyticsManager.get();
    injectSessionState(instance, sessionState);
    injectAuthService(instance, authService);
    // syncClient takes the HeaderInterceptor.
    instance.syncClient = headerInterceptor.get();
    injectUpdateTracker(instance, updateTracker);
    injectHelloRepository(instance, helloRepository);
    injectHelloPresenter(instance, helloPresenter);
    injectNotificationContract(instance, notificationContract);
    injectNotificationView(instance, notificationView);
    injectCounterStore(instance, counterStore);
    injectDeviceTokenManager(instance, deviceTokenManager);
  }

  // Field helpers for the subclass injectors; several names stand for the same field.
  public static void injectPrivateAppRepository(BaseActivity instance, Provider<PrivateAppRepository> provider) { instance.privateAppRepository = provider.get(); }
  public static void injectPrivacyRepository(BaseActivity instance, Provider<PrivateAppRepository> provider) { injectPrivateAppRepository(instance, provider); }
  /**
   * Each helper calls provider.get() once and overwrites the field; a null provider throws
   * NullPointerException. injectAppRepository and injectDataStore below write this same
   * jobDispatcher field, not a repository or store field of their own.
   */
  public static void injectJobDispatcher(BaseActivity instance, Provider<JobDispatcher> provider) { instance.jobDispatcher = provider.get(); }
  public static void injectAppRepository(BaseActivity instance, Provider<JobDispatcher> provider) { injectJobDispatcher(instance, provider); }
  public static void injectDataStore(BaseActivity instance, Provider<JobDispatcher> provider) { injectJobDispatcher(instance, provider); }
  /**
   * injectAgendaManager below also writes agendaRepository.
   */
  public static void injectAgendaRepository(BaseActivity instance, Provider<AgendaRepository> provider) { instance.agendaRepository = provider.get(); }
  public static void injectAgendaManager(BaseActivity instance, Provider<AgendaRepository> provider) { injectAgendaRepository(instance, provider); }
  /**
   * injectEventBus below writes the same bus field.
   */
  public static void injectBus(BaseActivity instance, Provider<Bus> provider) { instance.bus = provider.get(); }
  public static void injectEventBus(BaseActivity instance, Provider<Bus> provider) { injectBus(instance, provider); }
  /**
   * injectStateMachine below writes privateAppStateMachine.
   */
  public static void injectPrivateAppStateMachine(BaseActivity instance, Provider<PrivateAppStateMachine> provider) { instance.privateAppStateMachine = provider.get(); }
  public static void injectStateMachine(BaseActivity instance, Provider<PrivateAppStateMachine> provider) { injectPrivateAppStateMachine(instance, provider); }
  /**
   * injectItemCache and injectAppSettingsProvider below both land in sessionState, so neither
   * fills a cache or the appSettings field.
   */
  public static void injectSessionState(BaseActivity instance, Provider<SessionState> provider) { instance.sessionState = provider.get(); }
  public static void injectItemCache(BaseActivity instance, Provider<SessionState> provider) { injectSessionState(instance, provider); }
  public static void injectAppSettingsProvider(BaseActivity instance, Provider<SessionState> provider) { injectSessionState(instance, provider); }
  /**
   * injectAwsClient below writes authService.
   */
  public static void injectAuthService(BaseActivity instance, Provider<AuthService> provider) { instance.authService = provider.get(); }
  public static void injectAwsClient(BaseActivity instance, Provider<AuthService> provider) { injectAuthService(instance, provider); }
  /**
   * injectHelperProvider and injectAppHelper below both write updateTracker.
   */
  public static void injectUpdateTracker(BaseActivity instance, Provider<UpdateTracker> provider) { instance.updateTracker = provider.get(); }
  public static void injectHelperProvider(BaseActivity instance, Provider<UpdateTracker> provider) { injectUpdateTracker(instance, provider); }
  public static void injectAppHelper(BaseActivity instance, Provider<UpdateTracker> provider) { injectUpdateTracker(instance, provider); }
  /**
   * injectHelloProvider and injectHelloManager below both write helloRepository.
   */
  public static void injectHelloRepository(BaseActivity instance, Provider<HelloRepository> provider) { instance.helloRepository = provider.get(); }
  public static void injectHelloProvider(BaseActivity instance, Provider<HelloRepository> provider) { injectHelloRepository(instance, provider); }
  public static void injectHelloManager(BaseActivity instance, Provider<HelloRepository> provider) { injectHelloRepository(instance, provider); }
  /**
   * injectHelloDataProvider and injectHelloStore below write helloPresenter, not a repository
   * field.
   */
  public static void injectHelloPresenter(BaseActivity instance, Provider<HelloPresenter> provider) { instance.helloPresenter = provider.get(); }
  public static void injectHelloDataProvider(BaseActivity instance, Provider<HelloPresenter> provider) { injectHelloPresenter(instance, provider); }
  public static void injectHelloStore(BaseActivity instance, Provider<HelloPresenter> provider) { injectHelloPresenter(instance, provider); }
  /**
   * injectNotificationManager below writes notificationContract.
   */
  public static void injectNotificationContract(BaseActivity instance, Provider<NotificationContract> provider) { instance.notificationContract = provider.get(); }
  public static void injectNotificationManager(BaseActivity instance, Provider<NotificationContract> provider) { injectNotificationContract(instance, provider); }
  /**
   * injectNotificationDataProvider and injectNotificationStore below both write notificationView.
   */
  public static void injectNotificationView(BaseActivity instance, Provider<NotificationView> provider) { instance.notificationView = provider.get(); }
  public static void injectNotificationDataProvider(BaseActivity instance, Provider<NotificationView> provider) { injectNotificationView(instance, provider); }
  public static void injectNotificationStore(BaseActivity instance, Provider<NotificationView> provider) { injectNotificationView(instance, provider); }
  /**
   * injectMemberProvider and injectFeatureFlags below write counterStore; there is no separate
   * feature-flag field.
   */
  public static void injectCounterStore(BaseActivity instance, Provider<CounterStore> provider) { instance.counterStore = provider.get(); }
  public static void injectMemberProvider(BaseActivity instance, Provider<CounterStore> provider) { injectCounterStore(instance, provider); }
  public static void injectFeatureFlags(BaseActivity instance, Provider<CounterStore> provider) { injectCounterStore(instance, provider); }
  /**
   * injectNotificationProvider and injectNotificationReceiver below write deviceTokenManager, not
   * the notificationContract or notificationView fields.
   */
  public static void injectDeviceTokenManager(BaseActivity instance, Provider<DeviceTokenManager> provider) { instance.deviceTokenManager = provider.get(); }
  public static void injectNotificationProvider(BaseActivity instance, Provider<DeviceTokenManager> provider) { injectDeviceTokenManager(instance, provider); }
  public static void injectNotificationReceiver(BaseActivity instance, Provider<DeviceTokenManager> provider) { injectDeviceTokenManager(instance, provider); }
}
