/*
 * Declares the objects a caller can ask for and the objects that can be handed over through
 * inject. Each getter returns one collaborator type, from repositories and managers to the
 * Retrofit object, the database and the job manager, while each inject overload takes one job,
 * fragment, activity, service or data source and returns nothing. Every member is abstract, so how
 * results are built, and whether a getter returns the same instance on each call, is decided by
 * the implementing class. Because every inject method shares one name, the compiler picks the
 * overload from the static type of the argument.
 */
package com.norrilio.gevx2016.di;

import android.content.Context;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.listing.fragments.AddNotesListFragment;
import com.norrilio.gevx2016.activity.event.EventContainerPasscodeActivity;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSourceImpl;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.repository.SessionApiClient;
import com.norrilio.gevx2016.aws.AWSEnterPasswordActivity;
import com.norrilio.gevx2016.aws.AWSForgotPasswordActivity;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.AWSSetPasswordActivity;
import com.norrilio.gevx2016.aws.AWSVerifyCodeActivity;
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
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.database.ActigageRoomDatabase;
import com.norrilio.gevx2016.eventlogin.EventLoginClient;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.engine.api.PreferencesHolder;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorContainerFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorListingFragment;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContentLoader;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcherImpl;
import com.norrilio.gevx2016.featured.FeaturedItemFragment;
import com.norrilio.gevx2016.featured.FeaturedRepository;
import com.norrilio.gevx2016.inject.api.FeaturedApiRepository;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.local.HelloLocalDataSource;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.hello.presenter.DefaultHelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.repository.Repository;
import com.norrilio.gevx2016.repository.remote.RemoteRepository;
import com.norrilio.gevx2016.job.remote.EventLogInPostJob;
import com.norrilio.gevx2016.job.remote.LogInPostJob;
import com.norrilio.gevx2016.job.remote.MessageLogPostJob;
import com.norrilio.gevx2016.job.remote.UserLogsPostJob;
import com.norrilio.gevx2016.job.remote.ValidatePasscodeJob;
import com.norrilio.gevx2016.job.sync.ConfigSyncJob;
import com.norrilio.gevx2016.job.sync.SessionSyncJob;
import com.norrilio.gevx2016.job.tasks.AWSVerifyEmailJob;
import com.norrilio.gevx2016.job.tasks.AccessTokenGetJob;
import com.norrilio.gevx2016.job.tasks.AppInitJob;
import com.norrilio.gevx2016.job.tasks.AppInitializationJob;
import com.norrilio.gevx2016.job.tasks.AttendeeCategoryGetJob;
import com.norrilio.gevx2016.job.tasks.BannerConfigGetJob;
import com.norrilio.gevx2016.job.tasks.BookmarksJob;
import com.norrilio.gevx2016.job.tasks.CompanyCategoriesJob;
import com.norrilio.gevx2016.job.tasks.CompanyJob;
import com.norrilio.gevx2016.job.tasks.DeviceTokenPostJob;
import com.norrilio.gevx2016.job.tasks.DownloadSponsorLogosJob;
import com.norrilio.gevx2016.job.tasks.FetchCognitoUserProfileJob;
import com.norrilio.gevx2016.job.tasks.FetchConfigJob;
import com.norrilio.gevx2016.job.tasks.FetchEventConfigJob;
import com.norrilio.gevx2016.job.tasks.FetchExhibitorsJob;
import com.norrilio.gevx2016.job.tasks.FetchFeaturedItemsJob;
import com.norrilio.gevx2016.job.tasks.FloorPlanGetJob;
import com.norrilio.gevx2016.job.tasks.FloorPlanGetJob2;
import com.norrilio.gevx2016.job.tasks.GroupGetJob;
import com.norrilio.gevx2016.job.tasks.GroupsGetJob;
import com.norrilio.gevx2016.job.tasks.EventGroupsGetJob;
import com.norrilio.gevx2016.job.tasks.HelloConfigGetJob;
import com.norrilio.gevx2016.job.tasks.HelloGetJob;
import com.norrilio.gevx2016.job.tasks.HelloReactionJob;
import com.norrilio.gevx2016.job.tasks.HelloRequestJob;
import com.norrilio.gevx2016.job.tasks.MapGetJob;
import com.norrilio.gevx2016.job.tasks.MeetingSlotsGetJob;
import com.norrilio.gevx2016.job.tasks.MeetingsGetJob;
import com.norrilio.gevx2016.job.tasks.MenusGetJob;
import com.norrilio.gevx2016.job.tasks.PageDetailGetJob;
import com.norrilio.gevx2016.job.tasks.PageDetailsGetJob;
import com.norrilio.gevx2016.job.tasks.PeopleGetJob;
import com.norrilio.gevx2016.job.tasks.PhotoCategoriesGetJob;
import com.norrilio.gevx2016.job.tasks.PhotosDownloadJob;
import com.norrilio.gevx2016.job.tasks.PhotosGetJob;
import com.norrilio.gevx2016.job.tasks.PrivateAppsGetJob;
import com.norrilio.gevx2016.job.tasks.ProfileGetJob;
import com.norrilio.gevx2016.job.tasks.ProfilePostJob;
import com.norrilio.gevx2016.job.tasks.SessionGetJob;
import com.norrilio.gevx2016.job.tasks.SessionListGetJob;
import com.norrilio.gevx2016.job.tasks.SessionSetGetJob;
import com.norrilio.gevx2016.job.tasks.SessionSpeakersJob;
import com.norrilio.gevx2016.job.tasks.SessionsGetJob;
import com.norrilio.gevx2016.job.tasks.SessionsGetJob2;
import com.norrilio.gevx2016.job.tasks.SpeakerCategoryGetJob;
import com.norrilio.gevx2016.job.tasks.SpeakerGetJob;
import com.norrilio.gevx2016.job.tasks.SpeakersFromGroupIdsJob;
import com.norrilio.gevx2016.job.tasks.SponsorLogoDownloadJob;
import com.norrilio.gevx2016.job.tasks.SponsorLogoDownloadJob2;
import com.norrilio.gevx2016.job.tasks.SponsorsJob;
import com.norrilio.gevx2016.job.tasks.TagsJob;
import com.norrilio.gevx2016.job.tasks.UserAvatarPostJob;
import com.norrilio.gevx2016.job.tasks.VerifyEmailJob;
import com.norrilio.gevx2016.job.tasks.WebUrlJob;
import com.norrilio.gevx2016.menu.SubMenuListFragment;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.maps.data.NetworkMapDataSource;
import com.norrilio.gevx2016.meetings.MeetingsActivity;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.local.LocalMeetingRepository;
import com.norrilio.gevx2016.meetings.remote.RemoteMeetingRepository;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.notification.ui.NotificationDetailFragment;
import com.norrilio.gevx2016.notification.ui.NotificationListFragment;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.people.remote.RemotePeopleRepository;
import com.norrilio.gevx2016.photos.repo.NetworkPhotoFetcher;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.norrilio.gevx2016.privacy.PrivateAppService;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.privacy.repository.remote.PrivateAppRemoteDataSource;
import com.norrilio.gevx2016.screens.CompanyScreenTask;
import com.norrilio.gevx2016.screens.FeaturedScreenTask;
import com.norrilio.gevx2016.screens.NotificationScreen;
import com.norrilio.gevx2016.screens.PeopleScreen;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.screens.ResourceScreenTask;
import com.norrilio.gevx2016.screens.ScreenTracker;
import com.norrilio.gevx2016.screens.SessionScreen;
import com.norrilio.gevx2016.screens.SessionSetScreen;
import com.norrilio.gevx2016.services.MyGcmListenerService;
import com.norrilio.gevx2016.services.RegistrationIntentService;
import com.norrilio.gevx2016.sessionset.data.SessionSetApiImpl;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Adding a method here obliges every implementing class, including those implementing
 * ActivityComponent, which extends this interface, to supply it; removing one breaks every caller
 * that uses it.
 */
