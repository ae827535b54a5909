/*
 * Builds the app's object graph: each provide method constructs one service, repository, presenter
 * or platform handle, and Dagger factories such as the two in this package call these methods to
 * meet requests. Many data sources are layered, with a local and a remote implementation of one
 * interface handed to a caching or composite wrapper, so parameter order decides which side is
 * which. Several providers read the AppComponent from the stored application at call time. Others
 * call a static init before getInstance, so those singletons depend on the order in which the
 * graph calls them. The module keeps no built objects, so any reuse comes from the caller or from
 * the singletons.
 */
package com.norrilio.gevx2016.di.providers;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationManagerCompat;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepositoryImpl;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterImpl;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSource;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSourceImpl;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.repository.SessionApi;
import com.norrilio.gevx2016.agenda.repository.SessionApiClient;
import com.norrilio.gevx2016.agenda.repository.SessionRepositoryImpl;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.auth.AuthServiceImpl;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.banner.BannerControllerImpl;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.repository.CachingRepository;
import com.norrilio.gevx2016.repository.Repository;
import com.norrilio.gevx2016.repository.local.LocalRepository;
import com.norrilio.gevx2016.repository.remote.RemoteRepository;
import com.norrilio.gevx2016.database.ActigageRoomDatabase;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.engine.api.PreferencesHolder;
import com.norrilio.gevx2016.featured.FeaturedRepository;
import com.norrilio.gevx2016.inject.api.FeaturedApiRepository;
import com.norrilio.gevx2016.inject.api.FeaturedCompositeRepository;
import com.norrilio.gevx2016.featured.local.FeaturedLocalRepository;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContentLoader;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ContentSource;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorPresenter;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcher;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcherImpl;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorRepository;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.HelloRepositoryImpl;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.hello.local.HelloLocalDataSource;
import com.norrilio.gevx2016.hello.datasource.CachedMessageRepository;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.datasource.local.LocalMessageDataSource;
import com.norrilio.gevx2016.hello.datasource.remote.RemoteMessageDataSource;
import com.norrilio.gevx2016.hello.presenter.DefaultHelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.presenter.HelloPresenterImpl;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helper.model.GsonUTCdateAdapter;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.maps.data.CachingMapDataSource;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.maps.data.MapLocalDataSource;
import com.norrilio.gevx2016.maps.data.NetworkMapDataSource;
import com.norrilio.gevx2016.meetings.repository.CachedMeetingRepository;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.local.LocalMeetingRepository;
import com.norrilio.gevx2016.meetings.remote.RemoteMeetingRepository;
import com.norrilio.gevx2016.menu.repository.CachingMenuRepository;
import com.norrilio.gevx2016.menu.repository.LocalMenuRepository;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import com.norrilio.gevx2016.menu.repository.RemoteMenuRepository;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.eventlogin.CachingEventLoginStore;
import com.norrilio.gevx2016.eventlogin.EventLoginClient;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.eventlogin.LocalEventLoginStore;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.NotificationRepository;
import com.norrilio.gevx2016.notification.local.LocalNotificationRepository;
import com.norrilio.gevx2016.notification.presenter.NotificationPresenter;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.notification.remote.RemoteNotificationRepository;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.people.PeopleRepository;
import com.norrilio.gevx2016.people.local.LocalPeopleRepository;
import com.norrilio.gevx2016.people.remote.RemotePeopleRepository;
import com.norrilio.gevx2016.photos.repo.NetworkPhotoFetcher;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.norrilio.gevx2016.photos.repo.PhotoFetcher;
import com.norrilio.gevx2016.photos.repo.PhotoRepository;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepositoryImpl;
import com.norrilio.gevx2016.privacy.repository.local.PrivateAppLocalDataSource;
import com.norrilio.gevx2016.privacy.repository.remote.PrivateAppRemoteDataSource;
import com.norrilio.gevx2016.account.SessionManager;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.sessionset.data.SessionSetApi;
import com.norrilio.gevx2016.sessionset.data.SessionSetApiImpl;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepositoryImpl;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.screens.ScreenTracker;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.helpers.CounterStoreImpl;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.helpers.SerialExecutor;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.Date;
import java.util.concurrent.Executors;

import retrofit2.converter.gson.GsonConverterFactory;
import sg.org.isca.isca_practitioners_conference.R;

