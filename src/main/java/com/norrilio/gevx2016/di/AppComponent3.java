/*
 * Builds the app-wide object graph once per component. The constructor wraps the factory of each
 * binding in DoubleCheck and wires each later binding to provider fields that were assigned before
 * it. It then builds the activity component that performs members injection. Nothing is created
 * during construction: each object is made on the first get() of its provider, and that same
 * instance is returned afterwards. The getters expose those cached instances and every inject
 * method forwards to graph. Instances come only from newBuilder, then initializeBindings with an
 * AppModule, then build, which supplies a NetworkModule itself.
 */
package com.norrilio.gevx2016.di;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationManagerCompat;
import com.google.android.gms.analytics.Tracker;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.listing.fragments.AddNotesListFragment;
import com.norrilio.gevx2016.activity.event.EventContainerPasscodeActivity;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSourceImpl;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.repository.SessionApiClient;
import com.norrilio.gevx2016.aws.*;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.auth.AuthServiceImpl;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.banner.BannerService;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.database.ActigageRoomDatabase;
import com.norrilio.gevx2016.di.providers.ActigageRoomDatabaseFactory;
import com.norrilio.gevx2016.di.providers.AddNotesPresenterFactory;
import com.norrilio.gevx2016.di.providers.AgendaDaoFactory;
import com.norrilio.gevx2016.di.providers.AgendaRepositoryFactory;
import com.norrilio.gevx2016.di.providers.AnalyticsTrackerFactory;
import com.norrilio.gevx2016.di.providers.ApiClientFactory;
import com.norrilio.gevx2016.di.providers.AppModule;
import com.norrilio.gevx2016.di.providers.AwsClientFactory;
import com.norrilio.gevx2016.di.providers.UserPoolProviderFactory;
import com.norrilio.gevx2016.di.providers.AwsProviderFactory;
import com.norrilio.gevx2016.di.providers.BannerFactory;
import com.norrilio.gevx2016.di.providers.CombinedDataFactory;
import com.norrilio.gevx2016.di.providers.CommonConfigFactory;
import com.norrilio.gevx2016.di.providers.CommonFactory;
import com.norrilio.gevx2016.di.providers.CommonHelperFactory;
import com.norrilio.gevx2016.di.providers.CommonProviderFactory;
import com.norrilio.gevx2016.di.providers.CommonUtilsFactory;
import com.norrilio.gevx2016.di.providers.ConfigStoreFactory;
import com.norrilio.gevx2016.di.providers.ContextFactory;
import com.norrilio.gevx2016.di.providers.ContextHolderFactory;
import com.norrilio.gevx2016.di.providers.DataRepositoryFactory;
import com.norrilio.gevx2016.di.providers.DefaultMapProviderFactory;
import com.norrilio.gevx2016.di.providers.DisplayImageOptionsFactory;
import com.norrilio.gevx2016.di.providers.EngineFactory;
import com.norrilio.gevx2016.di.providers.ExhibitorDataProvidesFactory;
import com.norrilio.gevx2016.di.providers.ExhibitorProvidesFactory;
import com.norrilio.gevx2016.di.providers.ExtraDataFactory;
import com.norrilio.gevx2016.di.providers.FragmentManagerProviderFactory;
import com.norrilio.gevx2016.di.providers.HelloControllerFactory;
import com.norrilio.gevx2016.di.providers.HelloEventsProviderFactory;
import com.norrilio.gevx2016.di.providers.HelloNotificationProviderFactory;
import com.norrilio.gevx2016.di.providers.HelloPresenterProvidesFactory;
import com.norrilio.gevx2016.di.providers.HelloProviderFactory;
import com.norrilio.gevx2016.di.providers.HelloRepositoryProvidesFactory;
import com.norrilio.gevx2016.di.providers.HelloServiceProvidesFactory;
import com.norrilio.gevx2016.di.providers.HelperUtilsFactory;
import com.norrilio.gevx2016.di.providers.JsonMapperFactory;
import com.norrilio.gevx2016.di.providers.MapProviderFactory;
import com.norrilio.gevx2016.di.providers.MeetingsManagerFactory;
import com.norrilio.gevx2016.di.providers.MeetingsProviderFactory;
import com.norrilio.gevx2016.di.providers.MergedMapProviderFactory;
import com.norrilio.gevx2016.di.providers.MessageRepositoryFactory;
import com.norrilio.gevx2016.di.providers.NotificationDualProviderFactory;
import com.norrilio.gevx2016.di.providers.NotificationFactory;
import com.norrilio.gevx2016.di.providers.NotificationManagerFactory;
import com.norrilio.gevx2016.di.providers.NotificationProviderFactory;
import com.norrilio.gevx2016.di.providers.NotificationSettingsProviderFactory;
import com.norrilio.gevx2016.di.providers.PeopleProviderFactory;
import com.norrilio.gevx2016.di.providers.PhotoGalleryProviderFactory;
import com.norrilio.gevx2016.di.providers.PhotosProviderFactory;
import com.norrilio.gevx2016.di.providers.PrivacyRepositoryFactory;
import com.norrilio.gevx2016.di.providers.PrivateAppStateMachineFactory;
import com.norrilio.gevx2016.di.providers.ProvideHelloFactory;
import com.norrilio.gevx2016.di.providers.ProvideMeetingsFactory;
import com.norrilio.gevx2016.di.providers.RateSessionFactory;
import com.norrilio.gevx2016.di.providers.RateSessionPresenterFactory;
import com.norrilio.gevx2016.di.providers.ScheduleFactory;
import com.norrilio.gevx2016.di.providers.ScheduleStoreFactory;
import com.norrilio.gevx2016.di.providers.ServiceFactory;
import com.norrilio.gevx2016.di.providers.SessionDataFactory;
import com.norrilio.gevx2016.di.providers.SessionEngineFactory;
import com.norrilio.gevx2016.di.providers.SessionRepositoryFactory;
import com.norrilio.gevx2016.di.providers.SessionSetDaoFactory;
import com.norrilio.gevx2016.di.providers.SessionSetRepositoryFactory;
import com.norrilio.gevx2016.di.providers.SettingsFactory;
import com.norrilio.gevx2016.di.providers.SponsorControllerFactory;
import com.norrilio.gevx2016.di.providers.SponsorDaoFactory;
import com.norrilio.gevx2016.di.providers.ThemeHelperFactory;
import com.norrilio.gevx2016.di.providers.ThirdPartyProvidesFactory;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.ApiServiceFactory;
import com.norrilio.gevx2016.engine.api.ApiSubdomainFactory;
import com.norrilio.gevx2016.engine.api.ApiUrlFactory;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.engine.api.InterceptorFactory;
import com.norrilio.gevx2016.engine.api.NetworkModule;
import com.norrilio.gevx2016.engine.api.OkHttpClientFactory;
import com.norrilio.gevx2016.engine.api.PreferencesHolder;
import com.norrilio.gevx2016.engine.api.RetrofitFactory;
import com.norrilio.gevx2016.engine.api.SchemeFactory;
import com.norrilio.gevx2016.engine.api.SslSocketFactoryFactory;
import com.norrilio.gevx2016.eventlogin.EventLoginClient;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.featured.FeaturedItemFragment;
import com.norrilio.gevx2016.featured.FeaturedRepository;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorContainerFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorListingFragment;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContentLoader;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcherImpl;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.local.HelloLocalDataSource;
import com.norrilio.gevx2016.hello.presenter.DefaultHelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.inject.api.FeaturedApiRepository;
import com.norrilio.gevx2016.job.remote.EventLogInPostJob;
import com.norrilio.gevx2016.job.remote.LogInPostJob;
import com.norrilio.gevx2016.job.remote.MessageLogPostJob;
import com.norrilio.gevx2016.job.remote.UserLogsPostJob;
import com.norrilio.gevx2016.job.remote.ValidatePasscodeJob;
import com.norrilio.gevx2016.job.sync.ConfigSyncJob;
import com.norrilio.gevx2016.job.sync.SessionSyncJob;
import com.norrilio.gevx2016.job.tasks.*;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.maps.data.NetworkMapDataSource;
import com.norrilio.gevx2016.meetings.MeetingsActivity;
import com.norrilio.gevx2016.meetings.local.LocalMeetingRepository;
import com.norrilio.gevx2016.meetings.remote.RemoteMeetingRepository;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.menu.SubMenuListFragment;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.notification.ui.NotificationDetailFragment;
import com.norrilio.gevx2016.notification.ui.NotificationListFragment;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.people.remote.RemotePeopleRepository;
import com.norrilio.gevx2016.photos.repo.NetworkPhotoFetcher;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.norrilio.gevx2016.privacy.PrivateAppService;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.privacy.repository.remote.PrivateAppRemoteDataSource;
import com.norrilio.gevx2016.repository.Repository;
import com.norrilio.gevx2016.repository.remote.RemoteRepository;
import com.norrilio.gevx2016.screens.*;
import com.norrilio.gevx2016.services.MyGcmListenerService;
import com.norrilio.gevx2016.services.RegistrationIntentService;
import com.norrilio.gevx2016.sessionset.data.SessionSetApiImpl;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Root component built from AppModule (and NetworkModule): every shared binding is created once
 * through its provider factory, and the inject methods go to the ActivityComponent built on it.
 */
