/*
 * Populates a SessionAddNotesActivity from twenty-one providers. These are the same twenty the
 * other add-notes injectors use, plus one SessionSetRepository provider. An injector is obtained
 * through create, and injectMembers is then called on each activity instance. Providers for
 * inherited fields are passed unchanged to ActivityFieldInjector. The remaining fields are
 * assigned from direct get calls, finishing with notesModel, analyticsIds, injector,
 * stringResolver and colourResolver. Apart from the providers the injector holds no state, so it
 * can be reused across instances.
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
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Implementation of {@link MembersInjector} that fills the {@code @Inject} fields of
 * {@link SessionAddNotesActivity} and of its parent classes.
 */
public final class SessionAddNotesActivityInjector implements MembersInjector<SessionAddNotesActivity> {
  /**
   * Forwarded to ActivityFieldInjector without being called in this class, like every provider in
   * the ActivityFieldInjector calls.
   */
  private final Provider<PrivateAppRepository> privacyRepository;

  private final Provider<JobDispatcher> appRepository;

  private final Provider<AgendaRepository> agendaManager;

  private final Provider<Bus> eventBus;

  private final Provider<PrivateAppStateMachine> stateMachine;

  /**
   * Feeds instance.userSession.
   */
  private final Provider<EventManager> settingsProvider;

  /**
   * Read twice per injection, for appSettings and for analyticsIds, with one get call each.
   */
  private final Provider<AnalyticsManager> commonHelper;

  private final Provider<SessionState> itemCache;

  private final Provider<AuthService> awsClient;

  /**
   * Feeds instance.syncClient.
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
   * This provider and the next two supply notesModel, injector and stringResolver, in that order,
   * near the end of injectMembers.
   */
  private final Provider<NotesRepository> addNotesProvider;

  private final Provider<JobManager> analyticsTracker;

  private final Provider<ResourceProvider> memberRepository;

  /**
   * Only provider this class has beyond the twenty shared with the other add-notes injectors. It
   * is read once, for colourResolver, as the last step of injection.
   */
  private final Provider<SessionSetRepository> sessionProvider;

  /**
   * Twenty-one parameters, each with a distinct type argument, so the compiler rejects any two
   * passed in swapped positions.
   */
  public SessionAddNotesActivityInjector(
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
      Provider<ResourceProvider> memberRepository,
      Provider<SessionSetRepository> sessionProvider) {
    // Effective only when the JVM runs with assertions on. Without them a null provider is stored
    // silently and causes trouble only when injectMembers gets to it.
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
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Mirrors the constructor parameter for parameter, including the trailing SessionSetRepository
   * provider. It returns a new injector per call, typed only as MembersInjector.
   */
  public static MembersInjector<SessionAddNotesActivity> create(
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
      Provider<ResourceProvider> memberRepository,
      Provider<SessionSetRepository> sessionProvider) {
    return new SessionAddNotesActivityInjector(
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
        memberRepository,
        sessionProvider);
  }

  /**
   * Runs in the fixed order below. A throwing provider ends the call early, so fields already
   * handled keep their values and the remaining ones stay as they were.
   */
  @Override
  public void injectMembers(SessionAddNotesActivity instance) {
    // Stops at once on a null instance, so no provider is called for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers take the provider itself, so whether and when these inherited fields trigger get
    // is up to ActivityFieldInjector.
    ActivityFieldInjector.injectPrivacyRepository(instance, privacyRepository);
    ActivityFieldInjector.injectAppRepository(instance, appRepository);
    ActivityFieldInjector.injectAgendaManager(instance, agendaManager);
    ActivityFieldInjector.injectEventBus(instance, eventBus);
    ActivityFieldInjector.injectStateMachine(instance, stateMachine);
    // Each direct assignment makes its own get call here.
    instance.userSession = settingsProvider.get();
    // This get and the later one for analyticsIds are independent calls on the same provider. The
    // two fields share an object only if commonHelper's binding hands out one.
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
    // The final five assignments cover this activity's own fields. The last of them,
    // colourResolver, is the only field that depends on sessionProvider.
    instance.notesModel = addNotesProvider.get();
    instance.analyticsIds = commonHelper.get();
    instance.injector = analyticsTracker.get();
    instance.stringResolver = memberRepository.get();
    instance.colourResolver = sessionProvider.get();
  }
}
