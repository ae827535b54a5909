/*
 * Fills the dependency fields of an EventContainerPasscodeActivity for Dagger member injection.
 * The injector is built through create with nineteen providers, which the constructor keeps in
 * fields without calling them. Each injectMembers call casts its argument and runs injectActivity,
 * which reads the providers again for that activity. Fields declared on the base activity are
 * filled first, mostly through ActivityFieldInjector helpers, and the passcode activity's own
 * fields follow. The object holds nothing but the providers, so one injector can serve any number
 * of activities.
 */
package com.norrilio.gevx2016.activity.event;

import com.norrilio.gevx2016.activity.ActivityFieldInjector;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The class implements the raw MembersInjector type, so injectMembers takes any Object and depends
 * on the cast in its body. create still returns the typed
 * MembersInjector<EventContainerPasscodeActivity> to callers.
 */
public final class EventPasscodeActivityInjector implements MembersInjector {
    /**
     * This provider is used twice for each injection. It is first handed to the base-class helper,
     * then read again for the activity's own privacyRepository field.
     */
    private final Provider<PrivateAppRepository> privacyRepository;
    private final Provider<JobDispatcher> settingsRepository;
    private final Provider<AgendaRepository> agendaRepository;
    private final Provider<com.squareup.otto.Bus> eventBus;
    private final Provider<PrivateAppStateMachine> stateMachine;
    /**
     * sessionHolder supplies the EventManager and userHolder the AnalyticsManager. Both are read
     * with get() directly rather than through a helper, so their target fields are set inside this
     * class.
     */
    private final Provider<EventManager> sessionHolder;
    private final Provider<AnalyticsManager> userHolder;
    private final Provider<SessionState> preferences;
    private final Provider<AuthService> awsClient;
    /**
     * The HeaderInterceptor from this provider ends up in the activity's syncClient field.
     */
    private final Provider<HeaderInterceptor> apiProvider;
    private final Provider<UpdateTracker> helperRepository;
    private final Provider<HelloRepository> helloManager;
    private final Provider<HelloPresenter> helloSession;
    private final Provider<NotificationContract> notificationManager;
    private final Provider<NotificationView> notificationRepository;
    private final Provider<CounterStore> eventPreferences;
    private final Provider<DeviceTokenManager> notificationService;
    private final Provider<EventLoginStore> eventService;
    /**
     * Apart from eventService, this is the only provider used for nothing but the passcode
     * activity's own fields; it fills themeManager.
     */
    private final Provider<ThemeManager> eventDetailProvider;

    @Override
    public void injectMembers(Object instance) {
        // A null instance gets through the cast and is then rejected by injectActivity. An object
        // of any other class fails here with a ClassCastException.
        injectActivity((EventContainerPasscodeActivity) instance);
    }

    /**
     * The constructor only stores each provider. No dependency is created until injectActivity
     * calls get() or passes the provider on.
     */
    public EventPasscodeActivityInjector(
            Provider<PrivateAppRepository> privacyRepositoryProvider,
            Provider<JobDispatcher> repositoryProvider,
            Provider<AgendaRepository> agendaRepositoryProvider,
            Provider<com.squareup.otto.Bus> eventBusProvider,
            Provider<PrivateAppStateMachine> stateMachineProvider,
            Provider<EventManager> sessionHolderProvider,
            Provider<AnalyticsManager> userHolderProvider,
            Provider<SessionState> preferencesProvider,
            Provider<AuthService> awsClientProvider,
            Provider<HeaderInterceptor> apiProvider,
            Provider<UpdateTracker> helperRepositoryProvider,
            Provider<HelloRepository> helloManagerProvider,
            Provider<HelloPresenter> helloSessionProvider,
            Provider<NotificationContract> notificationManagerProvider,
            Provider<NotificationView> notificationRepositoryProvider,
            Provider<CounterStore> eventPreferencesProvider,
            Provider<DeviceTokenManager> notificationServiceProvider,
            Provider<EventLoginStore> eventServiceProvider,
            Provider<ThemeManager> eventDetailProvider) {
        // These asserts run only when the JVM has assertions enabled. With assertions off, a null
        // provider is stored as given, and it fails only when injectActivity reaches it.
        assert privacyRepositoryProvider != null;
        this.privacyRepository = privacyRepositoryProvider;
        assert repositoryProvider != null;
        this.settingsRepository = repositoryProvider;
        assert agendaRepositoryProvider != null;
        this.agendaRepository = agendaRepositoryProvider;
        assert eventBusProvider != null;
        this.eventBus = eventBusProvider;
        assert stateMachineProvider != null;
        this.stateMachine = stateMachineProvider;
        assert sessionHolderProvider != null;
        this.sessionHolder = sessionHolderProvider;
        assert userHolderProvider != null;
        this.userHolder = userHolderProvider;
        assert preferencesProvider != null;
        this.preferences = preferencesProvider;
        assert awsClientProvider != null;
        this.awsClient = awsClientProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert helperRepositoryProvider != null;
        this.helperRepository = helperRepositoryProvider;
        assert helloManagerProvider != null;
        this.helloManager = helloManagerProvider;
        assert helloSessionProvider != null;
        this.helloSession = helloSessionProvider;
        assert notificationManagerProvider != null;
        this.notificationManager = notificationManagerProvider;
        assert notificationRepositoryProvider != null;
        this.notificationRepository = notificationRepositoryProvider;
        assert eventPreferencesProvider != null;
        this.eventPreferences = eventPreferencesProvider;
        assert notificationServiceProvider != null;
        this.notificationService = notificationServiceProvider;
        assert eventServiceProvider != null;
        this.eventService = eventServiceProvider;
        assert eventDetailProvider != null;
        this.eventDetailProvider = eventDetailProvider;
    }