public final class AppComponent3 implements AppComponent {
  /**
   * Activity-level component built last in the constructor, with this component passed as its
   * module; it holds the members-injectors that every inject method uses.
   */
  private final ActivityComponent graph;
  /**
   * Each Provider field is assigned exactly once in the constructor, always as a DoubleCheck
   * wrapper, so its get() creates the object on first use and returns that same instance
   * afterwards.
   */
  private Provider<Context> context;
  private Provider<CachePrefs> cachePrefs;
  /**
   * Typed as the Otto event bus; it is built by the providers-package OkHttpClientFactory, not by
   * the engine.api class of the same name that builds the HTTP client.
   */
  private Provider<Bus> bus;
  private Provider<AppExecutors> appExecutors;
  private Provider<UpdateTracker> updateTracker;
  private Provider<JobDispatcher> jobDispatcher;
  private Provider<EventManager> eventManager;
  private Provider<AnalyticsManager> analyticsManager;
  private Provider<ThemeManager> themeManager;
  private Provider<UIConfigManager> uiConfigManager;
  /**
   * Holds a NotificationManagerCompat, which is returned by getFragmentManager.
   */
  private Provider<NotificationManagerCompat> notificationManagerCompat;
  private Provider<DataRepository> dataRepository;
  private Provider<PreferencesHolder> preferencesHolder;
  private Provider<DisplayImageOptions> displayImageOptions;
  private Provider<JobManager> jobManager;
  private Provider<Tracker> tracker;
  private Provider<HeaderInterceptor> headerInterceptor;
  private Provider<Retrofit> retrofit;
  private Provider<ApiService> apiService;
  private Provider<UserPoolProvider> userPoolProvider;
  private Provider<AuthService> authService;
  private Provider<ApiCaller> apiCaller;
  private Provider<ResourceProvider> resourceProvider;
  private Provider<CounterStore> counterStore;
  private Provider<SessionState> sessionState;
  private Provider<BannerController> bannerController;
  private Provider<NotesRepository> notesRepository;
  private Provider<AgendaRepository> agendaRepository;
  /**
   * Holds a RateSessionRepository, which is returned by getRateSessionPresenter.
   */
  private Provider<RateSessionRepository> rateSessionPresenter;
  private Provider<SessionSetRepository> sessionSetRepository;
  private Provider<PeopleDataSource> peopleDataSource;
  private Provider<ExhibitorContract> exhibitorContract;
  private Provider<SponsorDataSource> sponsorDataSource;
  private Provider<MapDataSource> mapDataSource;
  private Provider<PhotoDataSource> photoDataSource;
  private Provider<Repository> repository;
  private Provider<ActigageRoomDatabase> database;
  /**
   * Holds a FeaturedRepository, built by SessionRepositoryFactory on top of the Room database.
   */
  private Provider<FeaturedRepository> featuredPresenter;
  private Provider<ScreenTracker> screenTracker;
  private Provider<PrivateAppRepository> privateAppRepository;
  private Provider<PrivateAppStateMachine> privateAppStateMachine;
  private Provider<EventLoginStore> eventLoginStore;
  private Provider<MenuRepository> menuRepository;
  private Provider<HelloConfigProvider> helloConfigProvider;
  private Provider<PubnubManager> pubnubManager;
  private Provider<DeviceTokenManager> deviceTokenManager;
  private Provider<NotificationContract> notificationContract;
  private Provider<NotificationView> notificationView;
  private Provider<MessageRepository> messageRepository;
  private Provider<MeetingRepository> meetingRepository;
  private Provider<HelloRepository> helloRepository;
  private Provider<HelloPresenter> helloPresenter;
  private Provider<PersonFilter> personFilter;
  /**
   * Resolved from the package manager on first use rather than from a module method.
   */
  private Provider<String> versionName;