public interface AppComponent {

    /**
     * Callers receive a NotificationManagerCompat, the support-library wrapper used to post and
     * cancel notifications.
     */
    android.support.v4.app.NotificationManagerCompat getFragmentManager();

    DataRepository getDataRepository();

    /**
     * The object returned is an EventManager from the common package.
     */
    EventManager getCommonF();

    /**
     * Returns an Otto event bus; a posted event reaches only subscribers registered on the same
     * Bus instance, so whether this getter returns one shared instance decides whether separate
     * callers can talk through it.
     */
    com.squareup.otto.Bus getBus();

    /**
     * The result type is RateSessionRepository.
     */
    RateSessionRepository getRateSessionPresenter();

    NotesRepository getNotesRepository();

    AgendaRepository getAgendaRepository();

    ExhibitorContract getExhibitorContract();

    SessionSetRepository getSessionSetRepository();

    PeopleDataSource getPeopleDataSource();

    NotificationContract getNotificationContract();

    AnalyticsManager getAnalyticsManager();

    ScreenTracker getScreenTracker();

    PrivateAppStateMachine getPrivateAppStateMachine();

    PrivateAppRepository getPrivateAppRepository();

    Repository getRepository();

    MapDataSource getMapDataSource();

    /**
     * Hello repository, presenter and config provider come from three separate getters; nothing in
     * their signatures ties the returned presenter to the returned repository or config provider.
     */
    HelloRepository getHelloRepository();

