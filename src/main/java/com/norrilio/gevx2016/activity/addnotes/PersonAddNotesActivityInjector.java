/*
 * Injects the dependencies of a PersonAddNotesActivity from twenty stored providers. The create
 * factory builds the injector, and injectMembers is then applied to each activity instance.
 * Inherited fields are filled by passing providers to ActivityFieldInjector's static helpers. The
 * rest are assigned from direct get calls, ending with four fields named component, session,
 * jobManager and dataStore. Only the providers are kept between calls, so one injector serves many
 * instances.
 */
package com.norrilio.gevx2016.activity.addnotes;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.ActivityFieldInjector;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Implementation of {@link MembersInjector} that fills the {@code @Inject} fields of
 * {@link PersonAddNotesActivity} and of its parent classes.
 */
public final class PersonAddNotesActivityInjector implements MembersInjector<PersonAddNotesActivity> {
  /**
   * Forwarded to ActivityFieldInjector.injectPrivacyRepository without ever being called here.
   */
  private final Provider<PrivateAppRepository> privacyRepository;

  private final Provider<JobDispatcher> appRepository;

  private final Provider<AgendaRepository> agendaManager;

  private final Provider<Bus> eventBus;

  private final Provider<PrivateAppStateMachine> stateMachine;

  /**
   * Supplies instance.userSession during injection.
   */
  private final Provider<EventManager> settingsProvider;

  /**
   * Read twice per injection, once for appSettings and once for session, with a separate get each
   * time.
   */
  private final Provider<AnalyticsManager> commonHelper;

  private final Provider<SessionState> itemCache;

  private final Provider<AuthService> awsClient;

  /**
   * Supplies instance.syncClient.
   */
  private final Provider<HeaderInterceptor> engineApi;

  private final Provider<UpdateTracker> helperProvider;

  private final Provider<HelloRepository> helloProvider;

  private final Provider<HelloPresenter> helloDataProvider;

  private final Provider<NotificationContract> notificationManager;

  private final Provider<NotificationView> notificationDataProvider;

  private final Provider<CounterStore> memberProvider;

  private final Provider<DeviceTokenManager> notificationProvider;

  /**
   * This provider and the next two fill component, jobManager and dataStore at the end of
   * injectMembers.
   */
  private final Provider<NotesRepository> addNotesProvider;

  private final Provider<JobManager> analyticsTracker;

  private final Provider<ResourceProvider> memberRepository;

  /**
   * Each Provider parameter carries its own type argument, so a misordered argument list is
   * rejected by the compiler.
   */
  public PersonAddNotesActivityInjector(
      Provider<PrivateAppRepository> privacyRepository,
      Provider<JobDispatcher> appRepository,
      Provider<AgendaRepository> agendaManager,
      Provider<Bus> eventBus,
      Provider<PrivateAppStateMachine> stateMachine,
      Provider<EventManager> settingsProvider,
      Provider<AnalyticsManager> commonHelper,
      Provider<SessionState> itemCache,
      Provider<AuthService> awsClient,
      Provider<HeaderInterceptor> engineApi,
      Provider<UpdateTracker> helperProvider,
      Provider<HelloRepository> helloProvider,
      Provider<HelloPresenter> helloDataProvider,
      Provider<NotificationContract> notificationManager,
      Provider<NotificationView> notificationDataProvider,
      Provider<CounterStore> memberProvider,
      Provider<DeviceTokenManager> notificationProvider,
      Provider<NotesRepository> addNotesProvider,
      Provider<JobManager> analyticsTracker,
      Provider<ResourceProvider> memberRepository) {
    // Checks that hold only with assertions enabled. When they are off, a null provider is
    // accepted here and only matters once injectMembers reaches it.
    assert privacyRepository != null;
    this.privacyRepository = privacyRepository;
    assert appRepository != null;
    this.appRepository = appRepository;
    assert agendaManager != null;
    this.agendaManager = agendaManager;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert stateMachine != null;
    this.stateMachine = stateMachine;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert commonHelper != null;
    this.commonHelper = commonHelper;
    assert itemCache != null;
    this.itemCache = itemCache;
    assert awsClient != null;
    this.awsClient = awsClient;
    assert engineApi != null;
    this.engineApi = engineApi;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert helloProvider != null;
    this.helloProvider = helloProvider;
    assert helloDataProvider != null;
    this.helloDataProvider = helloDataProvider;
    assert notificationManager != null;
    this.notificationManager = notificationManager;
    assert notificationDataProvider != null;
    this.notificationDataProvider = notificationDataProvider;
    assert memberProvider != null;
    this.memberProvider = memberProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert addNotesProvider != null;
    this.addNotesProvider = addNotesProvider;
    assert analyticsTracker != null;
    this.analyticsTracker = analyticsTracker;
    assert memberRepository != null;
    this.memberRepository = memberRepository;
  }