  /**
   * Assignment order is dependency order: a factory receives the provider fields as they stand at
   * its line, so a binding must come after every binding it reads. Example: eventManager's factory
   * is handed cachePrefs, which is assigned just before it; if the two assignments swapped places,
   * that factory would be given a null provider.
   */
  private AppComponent3(Builder builder) {
    // networkModule is never null here, because build() creates one when none was set.
    AppModule module = builder.appModule;
    NetworkModule networkModule = builder.networkModule;
    // context is the root of the chain; the Room database and versionName both read it.
    this.context = DoubleCheck.provider(ContextFactory.create(module));
    // cachePrefs is read by more bindings below than any other, so it must precede nearly all of
    // them.
    this.cachePrefs = DoubleCheck.provider(CommonProviderFactory.create(module));
    // The factory is fully qualified because the imported OkHttpClientFactory is the engine.api
    // one used for the HTTP client further down.
    this.bus = DoubleCheck.provider(com.norrilio.gevx2016.di.providers.OkHttpClientFactory.create(module));
    // appExecutors is read by many later bindings, from the session state through the session-set,
    // map, featured and notification bindings to the message repository.
    this.appExecutors = DoubleCheck.provider(ScheduleStoreFactory.create(module));
    // updateTracker is passed to eight data bindings below: session sets, people, exhibitors,
    // sponsors, maps, photos, featured items and menus.
    this.updateTracker = DoubleCheck.provider(HelperUtilsFactory.create(module));
    // jobDispatcher goes to the session state, banner, people, exhibitor and photo bindings.
    this.jobDispatcher = DoubleCheck.provider(ServiceFactory.create(module));
    // The first binding with an input: eventManager reads cachePrefs, and analyticsManager on the
    // next line reads eventManager.
    this.eventManager = DoubleCheck.provider(CommonConfigFactory.create(module, cachePrefs));
    this.analyticsManager = DoubleCheck.provider(CommonHelperFactory.create(module, eventManager));
    this.themeManager = DoubleCheck.provider(CommonFactory.create(module));
    this.uiConfigManager = DoubleCheck.provider(CommonUtilsFactory.create(module, cachePrefs));
    this.notificationManagerCompat = DoubleCheck.provider(FragmentManagerProviderFactory.create(module));
    // dataRepository is read only by the two inner notification factories that feed
    // notificationContract.
    this.dataRepository = DoubleCheck.provider(EngineFactory.create(module));
    // Fully qualified for the same reason as the bus: the imported ApiServiceFactory is the
    // engine.api one that builds apiService from Retrofit.
    this.preferencesHolder = DoubleCheck.provider(com.norrilio.gevx2016.di.providers.ApiServiceFactory.create(module));
    this.displayImageOptions = DoubleCheck.provider(DisplayImageOptionsFactory.create(module));
    // This JobManager is the object returned by getAnalyticsTracker.
    this.jobManager = DoubleCheck.provider(ThirdPartyProvidesFactory.create(module));
    // The Google Analytics Tracker, returned by getGaTracker.
    this.tracker = DoubleCheck.provider(AnalyticsTrackerFactory.create(module));
    // One cached interceptor instance, shared by the HTTP client inside Retrofit and by apiCaller
    // further down.
    this.headerInterceptor = DoubleCheck.provider(InterceptorFactory.create(networkModule));
    // The HTTP client factory takes the interceptor, an SSL socket factory and the API subdomain,
    // and the URL factory takes the scheme and the subdomain. These inner factories are not
    // wrapped in DoubleCheck, so this component caches only the finished Retrofit.
    // ApiSubdomainFactory is created twice, once for the client and once for the URL.
    this.retrofit = DoubleCheck.provider(RetrofitFactory.create(networkModule, OkHttpClientFactory.create(networkModule, headerInterceptor, SslSocketFactoryFactory.create(networkModule), ApiSubdomainFactory.create(networkModule)), ApiClientFactory.create(module), ConfigStoreFactory.create(module), ApiUrlFactory.create(networkModule, SchemeFactory.create(networkModule), ApiSubdomainFactory.create(networkModule))));
    // apiService depends on retrofit and must follow it; sessionSetRepository and the menu's
    // SessionDataFactory in turn read apiService.
    this.apiService = DoubleCheck.provider(ApiServiceFactory.create(networkModule, retrofit));
    // userPoolProvider takes only the module, and no other binding here reads it.
    this.userPoolProvider = DoubleCheck.provider(UserPoolProviderFactory.create(module));
    // authService is assigned before apiCaller, which is built from it and from the shared
    // headerInterceptor.
    this.authService = DoubleCheck.provider(AwsClientFactory.create(module));
    this.apiCaller = DoubleCheck.provider(AwsProviderFactory.create(module, authService, headerInterceptor));
    // resourceProvider is read only by pubnubManager.
    this.resourceProvider = DoubleCheck.provider(DataRepositoryFactory.create(module));
    // counterStore goes to the notification contract, the notification view and the Hello
    // presenter.
    this.counterStore = DoubleCheck.provider(SettingsFactory.create(module));
    // The session state needs uiConfigManager, cachePrefs, jobDispatcher and appExecutors, and is
    // read later by the message, meeting, Hello and person-filter bindings.
    this.sessionState = DoubleCheck.provider(ExtraDataFactory.create(module, uiConfigManager, cachePrefs, jobDispatcher, appExecutors));
    // Reads bus, as privateAppStateMachine does; no other binding here takes the bus.
    this.bannerController = DoubleCheck.provider(BannerFactory.create(module, bus, cachePrefs, jobDispatcher, appExecutors));
    this.notesRepository = DoubleCheck.provider(AddNotesPresenterFactory.create(module, cachePrefs));
    // AgendaDaoFactory is passed without caching, so only the repository is cached.
    // agendaRepository then feeds the rate-session, session-set and screenTracker bindings.
    this.agendaRepository = DoubleCheck.provider(AgendaRepositoryFactory.create(module, AgendaDaoFactory.create(module), cachePrefs));
    // Stored in the rateSessionPresenter field with type RateSessionRepository; it reads
    // agendaRepository from the line above.
    this.rateSessionPresenter = DoubleCheck.provider(RateSessionPresenterFactory.create(module, RateSessionFactory.create(module), cachePrefs, agendaRepository));
    // Needs apiService, so it must stay after the Retrofit lines.
    this.sessionSetRepository = DoubleCheck.provider(SessionSetRepositoryFactory.create(module, SessionSetDaoFactory.create(module), agendaRepository, eventManager, appExecutors, updateTracker, apiService, cachePrefs));
    // InstanceFactory wraps this component itself so the people data source can reach other
    // bindings; because DoubleCheck defers creation, that access waits for the first get().
    this.peopleDataSource = DoubleCheck.provider(PeopleProviderFactory.create(module, InstanceFactory.<AppComponent>create(this), updateTracker, eventManager, jobDispatcher, cachePrefs));
    this.exhibitorContract = DoubleCheck.provider(ExhibitorProvidesFactory.create(module, jobDispatcher, ExhibitorDataProvidesFactory.create(module), updateTracker, cachePrefs));
    this.sponsorDataSource = DoubleCheck.provider(SponsorControllerFactory.create(module, SponsorDaoFactory.create(module), updateTracker, cachePrefs));
    // Only the outer MergedMapProviderFactory result is cached; the two inner factories it takes
    // are not.
    this.mapDataSource = DoubleCheck.provider(MergedMapProviderFactory.create(module, MapProviderFactory.create(module, appExecutors, cachePrefs), DefaultMapProviderFactory.create(module), updateTracker));
    this.photoDataSource = DoubleCheck.provider(PhotosProviderFactory.create(module, jobDispatcher, PhotoGalleryProviderFactory.create(module), updateTracker, cachePrefs));
    // repository is read only by screenTracker.
    this.repository = DoubleCheck.provider(JsonMapperFactory.create(module, cachePrefs));
    // The Room database is built from context on its first get(); featuredPresenter is its only
    // reader here.
    this.database = DoubleCheck.provider(ActigageRoomDatabaseFactory.create(module, context));
    this.featuredPresenter = DoubleCheck.provider(SessionRepositoryFactory.create(module, database, cachePrefs, appExecutors, updateTracker));
    // screenTracker reads five data bindings, so it must come after all of them,
    // sessionSetRepository and featuredPresenter included.
    this.screenTracker = DoubleCheck.provider(SessionEngineFactory.create(module, peopleDataSource, repository, agendaRepository, sessionSetRepository, featuredPresenter));
    this.privateAppRepository = DoubleCheck.provider(PrivacyRepositoryFactory.create(module));
    // Takes privateAppRepository from the line above, plus the shared bus.
    this.privateAppStateMachine = DoubleCheck.provider(PrivateAppStateMachineFactory.create(module, privateAppRepository, bus));
    // eventLoginStore takes only the module and is read by no other binding.
    this.eventLoginStore = DoubleCheck.provider(ScheduleFactory.create(module));
    // ThemeHelperFactory and SessionDataFactory are passed without caching; the session data
    // factory reads apiService.
    this.menuRepository = DoubleCheck.provider(CombinedDataFactory.create(module, ThemeHelperFactory.create(module), SessionDataFactory.create(module, apiService), updateTracker));
    // helloConfigProvider feeds pubnubManager and helloPresenter.
    this.helloConfigProvider = DoubleCheck.provider(HelloRepositoryProvidesFactory.create(module));
    // pubnubManager needs resourceProvider, cachePrefs and helloConfigProvider, and is read in
    // turn by the notification, message, meeting and Hello controller factories below.
    this.pubnubManager = DoubleCheck.provider(ContextHolderFactory.create(module, resourceProvider, cachePrefs, helloConfigProvider));
    // deviceTokenManager is read by notificationView, the Hello notification factory and
    // helloPresenter.
    this.deviceTokenManager = DoubleCheck.provider(NotificationFactory.create(module, cachePrefs));
    // Combines two uncached inner factories, one built on pubnubManager and dataRepository and the
    // other on dataRepository and uiConfigManager, together with counterStore and cachePrefs.
    this.notificationContract = DoubleCheck.provider(NotificationDualProviderFactory.create(module, counterStore, NotificationManagerFactory.create(module, pubnubManager, dataRepository, appExecutors), NotificationProviderFactory.create(module, dataRepository, uiConfigManager, appExecutors, cachePrefs), cachePrefs));
    // notificationView must follow both notificationContract and deviceTokenManager.
    this.notificationView = DoubleCheck.provider(NotificationSettingsProviderFactory.create(module, notificationContract, eventManager, deviceTokenManager, uiConfigManager, counterStore, cachePrefs));
    // From here the order follows the Hello chain: messageRepository, then meetingRepository and
    // helloRepository, and then helloPresenter, which reads all three.
    this.messageRepository = DoubleCheck.provider(MessageRepositoryFactory.create(module, HelloNotificationProviderFactory.create(module, pubnubManager, deviceTokenManager, sessionState), HelloProviderFactory.create(module, appExecutors, sessionState)));
    // meetingRepository needs pubnubManager through MeetingsManagerFactory, plus peopleDataSource
    // and sessionState.
    this.meetingRepository = DoubleCheck.provider(MeetingsProviderFactory.create(module, MeetingsManagerFactory.create(module, pubnubManager), ProvideMeetingsFactory.create(module), peopleDataSource, sessionState));
    // helloRepository takes notificationContract and messageRepository, so it must follow both.
    this.helloRepository = DoubleCheck.provider(HelloServiceProvidesFactory.create(module, notificationContract, HelloControllerFactory.create(module, pubnubManager), ProvideHelloFactory.create(module), messageRepository, peopleDataSource, sessionState));
    // The widest binding in the graph: ten inputs, among them all three Hello-side repositories
    // and notificationContract.
    this.helloPresenter = DoubleCheck.provider(HelloPresenterProvidesFactory.create(module, helloRepository, eventManager, sessionState, peopleDataSource, messageRepository, meetingRepository, helloConfigProvider, counterStore, deviceTokenManager, notificationContract));
    // personFilter reads only sessionState.
    this.personFilter = DoubleCheck.provider(HelloEventsProviderFactory.create(module, sessionState));
    // versionName has no module method; this inline provider reads it from the package manager,
    // and DoubleCheck caches the string after the first call.
    this.versionName = DoubleCheck.provider(new Provider<String>() {
      @Override public String get() {
        try {
          // Resolves the cached context binding, creating it first if nothing has asked for it
          // yet.
          Context c = context.get();
          // checkNotNull throws a NullPointerException with this message when the package info has
          // a null versionName, so callers never receive null.
          return Preconditions.checkNotNull(c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionName,
              "Cannot return null from a non-@Nullable @Provides method");
        } catch (PackageManager.NameNotFoundException e) {
          // Provider.get() declares no checked exceptions, so NameNotFoundException is rethrown
          // wrapped in an IllegalStateException.
          throw new IllegalStateException(e);
        }
      }
    });
    // Members injection is shared with the activity component built on this graph.
    this.graph = AppComponent2.builder().module(this).build();
  }