    HelloPresenter getHelloPresenter();

    HelloConfigProvider getHelloConfigProvider();

    /**
     * The result type is FeaturedRepository.
     */
    FeaturedRepository getFeaturedPresenter();

    PubnubManager getPubnubManager();

    SessionState getSessionState();

    UIConfigManager getL();

    AppExecutors getAppExecutors();

    EventLoginStore getEventLoginStore();

    MessageRepository getMessageRepository();

    UserPoolProvider getUserPoolProvider();

    CounterStore getCounterStore();

    ApiCaller getApiCaller();

    /**
     * Returns the Play services analytics Tracker, a distinct type from the AnalyticsManager
     * getter.
     */
    com.google.android.gms.analytics.Tracker getGaTracker();

    ResourceProvider getResourceProvider();

    AuthService getAuthService();

    UpdateTracker getUpdateTracker();

    MenuRepository getMenuRepository();

    DeviceTokenManager getDeviceTokenManager();

    NotificationView getNotificationView();

    SponsorDataSource getSponsorDataSource();

    PhotoDataSource getPhotoDataSource();

    PersonFilter getPersonFilter();

    /**
     * Returns the database object directly, alongside the repository getters; the signature alone
     * does not say whether those repositories use this same instance.
     */
    ActigageRoomDatabase getDatabase();

    MeetingRepository getMeetingRepository();

    /**
     * Returns a JobManager from the com.path.android.jobqueue library, the object through which
     * that library queues its jobs.
     */
    com.path.android.jobqueue.JobManager getAnalyticsTracker();

    /**
     * The version name is a plain String; nothing in the signature fixes its format or guarantees
     * it is non-null.
     */
    String getVersionName();

    /**
     * Each inject overload accepts its declared class or any subclass of it; an argument whose
     * static type matches none of them, such as an interface one of these classes implements,
     * fails to compile rather than failing at run time.
     */
    void inject(ResourceScreenTask resourceScreenTask);

    void inject(ResourceEventJob resourceEventJob);

    void inject(CompanyScreenTask companyScreenTask);

    void inject(FeaturedScreenTask featuredScreenTask);

    void inject(NotificationScreen notificationScreen);

    void inject(PeopleScreen peopleScreen);

    void inject(SessionSetScreen sessionSetScreen);

    void inject(SessionScreen sessionScreen);

    void inject(AddNotesListFragment addNotesListFragment);

    void inject(EventContainerPasscodeActivity eventContainerPasscodeActivity);

    /**
     * Overload choice depends only on the parameter type RateSessionPresenterSourceImpl; the
     * parameter name rateSessionController has no effect on callers.
     */
    void inject(RateSessionPresenterSourceImpl rateSessionController);

    void inject(SessionApiClient sessionApiClient);

    void inject(AWSEnterPasswordActivity awsEnterPasswordActivity);

    void inject(AWSForgotPasswordActivity awsForgotPasswordActivity);

    void inject(AWSLoginActivity awsLoginActivity);

    void inject(AWSSetPasswordActivity awsSetPasswordActivity);