  /**
   * Same parameters in the same order as the constructor. It simply forwards them, returns a fresh
   * injector each time, and hides the concrete type behind MembersInjector.
   */
  public static MembersInjector<PersonAddNotesActivity> create(
      Provider<PrivateAppRepository> privacyRepository,
      Provider<JobDispatcher> appRepository,
      Provider<AgendaRepository> agendaManager,
      Provider<Bus> eventBus,
      Provider<PrivateAppStateMachine> stateMachine,
      Provider<EventManager> settingsProvider,
      Provider<AnalyticsManager> commonHelper,
      Provider<SessionState> itemCache,
      Provider<AuthService> awsClient,
      Provider<HeaderInterceptor> engineApi,
      Provider<UpdateTracker> helperProvider,
      Provider<HelloRepository> helloProvider,
      Provider<HelloPresenter> helloDataProvider,
      Provider<NotificationContract> notificationManager,
      Provider<NotificationView> notificationDataProvider,
      Provider<CounterStore> memberProvider,
      Provider<DeviceTokenManager> notificationProvider,
      Provider<NotesRepository> addNotesProvider,
      Provider<JobManager> analyticsTracker,
      Provider<ResourceProvider> memberRepository) {
    return new PersonAddNotesActivityInjector(
        privacyRepository,
        appRepository,
        agendaManager,
        eventBus,
        stateMachine,
        settingsProvider,
        commonHelper,
        itemCache,
        awsClient,
        engineApi,
        helperProvider,
        helloProvider,
        helloDataProvider,
        notificationManager,
        notificationDataProvider,
        memberProvider,
        notificationProvider,
        addNotesProvider,
        analyticsTracker,
        memberRepository);
  }

  /**
   * Follows the fixed order below. A provider that throws partway leaves the instance partly
   * filled: everything before that point is set and nothing after it is.
   */
  @Override
  public void injectMembers(PersonAddNotesActivity instance) {
    // Fails fast on a null target, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helper receives the Provider rather than an instance, so get timing for these inherited
    // fields lies with ActivityFieldInjector.
    ActivityFieldInjector.injectPrivacyRepository(instance, privacyRepository);
    ActivityFieldInjector.injectAppRepository(instance, appRepository);
    ActivityFieldInjector.injectAgendaManager(instance, agendaManager);
    ActivityFieldInjector.injectEventBus(instance, eventBus);
    ActivityFieldInjector.injectStateMachine(instance, stateMachine);
    // Direct assignments call get exactly once each at this point.
    instance.userSession = settingsProvider.get();
    // This is the first of two get calls on commonHelper. The second fills session, and whether
    // both yield the same object depends on the provider's binding.
    instance.appSettings = commonHelper.get();
    ActivityFieldInjector.injectItemCache(instance, itemCache);
    ActivityFieldInjector.injectAwsClient(instance, awsClient);
    instance.syncClient = engineApi.get();
    ActivityFieldInjector.injectHelperProvider(instance, helperProvider);
    ActivityFieldInjector.injectHelloProvider(instance, helloProvider);
    ActivityFieldInjector.injectHelloDataProvider(instance, helloDataProvider);
    ActivityFieldInjector.injectNotificationManager(instance, notificationManager);
    ActivityFieldInjector.injectNotificationDataProvider(instance, notificationDataProvider);
    ActivityFieldInjector.injectMemberProvider(instance, memberProvider);
    ActivityFieldInjector.injectNotificationProvider(instance, notificationProvider);
    // The closing four assignments fill this activity's own fields, with session drawn from
    // commonHelper again rather than from a provider of its own.
    instance.component = addNotesProvider.get();
    instance.session = commonHelper.get();
    instance.jobManager = analyticsTracker.get();
    instance.dataStore = memberRepository.get();
  }
}
