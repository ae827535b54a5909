/*
 * Fills the injectable fields of a CompanyAddNotesActivity from twenty Provider objects held in
 * final fields. Callers build the injector through create, which passes the same twenty providers
 * to the constructor in the same order. They then call injectMembers with each activity instance
 * to be filled. Most providers are handed unchanged to static helpers on ActivityFieldInjector.
 * The rest are read with get and assigned straight to fields of the instance. The injector keeps
 * no state besides the providers, so one injector can fill any number of instances.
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
 * {@link CompanyAddNotesActivity} and of its parent classes.
 */
public final class CompanyAddNotesActivityInjector implements MembersInjector<CompanyAddNotesActivity> {
  /**
   * Providers that injectMembers passes to ActivityFieldInjector are stored and forwarded as they
   * are; this class never calls get on them itself.
   */
  private final Provider<PrivateAppRepository> privacyRepository;

  private final Provider<JobDispatcher> appRepository;

  private final Provider<AgendaRepository> agendaManager;

  private final Provider<Bus> eventBus;

  private final Provider<PrivateAppStateMachine> stateMachine;

  /**
   * Supplies instance.userSession, with one get call per injectMembers call.
   */
  private final Provider<EventManager> settingsProvider;

  /**
   * Read twice in each injectMembers call, once for appSettings and once for analytics.
   */
  private final Provider<AnalyticsManager> commonHelper;

  private final Provider<SessionState> itemCache;

  private final Provider<AuthService> awsClient;

  /**
   * Supplies instance.syncClient through a direct get call.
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
   * This provider and the next two supply model, helper and resourceHelper, which are the last
   * three assignments in injectMembers.
   */
  private final Provider<NotesRepository> addNotesProvider;

  private final Provider<JobManager> analyticsTracker;

  private final Provider<ResourceProvider> memberRepository;

  /**
   * Every parameter has a different type argument, so passing two providers in swapped positions
   * fails to compile instead of wiring a field to the wrong dependency.
   */
  public CompanyAddNotesActivityInjector(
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
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored as it is and goes unnoticed until injectMembers uses it.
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
   * Static entry point with the constructor's exact parameter order. It adds no checks of its own,
   * returns a new injector on every call, and exposes it only as the MembersInjector interface.
   */
  public static MembersInjector<CompanyAddNotesActivity> create(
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
    return new CompanyAddNotesActivityInjector(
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
   * Assigns in the order below. If a provider throws, the method stops at that point: fields
   * handled earlier stay set and later ones are left untouched.
   */
  @Override
  public void injectMembers(CompanyAddNotesActivity instance) {
    // Rejects a null instance up front with a plain message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the provider itself rather than a value, so when, or whether, get runs
    // for these fields is decided inside ActivityFieldInjector.
    ActivityFieldInjector.injectPrivacyRepository(instance, privacyRepository);
    ActivityFieldInjector.injectAppRepository(instance, appRepository);
    ActivityFieldInjector.injectAgendaManager(instance, agendaManager);
    ActivityFieldInjector.injectEventBus(instance, eventBus);
    ActivityFieldInjector.injectStateMachine(instance, stateMachine);
    // Fields assigned directly are filled from get at this moment, with one get call per field.
    instance.userSession = settingsProvider.get();
    // This get and the one for analytics further down are separate calls. Whether appSettings and
    // analytics end up holding the same AnalyticsManager depends on how commonHelper is bound.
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
    // From here to the end, four providers fill the fields specific to this activity: a
    // NotesRepository, a second AnalyticsManager read, a JobManager and a ResourceProvider.
    instance.model = addNotesProvider.get();
    instance.analytics = commonHelper.get();
    instance.helper = analyticsTracker.get();
    instance.resourceHelper = memberRepository.get();
  }
}