/**
 * Supplies the application's dependencies to the generated provider factories.
 */
public class AppModule {

    /**
     * This is the only state. Every provider that needs a Context or the AppComponent reads it
     * from here when it runs, not when the module is constructed.
     */
    private final ActigageApplication application;

    /**
     * Stores the application for the module's lifetime. No other field exists, so nothing built
     * here is cached by the module.
     */
    public AppModule(ActigageApplication application) {

        this.application = application;
    }

    /**
     * Returns the application object typed as a Context, so whoever asks for a Context gets the
     * app-wide one.
     */
    public Context getContext() {

        return application;
    }

    /**
     * Builds a JobDispatcher bound to the current AppComponent. BannerController, SessionState,
     * PeopleDataSource, ExhibitorContract and PhotoDataSource all take a JobDispatcher parameter.
     */
    public JobDispatcher provideStorage() {
        return new JobDispatcher(application.getAppComponent());
    }

    /**
     * Returns a CachingRepository over a CachePrefs-backed local store and a remote store. The
     * remote side takes the static EventManager singleton rather than an injected one, so it sees
     * whatever state provideAppInitializer has set up by then.
     */
    public Repository provideJobQueue(CachePrefs cachePrefs) {
        return new CachingRepository(
                new LocalRepository(cachePrefs),
                new RemoteRepository(application.getAppComponent(), EventManager.getInstance())
        );
    }

    /**
     * The local and remote people sources are created here rather than injected, so replacing
     * either means editing this method. The local side gets the injected appComponent while the
     * remote side reads it from the application.
     */
    public PeopleDataSource providePeopleRepository(AppComponent appComponent,
                                                    UpdateTracker updateTracker,
                                                    EventManager eventManager,
                                                    JobDispatcher storageUtil,
                                                    CachePrefs cachePrefs) {

        return new PeopleRepository(storageUtil,
                new LocalPeopleRepository(appComponent),
                new RemotePeopleRepository(application.getAppComponent(), eventManager),
                updateTracker, cachePrefs);
    }

    /**
     * The EventManager here comes from the static singleton, not from provideAppInitializer. If
     * the singleton has not yet been initialised through EventManager.init, it is whatever
     * getInstance() returns at that moment.
     */
    public RateSessionRepository provideRateSessionPresenter(RateSessionPresenterSource repository,
                                                            CachePrefs cachePrefs,
                                                            AgendaRepository agendaRepository) {

        // Agenda data reaches the rate-session presenter through the injected AgendaRepository,
        // which provideSessionRepository supplies in this module.
        RateSessionPresenterImpl presenter = new RateSessionPresenterImpl(application.getAppComponent(),
                EventManager.getInstance(), repository, agendaRepository,
                cachePrefs);

        return presenter;
    }

    /**
     * Builds the source that provideRateSessionPresenter receives as its first argument; it needs
     * only the AppComponent.
     */
    public RateSessionPresenterSource provideRateSessionRepository() {
        return new RateSessionPresenterSourceImpl(application.getAppComponent());
    }

    public AgendaRepository provideSessionRepository(SessionApi sessionApi, CachePrefs cachePrefs) {

        // The session repository combines the SessionApi client with cached prefs, and again reads
        // EventManager statically at call time.
        SessionRepositoryImpl sessionRepository = new SessionRepositoryImpl(application.getAppComponent(),
                EventManager.getInstance(), sessionApi, cachePrefs);
        return sessionRepository;
    }

    public SessionApi provideAgendaRepository() {
        // Returns the SessionApiClient that provideSessionRepository takes as its SessionApi.
        return new SessionApiClient(application.getAppComponent());
    }

    public SessionSetRepository createSessionSetRepository(SessionSetApi sessionSetApi,
                                                           AgendaRepository agendaRepository,
                                                           EventManager eventManager,
                                                           AppExecutors appExecutors,
                                                           UpdateTracker tracker,
                                                           ApiService apiService,
                                                           CachePrefs prefStore) {

        // Pure pass-through: the seven arguments go to SessionSetRepositoryImpl in the order they
        // arrive, so adding a dependency means changing both signatures together.
        SessionSetRepositoryImpl repository = new SessionSetRepositoryImpl(sessionSetApi,
                agendaRepository, eventManager, appExecutors, tracker,
                apiService, prefStore);
        return repository;
    }