    /**
     * This static factory passes its arguments to the constructor in the same order. Adding a
     * dependency therefore means changing the fields, both parameter lists and injectActivity
     * together.
     */
    public static MembersInjector<EventContainerPasscodeActivity> create(
            Provider<PrivateAppRepository> privacyRepositoryProvider,
            Provider<JobDispatcher> repositoryProvider,
            Provider<AgendaRepository> agendaRepositoryProvider,
            Provider<com.squareup.otto.Bus> eventBusProvider,
            Provider<PrivateAppStateMachine> stateMachineProvider,
            Provider<EventManager> sessionHolderProvider,
            Provider<AnalyticsManager> userHolderProvider,
            Provider<SessionState> preferencesProvider,
            Provider<AuthService> awsClientProvider,
            Provider<HeaderInterceptor> apiProvider,
            Provider<UpdateTracker> helperRepositoryProvider,
            Provider<HelloRepository> helloManagerProvider,
            Provider<HelloPresenter> helloSessionProvider,
            Provider<NotificationContract> notificationManagerProvider,
            Provider<NotificationView> notificationRepositoryProvider,
            Provider<CounterStore> eventPreferencesProvider,
            Provider<DeviceTokenManager> notificationServiceProvider,
            Provider<EventLoginStore> eventServiceProvider,
            Provider<ThemeManager> eventDetailProvider) {
        // The arguments are positional. Each one must sit in the same slot as in the constructor,
        // or the matching field receives the wrong provider.
        return new EventPasscodeActivityInjector(
                privacyRepositoryProvider,
                repositoryProvider,
                agendaRepositoryProvider,
                eventBusProvider,
                stateMachineProvider,
                sessionHolderProvider,
                userHolderProvider,
                preferencesProvider,
                awsClientProvider,
                apiProvider,
                helperRepositoryProvider,
                helloManagerProvider,
                helloSessionProvider,
                notificationManagerProvider,
                notificationRepositoryProvider,
                eventPreferencesProvider,
                notificationServiceProvider,
                eventServiceProvider,
                eventDetailProvider);
    }

    public void injectActivity(EventContainerPasscodeActivity instance) {
        // This explicit check makes a null activity fail with a clear message before any provider
        // is touched or any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Members declared on the base activity
        ActivityFieldInjector.injectPrivateAppRepository(instance, privacyRepository);
        ActivityFieldInjector.injectJobDispatcher(instance, settingsRepository);
        ActivityFieldInjector.injectAgendaRepository(instance, agendaRepository);
        ActivityFieldInjector.injectBus(instance, eventBus);
        ActivityFieldInjector.injectPrivateAppStateMachine(instance, stateMachine);
        // These fields are assigned directly rather than through ActivityFieldInjector, so
        // userSession, appSettings and syncClient must stay accessible from this package. Each
        // get() runs at this point, when the activity is injected.
        instance.userSession = sessionHolder.get();
        instance.appSettings = userHolder.get();
        ActivityFieldInjector.injectSessionState(instance, preferences);
        ActivityFieldInjector.injectAuthService(instance, awsClient);
        // syncClient is filled from apiProvider, which holds the HeaderInterceptor provider. The
        // helper calls before and after this line keep their relative order.
        instance.syncClient = apiProvider.get();
        ActivityFieldInjector.injectUpdateTracker(instance, helperRepository);
        ActivityFieldInjector.injectHelloRepository(instance, helloManager);
        ActivityFieldInjector.injectHelloPresenter(instance, helloSession);
        ActivityFieldInjector.injectNotificationContract(instance, notificationManager);
        ActivityFieldInjector.injectNotificationView(instance, notificationRepository);
        ActivityFieldInjector.injectCounterStore(instance, eventPreferences);
        ActivityFieldInjector.injectDeviceTokenManager(instance, notificationService);
        // Members declared on the passcode activity itself
        instance.eventRepository = eventService.get();
        // privacyRepository is read a second time here, after being passed to the base-class
        // helper above. The two fields hold one shared object only if the provider returns the
        // same instance on every call.
        instance.privacyRepository = privacyRepository.get();
        // themeManager comes from the provider stored as eventDetailProvider, and this is its only
        // use.
        instance.themeManager = eventDetailProvider.get();
        // userHolder is likewise fetched twice, for analyticsManager and analyticsTracker.
        // Both are the same instance only if that provider returns one.
        instance.analyticsTracker = userHolder.get();
    }
}