    void inject(AWSVerifyCodeActivity awsVerifyCodeActivity);

    /**
     * Takes the concrete AuthServiceImpl, while getAuthService returns the AuthService type; a
     * reference whose static type is AuthService does not select this overload without a cast to
     * AuthServiceImpl.
     */
    void inject(AuthServiceImpl authService);

    void inject(BannerService bannerService);

    /**
     * JobDispatcher is both an inject target here and the return type of getJobDispatcher, so the
     * same type is accepted and supplied by this interface.
     */
    void inject(JobDispatcher jobDispatcher);

    void inject(EventLoginClient eventLoginClient);

    void inject(ExhibitorContentLoader loader);

    void inject(ExhibitorDetailFragment exhibitorDetailFragment);

    void inject(ExhibitorContainerFragment exhibitorContainerFragment);

    void inject(ExhibitorListingFragment exhibitorListingFragment);

    void inject(SponsorFetcherImpl sponsorFetcherImpl);

    void inject(FeaturedApiRepository featuredApiRepository);

    void inject(FeaturedItemFragment featuredItemFragment);

    void inject(HelloLocalDataSource helloLocalDataSource);

    /**
     * Fully qualified because the simple name HelloRepository already refers to the imported
     * com.norrilio.gevx2016.hello.HelloRepository; this overload takes the other class from the
     * hello.repository package, and getHelloRepository still returns the imported one.
     */
    void inject(com.norrilio.gevx2016.hello.repository.HelloRepository remoteHelloRepository);

    void inject(DefaultHelloConfigProvider defaultHelloConfigProvider);

    void inject(RemoteRepository remoteRepository);

    /**
     * Job overloads from here on follow the same pattern; a new job class needs its own overload
     * here before it can be passed to inject, unless it subclasses a class already listed.
     */
    void inject(FetchCognitoUserProfileJob fetchCognitoUserProfileJob);

    void inject(FetchEventConfigJob fetchEventConfigJob);

    void inject(FetchConfigJob fetchConfigJob);

    void inject(FetchExhibitorsJob fetchExhibitorsJob);

    void inject(DownloadSponsorLogosJob downloadSponsorLogosJob);

    void inject(FetchFeaturedItemsJob fetchFeaturedItemsJob);

    void inject(FloorPlanGetJob floorPlanGetJob);

    void inject(GroupGetJob groupGetJob);

    void inject(GroupsGetJob groupsGetJob);

    void inject(HelloConfigGetJob helloConfigGetJob);

    void inject(HelloGetJob helloGetJob);

    void inject(HelloRequestJob helloRequestJob);

    void inject(HelloReactionJob helloReactionJob);

    void inject(MapGetJob mapGetJob);

    /**
     * A FloorPlanGetJob2 argument binds here; if that class extends FloorPlanGetJob, the more
     * specific overload still wins, but the same object held in a FloorPlanGetJob variable binds
     * to the FloorPlanGetJob overload, since the choice uses the static type.
     */
    void inject(FloorPlanGetJob2 floorPlanGetJob2);

    void inject(MeetingSlotsGetJob meetingSlotsGetJob);

    void inject(MeetingsGetJob meetingsGetJob);

    void inject(MenusGetJob menusGetJob);

    void inject(PageDetailGetJob pageDetailGetJob);

    void inject(PageDetailsGetJob pageDetailsGetJob);

    void inject(SponsorLogoDownloadJob sponsorLogoDownloadJob);

    void inject(PeopleGetJob peopleGetJob);

    void inject(SpeakerGetJob speakerGetJob);

    void inject(PhotoCategoriesGetJob photoCategoriesGetJob);

    void inject(PhotosDownloadJob photosDownloadJob);

    void inject(PhotosGetJob photosGetJob);

    void inject(PrivateAppsGetJob privateAppsGetJob);

    void inject(AWSVerifyEmailJob awsVerifyEmailJob);

    void inject(ProfileGetJob profileGetJob);

    void inject(ProfilePostJob profilePostJob);

    void inject(SessionGetJob sessionGetJob);

    /**
     * EventGroupsGetJob is injected separately from GroupsGetJob.
     */
    void inject(EventGroupsGetJob eventGroupsGetJob);