    public SessionSetApi provideSessionSetRepository() {
        // Builds the SessionSetApi that createSessionSetRepository takes as its first argument.
        return new SessionSetApiImpl(application.getAppComponent());
    }

    public NotificationContract provideNotificationRepository(CounterStore counterStore,
                                                              NotificationContract remoteNotificationRepository,
                                                              NotificationContract localNotifcationRepository,
                                                              CachePrefs cachePrefs) {

        // Three NotificationContract values meet here. The remote and local sources are passed
        // positionally, remote before local, and the wrapper is returned under the same type, so
        // the three bindings cannot be told apart by type alone.
        NotificationRepository notificationRepository = new NotificationRepository(counterStore,
                remoteNotificationRepository, localNotifcationRepository, cachePrefs);
        return notificationRepository;
    }

    public NotificationContract provideLocalNotificationRepository(DataRepository dataSource,
                                                                   UIConfigManager configManager,
                                                                   AppExecutors appExecutors,
                                                                   CachePrefs cachePrefs) {

        // The local notification source is backed by DataRepository and UIConfigManager, and it
        // runs its work on the shared AppExecutors.
        LocalNotificationRepository notificationRepository = new LocalNotificationRepository(dataSource,
                configManager, appExecutors, cachePrefs);
        return notificationRepository;
    }

    public NotificationContract provideRemoteNotificationRepository(PubnubManager pubnubManager,
                                                                    DataRepository dataRepository, AppExecutors appExecutors) {

        // Remote notifications arrive through the PubnubManager, so this provider relies on
        // providePubnubManager having run PubnubManager.init.
        RemoteNotificationRepository notificationRepository =
                new RemoteNotificationRepository(pubnubManager,
                        dataRepository, appExecutors);
        return notificationRepository;
    }

    public Bus provideBus() {
        // ThreadEnforcer.ANY lets Otto accept register and post calls from any thread, and
        // subscribers run on the posting thread. Each call makes a new Bus, and events reach only
        // the subscribers registered on that same instance.
        return new Bus(ThreadEnforcer.ANY);
    }

    public PreferencesHolder provideApiService() {
        // Builds a PreferencesHolder over the application context.
        return new PreferencesHolder(this.application);
    }

    public com.norrilio.gevx2016.common.ThemeManager provideApplicationState() {
        // init must come before getInstance so the returned ThemeManager is bound to this
        // application. Each call to this provider runs init again.
        com.norrilio.gevx2016.common.ThemeManager.init(this.application);
        return com.norrilio.gevx2016.common.ThemeManager.getInstance();
    }

    public DataRepository provideEngine() {
        // Creates a DataRepository with new on every call. provideLocalMessageDataSource obtains
        // its DataRepository through initialize and getInstance instead.
        return new DataRepository(this.application);
    }

    public CachePrefs provideSessionStore() {
        // Returns the CachePrefs obtained from CachePrefs.getInstance with the application. Many
        // providers here take CachePrefs as a parameter.
        return CachePrefs.getInstance(this.application);
    }

    public BannerController provideBannerController(Bus bus, CachePrefs cachePrefs, JobDispatcher storageUtil, AppExecutors appExecutors) {
        // The banner controller gets the bus, prefs, dispatcher and executors in that order. Its
        // bus events are seen only by listeners on the same Bus instance.
        return new BannerControllerImpl(bus, cachePrefs, storageUtil, appExecutors);
    }

    public com.path.android.jobqueue.JobManager provideJobManager() {
        // consumerKeepAlive(45) keeps idle consumer threads alive for 45 seconds before they exit.
        // Logger.getAdapter sends the queue's log output through the app logger.
        com.path.android.jobqueue.config.Configuration configuration = new com.path.android.jobqueue.config.Configuration.Builder(this.application)
                .consumerKeepAlive(45)
                .customLogger(Logger.getAdapter())
                .injector(new com.path.android.jobqueue.di.DependencyInjector() {
                    @Override
                    public void inject(com.path.android.jobqueue.Job job) {

                        // The injector is called for the jobs the queue hands over. Only BaseJob
                        // subclasses receive the AppComponent, and other Job types pass through
                        // without injection, so a new job that needs dependencies must extend
                        // BaseJob.
                        if (job instanceof BaseJob) {
                            ((BaseJob)job).inject(application.getAppComponent());
                        }
                    }
                })
                .build();
        // Each call builds a separate JobManager with its own configuration.
        com.path.android.jobqueue.JobManager jobManager = new com.path.android.jobqueue.JobManager(this.application, configuration);
        return jobManager;
    }

