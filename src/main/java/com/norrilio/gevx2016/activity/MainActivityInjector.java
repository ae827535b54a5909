/*
 * Fills MainActivity's injected fields from Provider instances. Seventeen providers go to an
 * injector built by ActivityFieldInjector.create, which sets the fields declared on BaseActivity.
 * The eight providers for MainActivity's own fields are kept here. Nothing is resolved at
 * construction: each injectMembers call runs the base injector first, then calls get() once on
 * each of the eight and assigns the results. The object each field receives therefore depends on
 * how its provider scopes it.
 */
package com.norrilio.gevx2016.activity;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link MainActivity}: those of BaseActivity through
 * ActivityFieldInjector, then its own.
 */
public final class MainActivityInjector implements MembersInjector<MainActivity> {
  /**
   * Typed for BaseActivity and built by the same ActivityFieldInjector.create call that
   * LoginActivityInjector uses, so the base wiring matches for both activities.
   */
  private final MembersInjector<BaseActivity> baseInjector;
  /**
   * One provider per MainActivity field, listed in the order the fields are declared, and each is
   * read only inside injectMembers.
   */
  private final Provider<DataRepository> dataRepository;
  private final Provider<JobManager> jobManager;
  private final Provider<MeetingRepository> meetingRepository;
  private final Provider<MessageRepository> messageRepository;
  private final Provider<BannerController> bannerController;
  private final Provider<PeopleDataSource> peopleDataSource;
  private final Provider<UIConfigManager> uiConfigManager;
  private final Provider<HelloConfigProvider> helloConfigProvider;

  /**
   * The base-class providers come first, exactly as ActivityFieldInjector.create takes them,
   * followed by the eight for MainActivity. A new injected field in MainActivity needs a parameter
   * here, in create, and an assignment in injectMembers.
   */
  public MainActivityInjector(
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
      Provider<DeviceTokenManager> deviceTokenManager,
      Provider<DataRepository> dataRepository,
      Provider<JobManager> jobManager,
      Provider<MeetingRepository> meetingRepository,
      Provider<MessageRepository> messageRepository,
      Provider<BannerController> bannerController,
      Provider<PeopleDataSource> peopleDataSource,
      Provider<UIConfigManager> uiConfigManager,
      Provider<HelloConfigProvider> helloConfigProvider) {
    // The base injector is built once here and reused on every injectMembers call.
    this.baseInjector = ActivityFieldInjector.create(privateAppRepository, jobDispatcher, agendaRepository, bus, privateAppStateMachine, eventManager, analyticsManager, sessionState, authService, headerInterceptor, updateTracker, helloRepository, helloPresenter, notificationContract, notificationView, counterStore, deviceTokenManager);
    this.dataRepository = dataRepository;
    this.jobManager = jobManager;
    this.meetingRepository = meetingRepository;
    this.messageRepository = messageRepository;
    this.bannerController = bannerController;
    this.peopleDataSource = peopleDataSource;
    this.uiConfigManager = uiConfigManager;
    this.helloConfigProvider = helloConfigProvider;
  }

  /**
   * Static entry point taking the same arguments; it returns the MembersInjector interface rather
   * than this class.
   */
  public static MembersInjector<MainActivity> create(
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
      Provider<DeviceTokenManager> deviceTokenManager,
      Provider<DataRepository> dataRepository,
      Provider<JobManager> jobManager,
      Provider<MeetingRepository> meetingRepository,
      Provider<MessageRepository> messageRepository,
      Provider<BannerController> bannerController,
      Provider<PeopleDataSource> peopleDataSource,
      Provider<UIConfigManager> uiConfigManager,
      Provider<HelloConfigProvider> helloConfigProvider) {
    return new MainActivityInjector(privateAppRepository, jobDispatcher, agendaRepository, bus, privateAppStateMachine, eventManager, analyticsManager, sessionState, authService, headerInterceptor, updateTracker, helloRepository, helloPresenter, notificationContract, notificationView, counterStore, deviceTokenManager, dataRepository, jobManager, meetingRepository, messageRepository, bannerController, peopleDataSource, uiConfigManager, helloConfigProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then each MainActivity field receives its provider's
    // current get() result.
    baseInjector.injectMembers(instance);
    // These direct assignments work because the fields are package-visible and this class is in
    // MainActivity's package.
    instance.dataRepository = dataRepository.get();
    instance.jobManager = jobManager.get();
    instance.meetingRepository = meetingRepository.get();
    instance.messageRepository = messageRepository.get();
    instance.bannerController = bannerController.get();
    instance.peopleDataSource = peopleDataSource.get();
    instance.uiConfigManager = uiConfigManager.get();
    instance.helloConfigProvider = helloConfigProvider.get();
  }
}