    void inject(SessionSetGetJob sessionSetGetJob);

    void inject(SessionsGetJob sessionsGetJob);

    void inject(SpeakerCategoryGetJob speakerCategoryGetJob);

    void inject(SessionListGetJob sessionListGetJob);

    void inject(SessionSpeakersJob sessionSpeakersJob);

    void inject(SpeakersFromGroupIdsJob speakersFromGroupIdsJob);

    void inject(SponsorsJob sponsorsJob);

    /**
     * The same static-type rule described for FloorPlanGetJob2 applies between
     * SponsorLogoDownloadJob and SponsorLogoDownloadJob2.
     */
    void inject(SponsorLogoDownloadJob2 sponsorLogoDownloadJob2);

    void inject(TagsJob tagsJob);

    void inject(AppInitJob appInitJob);

    void inject(WebUrlJob webUrlJob);

    void inject(VerifyEmailJob verifyEmailJob);

    void inject(AccessTokenGetJob accessTokenGetJob);

    void inject(SessionsGetJob2 sessionsGetJob2);

    void inject(AppInitializationJob appInitializationJob);

    void inject(AttendeeCategoryGetJob attendeeCategoryGetJob);

    void inject(UserAvatarPostJob userAvatarPostJob);

    void inject(BannerConfigGetJob bannerConfigGetJob);

    void inject(BookmarksJob bookmarksJob);

    void inject(CompanyCategoriesJob companyCategoriesJob);

    void inject(CompanyJob companyJob);

    void inject(DeviceTokenPostJob deviceTokenPostJob);

    void inject(UserLogsPostJob userLogsPostJob);

    void inject(EventLogInPostJob eventLogInPostJob);

    void inject(LogInPostJob logInPostJob);

    void inject(MessageLogPostJob messageLogPostJob);

    void inject(ValidatePasscodeJob validatePasscodeJob);

    void inject(SessionSyncJob sessionSyncJob);

    void inject(ConfigSyncJob configSyncJob);

    void inject(SubMenuListFragment subMenuListFragment);

    void inject(NetworkMapDataSource networkMapDataSource);

    void inject(MeetingsActivity meetingsActivity);

    /**
     * LocalMeetingRepository and RemoteMeetingRepository are passed to inject, while
     * getMeetingRepository hands out the MeetingRepository type; the interface does not say which
     * of them, if either, that getter returns.
     */
    void inject(LocalMeetingRepository localMeetingRepository);

    void inject(RemoteMeetingRepository remoteMeetingRepository);

    void inject(NotificationDetailFragment notificationDetailFragment);

    void inject(NotificationListFragment notificationListFragment);

    /**
     * RemotePeopleRepository is passed to inject while getPeopleDataSource returns the
     * PeopleDataSource type; nothing in these signatures says whether that getter returns a
     * RemotePeopleRepository.
     */
    void inject(RemotePeopleRepository remotePeopleRepository);

    void inject(NetworkPhotoFetcher networkPhotoFetcher);

    void inject(PrivateAppService privateAppService);

    void inject(PrivateAppRemoteDataSource remotePrivateAppRepository);

    void inject(MyGcmListenerService myGcmListenerService);

    void inject(RegistrationIntentService registrationIntentService);

    void inject(SessionSetApiImpl sessionSetApiImpl);

    /**
     * Returns an Android Context; the signature does not say whether it is the application context
     * or an activity, so code that holds it for a long time should check what the implementation
     * returns.
     */
    Context getContext();
    PreferencesHolder getPreferencesHolder();
    ThemeManager getThemeManager();
    CachePrefs getCachePrefs();
    BannerController getBannerController();
    ApiService getApiService();
    HeaderInterceptor getHeaderInterceptor();
    /**
     * Returns the Retrofit object itself; Retrofit.create builds an implementation of an annotated
     * API interface from it, whereas getApiService hands out an ApiService directly.
     */
    retrofit2.Retrofit getRequestFactory();
    /**
     * DisplayImageOptions from Universal Image Loader holds the settings passed to ImageLoader
     * display calls.
     */
    DisplayImageOptions getDisplayImageOptions();
    JobDispatcher getJobDispatcher();


}