    public NotificationManagerCompat provideNotificationManagerCompat() {
        // Wraps the system notification service for the application context through the support
        // library's compat class.
        return NotificationManagerCompat.from(this.application);
    }

    public AnalyticsManager provideConfigHelper(EventManager eventManager) {
        // init registers the application and the given EventManager, and getInstance then reads
        // the singleton back. When that EventManager comes from provideAppInitializer, its own
        // init has already run.
        AnalyticsManager.init(this.application, eventManager);
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        return analyticsManager;
    }

    GsonConverterFactory provideGson() {
        // Dates use Constants.isoDateTimePattern, but java.util.Date fields go through
        // GsonUTCdateAdapter, because Gson consults a registered type adapter before the
        // date-format adapter that setDateFormat installs.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat(Constants.isoDateTimePattern);
        gsonBuilder.registerTypeAdapter(Date.class, new GsonUTCdateAdapter());
        gsonBuilder.setDateFormat(Constants.isoDateTimePattern);
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    NullOnEmptyConverterFactory provideDefaults() {
        // Returns a new NullOnEmptyConverterFactory on each call. Like provideGson, it is
        // package-private, so only code in this package can call it.
        return new NullOnEmptyConverterFactory();
    }

    public PrivateAppRepository providePrivacyRepository() {
        // The local privacy source takes no arguments while the remote one takes the AppComponent.
        // providePrivateAppStateMachine receives the resulting repository.
        return new PrivateAppRepositoryImpl(
                new PrivateAppLocalDataSource(),
                new PrivateAppRemoteDataSource(application.getAppComponent())
        );
    }

    public DisplayImageOptions provideImageOptions() {
        // Images are cached in memory and on disk, and the target view is cleared before each
        // load. RGB_565 drops alpha and stores 2 bytes per pixel instead of 4, so a 1000x1000
        // bitmap takes about 2 MB rather than 4 MB. EXACTLY decodes the image down to the target
        // size.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }

    /**
     * The declared return type is FeaturedRepository while the object built is a
     * FeaturedCompositeRepository. It is assembled from local, remote and update-tracker parts in
     * that order.
     */
    public FeaturedRepository provideFeaturedPresenter(ActigageRoomDatabase database, CachePrefs cachePrefs, AppExecutors appExecutors, UpdateTracker updateTracker) {

        // The local side reads through the Room database and shared executors, while the remote
        // side again uses the static EventManager singleton.
        FeaturedCompositeRepository repository = new FeaturedCompositeRepository(new FeaturedLocalRepository(database, cachePrefs, appExecutors),
                new FeaturedApiRepository(application.getAppComponent(), EventManager.getInstance()),
                updateTracker);
        return repository;
    }

    public EventLoginStore provideLocalCache() {
        // Wraps a no-argument local store and a network client in a caching store, passing the
        // local store first.
        return new CachingEventLoginStore(new LocalEventLoginStore(), new EventLoginClient(application.getAppComponent()));
    }

    /**
     * EventManager.init must precede getInstance. Other providers that read
     * EventManager.getInstance() directly only see an initialised instance once this has run.
     */
    public EventManager provideAppInitializer(CachePrefs cachePrefs) {
        EventManager.init(application.getApplicationContext(), cachePrefs);
        // Every call runs init again with the given CachePrefs before returning the singleton.
        return EventManager.getInstance();
    }

    public PrivateAppStateMachine providePrivateAppStateMachine(PrivateAppRepository privateAppRepository, Bus bus) {
        // Combines the repository from providePrivacyRepository with a Bus. Because provideBus
        // makes a new Bus per call, the machine's events reach other parts of the app only if they
        // share this instance.
        return new PrivateAppStateMachine(privateAppRepository, bus);
    }

    public ScreenTracker provideScreenTracker(PeopleDataSource peopleDataSource, Repository jobDataSource, AgendaRepository agendaRepository, SessionSetRepository sessionSetRepository, FeaturedRepository featuredRepository) {
        return new ScreenTracker(application.getAppComponent());
    }

    public SponsorFetcher provideSponsorRepository() {
        // The sponsor fetcher needs only the AppComponent, and provideSponsorDataSource wraps it.
        return new SponsorFetcherImpl(application.getAppComponent());
    }

    public SponsorDataSource provideSponsorDataSource(SponsorFetcher repository, UpdateTracker updateTracker, CachePrefs cachePrefs) {
        // SponsorRepository layers the update tracker and cached prefs over the fetcher passed in.
        return new SponsorRepository(repository, updateTracker, cachePrefs);
    }

    public ContentSource provideExhibitorRepository() {
        // Builds the exhibitor content loader that provideExhibitorContract takes as its
        // ContentSource.
        return new ExhibitorContentLoader(application.getAppComponent());
    }

    public ExhibitorContract provideExhibitorContract(JobDispatcher storageUtil, ContentSource repository, UpdateTracker updateTracker, CachePrefs cachePrefs) {
        // The exhibitor presenter gets the dispatcher, content source, update tracker and prefs in
        // that order.
        return new ExhibitorPresenter(storageUtil, repository, updateTracker, cachePrefs);
    }

    public Tracker provideTracker() {
        // The Analytics tracking ID is read from the google_analytics_id string resource, and
        // newTracker creates a fresh Tracker on each call.
        return GoogleAnalytics.getInstance(application).newTracker(application.getString(R.string.google_analytics_id));
    }

    public MapDataSource provideMapsRepository() {
        // This network source shares the MapDataSource type with provideMapLocalDataSource.
        // provideCachingMapDataSource takes them as local then remote.
        return new NetworkMapDataSource(application.getAppComponent());
    }

    public MapDataSource provideMapLocalDataSource(AppExecutors appExecutors, CachePrefs cachePrefs) {
        // The local map source gets prefs before executors, which is the reverse of this method's
        // own parameter order.
        return new MapLocalDataSource(cachePrefs, appExecutors);
    }

    public MapDataSource provideCachingMapDataSource(MapDataSource localSource, MapDataSource remoteSource, UpdateTracker updateTracker) {
        // Three MapDataSource values meet here, so position decides the roles: the first argument
        // is passed in the local slot and the second in the remote slot, and swapping the bindings
        // would reverse them without a type error.
        return new CachingMapDataSource(localSource, remoteSource, updateTracker);
    }

    public NotesRepository provideAddNotesPresenter(CachePrefs cachePrefs) {
        // Notes are backed only by CachePrefs.
        return new NotesRepositoryImpl(cachePrefs);
    }

    public PubnubManager providePubnubManager(ResourceProvider resourceProvider, CachePrefs cachePrefs, HelloConfigProvider configProvider) {
        // PubnubManager.init both configures and returns the manager, and it is called on every
        // invocation of this provider.
        return PubnubManager.init(resourceProvider, cachePrefs, configProvider);
    }

    public HelloRepository provideHelloRepository() {
        // CachePrefs.requireInstance takes no context. This provider has no CachePrefs parameter,
        // so nothing in its signature makes the graph call it after provideSessionStore.
        return new HelloLocalDataSource(application.getAppComponent(), CachePrefs.requireInstance());
    }

    public HelloRepository provideRemoteHelloRepository(PubnubManager pubnubManager) {
        // The fully qualified name is needed because this concrete class has the same simple name
        // as the HelloRepository interface imported above.
        return new com.norrilio.gevx2016.hello.repository.HelloRepository(application.getAppComponent(), pubnubManager);
    }

    /**
     * Three HelloRepository values meet here. HelloRepositoryImpl takes the local source before
     * the remote one, and the result is itself a HelloRepository.
     */
    public HelloRepository provideHelloRepositoryImpl(NotificationContract notificationContract,
                                                      HelloRepository remoteHelloRepository,
                                                      HelloRepository localHelloRepository,
                                                      MessageRepository messageRepository,
                                                      PeopleDataSource peopleDataSource,
                                                      SessionState sessionState) {
        return new HelloRepositoryImpl(notificationContract,
                localHelloRepository,
                remoteHelloRepository,
                messageRepository,
                peopleDataSource,
                sessionState);
    }

    public HelloPresenter provideHelloPresenter(HelloRepository helloRepository,
                                                EventManager eventTracker,
                                                SessionState sessionAccount,
                                                PeopleDataSource peopleRepository,
                                                MessageRepository messageRepository,
                                                MeetingRepository meetingRepository,
                                                HelloConfigProvider configProvider,
                                                CounterStore counterStore,
                                                DeviceTokenManager gcmService,
                                                NotificationContract notificationService) {

        // The presenter is filled in by setters rather than through its constructor. All ten are
        // called here before it is returned, so a caller never sees it half-built.
        HelloPresenterImpl presenter = new HelloPresenterImpl();
        presenter.setHelloRepository(helloRepository);
        presenter.setEventTracker(eventTracker);
        presenter.setAccountProvider(sessionAccount);
        presenter.setPeopleRepository(peopleRepository);
        presenter.setMessageRepository(messageRepository);
        presenter.setMeetingRepository(meetingRepository);
        presenter.setConfigProvider(configProvider);
        // Parameter names and setter names differ here: the DeviceTokenManager fills the
        // token-provider slot, the CounterStore the unread counter, and the NotificationContract
        // the notification displayer.
        presenter.setTokenProvider(gcmService);
        presenter.setUnreadCounter(counterStore);
        presenter.setNotificationDisplayer(notificationService);

        return presenter;
    }

    public SessionState provideSessionState(UIConfigManager configManager, CachePrefs cachePrefs, JobDispatcher storageUtil, AppExecutors appExecutors) {

        // The concrete SessionState is a SessionManager. PersonFilter, the message sources, the
        // meeting wrapper and the Hello repository all take this SessionState.
        return new SessionManager(configManager, cachePrefs, storageUtil, appExecutors);
    }

    public UIConfigManager provideLocationService(CachePrefs cachePrefs) {
        // init must run before getInstance so the returned UIConfigManager holds these prefs. Each
        // call runs init again.
        UIConfigManager.init(cachePrefs);
        return UIConfigManager.getInstance();
    }

    public MessageRepository provideMessageRepository(MessageDataSource remoteMessageDataSource, MessageDataSource localMessageDataSource) {
        // Unlike the meeting and map wrappers, CachedMessageRepository receives the remote source
        // first and the local one second.
        return new CachedMessageRepository(remoteMessageDataSource, localMessageDataSource);
    }

    public MessageDataSource provideRemoteMessageDataSource(PubnubManager pubnubManager, DeviceTokenManager deviceTokenManager, SessionState sessionState) {
        // The remote message source depends on PubNub, the device token and the current session.
        return new RemoteMessageDataSource(pubnubManager, deviceTokenManager, sessionState);
    }

    public MessageDataSource provideLocalMessageDataSource(AppExecutors appExecutors, SessionState sessionState) {

        // DataRepository.initialize must come before getInstance. Calling it here means this
        // provider relies on no other provider to have set up that singleton.
        DataRepository.initialize(this.application);
        LocalMessageDataSource localMessageDataSource = new LocalMessageDataSource(
                DataRepository.getInstance(),
                appExecutors,
                sessionState
        );

        return localMessageDataSource;

    }

    AppExecutors provideExecutors() {
        // The arguments are positional: a SerialExecutor, two fixed pools of three threads each,
        // and a main-thread executor. Every call creates new pools, so each AppExecutors adds six
        // pooled threads.
        return new AppExecutors(new SerialExecutor(),
                Executors.newFixedThreadPool(3),
                Executors.newFixedThreadPool(3),
                new AppExecutors.MainThreadExecutor()
        );
    }

    CounterStore provideTaskQueue() {
        // Each call returns a new CounterStoreImpl, so the notification and Hello presenters share
        // a count only if the graph gives them one instance.
        return new CounterStoreImpl();
    }

    public UserPoolProvider provideAwsCredentials() {
        // Returns the UserPoolProvider obtained through getInstance with the application rather
        // than a new object.
        return UserPoolProvider.getInstance(this.application);
    }

    public ApiCaller provideApiCaller(AuthService authService, HeaderInterceptor headerInterceptor) {
        // ApiCaller is obtained through getInstance with the auth service and header interceptor
        // instead of being constructed here.
        return ApiCaller.getInstance(authService, headerInterceptor);
    }

    public ResourceProvider provideTokenStore() {
        return new ResourceProvider(this.application);
    }

    public AuthService provideAwsFileStore() {
        // Builds the AuthService that provideApiCaller takes as its first argument.
        return new AuthServiceImpl(this.application.getAppComponent());
    }

    /**
     * Remote and local meeting sources share the MeetingRepository type. CachedMeetingRepository
     * receives them positionally, local first.
     */
    public MeetingRepository provideCachedMeetingRepository(MeetingRepository remoteMeeting, MeetingRepository localMeeting, PeopleDataSource peopleRepository, SessionState sessionState) {
        return new CachedMeetingRepository(localMeeting, remoteMeeting, peopleRepository, sessionState);
    }

    public MeetingRepository provideMeetingsRemote() {
        // Builds a LocalMeetingRepository from the AppComponent and CachePrefs.requireInstance,
        // the same prefs lookup as provideHelloRepository.
        return new LocalMeetingRepository(application.getAppComponent(), CachePrefs.requireInstance());
    }

    public MeetingRepository provideMeetingsPresenter(PubnubManager pubnub) {
        // Builds a RemoteMeetingRepository on the given PubnubManager.
        return new RemoteMeetingRepository(application.getAppComponent(), pubnub);
    }

    UpdateTracker provideHelper() {
        // Each call makes a separate UpdateTracker, so the caching wrappers share update state
        // only if the graph passes them the same instance.
        return new UpdateTracker();
    }

    MenuRepository provideCachingMenuRepository(MenuRepository local, MenuRepository remote, UpdateTracker updateTracker) {
        // The caching menu repository receives local before remote, matching this method's
        // parameter order.
        MenuRepository repository = new CachingMenuRepository(local, remote, updateTracker);
        return repository;

    }

    MenuRepository provideRemoteSource(ApiService apiService) {
        // The remote menu source fetches through ApiService, while the local one needs no
        // arguments.
        RemoteMenuRepository repository = new RemoteMenuRepository(apiService);
        return repository;
    }

    MenuRepository provideLocalSource() {
        LocalMenuRepository repository = new LocalMenuRepository();
        return repository;
    }

    DeviceTokenManager provideGcmRegistration(CachePrefs cachePrefs) {
        // The sender ID passed to DeviceTokenManager is read from the gcm_sender_id string
        // resource.
        return new DeviceTokenManager(application, cachePrefs,
                application.getString(R.string.gcm_sender_id));
    }

    NotificationView provideNotificationPresenter(NotificationContract notificationService,
                                                  EventManager eventManager,
                                                  DeviceTokenManager deviceTokenManager,
                                                  UIConfigManager uiConfigManager,
                                                  CounterStore unreadCounter,
                                                  CachePrefs cachePrefs) {

        // The notification presenter combines the service, event tracking, device token, UI
        // config, unread counter and prefs in that order.
        NotificationPresenter presenter = new NotificationPresenter(notificationService, eventManager,
                deviceTokenManager, uiConfigManager, unreadCounter, cachePrefs);

        return presenter;
    }

    PersonFilter providePersonFilter(SessionState sessionState) {
        // The person filter depends only on the current SessionState.
        return new PersonFilter(sessionState);
    }

    ActigageRoomDatabase provideDatabase(Context context) {
        // Room stores the database in the file named here and registers migration12 as its only
        // migration. On a schema version change with no matching migration, Room throws when the
        // database is opened.
        return Room.databaseBuilder(context, ActigageRoomDatabase.class, "actigage_database")
                .addMigrations(ActigageRoomDatabase.migration12)
                .build();
    }

    public HelloConfigProvider provideHelloStorage() {
        // Builds the HelloConfigProvider that providePubnubManager and the Hello presenter take.
        return new DefaultHelloConfigProvider(application.getAppComponent());
    }

    public PhotoFetcher providePhotosRepository() {
        // The network photo fetcher needs only the AppComponent.
        return new NetworkPhotoFetcher(application.getAppComponent());
    }

    public PhotoDataSource providePhotoDataSource(JobDispatcher storageUtil, PhotoFetcher photoFetcher, UpdateTracker updateTracker, CachePrefs cachePrefs) {
        // PhotoRepository wraps the fetcher together with the dispatcher, update tracker and
        // prefs.
        return new PhotoRepository(storageUtil, photoFetcher, updateTracker, cachePrefs);
    }
}
