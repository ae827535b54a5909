/*
 * Fills the fields of a MeetingsActivity from nineteen Dagger providers. The constructor, or the
 * create factory that forwards to it, stores the providers. injectMembers passes the activity to
 * injectActivity, which rejects null and then works through the providers in a fixed order. Most
 * providers are handed, unresolved, to static ActivityFieldInjector methods, while a few are
 * resolved with get() here and assigned straight to the activity's fields. Nothing is cached, so
 * each injection asks the providers again.
 */
package com.norrilio.gevx2016.meetings;

import com.norrilio.gevx2016.activity.ActivityFieldInjector;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.squareup.otto.Bus;
import javax.inject.Provider;
import dagger.MembersInjector;

public final class MeetingsActivityMembersInjector implements MembersInjector<MeetingsActivity> {
  /**
   * Each field holds a provider, not a dependency, so resolution waits until injectActivity runs
   * and repeats on every injection.
   */
  private final Provider<PrivateAppRepository> privateAppRepository;
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<AgendaRepository> agendaRepository;
  private final Provider<Bus> eventBus;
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
  private final Provider<PeopleDataSource> peopleDataSource;
  private final Provider<MeetingRepository> meetingRepository;

  /**
   * The asserts are skipped unless the JVM runs with assertions enabled. Without them a null
   * provider is stored and is only noticed once injection uses it.
   */
  public MeetingsActivityMembersInjector(Provider<PrivateAppRepository> privateAppRepository, Provider<JobDispatcher> jobDispatcher, Provider<AgendaRepository> agendaRepository, Provider<Bus> eventBus, Provider<PrivateAppStateMachine> privateAppStateMachine, Provider<EventManager> eventManager, Provider<AnalyticsManager> analyticsManager, Provider<SessionState> sessionState, Provider<AuthService> authService, Provider<HeaderInterceptor> headerInterceptor, Provider<UpdateTracker> updateTracker, Provider<HelloRepository> helloRepository, Provider<HelloPresenter> helloPresenter, Provider<NotificationContract> notificationContract, Provider<NotificationView> notificationView, Provider<CounterStore> counterStore, Provider<DeviceTokenManager> deviceTokenManager, Provider<PeopleDataSource> peopleDataSource, Provider<MeetingRepository> meetingRepository) {  
    assert privateAppRepository != null;
    this.privateAppRepository = privateAppRepository;
    assert jobDispatcher != null;
    this.jobDispatcher = jobDispatcher;
    assert agendaRepository != null;
    this.agendaRepository = agendaRepository;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert privateAppStateMachine != null;
    this.privateAppStateMachine = privateAppStateMachine;
    assert eventManager != null;
    this.eventManager = eventManager;
    assert analyticsManager != null;
    this.analyticsManager = analyticsManager;
    assert sessionState != null;
    this.sessionState = sessionState;
    assert authService != null;
    this.authService = authService;
    assert headerInterceptor != null;
    this.headerInterceptor = headerInterceptor;
    assert updateTracker != null;
    this.updateTracker = updateTracker;
    assert helloRepository != null;
    this.helloRepository = helloRepository;
    assert helloPresenter != null;
    this.helloPresenter = helloPresenter;
    assert notificationContract != null;
    this.notificationContract = notificationContract;
    assert notificationView != null;
    this.notificationView = notificationView;
    assert counterStore != null;
    this.counterStore = counterStore;
    assert deviceTokenManager != null;
    this.deviceTokenManager = deviceTokenManager;
    assert peopleDataSource != null;
    this.peopleDataSource = peopleDataSource;
    assert meetingRepository != null;
    this.meetingRepository = meetingRepository;
  }

  /**
   * Forwards to the constructor. All nineteen parameters have distinct Provider types, so a
   * swapped argument is caught at compile time rather than at injection.
   */
  public static MembersInjector<MeetingsActivity> create(Provider<PrivateAppRepository> privateAppRepository, Provider<JobDispatcher> jobDispatcher, Provider<AgendaRepository> agendaRepository, Provider<Bus> eventBus, Provider<PrivateAppStateMachine> privateAppStateMachine, Provider<EventManager> eventManager, Provider<AnalyticsManager> analyticsManager, Provider<SessionState> sessionState, Provider<AuthService> authService, Provider<HeaderInterceptor> headerInterceptor, Provider<UpdateTracker> updateTracker, Provider<HelloRepository> helloRepository, Provider<HelloPresenter> helloPresenter, Provider<NotificationContract> notificationContract, Provider<NotificationView> notificationView, Provider<CounterStore> counterStore, Provider<DeviceTokenManager> deviceTokenManager, Provider<PeopleDataSource> peopleDataSource, Provider<MeetingRepository> meetingRepository) {  
      return new MeetingsActivityMembersInjector(privateAppRepository, jobDispatcher, agendaRepository, eventBus, privateAppStateMachine, eventManager, analyticsManager, sessionState, authService, headerInterceptor, updateTracker, helloRepository, helloPresenter, notificationContract, notificationView, counterStore, deviceTokenManager, peopleDataSource, meetingRepository);
  }

  @Override
  public void injectMembers(MeetingsActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(MeetingsActivity instance) {
    // Checked before any provider is used, so a null activity causes no lookups and no partial
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each ActivityFieldInjector call receives the provider itself, not a resolved value, so when
    // get() runs for these fields is decided inside those methods rather than here.
    ActivityFieldInjector.injectPrivateAppRepository(instance, privateAppRepository);
    ActivityFieldInjector.injectJobDispatcher(instance, jobDispatcher);
    ActivityFieldInjector.injectAgendaRepository(instance, agendaRepository);
    // The eventBus provider is used twice, here and again for eventBus below; whether the two
    // fields hold the same object depends on that provider's scope.
    ActivityFieldInjector.injectEventBus(instance, eventBus);
    ActivityFieldInjector.injectPrivateAppStateMachine(instance, privateAppStateMachine);
      // These three fields are set by direct get() calls instead of through ActivityFieldInjector:
      // userSession receives the EventManager, appSettings the AnalyticsManager and, below,
      // syncClient the HeaderInterceptor.
      instance.userSession = eventManager.get();
      instance.appSettings = analyticsManager.get();
    ActivityFieldInjector.injectSessionState(instance, sessionState);
    ActivityFieldInjector.injectAuthService(instance, authService);
      // syncClient is assigned between the AuthService and UpdateTracker steps. Like the two
      // fields above, it takes whatever the provider's get() returns on each injection, so sharing
      // depends on that provider's scope.
      instance.syncClient = headerInterceptor.get();
    ActivityFieldInjector.injectUpdateTracker(instance, updateTracker);
    ActivityFieldInjector.injectHelloRepository(instance, helloRepository);
    ActivityFieldInjector.injectHelloPresenter(instance, helloPresenter);
    ActivityFieldInjector.injectNotificationContract(instance, notificationContract);
    ActivityFieldInjector.injectNotificationView(instance, notificationView);
    ActivityFieldInjector.injectCounterStore(instance, counterStore);
    ActivityFieldInjector.injectDeviceTokenManager(instance, deviceTokenManager);
    // The last three assignments run after every ActivityFieldInjector call. An exception from any
    // earlier step leaves these fields unset, and an exception from a get() here leaves the
    // earlier fields already filled.
    instance.personRepository = peopleDataSource.get();
    instance.eventBus = eventBus.get();
    // meetingService receives a MeetingRepository, the same repository type the fragment injector
    // resolves for its own meetingService field.
    instance.meetingService = meetingRepository.get();
  }
}