  /**
   * This is the only way to get a Builder; the constructor is private and takes the filled
   * builder.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each getter returns its provider's cached instance and creates it on the first call, so two
   * calls return the same object.
   */
  @Override public Context getContext() { return context.get(); }
  @Override public CachePrefs getCachePrefs() { return cachePrefs.get(); }
  @Override public com.squareup.otto.Bus getBus() { return bus.get(); }
  @Override public AppExecutors getAppExecutors() { return appExecutors.get(); }
  @Override public UpdateTracker getUpdateTracker() { return updateTracker.get(); }
  @Override public JobDispatcher getJobDispatcher() { return jobDispatcher.get(); }
  /**
   * getCommonF returns the EventManager binding.
   */
  @Override public EventManager getCommonF() { return eventManager.get(); }
  @Override public AnalyticsManager getAnalyticsManager() { return analyticsManager.get(); }
  @Override public ThemeManager getThemeManager() { return themeManager.get(); }
  /**
   * getL returns the UIConfigManager binding.
   */
  @Override public UIConfigManager getL() { return uiConfigManager.get(); }
  @Override public android.support.v4.app.NotificationManagerCompat getFragmentManager() { return notificationManagerCompat.get(); }
  @Override public DataRepository getDataRepository() { return dataRepository.get(); }
  @Override public PreferencesHolder getPreferencesHolder() { return preferencesHolder.get(); }
  @Override public DisplayImageOptions getDisplayImageOptions() { return displayImageOptions.get(); }
  /**
   * Returns the JobManager, not a Tracker; the Google Analytics Tracker comes from getGaTracker.
   */
  @Override public com.path.android.jobqueue.JobManager getAnalyticsTracker() { return jobManager.get(); }
  @Override public com.google.android.gms.analytics.Tracker getGaTracker() { return tracker.get(); }
  @Override public HeaderInterceptor getHeaderInterceptor() { return headerInterceptor.get(); }
  /**
   * Returns the cached Retrofit instance that apiService was built from.
   */
  @Override public retrofit2.Retrofit getRequestFactory() { return retrofit.get(); }
  @Override public ApiService getApiService() { return apiService.get(); }
  @Override public UserPoolProvider getUserPoolProvider() { return userPoolProvider.get(); }
  @Override public AuthService getAuthService() { return authService.get(); }
  @Override public ApiCaller getApiCaller() { return apiCaller.get(); }
  @Override public ResourceProvider getResourceProvider() { return resourceProvider.get(); }
  @Override public CounterStore getCounterStore() { return counterStore.get(); }
  @Override public SessionState getSessionState() { return sessionState.get(); }
  @Override public BannerController getBannerController() { return bannerController.get(); }
  @Override public NotesRepository getNotesRepository() { return notesRepository.get(); }
  @Override public AgendaRepository getAgendaRepository() { return agendaRepository.get(); }
  @Override public RateSessionRepository getRateSessionPresenter() { return rateSessionPresenter.get(); }
  @Override public SessionSetRepository getSessionSetRepository() { return sessionSetRepository.get(); }
  @Override public PeopleDataSource getPeopleDataSource() { return peopleDataSource.get(); }
  @Override public ExhibitorContract getExhibitorContract() { return exhibitorContract.get(); }
  @Override public SponsorDataSource getSponsorDataSource() { return sponsorDataSource.get(); }
  @Override public MapDataSource getMapDataSource() { return mapDataSource.get(); }
  @Override public PhotoDataSource getPhotoDataSource() { return photoDataSource.get(); }
  @Override public Repository getRepository() { return repository.get(); }
  @Override public ActigageRoomDatabase getDatabase() { return database.get(); }
  @Override public FeaturedRepository getFeaturedPresenter() { return featuredPresenter.get(); }
  @Override public ScreenTracker getScreenTracker() { return screenTracker.get(); }
  @Override public PrivateAppRepository getPrivateAppRepository() { return privateAppRepository.get(); }
  @Override public PrivateAppStateMachine getPrivateAppStateMachine() { return privateAppStateMachine.get(); }
  @Override public EventLoginStore getEventLoginStore() { return eventLoginStore.get(); }
  @Override public MenuRepository getMenuRepository() { return menuRepository.get(); }
  @Override public HelloConfigProvider getHelloConfigProvider() { return helloConfigProvider.get(); }
  @Override public PubnubManager getPubnubManager() { return pubnubManager.get(); }
  @Override public DeviceTokenManager getDeviceTokenManager() { return deviceTokenManager.get(); }
  @Override public NotificationContract getNotificationContract() { return notificationContract.get(); }
  @Override public NotificationView getNotificationView() { return notificationView.get(); }
  @Override public MessageRepository getMessageRepository() { return messageRepository.get(); }
  @Override public MeetingRepository getMeetingRepository() { return meetingRepository.get(); }
  @Override public HelloRepository getHelloRepository() { return helloRepository.get(); }
  @Override public HelloPresenter getHelloPresenter() { return helloPresenter.get(); }
  @Override public PersonFilter getPersonFilter() { return personFilter.get(); }
  /**
   * The first call resolves the package info; later calls return the cached string.
   */
  @Override public String getVersionName() { return versionName.get(); }

  /**
   * Every inject method passes its target straight to graph, so the field-injection rules live in
   * the activity component, not here.
   */
  @Override public void inject(ResourceScreenTask target) { graph.inject(target); }
  @Override public void inject(ResourceEventJob target) { graph.inject(target); }
  @Override public void inject(CompanyScreenTask target) { graph.inject(target); }
  @Override public void inject(FeaturedScreenTask target) { graph.inject(target); }
  @Override public void inject(NotificationScreen target) { graph.inject(target); }
  @Override public void inject(PeopleScreen target) { graph.inject(target); }
  @Override public void inject(SessionSetScreen target) { graph.inject(target); }
  @Override public void inject(SessionScreen target) { graph.inject(target); }
  @Override public void inject(AddNotesListFragment target) { graph.inject(target); }
  @Override public void inject(EventContainerPasscodeActivity target) { graph.inject(target); }
  @Override public void inject(RateSessionPresenterSourceImpl target) { graph.inject(target); }
  @Override public void inject(SessionApiClient target) { graph.inject(target); }
  /**
   * The five AWS sign-in screens are injected the same way as every other target.
   */
  @Override public void inject(AWSEnterPasswordActivity target) { graph.inject(target); }
  @Override public void inject(AWSForgotPasswordActivity target) { graph.inject(target); }
  @Override public void inject(AWSLoginActivity target) { graph.inject(target); }
  @Override public void inject(AWSSetPasswordActivity target) { graph.inject(target); }
  @Override public void inject(AWSVerifyCodeActivity target) { graph.inject(target); }
  @Override public void inject(AuthServiceImpl target) { graph.inject(target); }
  @Override public void inject(BannerService target) { graph.inject(target); }
  @Override public void inject(JobDispatcher target) { graph.inject(target); }
  @Override public void inject(EventLoginClient target) { graph.inject(target); }
  @Override public void inject(ExhibitorContentLoader target) { graph.inject(target); }
  @Override public void inject(ExhibitorDetailFragment target) { graph.inject(target); }
  @Override public void inject(ExhibitorContainerFragment target) { graph.inject(target); }
  @Override public void inject(ExhibitorListingFragment target) { graph.inject(target); }
  @Override public void inject(SponsorFetcherImpl target) { graph.inject(target); }
  @Override public void inject(FeaturedApiRepository target) { graph.inject(target); }
  @Override public void inject(FeaturedItemFragment target) { graph.inject(target); }
  @Override public void inject(HelloLocalDataSource target) { graph.inject(target); }
  /**
   * Fully qualified because this is the hello.repository HelloRepository, not the
   * hello.HelloRepository that getHelloRepository returns.
   */
  @Override public void inject(com.norrilio.gevx2016.hello.repository.HelloRepository target) { graph.inject(target); }
  @Override public void inject(DefaultHelloConfigProvider target) { graph.inject(target); }
  @Override public void inject(RemoteRepository target) { graph.inject(target); }
  @Override public void inject(FetchCognitoUserProfileJob target) { graph.inject(target); }
  @Override public void inject(FetchEventConfigJob target) { graph.inject(target); }
  @Override public void inject(FetchConfigJob target) { graph.inject(target); }
  @Override public void inject(FetchExhibitorsJob target) { graph.inject(target); }
  @Override public void inject(DownloadSponsorLogosJob target) { graph.inject(target); }
  @Override public void inject(FetchFeaturedItemsJob target) { graph.inject(target); }
  @Override public void inject(FloorPlanGetJob target) { graph.inject(target); }
  @Override public void inject(GroupGetJob target) { graph.inject(target); }
  @Override public void inject(GroupsGetJob target) { graph.inject(target); }
  @Override public void inject(HelloConfigGetJob target) { graph.inject(target); }
  @Override public void inject(HelloGetJob target) { graph.inject(target); }
  @Override public void inject(HelloRequestJob target) { graph.inject(target); }
  @Override public void inject(HelloReactionJob target) { graph.inject(target); }
  @Override public void inject(MapGetJob target) { graph.inject(target); }
  @Override public void inject(FloorPlanGetJob2 target) { graph.inject(target); }
  @Override public void inject(MeetingSlotsGetJob target) { graph.inject(target); }
  @Override public void inject(MeetingsGetJob target) { graph.inject(target); }
  @Override public void inject(MenusGetJob target) { graph.inject(target); }
  @Override public void inject(PageDetailGetJob target) { graph.inject(target); }
  @Override public void inject(PageDetailsGetJob target) { graph.inject(target); }
  @Override public void inject(SponsorLogoDownloadJob target) { graph.inject(target); }
  @Override public void inject(PeopleGetJob target) { graph.inject(target); }
  @Override public void inject(SpeakerGetJob target) { graph.inject(target); }
  @Override public void inject(PhotoCategoriesGetJob target) { graph.inject(target); }
  @Override public void inject(PhotosDownloadJob target) { graph.inject(target); }
  @Override public void inject(PhotosGetJob target) { graph.inject(target); }
  @Override public void inject(PrivateAppsGetJob target) { graph.inject(target); }
  /**
   * AWSVerifyEmailJob and VerifyEmailJob are separate targets, each with its own inject method.
   */
  @Override public void inject(AWSVerifyEmailJob target) { graph.inject(target); }
  @Override public void inject(ProfileGetJob target) { graph.inject(target); }
  @Override public void inject(ProfilePostJob target) { graph.inject(target); }
  @Override public void inject(SessionGetJob target) { graph.inject(target); }
  @Override public void inject(EventGroupsGetJob target) { graph.inject(target); }
  @Override public void inject(SessionSetGetJob target) { graph.inject(target); }
  @Override public void inject(SessionsGetJob target) { graph.inject(target); }
  @Override public void inject(SpeakerCategoryGetJob target) { graph.inject(target); }
  @Override public void inject(SessionListGetJob target) { graph.inject(target); }
  @Override public void inject(SessionSpeakersJob target) { graph.inject(target); }
  @Override public void inject(SpeakersFromGroupIdsJob target) { graph.inject(target); }
  @Override public void inject(SponsorsJob target) { graph.inject(target); }
  @Override public void inject(SponsorLogoDownloadJob2 target) { graph.inject(target); }
  @Override public void inject(TagsJob target) { graph.inject(target); }
  @Override public void inject(AppInitJob target) { graph.inject(target); }
  @Override public void inject(WebUrlJob target) { graph.inject(target); }
  @Override public void inject(VerifyEmailJob target) { graph.inject(target); }
  @Override public void inject(AccessTokenGetJob target) { graph.inject(target); }
  @Override public void inject(SessionsGetJob2 target) { graph.inject(target); }
  @Override public void inject(AppInitializationJob target) { graph.inject(target); }
  @Override public void inject(AttendeeCategoryGetJob target) { graph.inject(target); }
  @Override public void inject(UserAvatarPostJob target) { graph.inject(target); }
  @Override public void inject(BannerConfigGetJob target) { graph.inject(target); }
  @Override public void inject(BookmarksJob target) { graph.inject(target); }
  @Override public void inject(CompanyCategoriesJob target) { graph.inject(target); }
  @Override public void inject(CompanyJob target) { graph.inject(target); }
  @Override public void inject(DeviceTokenPostJob target) { graph.inject(target); }
  @Override public void inject(UserLogsPostJob target) { graph.inject(target); }
  @Override public void inject(EventLogInPostJob target) { graph.inject(target); }
  @Override public void inject(LogInPostJob target) { graph.inject(target); }
  @Override public void inject(MessageLogPostJob target) { graph.inject(target); }
  @Override public void inject(ValidatePasscodeJob target) { graph.inject(target); }
  @Override public void inject(SessionSyncJob target) { graph.inject(target); }
  @Override public void inject(ConfigSyncJob target) { graph.inject(target); }
  @Override public void inject(SubMenuListFragment target) { graph.inject(target); }
  @Override public void inject(NetworkMapDataSource target) { graph.inject(target); }
  @Override public void inject(MeetingsActivity target) { graph.inject(target); }
  @Override public void inject(LocalMeetingRepository target) { graph.inject(target); }
  @Override public void inject(RemoteMeetingRepository target) { graph.inject(target); }
  @Override public void inject(NotificationDetailFragment target) { graph.inject(target); }
  @Override public void inject(NotificationListFragment target) { graph.inject(target); }
  @Override public void inject(RemotePeopleRepository target) { graph.inject(target); }
  @Override public void inject(NetworkPhotoFetcher target) { graph.inject(target); }
  @Override public void inject(PrivateAppService target) { graph.inject(target); }
  @Override public void inject(PrivateAppRemoteDataSource target) { graph.inject(target); }
  @Override public void inject(MyGcmListenerService target) { graph.inject(target); }
  @Override public void inject(RegistrationIntentService target) { graph.inject(target); }
  @Override public void inject(SessionSetApiImpl target) { graph.inject(target); }

  /**
   * Collects the two modules; only AppModule can be set from outside.
   */
  public static final class Builder {
    private AppModule appModule;
    private NetworkModule networkModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming AppModule when initializeBindings was never
     * called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // networkModule has no setter, so this default NetworkModule is used on every build.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Each build() makes a new component with its own set of cached instances.
      return new AppComponent3(this);
    }

    /**
     * checkNotNull rejects a null module here with a NullPointerException, before build() is
     * reached; calling this again replaces the module.
     */
    public Builder initializeBindings(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
