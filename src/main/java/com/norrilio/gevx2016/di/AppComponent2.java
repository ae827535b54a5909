/*
 * Builds a dependency-injection component that hands objects owned by a parent AppComponent to
 * activities, fragments, jobs, services and repositories. Builder first takes the parent. The
 * constructor then wraps parent getters in small Provider classes and builds a dagger
 * MembersInjector for most injectable types from those providers. At run time each getter calls
 * one provider's get(), which calls back into the parent, and each inject method passes its target
 * to the injector stored for that type. All providers must exist before any injector is created,
 * which fixes the order of the two initialization methods.
 */
package com.norrilio.gevx2016.di;

import android.content.Context;

import com.norrilio.gevx2016.activity.ActivityFieldInjector;
import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.ErrorScreenActivity;
import com.norrilio.gevx2016.activity.ErrorScreenActivityInjector;
import com.norrilio.gevx2016.activity.LoginActivity;
import com.norrilio.gevx2016.activity.LoginActivityInjector;
import com.norrilio.gevx2016.activity.MainActivity;
import com.norrilio.gevx2016.activity.MainActivityInjector;
import com.norrilio.gevx2016.activity.ProfileActivity;
import com.norrilio.gevx2016.activity.ProfileActivityInjector;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.activity.SplashScreenActivityInjector;
import com.norrilio.gevx2016.activity.addnotes.CompanyAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.CompanyAddNotesActivityInjector;
import com.norrilio.gevx2016.activity.addnotes.PersonAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.PersonAddNotesActivityInjector;
import com.norrilio.gevx2016.activity.addnotes.SessionAddNotesActivity;
import com.norrilio.gevx2016.activity.addnotes.SessionAddNotesActivityInjector;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.addnotes.listing.fragments.AddNotesListFragment;
import com.norrilio.gevx2016.activity.addnotes.listing.fragments.AddNotesListFragmentInjector;
import com.norrilio.gevx2016.activity.event.EventContainerPasscodeActivity;
import com.norrilio.gevx2016.activity.event.EventPasscodeActivityInjector;
import com.norrilio.gevx2016.activity.ratesession.SessionRatingActivity;
import com.norrilio.gevx2016.activity.ratesession.SessionRatingActivityInjector;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSourceImpl;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSourceImpl_MembersInjector;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.activity.ratespeaker.SpeakerRatingActivity;
import com.norrilio.gevx2016.activity.ratespeaker.SpeakerRatingActivityInjector;
import com.norrilio.gevx2016.agenda.AgendaDetailFragment;
import com.norrilio.gevx2016.agenda.AgendaDetailFragmentMembersInjector;
import com.norrilio.gevx2016.agenda.SessionDetailFragment;
import com.norrilio.gevx2016.agenda.SessionDetailFragmentInjector;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.repository.SessionApiClient;
import com.norrilio.gevx2016.agenda.repository.SessionApiClientInjector;
import com.norrilio.gevx2016.screens.CompanyScreenTask;
import com.norrilio.gevx2016.screens.CompanyScreenTaskMembersInjector;
import com.norrilio.gevx2016.screens.FeaturedScreenTask;
import com.norrilio.gevx2016.screens.InjectorFactory;
import com.norrilio.gevx2016.screens.NotificationScreen;
import com.norrilio.gevx2016.screens.NotificationScreenInjector;
import com.norrilio.gevx2016.screens.PeopleScreen;
import com.norrilio.gevx2016.screens.PeopleScreenInjector;
import com.norrilio.gevx2016.screens.RatingScreen;
import com.norrilio.gevx2016.screens.RatingScreenInjector;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.norrilio.gevx2016.screens.ResourceEventJobMembersInjector;
import com.norrilio.gevx2016.screens.ResourceScreenTask;
import com.norrilio.gevx2016.screens.ResourceScreenTaskMembersInjector;
import com.norrilio.gevx2016.screens.ScreenMembersInjector;
import com.norrilio.gevx2016.screens.ScreenTracker;
import com.norrilio.gevx2016.screens.SessionScreen;
import com.norrilio.gevx2016.screens.SessionSetScreen;
import com.norrilio.gevx2016.screens.SessionSetScreenInjector;
import com.norrilio.gevx2016.aws.AWSEnterPasswordActivity;
import com.norrilio.gevx2016.aws.AWSEnterPasswordActivityInjector;
import com.norrilio.gevx2016.aws.AWSForgotPasswordActivity;
import com.norrilio.gevx2016.aws.AWSForgotPasswordActivityInjector;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.AWSLoginActivityInjector;
import com.norrilio.gevx2016.aws.AWSSetPasswordActivity;
import com.norrilio.gevx2016.aws.AWSSetPasswordActivityInjector;
import com.norrilio.gevx2016.aws.AWSVerifyCodeActivity;
import com.norrilio.gevx2016.aws.AWSVerifyCodeActivityInjector;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.auth.AuthServiceImpl;
import com.norrilio.gevx2016.aws.auth.AuthServiceImpl_MembersInjector;
import com.norrilio.gevx2016.aws.pool.UserPoolProvider;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.banner.BannerService;
import com.norrilio.gevx2016.banner.BannerServiceMembersInjector;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.database.ActigageRoomDatabase;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.dispatch.JobDispatcherMembersInjector;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.engine.api.PreferencesHolder;
import com.norrilio.gevx2016.featured.FeaturedFragment;
import com.norrilio.gevx2016.featured.ProfileFragmentInjector;
import com.norrilio.gevx2016.featured.FeaturedItemFragment;
import com.norrilio.gevx2016.featured.ImageFragmentInjector;
import com.norrilio.gevx2016.featured.FeaturedRepository;
import com.norrilio.gevx2016.inject.api.ApiClientInjector;
import com.norrilio.gevx2016.inject.api.FeaturedApiRepository;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorContainerFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorContainerFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorListingFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorListingFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContentLoader;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContentLoaderMembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcherImpl;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcherImplMembersInjector;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.DefaultHelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.DefaultHelloConfigProvider_MembersInjector;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.hello.local.HelloLocalDataSource;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.repository.HelloRepository_MembersInjector;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.job.remote.EventLogInPostJob;
import com.norrilio.gevx2016.job.remote.EventLogInPostJob_MembersInjector;
import com.norrilio.gevx2016.job.remote.LogInPostJob;
import com.norrilio.gevx2016.job.remote.LogInPostJob_MembersInjector;
import com.norrilio.gevx2016.job.remote.MessageLogPostJob;
import com.norrilio.gevx2016.job.remote.MessageLogPostJob_MembersInjector;
import com.norrilio.gevx2016.job.remote.UserLogsPostJob;
import com.norrilio.gevx2016.job.remote.UserLogsPostJob_MembersInjector;
import com.norrilio.gevx2016.job.remote.ValidatePasscodeJob;
import com.norrilio.gevx2016.job.remote.ValidatePasscodeJob_MembersInjector;
import com.norrilio.gevx2016.job.sync.ConfigSyncJob;
import com.norrilio.gevx2016.job.sync.ConfigSyncJobMembersInjector;
import com.norrilio.gevx2016.job.sync.SessionSyncJob;
import com.norrilio.gevx2016.job.sync.SessionSyncJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.AWSVerifyEmailJob;
import com.norrilio.gevx2016.job.tasks.AppConfigJobFactory;
import com.norrilio.gevx2016.job.tasks.AccessTokenGetJob;
import com.norrilio.gevx2016.job.tasks.AccessTokenGetJobInjector;
import com.norrilio.gevx2016.job.tasks.ApiBusMembersInjector;
import com.norrilio.gevx2016.job.tasks.AppInitJob;
import com.norrilio.gevx2016.job.tasks.AppInitJobFactory;
import com.norrilio.gevx2016.job.tasks.AppInitializationJob;
import com.norrilio.gevx2016.job.tasks.AppInitializationJob_MembersInjector;
import com.norrilio.gevx2016.job.tasks.AttendeeCategoryGetJob;
import com.norrilio.gevx2016.job.tasks.AttendeeCategoryGetJob_MembersInjector;
import com.norrilio.gevx2016.job.tasks.BannerConfigGetJob;
import com.norrilio.gevx2016.job.tasks.BookmarksJob;
import com.norrilio.gevx2016.job.tasks.BookmarksJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.CompanyCategoriesJob;
import com.norrilio.gevx2016.job.tasks.CompanyCategoriesJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.CompanyJob;
import com.norrilio.gevx2016.job.tasks.CompanyJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.DeviceTokenPostJob;
import com.norrilio.gevx2016.job.tasks.DeviceTokenPostJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.DownloadSponsorLogosJob;
import com.norrilio.gevx2016.job.tasks.DownloadSponsorLogosJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.FetchCognitoUserProfileJob;
import com.norrilio.gevx2016.job.tasks.JobMembersInjector;
import com.norrilio.gevx2016.job.tasks.FetchConfigJob;
import com.norrilio.gevx2016.job.tasks.FetchConfigJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.FetchEventConfigJob;
import com.norrilio.gevx2016.job.tasks.FetchEventConfigJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.FetchExhibitorsJob;
import com.norrilio.gevx2016.job.tasks.FetchExhibitorsJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.FetchFeaturedItemsJob;
import com.norrilio.gevx2016.job.tasks.FetchFeaturedItemsJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.FloorPlanGetJob;
import com.norrilio.gevx2016.job.tasks.FloorPlanGetJob2;
import com.norrilio.gevx2016.job.tasks.FloorPlanGetJobInjector;
import com.norrilio.gevx2016.job.tasks.FloorPlanGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.GroupGetJob;
import com.norrilio.gevx2016.job.tasks.GroupGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.GroupsGetJob;
import com.norrilio.gevx2016.job.tasks.EventGroupsGetJob;
import com.norrilio.gevx2016.job.tasks.GroupsGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.EventGroupsGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.HelloConfigGetJob;
import com.norrilio.gevx2016.job.tasks.HelloConfigGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.HelloGetJob;
import com.norrilio.gevx2016.job.tasks.HelloGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.HelloReactionJob;
import com.norrilio.gevx2016.job.tasks.HelloReactionJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.HelloRequestJob;
import com.norrilio.gevx2016.job.tasks.HelloRequestJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.MapGetJob;
import com.norrilio.gevx2016.job.tasks.MapGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.MeetingSlotsGetJob;
import com.norrilio.gevx2016.job.tasks.MeetingSlotsGetJobInjector;
import com.norrilio.gevx2016.job.tasks.MeetingsGetJob;
import com.norrilio.gevx2016.job.tasks.MeetingsGetJobInjector;
import com.norrilio.gevx2016.job.tasks.MenusGetJob;
import com.norrilio.gevx2016.job.tasks.MenusGetJobInjector;
import com.norrilio.gevx2016.job.tasks.PageDetailGetJob;
import com.norrilio.gevx2016.job.tasks.PageDetailGetJobInjector;
import com.norrilio.gevx2016.job.tasks.PageDetailsGetJob;
import com.norrilio.gevx2016.job.tasks.PageDetailsGetJobInjector;
import com.norrilio.gevx2016.job.tasks.PeopleGetJob;
import com.norrilio.gevx2016.job.tasks.PeopleGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.PhotoCategoriesGetJob;
import com.norrilio.gevx2016.job.tasks.PhotoCategoriesGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.PhotosDownloadJob;
import com.norrilio.gevx2016.job.tasks.PhotosDownloadJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.PhotosGetJob;
import com.norrilio.gevx2016.job.tasks.PhotosGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.PrivateAppsGetJob;
import com.norrilio.gevx2016.job.tasks.PrivateAppsGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.ProfileGetJob;
import com.norrilio.gevx2016.job.tasks.ProfileGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.ProfilePostJob;
import com.norrilio.gevx2016.job.tasks.ProfilePostJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.SessionGetJob;
import com.norrilio.gevx2016.job.tasks.SessionGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.SessionListGetJob;
import com.norrilio.gevx2016.job.tasks.SessionListGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.SessionSetGetJob;
import com.norrilio.gevx2016.job.tasks.SessionSetGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.SessionSpeakersJob;
import com.norrilio.gevx2016.job.tasks.SessionSpeakersJobFactory;
import com.norrilio.gevx2016.job.tasks.SessionsGetJob;
import com.norrilio.gevx2016.job.tasks.SessionsGetJob2;
import com.norrilio.gevx2016.job.tasks.SessionsGetJobInjector;
import com.norrilio.gevx2016.job.tasks.SessionsGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.SpeakerCategoryGetJob;
import com.norrilio.gevx2016.job.tasks.SpeakerCategoryGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.SpeakerGetJob;
import com.norrilio.gevx2016.job.tasks.SpeakerGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.SpeakersFromGroupIdsJob;
import com.norrilio.gevx2016.job.tasks.SpeakersFromGroupIdsJobFactory;
import com.norrilio.gevx2016.job.tasks.SponsorLogoDownloadJob;
import com.norrilio.gevx2016.job.tasks.SponsorLogoDownloadJob2;
import com.norrilio.gevx2016.job.tasks.SponsorLogoDownloadJobFactory;
import com.norrilio.gevx2016.job.tasks.SponsorLogoDownloadJobInjector;
import com.norrilio.gevx2016.job.tasks.SponsorsJob;
import com.norrilio.gevx2016.job.tasks.SponsorsJobFactory;
import com.norrilio.gevx2016.job.tasks.TagsJob;
import com.norrilio.gevx2016.job.tasks.TagsJobFactory;
import com.norrilio.gevx2016.job.tasks.UserAvatarPostJob;
import com.norrilio.gevx2016.job.tasks.UserAvatarPostJob_MembersInjector;
import com.norrilio.gevx2016.job.tasks.VerifyEmailJob;
import com.norrilio.gevx2016.job.tasks.VerifyEmailJobInjector;
import com.norrilio.gevx2016.job.tasks.WebUrlJob;
import com.norrilio.gevx2016.job.tasks.WebUrlJobFactory;
import com.norrilio.gevx2016.eventlogin.EventLoginClient;
import com.norrilio.gevx2016.eventlogin.EventLoginClientMembersInjector;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.maps.FloorPlanFragment;
import com.norrilio.gevx2016.maps.FloorPlanFragmentInjector;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.maps.data.MapRepositoryInjector;
import com.norrilio.gevx2016.maps.data.NetworkMapDataSource;
import com.norrilio.gevx2016.meetings.MeetingsActivity;
import com.norrilio.gevx2016.meetings.MeetingsActivityMembersInjector;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.local.LocalMeetingRepository;
import com.norrilio.gevx2016.meetings.remote.RemoteMeetingRepository;
import com.norrilio.gevx2016.meetings.remote.RemoteMeetingRepositoryFactory;
import com.norrilio.gevx2016.menu.SubMenuListFragment;
import com.norrilio.gevx2016.menu.SubMenuListFragmentMembersInjector;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.ui.NotificationDetailFragment;
import com.norrilio.gevx2016.notification.ui.NotificationDetailFragmentInjector;
import com.norrilio.gevx2016.notification.ui.NotificationListFragment;
import com.norrilio.gevx2016.notification.ui.NotificationListFragmentInjector;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.people.remote.RemotePeopleRepository;
import com.norrilio.gevx2016.people.remote.RemotePeopleRepositoryInjector;
import com.norrilio.gevx2016.photos.activity.PhotoDetailActivity;
import com.norrilio.gevx2016.photos.activity.PhotoDetailActivityMembersInjector;
import com.norrilio.gevx2016.photos.repo.NetworkPhotoFetcher;
import com.norrilio.gevx2016.photos.repo.NetworkPhotoFetcherInjector;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.norrilio.gevx2016.privacy.PrivateAppService;
import com.norrilio.gevx2016.privacy.PrivateAppServiceMembersInjector;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.privacy.repository.remote.PrivateAppRemoteDataSource;
import com.norrilio.gevx2016.privacy.repository.remote.PrivateAppRemoteRepositoryInjector;
import com.norrilio.gevx2016.repository.Repository;
import com.norrilio.gevx2016.repository.remote.RemoteRepository;
import com.norrilio.gevx2016.repository.remote.RemoteRepositoryMembersInjector;
import com.norrilio.gevx2016.search.SearchActivity;
import com.norrilio.gevx2016.search.SearchActivityInjector;
import com.norrilio.gevx2016.searchdetail.SearchDetailActivity;
import com.norrilio.gevx2016.searchdetail.SearchDetailActivityInjector;
import com.norrilio.gevx2016.services.GcmListenerMembersInjector;
import com.norrilio.gevx2016.services.MyGcmListenerService;
import com.norrilio.gevx2016.services.RegistrationIntentService;
import com.norrilio.gevx2016.services.RegistrationMembersInjector;
import com.norrilio.gevx2016.sessionset.data.SessionSetApiImpl;
import com.norrilio.gevx2016.sessionset.data.SessionSetApiImpl_MembersInjector;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent purely by delegation and creates no domain objects itself, so
 * instance lifetime and sharing follow whatever the parent's getters do. Every field is assigned
 * once, during construction, and is never reassigned afterwards.
 */
public final class AppComponent2 implements ActivityComponent {
  /**
   * Holds the JobManager that RefWatcherProvider gets from the parent's getAnalyticsTracker(). It
   * backs this class's getAnalyticsTracker() and goes to the JobDispatcher injector, several
   * fragment injectors, MainActivity and the three add-notes activities.
   */
  private javax.inject.Provider<com.path.android.jobqueue.JobManager> refWatcherProvider;
  /**
   * Holds the Otto Bus from the parent's getBus(). Most injectors built below receive it, so a
   * change to how it is provided reaches nearly every injection target in this class.
   */
  private javax.inject.Provider<com.squareup.otto.Bus> busProvider;
  /**
   * Holds the ApiService from the parent's getApiService(). It is the first argument of most job
   * injectors and also goes to SessionDetailFragment, SubMenuListFragment, SplashScreenActivity,
   * LoginActivity and the remote people, generic and meeting repositories.
   */
  private javax.inject.Provider<ApiService> apiServiceProvider;
  /**
   * Holds the HeaderInterceptor from the parent's getHeaderInterceptor(). It goes to
   * AccessTokenGetJob, LogInPostJob, ValidatePasscodeJob, AppInitializationJob, AuthServiceImpl
   * and, as tenth argument, every activity injector.
   */
  private javax.inject.Provider<HeaderInterceptor> apiProvider;
  /**
   * Holds the Retrofit instance from the parent's getRequestFactory(). No injector below receives
   * it, so getRequestFactory() is its only outlet from this class.
   */
  private javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;
  /**
   * Holds the Universal Image Loader DisplayImageOptions from getDisplayImageOptions(). Apart from
   * the getter, only the two featured fragment injectors take it.
   */
  private javax.inject.Provider<DisplayImageOptions> displayOptionsProvider;
  /**
   * Filled by ImageLoaderProvider, which returns AppComponent.getJobDispatcher(), a JobDispatcher.
   */
  private javax.inject.Provider<JobDispatcher> dataManagerProvider;
  /**
   * Holds the Context from the parent's getContext(). It is passed to EventLogInPostJob,
   * JobDispatcher, SponsorFetcherImpl, ExhibitorContentLoader and AppInitializationJob, and to no
   * activity or fragment injector.
   */
  private javax.inject.Provider<Context> contextProvider;
  /**
   * Holds the PreferencesHolder from getPreferencesHolder(). Besides the getter, only
   * jobDispatcherMembersInjector receives it.
   */
  private javax.inject.Provider<PreferencesHolder> apiClientProvider;
  /**
   * Holds the ThemeManager. It is the first argument of each fragment injector and also goes to
   * EventContainerPasscodeActivity, AppInitializationJob and SessionSyncJob.
   */
  private javax.inject.Provider<ThemeManager> themeManagerProvider;
  /**
   * Holds the CachePrefs from getCachePrefs(). It goes to many jobs and also to the
   * FeaturedFragment, NotificationListFragment, FloorPlanFragment, ExhibitorContentLoader,
   * AuthServiceImpl and DefaultHelloConfigProvider injectors.
   */
  private javax.inject.Provider<CachePrefs> commonMetaProvider;
  /**
   * Holds the BannerController from getBannerController(). It goes to the agenda, session,
   * exhibitor, notification-list, sub-menu and add-notes-list fragment injectors, and to
   * BannerService, MainActivity and SplashScreenActivity.
   */
  private javax.inject.Provider<BannerController> bannerModelProvider;
  /**
   * Holds the NotificationManagerCompat that the parent returns from getFragmentManager(). Only
   * the JobDispatcher injector and this class's getFragmentManager() receive it.
   */
  private javax.inject.Provider<android.support.v4.app.NotificationManagerCompat> supportFragmentManagerProvider;
  /**
   * Holds the DataRepository from getDataRepository(). It goes to SpeakerCategoryGetJob,
   * AttendeeCategoryGetJob and MainActivity.
   */
  private javax.inject.Provider<DataRepository> engineProvider;
  /**
   * Holds the RateSessionRepository that the parent returns from getRateSessionPresenter(). It
   * goes to SessionDetailFragment and to both rating activities.
   */
  private javax.inject.Provider<RateSessionRepository> rateSessionModelProvider;
  /**
   * Holds the NotesRepository from getNotesRepository(). It is shared by SessionDetailFragment,
   * ExhibitorDetailFragment, AddNotesListFragment and the three add-notes activities.
   */
  private javax.inject.Provider<NotesRepository> addNotesModelProvider;
  /**
   * Holds the AgendaRepository from getAgendaRepository(). It is third in every activity argument
   * list and also goes to session, sync, speaker and screen injectors.
   */
  private javax.inject.Provider<AgendaRepository> agendaModelProvider;
  /**
   * Holds the SessionSetRepository. It goes to SessionDetailFragment, AppInitializationJob,
   * SessionSetScreen, SessionSyncJob, SessionRatingActivity and SessionAddNotesActivity.
   */
  private javax.inject.Provider<SessionSetRepository> sessionSetProvider;
  /**
   * Holds the PeopleDataSource. It goes to SessionDetailFragment, SessionSpeakersJob,
   * PeopleScreen, RatingScreen, SessionsGetJob2, SponsorLogoDownloadJob, MeetingsActivity and
   * MainActivity.
   */
  private javax.inject.Provider<PeopleDataSource> peopleProvider;
  /**
   * Holds the NotificationContract from getNotificationContract(). It reaches both notification
   * fragments, DeviceTokenPostJob, MyGcmListenerService, NotificationScreen and every activity
   * injector.
   */
  private javax.inject.Provider<NotificationContract> notificationRepoProvider;
  /**
   * Holds the PrivateAppRepository. It is the first argument of every activity injector and also
   * goes to FeaturedFragment, PrivateAppService and AppInitializationJob.
   */
  private javax.inject.Provider<PrivateAppRepository> privacyRepoProvider;
  /**
   * Holds the Repository from the parent's getRepository(). Only ExhibitorDetailFragment and
   * CompanyScreenTask receive it.
   */
  private javax.inject.Provider<Repository> profileInfoProvider;
  /**
   * Holds the FeaturedRepository that the parent returns from getFeaturedPresenter(). It goes to
   * the featured fragments as well as FeaturedScreenTask.
   */
  private javax.inject.Provider<FeaturedRepository> sessionInfoProvider;
  /**
   * Holds the EventLoginStore from getEventLoginStore(). Only EventContainerPasscodeActivity and
   * SplashScreenActivity receive it.
   */
  private javax.inject.Provider<EventLoginStore> eventInfoProvider;
  /**
   * Holds the Google Analytics Tracker from getGaTracker(). No injector below takes it, so the
   * getter is its only outlet.
   */
  private javax.inject.Provider<com.google.android.gms.analytics.Tracker> analyticsTrackerProvider;
  /**
   * Holds the SponsorDataSource. It goes to CompanyScreenTask and SessionsGetJob2.
   */
  private javax.inject.Provider<SponsorDataSource> sponsorDataProvider;
  /**
   * Holds the EventManager from the parent's getCommonF(). It sits in the shared fragment and
   * activity argument lists and also goes to RegistrationIntentService, MyGcmListenerService and
   * several remote loaders.
   */
  private javax.inject.Provider<EventManager> commonHelperProvider;
  /**
   * Holds the UIConfigManager from the parent's getL(). Only PeopleGetJob,
   * NotificationListFragment and MainActivity receive it.
   */
  private javax.inject.Provider<UIConfigManager> commonInfoProvider;
  /**
   * Holds the ExhibitorContract. It goes to ExhibitorListingFragment, CompanyScreenTask and
   * SessionsGetJob2.
   */
  private javax.inject.Provider<ExhibitorContract> exhibitorModelProvider;
  /**
   * Holds the AnalyticsManager from getAnalyticsManager(). It is the third argument of each
   * fragment injector, the seventh of each activity injector, and goes to every Screen and
   * ScreenTask injector.
   */
  private javax.inject.Provider<AnalyticsManager> commonPrefsProvider;
  /**
   * Holds the ScreenTracker from getScreenTracker(). It goes to ResourceEventJob and the screen
   * injectors, except NotificationScreen, which takes none.
   */
  private javax.inject.Provider<ScreenTracker> eventLogProvider;
  /**
   * Holds the PrivateAppStateMachine. It is fifth in every activity argument list and also goes to
   * PrivateAppService.
   */
  private javax.inject.Provider<PrivateAppStateMachine> privateAppStateMachineProvider;
  /**
   * Holds the MapDataSource from getMapDataSource(). Apart from the getter, only SessionsGetJob2
   * receives it.
   */
  private javax.inject.Provider<MapDataSource> mapModelProvider;
  /**
   * Holds the HelloRepository type imported from the hello package. This is not the
   * hello.repository HelloRepository that has its own injector below. It goes to
   * DeviceTokenPostJob, NotificationListFragment and every activity injector.
   */
  private javax.inject.Provider<HelloRepository> helloProvider;
  /**
   * Holds the HelloPresenter from getHelloPresenter(). It goes to MyGcmListenerService and every
   * activity injector.
   */
  private javax.inject.Provider<HelloPresenter> helloDataProvider;
  /**
   * Holds the HelloConfigProvider. Only NotificationListFragment and MainActivity receive it.
   */
  private javax.inject.Provider<HelloConfigProvider> helloModelProvider;
  /**
   * Holds the PubnubManager from getPubnubManager(). Apart from the getter, only EventLogInPostJob
   * receives it.
   */
  private javax.inject.Provider<PubnubManager> commonConfigProvider;
  /**
   * Holds the SessionState from getSessionState(). It is eighth in every activity argument list
   * and also goes to the event-login, access-token, speaker, login, profile, device-token and
   * initialization jobs.
   */
  private javax.inject.Provider<SessionState> dataSourceProvider;
  /**
   * Holds the AppExecutors from the parent's getAppExecutors(). It goes to SessionSetApiImpl,
   * RemotePeopleRepository, SessionSetScreen, the hello.repository HelloRepository,
   * AuthServiceImpl, DefaultHelloConfigProvider, RemoteMeetingRepository and PhotoDetailActivity.
   */
  private javax.inject.Provider<AppExecutors> meetingRepoProvider;
  /**
   * Holds the MessageRepository from getMessageRepository(). It goes only to MyGcmListenerService
   * and MainActivity.
   */
  private javax.inject.Provider<MessageRepository> helloRepoProvider;
  /**
   * Holds the UserPoolProvider from getUserPoolProvider(). AuthServiceImpl's injector is its only
   * consumer apart from the getter.
   */
  private javax.inject.Provider<UserPoolProvider> awsServiceProvider;
  /**
   * Holds the CounterStore from getCounterStore(). It is sixteenth in the shared activity argument
   * list and is passed nowhere else.
   */
  private javax.inject.Provider<CounterStore> privacyProvider;
  /**
   * Holds the ApiCaller from getApiCaller(). It goes to the post jobs, the hello and meeting jobs,
   * FetchCognitoUserProfileJob, SessionApiClient and the hello and meeting repositories.
   */
  private javax.inject.Provider<ApiCaller> jobStateProvider;
  /**
   * Holds the ResourceProvider from getResourceProvider(). It goes to NotificationListFragment,
   * the five AWS activities, AuthServiceImpl, VerifyEmailJob and the three add-notes activities.
   */
  private javax.inject.Provider<ResourceProvider> dbRepoProvider;
  /**
   * Holds the AuthService from getAuthService(). It is ninth in every activity argument list, and
   * ProfilePostJob is the only job that receives it.
   */
  private javax.inject.Provider<AuthService> awsAuthProvider;
  /**
   * Holds the UpdateTracker from getUpdateTracker(). It is eleventh in the shared activity
   * argument list and is passed nowhere else.
   */
  private javax.inject.Provider<UpdateTracker> helperProvider;
  /**
   * Holds the MenuRepository from getMenuRepository(). SubMenuListFragment's injector is its only
   * consumer.
   */
  private javax.inject.Provider<MenuRepository> ratingStoreProvider;
  /**
   * Holds the DeviceTokenManager. It is the last of the shared activity arguments and also goes to
   * DeviceTokenPostJob.
   */
  private javax.inject.Provider<DeviceTokenManager> notificationProvider;
  /**
   * Holds the NotificationView. It goes to NotificationListFragment and every activity injector.
   */
  private javax.inject.Provider<NotificationView> notificationViewProvider;
  /**
   * Holds the PersonFilter from getPersonFilter(). No injector takes it, only the getter.
   */
  private javax.inject.Provider<PersonFilter> personFilterProvider;
  /**
   * Holds the ActigageRoomDatabase from the parent's getDatabase(). It is reachable only through
   * getDatabase().
   */
  private javax.inject.Provider<ActigageRoomDatabase> roomDatabaseProvider;
  /**
   * Holds the MeetingRepository, which is a different object from the AppExecutors held by
   * meetingRepoProvider. Only MeetingsActivity and MainActivity receive it.
   */
  private javax.inject.Provider<MeetingRepository> meetingRepositoryProvider;
  /**
   * Holds the PhotoDataSource from getPhotoDataSource(). PhotoDetailActivity's injector is its
   * only consumer.
   */
  private javax.inject.Provider<PhotoDataSource> photosProvider;
  /**
   * Holds the version-name String from the parent's getVersionName(). It is not injected anywhere
   * below, so getVersionName() is its only outlet.
   */
  private javax.inject.Provider<String> stringProvider;
  /**
   * Each MembersInjector field is set once during construction and is read by the inject method
   * whose parameter matches its type argument. Injectors take only provider fields as arguments,
   * never another injector.
   */
  private dagger.MembersInjector<EventLoginClient> eventLoginClientMembersInjector;
  private dagger.MembersInjector<UserLogsPostJob> userLogsPostJobMembersInjector;
  private dagger.MembersInjector<MessageLogPostJob> messageLogPostJobMembersInjector;
  private dagger.MembersInjector<EventLogInPostJob> eventLogInPostJobMembersInjector;
  private dagger.MembersInjector<JobDispatcher> jobDispatcherMembersInjector;
  private dagger.MembersInjector<FetchEventConfigJob> fetchEventConfigJobMembersInjector;
  private dagger.MembersInjector<MenusGetJob> menusGetJobMembersInjector;
  private dagger.MembersInjector<FetchFeaturedItemsJob> fetchFeaturedItemsJobMembersInjector;
  private dagger.MembersInjector<FeaturedFragment> featuredFragmentMembersInjector;
  private dagger.MembersInjector<FeaturedItemFragment> featuredItemFragmentMembersInjector;
  private dagger.MembersInjector<NotificationDetailFragment> notificationDetailFragmentMembersInjector;
  private dagger.MembersInjector<AccessTokenGetJob> accessTokenGetJobMembersInjector;
  private dagger.MembersInjector<PageDetailGetJob> pageDetailGetJobMembersInjector;
  private dagger.MembersInjector<PeopleGetJob> peopleGetJobMembersInjector;
  private dagger.MembersInjector<FetchConfigJob> fetchConfigJobMembersInjector;
  private dagger.MembersInjector<SpeakerGetJob> speakerGetJobMembersInjector;
  private dagger.MembersInjector<SessionListGetJob> sessionListGetJobMembersInjector;
  private dagger.MembersInjector<SessionsGetJob> sessionsGetJobMembersInjector;
  private dagger.MembersInjector<SessionGetJob> sessionGetJobMembersInjector;
  private dagger.MembersInjector<GroupGetJob> groupGetJobMembersInjector;
  private dagger.MembersInjector<TagsJob> tagsJobMembersInjector;
  private dagger.MembersInjector<GroupsGetJob> groupsGetJobMembersInjector;
  private dagger.MembersInjector<SpeakersFromGroupIdsJob> speakersFromGroupIdsJobMembersInjector;
  private dagger.MembersInjector<FetchExhibitorsJob> fetchExhibitorsJobMembersInjector;
  private dagger.MembersInjector<SponsorsJob> sponsorsJobMembersInjector;
  private dagger.MembersInjector<CompanyCategoriesJob> companyCategoriesJobMembersInjector;
  private dagger.MembersInjector<CompanyJob> companyJobMembersInjector;
  /**
   * Injector for SponsorLogoDownloadJob2, built by SponsorLogoDownloadJobFactory from the bus
   * alone. SponsorLogoDownloadJob has its own separate injector further down.
   */
  private dagger.MembersInjector<SponsorLogoDownloadJob2> sponsorLogoDownloadJob2MembersInjector;
  private dagger.MembersInjector<FloorPlanGetJob> floorPlanGetJobMembersInjector;
  private dagger.MembersInjector<SpeakerCategoryGetJob> speakerCategoryGetJobMembersInjector;
  private dagger.MembersInjector<AttendeeCategoryGetJob> attendeeCategoryGetJobMembersInjector;
  private dagger.MembersInjector<SessionSetGetJob> sessionSetGetJobMembersInjector;
  private dagger.MembersInjector<LogInPostJob> logInPostJobMembersInjector;
  private dagger.MembersInjector<ProfileGetJob> profileGetJobMembersInjector;
  private dagger.MembersInjector<ProfilePostJob> profilePostJobMembersInjector;
  private dagger.MembersInjector<UserAvatarPostJob> userAvatarPostJobMembersInjector;
  private dagger.MembersInjector<MapGetJob> mapGetJobMembersInjector;
  private dagger.MembersInjector<BookmarksJob> bookmarksJobMembersInjector;
  private dagger.MembersInjector<DeviceTokenPostJob> deviceTokenPostJobMembersInjector;
  private dagger.MembersInjector<AgendaDetailFragment> agendaDetailFragmentMembersInjector;
  private dagger.MembersInjector<SessionDetailFragment> sessionDetailFragmentMembersInjector;
  private dagger.MembersInjector<ExhibitorListingFragment> exhibitorListingFragmentMembersInjector;
  private dagger.MembersInjector<ExhibitorDetailFragment> exhibitorDetailFragmentMembersInjector;
  private dagger.MembersInjector<ExhibitorContainerFragment> exhibitorContainerFragmentMembersInjector;
  private dagger.MembersInjector<NotificationListFragment> notificationListFragmentMembersInjector;
  private dagger.MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;
  private dagger.MembersInjector<FloorPlanFragment> floorPlanFragmentMembersInjector;
  private dagger.MembersInjector<SessionSetApiImpl> sessionSetApiImplMembersInjector;
  private dagger.MembersInjector<EventGroupsGetJob> eventGroupsGetJobMembersInjector;
  private dagger.MembersInjector<SubMenuListFragment> subMenuListFragmentMembersInjector;
  private dagger.MembersInjector<SessionSpeakersJob> sessionSpeakersJobMembersInjector;
  private dagger.MembersInjector<PrivateAppsGetJob> privateAppsGetJobMembersInjector;
  /**
   * Injector for FloorPlanGetJob2, built by FloorPlanGetJobInjector. FloorPlanGetJob instead uses
   * FloorPlanGetJobMembersInjector, which also takes CachePrefs.
   */
  private dagger.MembersInjector<FloorPlanGetJob2> floorPlanGetJob2MembersInjector;
  private dagger.MembersInjector<ValidatePasscodeJob> validatePasscodeJobMembersInjector;
  private dagger.MembersInjector<SessionApiClient> sessionApiClientMembersInjector;
  /**
   * The type argument here is RateSessionPresenterSourceImpl, and
   * inject(RateSessionPresenterSourceImpl) is the method that reads this field.
   */
  private dagger.MembersInjector<RateSessionPresenterSourceImpl> rateSessionApiClientMembersInjector;
  private dagger.MembersInjector<SponsorFetcherImpl> sponsorFetcherImplMembersInjector;
  private dagger.MembersInjector<ExhibitorContentLoader> exhibitorContentLoaderMembersInjector;
  private dagger.MembersInjector<RemotePeopleRepository> remotePeopleRepositoryMembersInjector;
  private dagger.MembersInjector<RemoteRepository> remoteRepositoryMembersInjector;
  private dagger.MembersInjector<MyGcmListenerService> myGcmListenerServiceMembersInjector;
  private dagger.MembersInjector<PrivateAppService> privateAppServiceMembersInjector;
  private dagger.MembersInjector<BannerService> bannerServiceMembersInjector;
  /**
   * The type argument is PrivateAppRemoteDataSource. The injector is built by
   * PrivateAppRemoteRepositoryInjector.
   */
  private dagger.MembersInjector<PrivateAppRemoteDataSource> privateAppRemoteRepositoryMembersInjector;
  private dagger.MembersInjector<AppInitializationJob> appInitializationJobMembersInjector;
  /**
   * The type argument is FeaturedApiRepository. The injector is built by ApiClientInjector from
   * ApiService, the JobDispatcher and the bus.
   */
  private dagger.MembersInjector<FeaturedApiRepository> featuredApiRepositoryMembersInjector;
  private dagger.MembersInjector<EventContainerPasscodeActivity> eventContainerPasscodeActivityMembersInjector;
  private dagger.MembersInjector<FeaturedScreenTask> featuredScreenTaskMembersInjector;
  private dagger.MembersInjector<WebUrlJob> webUrlJobMembersInjector;
  private dagger.MembersInjector<CompanyScreenTask> companyScreenTaskMembersInjector;
  private dagger.MembersInjector<SessionScreen> sessionScreenMembersInjector;
  private dagger.MembersInjector<SessionSetScreen> sessionSetScreenMembersInjector;
  private dagger.MembersInjector<PeopleScreen> peopleScreenMembersInjector;
  private dagger.MembersInjector<ResourceEventJob> resourceEventJobMembersInjector;
  private dagger.MembersInjector<ResourceScreenTask> resourceScreenTaskMembersInjector;
  private dagger.MembersInjector<NotificationScreen> notificationScreenMembersInjector;
  private dagger.MembersInjector<RatingScreen> ratingScreenMembersInjector;
  /**
   * The type argument is NetworkMapDataSource. The injector is built by MapRepositoryInjector.
   */
  private dagger.MembersInjector<NetworkMapDataSource> networkMapDataSourceMembersInjector;
  private dagger.MembersInjector<AddNotesListFragment> addNotesListFragmentMembersInjector;
  private dagger.MembersInjector<HelloReactionJob> helloReactionJobMembersInjector;
  private dagger.MembersInjector<HelloGetJob> helloGetJobMembersInjector;
  /**
   * Targets the HelloRepository in the hello.repository package. That type differs from the
   * imported hello.HelloRepository that helloProvider supplies.
   */
  private dagger.MembersInjector<com.norrilio.gevx2016.hello.repository.HelloRepository> helloRepositoryMembersInjector;
  private dagger.MembersInjector<HelloRequestJob> helloRequestJobMembersInjector;
  /**
   * Injector for SessionsGetJob2, which takes eight providers, while SessionsGetJob takes only
   * ApiService and the bus.
   */
  private dagger.MembersInjector<SessionsGetJob2> sessionsGetJob2MembersInjector;
  private dagger.MembersInjector<AppInitJob> appInitJobMembersInjector;
  private dagger.MembersInjector<PageDetailsGetJob> pageDetailsGetJobMembersInjector;
  private dagger.MembersInjector<AWSLoginActivity> awsLoginActivityMembersInjector;
  private dagger.MembersInjector<AWSEnterPasswordActivity> awsEnterPasswordActivityMembersInjector;
  private dagger.MembersInjector<AWSSetPasswordActivity> awsSetPasswordActivityMembersInjector;
  private dagger.MembersInjector<AWSVerifyCodeActivity> awsVerifyCodeActivityMembersInjector;
  private dagger.MembersInjector<AWSForgotPasswordActivity> awsForgotPasswordActivityMembersInjector;
  private dagger.MembersInjector<AuthServiceImpl> authServiceImplMembersInjector;
  private dagger.MembersInjector<VerifyEmailJob> verifyEmailJobMembersInjector;
  /**
   * Injector for FetchCognitoUserProfileJob, built by the generically named JobMembersInjector.
   */
  private dagger.MembersInjector<FetchCognitoUserProfileJob> fetchCognitoUserProfileJobMembersInjector;
  /**
   * Injector for AWSVerifyEmailJob, built by AppConfigJobFactory from ApiService and the bus.
   */
  private dagger.MembersInjector<AWSVerifyEmailJob> awsVerifyEmailJobMembersInjector;
  private dagger.MembersInjector<SessionSyncJob> sessionSyncJobMembersInjector;
  private dagger.MembersInjector<ConfigSyncJob> configSyncJobMembersInjector;
  private dagger.MembersInjector<DownloadSponsorLogosJob> downloadSponsorLogosJobMembersInjector;
  private dagger.MembersInjector<SponsorLogoDownloadJob> sponsorLogoDownloadJobMembersInjector;
  /**
   * Injector for BannerConfigGetJob, built by ApiBusMembersInjector.
   */
  private dagger.MembersInjector<BannerConfigGetJob> bannerConfigGetJobMembersInjector;
  private dagger.MembersInjector<MeetingsActivity> meetingsActivityMembersInjector;
  private dagger.MembersInjector<DefaultHelloConfigProvider> defaultHelloConfigProviderMembersInjector;
  private dagger.MembersInjector<HelloConfigGetJob> helloConfigGetJobMembersInjector;
  private dagger.MembersInjector<MeetingSlotsGetJob> meetingSlotsGetJobMembersInjector;
  private dagger.MembersInjector<MeetingsGetJob> meetingsGetJobMembersInjector;
  private dagger.MembersInjector<RemoteMeetingRepository> remoteMeetingRepositoryMembersInjector;
  private dagger.MembersInjector<NetworkPhotoFetcher> networkPhotoFetcherMembersInjector;
  private dagger.MembersInjector<PhotosGetJob> photosGetJobMembersInjector;
  private dagger.MembersInjector<PhotoCategoriesGetJob> photoCategoriesGetJobMembersInjector;
  private dagger.MembersInjector<PhotosDownloadJob> photosDownloadJobMembersInjector;
  /**
   * Injector for BaseActivity. Its seventeen arguments are the prefix that every other activity
   * injector repeats in the same order.
   */
  private dagger.MembersInjector<BaseActivity> baseActivityMembersInjector;
  private dagger.MembersInjector<MainActivity> mainActivityMembersInjector;
  private dagger.MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;
  private dagger.MembersInjector<LoginActivity> loginActivityMembersInjector;
  private dagger.MembersInjector<ProfileActivity> profileActivityMembersInjector;
  private dagger.MembersInjector<SpeakerRatingActivity> speakerRatingActivityMembersInjector;
  private dagger.MembersInjector<SessionRatingActivity> sessionRatingActivityMembersInjector;
  private dagger.MembersInjector<SearchActivity> searchActivityMembersInjector;
  private dagger.MembersInjector<SearchDetailActivity> searchDetailActivityMembersInjector;
  private dagger.MembersInjector<SessionAddNotesActivity> sessionAddNotesActivityMembersInjector;
  private dagger.MembersInjector<PersonAddNotesActivity> personAddNotesActivityMembersInjector;
  private dagger.MembersInjector<CompanyAddNotesActivity> companyAddNotesActivityMembersInjector;
  private dagger.MembersInjector<ErrorScreenActivity> errorScreenActivityMembersInjector;
  private dagger.MembersInjector<PhotoDetailActivity> photoDetailActivityMembersInjector;

  /**
   * Reached only from Builder.build(), which has already checked the parent module. The assert is
   * evaluated only when the runtime enables assertions.
   */
  private AppComponent2(Builder builder) {  assert builder != null;
    // initializeBindings must run first because it assigns all provider fields that
    // initializeMoreBindings reads. If the calls were swapped, every provider argument in the
    // second method would be passed as null.
    initializeBindings(builder); initializeMoreBindings(builder);
  }

  /**
   * Builder's constructor is private, so this is the only way to get one: call module(parent),
   * then build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field first, then the first group of member injectors. The injector
   * steps read those fields, so the provider assignments must stay above them.
   */
  private void initializeBindings(Builder builder) {
    // Every provider constructed here wraps the same builder.module, so each get() calls into that
    // one parent AppComponent.
    this.refWatcherProvider =
        new RefWatcherProvider(builder.module);
    this.busProvider =
        new BusProvider(builder.module);
    this.apiServiceProvider =
        new ApiServiceProvider(builder.module);
    this.apiProvider =
        new ApiProvider(builder.module);
    this.retrofitProvider =
        new RetrofitProvider(builder.module);
    this.displayOptionsProvider =
        new DisplayOptionsProvider(builder.module);
    // The class name says ImageLoader, but get() returns getJobDispatcher(), which is a
    // JobDispatcher.
    this.dataManagerProvider =
        new ImageLoaderProvider(builder.module);
    this.contextProvider =
        new ContextProvider(builder.module);
    this.apiClientProvider =
        new ApiClientProvider(builder.module);
    this.themeManagerProvider =
        new ThemeManagerProvider(builder.module);
    this.commonMetaProvider =
        new CommonMetaProvider(builder.module);
    this.bannerModelProvider =
        new BannerModelProvider(builder.module);
    this.supportFragmentManagerProvider =
        new SupportFragmentManagerProvider(builder.module);
    this.engineProvider =
        new EngineProvider(builder.module);
    this.rateSessionModelProvider =
        new RateSessionModelProvider(builder.module);
    this.addNotesModelProvider =
        new AddNotesModelProvider(builder.module);
    this.agendaModelProvider =
        new AgendaModelProvider(builder.module);
    this.sessionSetProvider =
        new SessionSetProvider(builder.module);
    this.peopleProvider =
        new PeopleProvider(builder.module);
    this.notificationRepoProvider =
        new NotificationRepoProvider(builder.module);
    this.privacyRepoProvider =
        new PrivacyRepoProvider(builder.module);
    this.profileInfoProvider =
        new ProfileInfoProvider(builder.module);
    this.sessionInfoProvider =
        new SessionInfoProvider(builder.module);
    this.eventInfoProvider =
        new EventInfoProvider(builder.module);
    this.analyticsTrackerProvider =
        new AnalyticsTrackerProvider(builder.module);
    this.sponsorDataProvider =
        new SponsorDataProvider(builder.module);
    this.commonHelperProvider =
        new CommonHelperProvider(builder.module);
    this.commonInfoProvider =
        new CommonInfoProvider(builder.module);
    this.exhibitorModelProvider =
        new ExhibitorModelProvider(builder.module);
    this.commonPrefsProvider =
        new CommonPrefsProvider(builder.module);
    this.eventLogProvider =
        new EventLogProvider(builder.module);
    this.privateAppStateMachineProvider =
        new PrivateAppStateMachineProvider(builder.module);
    this.mapModelProvider =
        new MapModelProvider(builder.module);
    this.helloProvider =
        new HelloProvider(builder.module);
    this.helloDataProvider =
        new HelloDataProvider(builder.module);
    this.helloModelProvider =
        new HelloModelProvider(builder.module);
    this.commonConfigProvider =
        new CommonConfigProvider(builder.module);
    this.dataSourceProvider =
        new DataSourceProvider(builder.module);
    this.meetingRepoProvider =
        new MeetingRepoProvider(builder.module);
    this.helloRepoProvider =
        new HelloRepoProvider(builder.module);
    this.awsServiceProvider =
        new AwsServiceProvider(builder.module);
    this.privacyProvider =
        new PrivacyProvider(builder.module);
    this.jobStateProvider =
        new JobStateProvider(builder.module);
    this.dbRepoProvider =
        new DbRepoProvider(builder.module);
    this.awsAuthProvider =
        new AwsAuthProvider(builder.module);
    this.helperProvider =
        new HelperProvider(builder.module);
    this.ratingStoreProvider =
        new RatingStoreProvider(builder.module);
    this.notificationProvider =
        new NotificationProvider(builder.module);
    this.notificationViewProvider =
        new NotificationViewProvider(builder.module);
    this.personFilterProvider =
        new PersonFilterProvider(builder.module);
    this.roomDatabaseProvider =
        new RoomDatabaseProvider(builder.module);
    this.meetingRepositoryProvider =
        new MeetingRepositoryProvider(builder.module);
    this.photosProvider =
        new PhotosProvider(builder.module);
    this.stringProvider =
        new StringProvider(builder.module);
    // From here on, each create call receives provider objects rather than fetched values. The
    // arguments are positional and must follow each create method's parameter order.
    this.eventLoginClientMembersInjector =
        EventLoginClientMembersInjector.create(
            dataManagerProvider,
            busProvider);
    // UserLogsPostJob's injector takes ApiService alone.
    this.userLogsPostJobMembersInjector =
        UserLogsPostJob_MembersInjector.create(
            apiServiceProvider);
    // MessageLogPostJob pairs ApiService with ApiCaller and, unlike most jobs here, takes no bus.
    this.messageLogPostJobMembersInjector =
        MessageLogPostJob_MembersInjector.create(
            apiServiceProvider,
            jobStateProvider);
    // EventLogInPostJob takes the bus first, then ApiService, Context, SessionState and
    // PubnubManager. It is the only injector that receives PubnubManager.
    this.eventLogInPostJobMembersInjector =
        EventLogInPostJob_MembersInjector.create(
            busProvider,
            apiServiceProvider,
            contextProvider,
            dataSourceProvider,
            commonConfigProvider);
    // JobDispatcher's own fields are injected with the JobManager, PreferencesHolder, bus, Context
    // and NotificationManagerCompat. Other injectors get a JobDispatcher from the parent through
    // dataManagerProvider.
    this.jobDispatcherMembersInjector =
        JobDispatcherMembersInjector.create(
            refWatcherProvider,
            apiClientProvider,
            busProvider,
            contextProvider,
            supportFragmentManagerProvider);
    // FetchEventConfigJob, MenusGetJob and FetchFeaturedItemsJob all take the plain
    // ApiService-and-bus pair.
    this.fetchEventConfigJobMembersInjector =
        FetchEventConfigJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    this.menusGetJobMembersInjector =
        MenusGetJobInjector.create(
            apiServiceProvider,
            busProvider);
    this.fetchFeaturedItemsJobMembersInjector =
        FetchFeaturedItemsJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    this.featuredFragmentMembersInjector =
        ProfileFragmentInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            refWatcherProvider,
            privacyRepoProvider,
            commonMetaProvider,
            displayOptionsProvider,
            sessionInfoProvider);
    // FeaturedItemFragment starts with the common fragment four (ThemeManager, EventManager,
    // AnalyticsManager, bus), then takes FeaturedRepository, DisplayImageOptions and the
    // JobManager.
    this.featuredItemFragmentMembersInjector =
        ImageFragmentInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            sessionInfoProvider,
            displayOptionsProvider,
            refWatcherProvider);
    // NotificationDetailFragment adds only NotificationContract to the common fragment four.
    this.notificationDetailFragmentMembersInjector =
        NotificationDetailFragmentInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            notificationRepoProvider);
    // AccessTokenGetJob leads with CachePrefs and HeaderInterceptor, then takes ApiService, the
    // bus and SessionState.
    this.accessTokenGetJobMembersInjector =
        AccessTokenGetJobInjector.create(
            commonMetaProvider,
            apiProvider,
            apiServiceProvider,
            busProvider,
            dataSourceProvider);
    this.pageDetailGetJobMembersInjector =
        PageDetailGetJobInjector.create(
            apiServiceProvider,
            busProvider);
    // PeopleGetJob adds CachePrefs and UIConfigManager to the ApiService-and-bus pair.
    this.peopleGetJobMembersInjector =
        PeopleGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            commonMetaProvider,
            commonInfoProvider);
    // FetchConfigJob adds CachePrefs to the pair.
    this.fetchConfigJobMembersInjector =
        FetchConfigJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            commonMetaProvider);
    // SpeakerGetJob adds SessionState to the pair.
    this.speakerGetJobMembersInjector =
        SpeakerGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            dataSourceProvider);
    this.sessionListGetJobMembersInjector =
        SessionListGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    this.sessionsGetJobMembersInjector =
        SessionsGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    this.sessionGetJobMembersInjector =
        SessionGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    this.groupGetJobMembersInjector =
        GroupGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // TagsJob's injector comes from TagsJobFactory rather than a MembersInjector-named class, but
    // the call shape is the same.
    this.tagsJobMembersInjector =
        TagsJobFactory.create(
            apiServiceProvider,
            busProvider);
    this.groupsGetJobMembersInjector =
        GroupsGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // SpeakersFromGroupIdsJob's injector also comes from a Factory-named class and takes only the
    // pair.
    this.speakersFromGroupIdsJobMembersInjector =
        SpeakersFromGroupIdsJobFactory.create(
            apiServiceProvider,
            busProvider);
    this.fetchExhibitorsJobMembersInjector =
        FetchExhibitorsJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // SponsorsJob's injector is built by SponsorsJobFactory from the pair.
    this.sponsorsJobMembersInjector =
        SponsorsJobFactory.create(
            apiServiceProvider,
            busProvider);
    this.companyCategoriesJobMembersInjector =
        CompanyCategoriesJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    this.companyJobMembersInjector =
        CompanyJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // SponsorLogoDownloadJob2 receives only the bus and no ApiService.
    this.sponsorLogoDownloadJob2MembersInjector =
        SponsorLogoDownloadJobFactory.create(
            busProvider);
    // FloorPlanGetJob adds CachePrefs to the pair, while FloorPlanGetJob2 further down gets the
    // pair alone.
    this.floorPlanGetJobMembersInjector =
        FloorPlanGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            commonMetaProvider);
    // SpeakerCategoryGetJob and the AttendeeCategoryGetJob below take identical lists: ApiService,
    // bus, DataRepository and CachePrefs.
    this.speakerCategoryGetJobMembersInjector =
        SpeakerCategoryGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            engineProvider,
            commonMetaProvider);
    this.attendeeCategoryGetJobMembersInjector =
        AttendeeCategoryGetJob_MembersInjector.create(
            apiServiceProvider,
            busProvider,
            engineProvider,
            commonMetaProvider);
    this.sessionSetGetJobMembersInjector =
        SessionSetGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // LogInPostJob takes ApiService, the bus, HeaderInterceptor, CachePrefs and SessionState.
    this.logInPostJobMembersInjector =
        LogInPostJob_MembersInjector.create(
            apiServiceProvider,
            busProvider,
            apiProvider,
            commonMetaProvider,
            dataSourceProvider);
    // ProfileGetJob adds SessionState to the pair.
    this.profileGetJobMembersInjector =
        ProfileGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            dataSourceProvider);
    // ProfilePostJob takes the bus first and is the only job that receives AuthService.
    this.profilePostJobMembersInjector =
        ProfilePostJobMembersInjector.create(
            busProvider,
            apiServiceProvider,
            jobStateProvider,
            awsAuthProvider);
    // UserAvatarPostJob takes the bus, ApiService and ApiCaller, in that order.
    this.userAvatarPostJobMembersInjector =
        UserAvatarPostJob_MembersInjector.create(
            busProvider,
            apiServiceProvider,
            jobStateProvider);
    this.mapGetJobMembersInjector =
        MapGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // BookmarksJob adds ApiCaller to the pair.
    this.bookmarksJobMembersInjector =
        BookmarksJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            jobStateProvider);
    // DeviceTokenPostJob has the longest job argument list in this method, with eight providers
    // including HelloRepository, NotificationContract and DeviceTokenManager.
    this.deviceTokenPostJobMembersInjector =
        DeviceTokenPostJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            helloProvider,
            commonMetaProvider,
            notificationRepoProvider,
            dataSourceProvider,
            jobStateProvider,
            notificationProvider);
    this.agendaDetailFragmentMembersInjector =
        AgendaDetailFragmentMembersInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            bannerModelProvider,
            agendaModelProvider);
    this.sessionDetailFragmentMembersInjector =
        SessionDetailFragmentInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            apiServiceProvider,
            agendaModelProvider,
            rateSessionModelProvider,
            addNotesModelProvider,
            peopleProvider,
            refWatcherProvider,
            sessionSetProvider,
            dataSourceProvider,
            bannerModelProvider);
    // ExhibitorListingFragment adds the JobManager, BannerController and ExhibitorContract to the
    // common fragment four.
    this.exhibitorListingFragmentMembersInjector =
        ExhibitorListingFragmentMembersInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            refWatcherProvider,
            bannerModelProvider,
            exhibitorModelProvider);
    // ExhibitorDetailFragment adds the JobDispatcher, BannerController, JobManager, Repository and
    // NotesRepository.
    this.exhibitorDetailFragmentMembersInjector =
        ExhibitorDetailFragment_MembersInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            dataManagerProvider,
            bannerModelProvider,
            refWatcherProvider,
            profileInfoProvider,
            addNotesModelProvider);
    // ExhibitorContainerFragment adds only BannerController.
    this.exhibitorContainerFragmentMembersInjector =
        ExhibitorContainerFragmentMembersInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            bannerModelProvider);
    // NotificationListFragment takes fourteen providers, the most of any fragment here: the common
    // four plus banner, notification, session, hello, job, config, cache and resource
    // dependencies.
    this.notificationListFragmentMembersInjector =
        NotificationListFragmentInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            bannerModelProvider,
            notificationRepoProvider,
            dataSourceProvider,
            helloProvider,
            refWatcherProvider,
            notificationViewProvider,
            commonInfoProvider,
            commonMetaProvider,
            dbRepoProvider,
            helloModelProvider);
    // RegistrationIntentService gets the JobDispatcher, bus and EventManager. This is the last
    // injector set in this method; initializeMoreBindings continues the list.
    this.registrationIntentServiceMembersInjector =
        RegistrationMembersInjector.create(
            dataManagerProvider,
            busProvider,
            commonHelperProvider);
  }

  /**
   * Second half of construction. It only creates member injectors from provider fields that
   * initializeBindings assigned. Since no injector takes another injector, the order of steps
   * inside this method does not matter.
   */
  private void initializeMoreBindings(Builder builder) {
    this.floorPlanFragmentMembersInjector =
        FloorPlanFragmentInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            dataManagerProvider,
            commonMetaProvider);
    // SessionSetApiImpl takes the JobDispatcher, ApiService, AgendaRepository, the bus and
    // AppExecutors.
    this.sessionSetApiImplMembersInjector =
        SessionSetApiImpl_MembersInjector.create(
            dataManagerProvider,
            apiServiceProvider,
            agendaModelProvider,
            busProvider,
            meetingRepoProvider);
    this.eventGroupsGetJobMembersInjector =
        EventGroupsGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // SubMenuListFragment is the only target given MenuRepository, along with the JobManager,
    // BannerController and ApiService after the common four.
    this.subMenuListFragmentMembersInjector =
        SubMenuListFragmentMembersInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            refWatcherProvider,
            bannerModelProvider,
            ratingStoreProvider,
            apiServiceProvider);
    // SessionSpeakersJob adds PeopleDataSource and AgendaRepository to the pair, through
    // SessionSpeakersJobFactory.
    this.sessionSpeakersJobMembersInjector =
        SessionSpeakersJobFactory.create(
            apiServiceProvider,
            busProvider,
            peopleProvider,
            agendaModelProvider);
    this.privateAppsGetJobMembersInjector =
        PrivateAppsGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // FloorPlanGetJob2's injector comes from FloorPlanGetJobInjector, not
    // FloorPlanGetJobMembersInjector. The two names are close, so keep them apart when editing.
    this.floorPlanGetJob2MembersInjector =
        FloorPlanGetJobInjector.create(
            apiServiceProvider,
            busProvider);
    // ValidatePasscodeJob adds HeaderInterceptor to the pair.
    this.validatePasscodeJobMembersInjector =
        ValidatePasscodeJob_MembersInjector.create(
            apiServiceProvider,
            busProvider,
            apiProvider);
    // SessionApiClient takes ApiService, ApiCaller, the JobDispatcher, the bus and EventManager.
    this.sessionApiClientMembersInjector =
        SessionApiClientInjector.create(
            apiServiceProvider,
            jobStateProvider,
            dataManagerProvider,
            busProvider,
            commonHelperProvider);
    // RateSessionPresenterSourceImpl takes ApiService, the JobDispatcher and the bus.
    this.rateSessionApiClientMembersInjector =
        RateSessionPresenterSourceImpl_MembersInjector.create(
            apiServiceProvider,
            dataManagerProvider,
            busProvider);
    // SponsorFetcherImpl and the ExhibitorContentLoader below both take the JobDispatcher, bus,
    // EventManager and Context; the content loader also takes CachePrefs.
    this.sponsorFetcherImplMembersInjector =
        SponsorFetcherImplMembersInjector.create(
            dataManagerProvider,
            busProvider,
            commonHelperProvider,
            contextProvider);
    this.exhibitorContentLoaderMembersInjector =
        ExhibitorContentLoaderMembersInjector.create(
            dataManagerProvider,
            busProvider,
            commonMetaProvider,
            commonHelperProvider,
            contextProvider);
    // RemotePeopleRepository takes the bus first, then the JobDispatcher, ApiService and
    // AppExecutors.
    this.remotePeopleRepositoryMembersInjector =
        RemotePeopleRepositoryInjector.create(
            busProvider,
            dataManagerProvider,
            apiServiceProvider,
            meetingRepoProvider);
    // RemoteRepository takes ApiService alone.
    this.remoteRepositoryMembersInjector =
        RemoteRepositoryMembersInjector.create(
            apiServiceProvider);
    // MyGcmListenerService receives the notification, dispatcher, bus, EventManager, SessionState,
    // MessageRepository and HelloPresenter providers.
    this.myGcmListenerServiceMembersInjector =
        GcmListenerMembersInjector.create(
            notificationRepoProvider,
            dataManagerProvider,
            busProvider,
            commonHelperProvider,
            dataSourceProvider,
            helloRepoProvider,
            helloDataProvider);
    // PrivateAppService receives only the repository and the state machine, with no bus.
    this.privateAppServiceMembersInjector =
        PrivateAppServiceMembersInjector.create(
            privacyRepoProvider,
            privateAppStateMachineProvider);
    // BannerService receives the bus and BannerController.
    this.bannerServiceMembersInjector =
        BannerServiceMembersInjector.create(
            busProvider,
            bannerModelProvider);
    // PrivateAppRemoteDataSource takes the JobDispatcher, bus and EventManager.
    this.privateAppRemoteRepositoryMembersInjector =
        PrivateAppRemoteRepositoryInjector.create(
            dataManagerProvider,
            busProvider,
            commonHelperProvider);
    // AppInitializationJob takes twelve providers, the longest job argument list in this class.
    this.appInitializationJobMembersInjector =
        AppInitializationJob_MembersInjector.create(
            apiServiceProvider,
            apiProvider,
            busProvider,
            commonMetaProvider,
            themeManagerProvider,
            contextProvider,
            agendaModelProvider,
            privacyRepoProvider,
            sessionSetProvider,
            dataManagerProvider,
            dataSourceProvider,
            commonHelperProvider);
    // FeaturedApiRepository takes ApiService, the JobDispatcher and the bus.
    this.featuredApiRepositoryMembersInjector =
        ApiClientInjector.create(
            apiServiceProvider,
            dataManagerProvider,
            busProvider);
    // EventContainerPasscodeActivity's injector is built by EventPasscodeActivityInjector. It
    // takes the seventeen shared activity providers followed by EventLoginStore and ThemeManager.
    this.eventContainerPasscodeActivityMembersInjector =
        EventPasscodeActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            eventInfoProvider,
            themeManagerProvider);
    // FeaturedScreenTask is injected through ScreenMembersInjector, with the FeaturedRepository
    // supplied by sessionInfoProvider.
    this.featuredScreenTaskMembersInjector =
        ScreenMembersInjector.create(
            sessionInfoProvider,
            commonPrefsProvider,
            eventLogProvider);
    // WebUrlJob takes ApiService, the bus and CachePrefs, through WebUrlJobFactory.
    this.webUrlJobMembersInjector =
        WebUrlJobFactory.create(
            apiServiceProvider,
            busProvider,
            commonMetaProvider);
    // CompanyScreenTask takes Repository, SponsorDataSource and ExhibitorContract, then ends with
    // AnalyticsManager and ScreenTracker like the other screen injectors.
    this.companyScreenTaskMembersInjector =
        CompanyScreenTaskMembersInjector.create(
            profileInfoProvider,
            sponsorDataProvider,
            exhibitorModelProvider,
            commonPrefsProvider,
            eventLogProvider);
    // SessionScreen's injector comes from the generically named InjectorFactory, with
    // AgendaRepository, AnalyticsManager and ScreenTracker.
    this.sessionScreenMembersInjector =
        InjectorFactory.create(
            agendaModelProvider,
            commonPrefsProvider,
            eventLogProvider);
    // SessionSetScreen adds AgendaRepository and AppExecutors after the analytics pair.
    this.sessionSetScreenMembersInjector =
        SessionSetScreenInjector.create(
            sessionSetProvider,
            commonPrefsProvider,
            eventLogProvider,
            agendaModelProvider,
            meetingRepoProvider);
    // PeopleScreen takes PeopleDataSource plus AnalyticsManager and ScreenTracker.
    this.peopleScreenMembersInjector =
        PeopleScreenInjector.create(
            peopleProvider,
            commonPrefsProvider,
            eventLogProvider);
    // ResourceEventJob receives only ScreenTracker.
    this.resourceEventJobMembersInjector =
        ResourceEventJobMembersInjector.create(
            eventLogProvider);
    // ResourceScreenTask receives AnalyticsManager and ScreenTracker and no data source.
    this.resourceScreenTaskMembersInjector =
        ResourceScreenTaskMembersInjector.create(
            commonPrefsProvider,
            eventLogProvider);
    // NotificationScreen pairs AnalyticsManager with NotificationContract. It is the only screen
    // injector without ScreenTracker.
    this.notificationScreenMembersInjector =
        NotificationScreenInjector.create(
            commonPrefsProvider,
            notificationRepoProvider);
    this.ratingScreenMembersInjector =
        RatingScreenInjector.create(
            peopleProvider,
            agendaModelProvider,
            commonPrefsProvider,
            eventLogProvider);
    // NetworkMapDataSource takes the JobDispatcher and the bus.
    this.networkMapDataSourceMembersInjector =
        MapRepositoryInjector.create(
            dataManagerProvider,
            busProvider);
    // AddNotesListFragment takes the common four plus BannerController and NotesRepository.
    this.addNotesListFragmentMembersInjector =
        AddNotesListFragmentInjector.create(
            themeManagerProvider,
            commonHelperProvider,
            commonPrefsProvider,
            busProvider,
            bannerModelProvider,
            addNotesModelProvider);
    // HelloReactionJob and the HelloGetJob below take ApiService, ApiCaller and the bus in that
    // order. HelloRequestJob takes ApiService, the bus and ApiCaller instead.
    this.helloReactionJobMembersInjector =
        HelloReactionJobMembersInjector.create(
            apiServiceProvider,
            jobStateProvider,
            busProvider);
    this.helloGetJobMembersInjector =
        HelloGetJobMembersInjector.create(
            apiServiceProvider,
            jobStateProvider,
            busProvider);
    // The hello.repository HelloRepository takes ApiService, AppExecutors and ApiCaller.
    this.helloRepositoryMembersInjector =
        HelloRepository_MembersInjector.create(
            apiServiceProvider,
            meetingRepoProvider,
            jobStateProvider);
    this.helloRequestJobMembersInjector =
        HelloRequestJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            jobStateProvider);
    // SessionsGetJob2 receives eight providers, including the people, sponsor, exhibitor and map
    // sources and the JobDispatcher.
    this.sessionsGetJob2MembersInjector =
        SessionsGetJobInjector.create(
            apiServiceProvider,
            busProvider,
            agendaModelProvider,
            dataManagerProvider,
            peopleProvider,
            sponsorDataProvider,
            exhibitorModelProvider,
            mapModelProvider);
    // AppInitJob is a different type from AppInitializationJob. It takes ApiService, the bus and
    // CachePrefs through AppInitJobFactory.
    this.appInitJobMembersInjector =
        AppInitJobFactory.create(
            apiServiceProvider,
            busProvider,
            commonMetaProvider);
    this.pageDetailsGetJobMembersInjector =
        PageDetailsGetJobInjector.create(
            apiServiceProvider,
            busProvider);
    // The five AWS activity injectors from here on take identical arguments: the seventeen shared
    // activity providers followed by ResourceProvider.
    this.awsLoginActivityMembersInjector =
        AWSLoginActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            dbRepoProvider);
    // Same eighteen arguments as the AWSLoginActivity injector.
    this.awsEnterPasswordActivityMembersInjector =
        AWSEnterPasswordActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            dbRepoProvider);
    // Same eighteen arguments as the other AWS activity injectors.
    this.awsSetPasswordActivityMembersInjector =
        AWSSetPasswordActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            dbRepoProvider);
    // Same eighteen arguments again, ending with ResourceProvider.
    this.awsVerifyCodeActivityMembersInjector =
        AWSVerifyCodeActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            dbRepoProvider);
    // Last of the five identical AWS activity injectors.
    this.awsForgotPasswordActivityMembersInjector =
        AWSForgotPasswordActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            dbRepoProvider);
    // AuthServiceImpl takes nine providers and is the only consumer of UserPoolProvider.
    this.authServiceImplMembersInjector =
        AuthServiceImpl_MembersInjector.create(
            dataManagerProvider,
            busProvider,
            awsServiceProvider,
            meetingRepoProvider,
            dbRepoProvider,
            apiProvider,
            apiServiceProvider,
            dataSourceProvider,
            commonMetaProvider);
    // VerifyEmailJob adds ResourceProvider to ApiService and the bus.
    this.verifyEmailJobMembersInjector =
        VerifyEmailJobInjector.create(
            apiServiceProvider,
            busProvider,
            dbRepoProvider);
    // FetchCognitoUserProfileJob takes ApiService, the bus and ApiCaller.
    this.fetchCognitoUserProfileJobMembersInjector =
        JobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            jobStateProvider);
    // AWSVerifyEmailJob takes ApiService and the bus, through AppConfigJobFactory.
    this.awsVerifyEmailJobMembersInjector =
        AppConfigJobFactory.create(
            apiServiceProvider,
            busProvider);
    // SessionSyncJob takes ApiService, the bus, AgendaRepository, SessionSetRepository and
    // ThemeManager.
    this.sessionSyncJobMembersInjector =
        SessionSyncJobMembersInjector.create(
            apiServiceProvider,
            busProvider,
            agendaModelProvider,
            sessionSetProvider,
            themeManagerProvider);
    // ConfigSyncJob takes ApiService and CachePrefs, without the bus.
    this.configSyncJobMembersInjector =
        ConfigSyncJobMembersInjector.create(
            apiServiceProvider,
            commonMetaProvider);
    // DownloadSponsorLogosJob receives only the bus; SponsorLogoDownloadJob next adds
    // PeopleDataSource.
    this.downloadSponsorLogosJobMembersInjector =
        DownloadSponsorLogosJobMembersInjector.create(
            busProvider);
    this.sponsorLogoDownloadJobMembersInjector =
        SponsorLogoDownloadJobInjector.create(
            busProvider,
            peopleProvider);
    // BannerConfigGetJob takes ApiService and the bus through ApiBusMembersInjector.
    this.bannerConfigGetJobMembersInjector =
        ApiBusMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // MeetingsActivity appends PeopleDataSource and MeetingRepository to the shared seventeen.
    this.meetingsActivityMembersInjector =
        MeetingsActivityMembersInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            peopleProvider,
            meetingRepositoryProvider);
    // DefaultHelloConfigProvider takes the JobDispatcher, bus, CachePrefs and AppExecutors.
    this.defaultHelloConfigProviderMembersInjector =
        DefaultHelloConfigProvider_MembersInjector.create(
            dataManagerProvider,
            busProvider,
            commonMetaProvider,
            meetingRepoProvider);
    // HelloConfigGetJob, MeetingSlotsGetJob and MeetingsGetJob all take ApiService, ApiCaller and
    // the bus in that order.
    this.helloConfigGetJobMembersInjector =
        HelloConfigGetJobMembersInjector.create(
            apiServiceProvider,
            jobStateProvider,
            busProvider);
    this.meetingSlotsGetJobMembersInjector =
        MeetingSlotsGetJobInjector.create(
            apiServiceProvider,
            jobStateProvider,
            busProvider);
    this.meetingsGetJobMembersInjector =
        MeetingsGetJobInjector.create(
            apiServiceProvider,
            jobStateProvider,
            busProvider);
    // RemoteMeetingRepository takes the JobDispatcher, bus, AppExecutors, ApiCaller and
    // ApiService.
    this.remoteMeetingRepositoryMembersInjector =
        RemoteMeetingRepositoryFactory.create(
            dataManagerProvider,
            busProvider,
            meetingRepoProvider,
            jobStateProvider,
            apiServiceProvider);
    // NetworkPhotoFetcher takes the JobDispatcher, bus and EventManager.
    this.networkPhotoFetcherMembersInjector =
        NetworkPhotoFetcherInjector.create(
            dataManagerProvider,
            busProvider,
            commonHelperProvider);
    this.photosGetJobMembersInjector =
        PhotosGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    this.photoCategoriesGetJobMembersInjector =
        PhotoCategoriesGetJobMembersInjector.create(
            apiServiceProvider,
            busProvider);
    // PhotosDownloadJob receives only the bus.
    this.photosDownloadJobMembersInjector =
        PhotosDownloadJobMembersInjector.create(
            busProvider);
    // BaseActivity's seventeen providers fix the shared prefix: PrivateAppRepository,
    // JobDispatcher, AgendaRepository, bus, state machine, EventManager, AnalyticsManager,
    // SessionState, AuthService, HeaderInterceptor, UpdateTracker, HelloRepository,
    // HelloPresenter, NotificationContract, NotificationView, CounterStore and DeviceTokenManager.
    // Each activity injector below repeats this list in full.
    this.baseActivityMembersInjector =
        ActivityFieldInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider);
    // MainActivity appends eight providers, the most of any activity: DataRepository, JobManager,
    // MeetingRepository, MessageRepository, BannerController, PeopleDataSource, UIConfigManager
    // and HelloConfigProvider.
    this.mainActivityMembersInjector =
        MainActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            engineProvider,
            refWatcherProvider,
            meetingRepositoryProvider,
            helloRepoProvider,
            bannerModelProvider,
            peopleProvider,
            commonInfoProvider,
            helloModelProvider);
    // SplashScreenActivity appends ApiService, EventLoginStore and BannerController.
    this.splashScreenActivityMembersInjector =
        SplashScreenActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            apiServiceProvider,
            eventInfoProvider,
            bannerModelProvider);
    // LoginActivity appends only ApiService.
    this.loginActivityMembersInjector =
        LoginActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            apiServiceProvider);
    // ProfileActivity, SearchActivity, SearchDetailActivity and ErrorScreenActivity take exactly
    // the shared seventeen, like BaseActivity.
    this.profileActivityMembersInjector =
        ProfileActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider);
    // SpeakerRatingActivity appends RateSessionRepository; SessionRatingActivity also appends
    // SessionSetRepository.
    this.speakerRatingActivityMembersInjector =
        SpeakerRatingActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            rateSessionModelProvider);
    this.sessionRatingActivityMembersInjector =
        SessionRatingActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            rateSessionModelProvider,
            sessionSetProvider);
    this.searchActivityMembersInjector =
        SearchActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider);
    this.searchDetailActivityMembersInjector =
        SearchDetailActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider);
    // SessionAddNotesActivity appends NotesRepository, JobManager, ResourceProvider and
    // SessionSetRepository. The person and company variants append the same set minus
    // SessionSetRepository.
    this.sessionAddNotesActivityMembersInjector =
        SessionAddNotesActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            addNotesModelProvider,
            refWatcherProvider,
            dbRepoProvider,
            sessionSetProvider);
    this.personAddNotesActivityMembersInjector =
        PersonAddNotesActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            addNotesModelProvider,
            refWatcherProvider,
            dbRepoProvider);
    this.companyAddNotesActivityMembersInjector =
        CompanyAddNotesActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            addNotesModelProvider,
            refWatcherProvider,
            dbRepoProvider);
    this.errorScreenActivityMembersInjector =
        ErrorScreenActivityInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider);
    // PhotoDetailActivity appends PhotoDataSource and AppExecutors. This is the last assignment of
    // construction.
    this.photoDetailActivityMembersInjector =
        PhotoDetailActivityMembersInjector.create(
            privacyRepoProvider,
            dataManagerProvider,
            agendaModelProvider,
            busProvider,
            privateAppStateMachineProvider,
            commonHelperProvider,
            commonPrefsProvider,
            dataSourceProvider,
            awsAuthProvider,
            apiProvider,
            helperProvider,
            helloProvider,
            helloDataProvider,
            notificationRepoProvider,
            notificationViewProvider,
            privacyProvider,
            notificationProvider,
            photosProvider,
            meetingRepoProvider);
  }

  /**
   * Each getter from here returns its provider's get(), so every call reaches the parent's
   * matching method, and a null there becomes a NullPointerException. This class adds no caching.
   * This one hands out the JobManager.
   */
  @Override
  public com.path.android.jobqueue.JobManager getAnalyticsTracker() {
    return refWatcherProvider.get();
  }

  @Override
  public com.squareup.otto.Bus getBus() {
    return busProvider.get();
  }

  @Override
  public ApiService getApiService() {
    return apiServiceProvider.get();
  }

  /**
   * The HeaderInterceptor comes through apiProvider.
   */
  @Override
  public HeaderInterceptor getHeaderInterceptor() {
    return apiProvider.get();
  }

  /**
   * The only route out of this class to the Retrofit instance.
   */
  @Override
  public retrofit2.Retrofit getRequestFactory() {
    return retrofitProvider.get();
  }

  @Override
  public DisplayImageOptions getDisplayImageOptions() {
    return displayOptionsProvider.get();
  }

  @Override
  public JobDispatcher getJobDispatcher() {
    return dataManagerProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  /**
   * The PreferencesHolder comes through apiClientProvider.
   */
  @Override
  public PreferencesHolder getPreferencesHolder() {
    return apiClientProvider.get();
  }

  @Override
  public ThemeManager getThemeManager() {
    return themeManagerProvider.get();
  }

  @Override
  public CachePrefs getCachePrefs() {
    return commonMetaProvider.get();
  }

  @Override
  public BannerController getBannerController() {
    return bannerModelProvider.get();
  }

  /**
   * Returns a NotificationManagerCompat, matching the parent method of the same name.
   */
  @Override
  public android.support.v4.app.NotificationManagerCompat getFragmentManager() {
    return supportFragmentManagerProvider.get();
  }

  @Override
  public DataRepository getDataRepository() {
    return engineProvider.get();
  }

  /**
   * Returns a RateSessionRepository, matching the parent's method name.
   */
  @Override
  public RateSessionRepository getRateSessionPresenter() {
    return rateSessionModelProvider.get();
  }

  @Override
  public NotesRepository getNotesRepository() {
    return addNotesModelProvider.get();
  }

  @Override
  public AgendaRepository getAgendaRepository() {
    return agendaModelProvider.get();
  }

  @Override
  public SessionSetRepository getSessionSetRepository() {
    return sessionSetProvider.get();
  }

  @Override
  public PeopleDataSource getPeopleDataSource() {
    return peopleProvider.get();
  }

  @Override
  public NotificationContract getNotificationContract() {
    return notificationRepoProvider.get();
  }

  @Override
  public PrivateAppRepository getPrivateAppRepository() {
    return privacyRepoProvider.get();
  }

  @Override
  public Repository getRepository() {
    return profileInfoProvider.get();
  }

  /**
   * Returns the FeaturedRepository held by sessionInfoProvider.
   */
  @Override
  public FeaturedRepository getFeaturedPresenter() {
    return sessionInfoProvider.get();
  }

  @Override
  public EventLoginStore getEventLoginStore() {
    return eventInfoProvider.get();
  }

  /**
   * The only outlet for the analytics Tracker.
   */
  @Override
  public com.google.android.gms.analytics.Tracker getGaTracker() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public SponsorDataSource getSponsorDataSource() {
    return sponsorDataProvider.get();
  }

  /**
   * Returns the EventManager held by commonHelperProvider, using the parent's method name.
   */
  @Override
  public EventManager getCommonF() {
    return commonHelperProvider.get();
  }

  /**
   * Returns the UIConfigManager held by commonInfoProvider, using the parent's method name.
   */
  @Override
  public UIConfigManager getL() {
    return commonInfoProvider.get();
  }

  @Override
  public ExhibitorContract getExhibitorContract() {
    return exhibitorModelProvider.get();
  }

  /**
   * The AnalyticsManager comes through commonPrefsProvider.
   */
  @Override
  public AnalyticsManager getAnalyticsManager() {
    return commonPrefsProvider.get();
  }

  /**
   * The ScreenTracker comes through eventLogProvider.
   */
  @Override
  public ScreenTracker getScreenTracker() {
    return eventLogProvider.get();
  }

  @Override
  public PrivateAppStateMachine getPrivateAppStateMachine() {
    return privateAppStateMachineProvider.get();
  }

  @Override
  public MapDataSource getMapDataSource() {
    return mapModelProvider.get();
  }

  @Override
  public HelloRepository getHelloRepository() {
    return helloProvider.get();
  }

  @Override
  public HelloPresenter getHelloPresenter() {
    return helloDataProvider.get();
  }

  @Override
  public HelloConfigProvider getHelloConfigProvider() {
    return helloModelProvider.get();
  }

  @Override
  public PubnubManager getPubnubManager() {
    return commonConfigProvider.get();
  }

  /**
   * The SessionState comes through dataSourceProvider.
   */
  @Override
  public SessionState getSessionState() {
    return dataSourceProvider.get();
  }

  /**
   * Returns the AppExecutors held by meetingRepoProvider, not the MeetingRepository that
   * getMeetingRepository() returns.
   */
  @Override
  public AppExecutors getAppExecutors() {
    return meetingRepoProvider.get();
  }

  @Override
  public MessageRepository getMessageRepository() {
    return helloRepoProvider.get();
  }

  /**
   * The UserPoolProvider comes through awsServiceProvider.
   */
  @Override
  public UserPoolProvider getUserPoolProvider() {
    return awsServiceProvider.get();
  }

  /**
   * The CounterStore comes through privacyProvider.
   */
  @Override
  public CounterStore getCounterStore() {
    return privacyProvider.get();
  }

  /**
   * The ApiCaller comes through jobStateProvider.
   */
  @Override
  public ApiCaller getApiCaller() {
    return jobStateProvider.get();
  }

  /**
   * The ResourceProvider comes through dbRepoProvider.
   */
  @Override
  public ResourceProvider getResourceProvider() {
    return dbRepoProvider.get();
  }

  @Override
  public AuthService getAuthService() {
    return awsAuthProvider.get();
  }

  /**
   * The UpdateTracker comes through helperProvider.
   */
  @Override
  public UpdateTracker getUpdateTracker() {
    return helperProvider.get();
  }

  /**
   * The MenuRepository comes through ratingStoreProvider.
   */
  @Override
  public MenuRepository getMenuRepository() {
    return ratingStoreProvider.get();
  }

  /**
   * The DeviceTokenManager comes through notificationProvider.
   */
  @Override
  public DeviceTokenManager getDeviceTokenManager() {
    return notificationProvider.get();
  }

  @Override
  public NotificationView getNotificationView() {
    return notificationViewProvider.get();
  }

  /**
   * No injector in this class uses PersonFilter; this method is its only consumer.
   */
  @Override
  public PersonFilter getPersonFilter() {
    return personFilterProvider.get();
  }

  /**
   * Returns the Room database from the parent's getDatabase() and does nothing else with it here.
   */
  @Override
  public ActigageRoomDatabase getDatabase() {
    return roomDatabaseProvider.get();
  }

  @Override
  public MeetingRepository getMeetingRepository() {
    return meetingRepositoryProvider.get();
  }

  @Override
  public PhotoDataSource getPhotoDataSource() {
    return photosProvider.get();
  }

  /**
   * If the parent returns null, StringProvider throws NullPointerException instead of this method
   * returning null.
   */
  @Override
  public String getVersionName() {
    return stringProvider.get();
  }

  /**
   * Each inject overload passes the target to the injector built for that exact type. Java chooses
   * overloads by the argument's declared type at compile time, so a reference's static type
   * decides which injector runs.
   */
  @Override
  public void inject(EventLoginClient target) {
     eventLoginClientMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserLogsPostJob target) {
     userLogsPostJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MessageLogPostJob target) {
     messageLogPostJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EventLogInPostJob target) {
     eventLogInPostJobMembersInjector.injectMembers(target);
  }

  /**
   * Injects the fields of the JobDispatcher passed in. It does not touch the instance that
   * getJobDispatcher() returns from the parent.
   */
  @Override
  public void inject(JobDispatcher target) {
     jobDispatcherMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FetchEventConfigJob target) {
     fetchEventConfigJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MenusGetJob target) {
     menusGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FetchFeaturedItemsJob target) {
     fetchFeaturedItemsJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FeaturedItemFragment target) {
     featuredItemFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NotificationDetailFragment target) {
     notificationDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AccessTokenGetJob target) {
     accessTokenGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PageDetailGetJob target) {
     pageDetailGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PeopleGetJob target) {
     peopleGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FetchConfigJob target) {
     fetchConfigJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SpeakerGetJob target) {
     speakerGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionListGetJob target) {
     sessionListGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionsGetJob target) {
     sessionsGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionGetJob target) {
     sessionGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GroupGetJob target) {
     groupGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TagsJob target) {
     tagsJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GroupsGetJob target) {
     groupsGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SpeakersFromGroupIdsJob target) {
     speakersFromGroupIdsJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FetchExhibitorsJob target) {
     fetchExhibitorsJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SponsorsJob target) {
     sponsorsJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CompanyCategoriesJob target) {
     companyCategoriesJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CompanyJob target) {
     companyJobMembersInjector.injectMembers(target);
  }

  /**
   * SponsorLogoDownloadJob2 and SponsorLogoDownloadJob are separate overloads with different
   * injectors.
   */
  @Override
  public void inject(SponsorLogoDownloadJob2 target) {
     sponsorLogoDownloadJob2MembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FloorPlanGetJob target) {
     floorPlanGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SpeakerCategoryGetJob target) {
     speakerCategoryGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AttendeeCategoryGetJob target) {
     attendeeCategoryGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionSetGetJob target) {
     sessionSetGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LogInPostJob target) {
     logInPostJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileGetJob target) {
     profileGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfilePostJob target) {
     profilePostJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UserAvatarPostJob target) {
     userAvatarPostJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MapGetJob target) {
     mapGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BookmarksJob target) {
     bookmarksJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DeviceTokenPostJob target) {
     deviceTokenPostJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExhibitorListingFragment target) {
     exhibitorListingFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExhibitorDetailFragment target) {
     exhibitorDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExhibitorContainerFragment target) {
     exhibitorContainerFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NotificationListFragment target) {
     notificationListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RegistrationIntentService target) {
     registrationIntentServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionSetApiImpl target) {
     sessionSetApiImplMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EventGroupsGetJob target) {
     eventGroupsGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubMenuListFragment target) {
     subMenuListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionSpeakersJob target) {
     sessionSpeakersJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PrivateAppsGetJob target) {
     privateAppsGetJobMembersInjector.injectMembers(target);
  }

  /**
   * FloorPlanGetJob2 uses the injector from FloorPlanGetJobInjector.
   */
  @Override
  public void inject(FloorPlanGetJob2 target) {
     floorPlanGetJob2MembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ValidatePasscodeJob target) {
     validatePasscodeJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionApiClient target) {
     sessionApiClientMembersInjector.injectMembers(target);
  }

  /**
   * Reads rateSessionApiClientMembersInjector, whose type argument matches this parameter.
   */
  @Override
  public void inject(RateSessionPresenterSourceImpl target) {
     rateSessionApiClientMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SponsorFetcherImpl target) {
     sponsorFetcherImplMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExhibitorContentLoader target) {
     exhibitorContentLoaderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RemotePeopleRepository target) {
     remotePeopleRepositoryMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(RemoteRepository target) {
     remoteRepositoryMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyGcmListenerService target) {
     myGcmListenerServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PrivateAppService target) {
     privateAppServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BannerService target) {
     bannerServiceMembersInjector.injectMembers(target);
  }

  /**
   * Reads privateAppRemoteRepositoryMembersInjector, whose type argument is
   * PrivateAppRemoteDataSource.
   */
  @Override
  public void inject(PrivateAppRemoteDataSource target) {
     privateAppRemoteRepositoryMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AppInitializationJob target) {
     appInitializationJobMembersInjector.injectMembers(target);
  }

  /**
   * FeaturedApiRepository uses the injector built by ApiClientInjector.
   */
  @Override
  public void inject(FeaturedApiRepository target) {
     featuredApiRepositoryMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EventContainerPasscodeActivity target) {
     eventContainerPasscodeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FeaturedScreenTask target) {
     featuredScreenTaskMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WebUrlJob target) {
     webUrlJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CompanyScreenTask target) {
     companyScreenTaskMembersInjector.injectMembers(target);
  }

  /**
   * SessionScreen uses the injector built by InjectorFactory.
   */
  @Override
  public void inject(SessionScreen target) {
     sessionScreenMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionSetScreen target) {
     sessionSetScreenMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PeopleScreen target) {
     peopleScreenMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ResourceEventJob target) {
     resourceEventJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ResourceScreenTask target) {
     resourceScreenTaskMembersInjector.injectMembers(target);
  }

  /**
   * NotificationScreen injection supplies no ScreenTracker.
   */
  @Override
  public void inject(NotificationScreen target) {
     notificationScreenMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NetworkMapDataSource target) {
     networkMapDataSourceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AddNotesListFragment target) {
     addNotesListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HelloReactionJob target) {
     helloReactionJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HelloGetJob target) {
     helloGetJobMembersInjector.injectMembers(target);
  }

  /**
   * HelloLocalDataSource has no injected members, so injection does nothing.
   */
  @Override
  public void inject(HelloLocalDataSource target) {
     // Nothing to inject into this type.
     MembersInjectors.noOp().injectMembers(target);
  }

  /**
   * The parameter is the hello.repository HelloRepository. The imported hello.HelloRepository is a
   * different type and has no inject overload here.
   */
  @Override
  public void inject(com.norrilio.gevx2016.hello.repository.HelloRepository target) {
     helloRepositoryMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HelloRequestJob target) {
     helloRequestJobMembersInjector.injectMembers(target);
  }

  /**
   * SessionsGetJob2 and SessionsGetJob are separate overloads with different argument sets.
   */
  @Override
  public void inject(SessionsGetJob2 target) {
     sessionsGetJob2MembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AppInitJob target) {
     appInitJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PageDetailsGetJob target) {
     pageDetailsGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AWSLoginActivity target) {
     awsLoginActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AWSEnterPasswordActivity target) {
     awsEnterPasswordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AWSSetPasswordActivity target) {
     awsSetPasswordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AWSVerifyCodeActivity target) {
     awsVerifyCodeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AWSForgotPasswordActivity target) {
     awsForgotPasswordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AuthServiceImpl target) {
     authServiceImplMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(VerifyEmailJob target) {
     verifyEmailJobMembersInjector.injectMembers(target);
  }

  /**
   * FetchCognitoUserProfileJob uses the injector built by JobMembersInjector.
   */
  @Override
  public void inject(FetchCognitoUserProfileJob target) {
     fetchCognitoUserProfileJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AWSVerifyEmailJob target) {
     awsVerifyEmailJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SessionSyncJob target) {
     sessionSyncJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ConfigSyncJob target) {
     configSyncJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DownloadSponsorLogosJob target) {
     downloadSponsorLogosJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SponsorLogoDownloadJob target) {
     sponsorLogoDownloadJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BannerConfigGetJob target) {
     bannerConfigGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MeetingsActivity target) {
     meetingsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DefaultHelloConfigProvider target) {
     defaultHelloConfigProviderMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HelloConfigGetJob target) {
     helloConfigGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MeetingSlotsGetJob target) {
     meetingSlotsGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MeetingsGetJob target) {
     meetingsGetJobMembersInjector.injectMembers(target);
  }

  /**
   * Like HelloLocalDataSource, LocalMeetingRepository has no stored injector, while
   * RemoteMeetingRepository just below does.
   */
  @Override
  public void inject(LocalMeetingRepository target) {
     // Nothing to inject into this type.
     MembersInjectors.noOp().injectMembers(target);
  }

  @Override
  public void inject(RemoteMeetingRepository target) {
     remoteMeetingRepositoryMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NetworkPhotoFetcher target) {
     networkPhotoFetcherMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PhotosGetJob target) {
     photosGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PhotoCategoriesGetJob target) {
     photoCategoriesGetJobMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PhotosDownloadJob target) {
     photosDownloadJobMembersInjector.injectMembers(target);
  }

  /**
   * Activity injection uses distinctly named methods, not overloads, so the method called decides
   * the injector. Passing a MainActivity here compiles and uses the BaseActivity injector, not
   * MainActivity's.
   */
  @Override
  public void injectBaseActivity(BaseActivity activity) {
     baseActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses the activity injector with the longest argument list.
   */
  @Override
  public void injectMainActivity(MainActivity activity) {
     mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSplashScreenActivity(SplashScreenActivity activity) {
     splashScreenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
     loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectProfileActivity(ProfileActivity activity) {
     profileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSpeakerRatingActivity(SpeakerRatingActivity activity) {
     speakerRatingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSessionRatingActivity(SessionRatingActivity activity) {
     sessionRatingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSearchActivity(SearchActivity activity) {
     searchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSearchDetailActivity(SearchDetailActivity activity) {
     searchDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectSessionAddNotesActivity(SessionAddNotesActivity activity) {
     sessionAddNotesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectPersonAddNotesActivity(PersonAddNotesActivity activity) {
     personAddNotesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectCompanyAddNotesActivity(CompanyAddNotesActivity activity) {
     companyAddNotesActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectErrorScreenActivity(ErrorScreenActivity activity) {
     errorScreenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void injectPhotoDetailActivity(PhotoDetailActivity activity) {
     photoDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the one required input, the parent AppComponent, before construction and keeps no
   * other state.
   */
  public static final class Builder {
    /**
     * Null until module(...) is called; build() checks it.
     */
    private AppComponent module;

    /**
     * Private, so instances come only from AppComponent2.builder().
     */
    private Builder() {
    }

    /**
     * Returns the interface type. Each call makes a new AppComponent2 that shares the same parent,
     * so one builder can be reused.
     */
    public ActivityComponent build() {
      // Without a parent, every provider would hold null and fail on first get(), so construction
      // is refused up front with an IllegalStateException whose message is AppComponent's
      // canonical name followed by " must be set".
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AppComponent2(this);
    }

    /**
     * Rejects null at once with a NullPointerException. A second call replaces the earlier parent,
     * and returning this allows builder().module(parent).build().
     */
    public Builder module(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Each nested provider holds the parent and on every get() calls one parent getter, passing the
   * result through Preconditions.checkNotNull. A null from the parent therefore becomes a
   * NullPointerException with the message shown, never a null dependency. This one forwards
   * getAnalyticsTracker(), which yields a JobManager.
   */
  private static class RefWatcherProvider implements javax.inject.Provider {
    /**
     * The parent passed to the Builder; it is final, so the source this provider forwards to never
     * changes.
     */
    private final AppComponent component;

    RefWatcherProvider(AppComponent component) {
      this.component = component;
    }

    /**
     * No caching: two get() calls make two parent calls, so whether the same object comes back
     * depends on the parent.
     */
    @Override
    public com.path.android.jobqueue.JobManager get() {
      return Preconditions.checkNotNull(
          component.getAnalyticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BusProvider implements javax.inject.Provider {
    private final AppComponent component;

    BusProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.squareup.otto.Bus get() {
      return Preconditions.checkNotNull(
          component.getBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements javax.inject.Provider {
    private final AppComponent component;

    ApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          component.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getHeaderInterceptor().
   */
  private static class ApiProvider implements javax.inject.Provider {
    private final AppComponent component;

    ApiProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public HeaderInterceptor get() {
      return Preconditions.checkNotNull(
          component.getHeaderInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getRequestFactory().
   */
  private static class RetrofitProvider implements javax.inject.Provider {
    private final AppComponent component;

    RetrofitProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public retrofit2.Retrofit get() {
      return Preconditions.checkNotNull(
          component.getRequestFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DisplayOptionsProvider implements javax.inject.Provider {
    private final AppComponent component;

    DisplayOptionsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DisplayImageOptions get() {
      return Preconditions.checkNotNull(
          component.getDisplayImageOptions(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named for an image loader, but returns AppComponent.getJobDispatcher(), a JobDispatcher.
   */
  private static class ImageLoaderProvider implements javax.inject.Provider {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public JobDispatcher get() {
      return Preconditions.checkNotNull(
          component.getJobDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ContextProvider implements javax.inject.Provider {
    private final AppComponent component;

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          component.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getPreferencesHolder().
   */
  private static class ApiClientProvider implements javax.inject.Provider {
    private final AppComponent component;

    ApiClientProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PreferencesHolder get() {
      return Preconditions.checkNotNull(
          component.getPreferencesHolder(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ThemeManagerProvider implements javax.inject.Provider {
    private final AppComponent component;

    ThemeManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ThemeManager get() {
      return Preconditions.checkNotNull(
          component.getThemeManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getCachePrefs().
   */
  private static class CommonMetaProvider implements javax.inject.Provider {
    private final AppComponent component;

    CommonMetaProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CachePrefs get() {
      return Preconditions.checkNotNull(
          component.getCachePrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getBannerController().
   */
  private static class BannerModelProvider implements javax.inject.Provider {
    private final AppComponent component;

    BannerModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public BannerController get() {
      return Preconditions.checkNotNull(
          component.getBannerController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getFragmentManager(), whose result is a NotificationManagerCompat.
   */
  private static class SupportFragmentManagerProvider implements javax.inject.Provider {
    private final AppComponent component;

    SupportFragmentManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public android.support.v4.app.NotificationManagerCompat get() {
      return Preconditions.checkNotNull(
          component.getFragmentManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getDataRepository().
   */
  private static class EngineProvider implements javax.inject.Provider {
    private final AppComponent component;

    EngineProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DataRepository get() {
      return Preconditions.checkNotNull(
          component.getDataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getRateSessionPresenter(), whose result is a RateSessionRepository.
   */
  private static class RateSessionModelProvider implements javax.inject.Provider {
    private final AppComponent component;

    RateSessionModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RateSessionRepository get() {
      return Preconditions.checkNotNull(
          component.getRateSessionPresenter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AddNotesModelProvider implements javax.inject.Provider {
    private final AppComponent component;

    AddNotesModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public NotesRepository get() {
      return Preconditions.checkNotNull(
          component.getNotesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AgendaModelProvider implements javax.inject.Provider {
    private final AppComponent component;

    AgendaModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AgendaRepository get() {
      return Preconditions.checkNotNull(
          component.getAgendaRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionSetProvider implements javax.inject.Provider {
    private final AppComponent component;

    SessionSetProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SessionSetRepository get() {
      return Preconditions.checkNotNull(
          component.getSessionSetRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PeopleProvider implements javax.inject.Provider {
    private final AppComponent component;

    PeopleProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PeopleDataSource get() {
      return Preconditions.checkNotNull(
          component.getPeopleDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getNotificationContract().
   */
  private static class NotificationRepoProvider implements javax.inject.Provider {
    private final AppComponent component;

    NotificationRepoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public NotificationContract get() {
      return Preconditions.checkNotNull(
          component.getNotificationContract(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getPrivateAppRepository().
   */
  private static class PrivacyRepoProvider implements javax.inject.Provider {
    private final AppComponent component;

    PrivacyRepoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PrivateAppRepository get() {
      return Preconditions.checkNotNull(
          component.getPrivateAppRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getRepository().
   */
  private static class ProfileInfoProvider implements javax.inject.Provider {
    private final AppComponent component;

    ProfileInfoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Repository get() {
      return Preconditions.checkNotNull(
          component.getRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getFeaturedPresenter(), whose result is a FeaturedRepository.
   */
  private static class SessionInfoProvider implements javax.inject.Provider {
    private final AppComponent component;

    SessionInfoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public FeaturedRepository get() {
      return Preconditions.checkNotNull(
          component.getFeaturedPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getEventLoginStore().
   */
  private static class EventInfoProvider implements javax.inject.Provider {
    private final AppComponent component;

    EventInfoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public EventLoginStore get() {
      return Preconditions.checkNotNull(
          component.getEventLoginStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getGaTracker().
   */
  private static class AnalyticsTrackerProvider implements javax.inject.Provider {
    private final AppComponent component;

    AnalyticsTrackerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.google.android.gms.analytics.Tracker get() {
      return Preconditions.checkNotNull(
          component.getGaTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SponsorDataProvider implements javax.inject.Provider {
    private final AppComponent component;

    SponsorDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SponsorDataSource get() {
      return Preconditions.checkNotNull(
          component.getSponsorDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getCommonF(), whose result is an EventManager.
   */
  private static class CommonHelperProvider implements javax.inject.Provider {
    private final AppComponent component;

    CommonHelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public EventManager get() {
      return Preconditions.checkNotNull(
          component.getCommonF(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getL(), whose result is a UIConfigManager.
   */
  private static class CommonInfoProvider implements javax.inject.Provider {
    private final AppComponent component;

    CommonInfoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UIConfigManager get() {
      return Preconditions.checkNotNull(
          component.getL(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getExhibitorContract().
   */
  private static class ExhibitorModelProvider implements javax.inject.Provider {
    private final AppComponent component;

    ExhibitorModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ExhibitorContract get() {
      return Preconditions.checkNotNull(
          component.getExhibitorContract(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getAnalyticsManager().
   */
  private static class CommonPrefsProvider implements javax.inject.Provider {
    private final AppComponent component;

    CommonPrefsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AnalyticsManager get() {
      return Preconditions.checkNotNull(
          component.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getScreenTracker().
   */
  private static class EventLogProvider implements javax.inject.Provider {
    private final AppComponent component;

    EventLogProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ScreenTracker get() {
      return Preconditions.checkNotNull(
          component.getScreenTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class PrivateAppStateMachineProvider implements javax.inject.Provider {
    private final AppComponent component;

    PrivateAppStateMachineProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PrivateAppStateMachine get() {
      return Preconditions.checkNotNull(
          component.getPrivateAppStateMachine(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getMapDataSource().
   */
  private static class MapModelProvider implements javax.inject.Provider {
    private final AppComponent component;

    MapModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MapDataSource get() {
      return Preconditions.checkNotNull(
          component.getMapDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getHelloRepository(), typed as the hello package's HelloRepository.
   */
  private static class HelloProvider implements javax.inject.Provider {
    private final AppComponent component;

    HelloProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public HelloRepository get() {
      return Preconditions.checkNotNull(
          component.getHelloRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getHelloPresenter().
   */
  private static class HelloDataProvider implements javax.inject.Provider {
    private final AppComponent component;

    HelloDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public HelloPresenter get() {
      return Preconditions.checkNotNull(
          component.getHelloPresenter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getHelloConfigProvider().
   */
  private static class HelloModelProvider implements javax.inject.Provider {
    private final AppComponent component;

    HelloModelProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public HelloConfigProvider get() {
      return Preconditions.checkNotNull(
          component.getHelloConfigProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getPubnubManager().
   */
  private static class CommonConfigProvider implements javax.inject.Provider {
    private final AppComponent component;

    CommonConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PubnubManager get() {
      return Preconditions.checkNotNull(
          component.getPubnubManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getSessionState().
   */
  private static class DataSourceProvider implements javax.inject.Provider {
    private final AppComponent component;

    DataSourceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SessionState get() {
      return Preconditions.checkNotNull(
          component.getSessionState(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Named for a meeting repository, but returns AppComponent.getAppExecutors(), which is
   * AppExecutors.
   */
  private static class MeetingRepoProvider implements javax.inject.Provider {
    private final AppComponent component;

    MeetingRepoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppExecutors get() {
      return Preconditions.checkNotNull(
          component.getAppExecutors(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getMessageRepository().
   */
  private static class HelloRepoProvider implements javax.inject.Provider {
    private final AppComponent component;

    HelloRepoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MessageRepository get() {
      return Preconditions.checkNotNull(
          component.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getUserPoolProvider().
   */
  private static class AwsServiceProvider implements javax.inject.Provider {
    private final AppComponent component;

    AwsServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserPoolProvider get() {
      return Preconditions.checkNotNull(
          component.getUserPoolProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getCounterStore().
   */
  private static class PrivacyProvider implements javax.inject.Provider {
    private final AppComponent component;

    PrivacyProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CounterStore get() {
      return Preconditions.checkNotNull(
          component.getCounterStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getApiCaller().
   */
  private static class JobStateProvider implements javax.inject.Provider {
    private final AppComponent component;

    JobStateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ApiCaller get() {
      return Preconditions.checkNotNull(
          component.getApiCaller(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getResourceProvider().
   */
  private static class DbRepoProvider implements javax.inject.Provider {
    private final AppComponent component;

    DbRepoProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(
          component.getResourceProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getAuthService().
   */
  private static class AwsAuthProvider implements javax.inject.Provider {
    private final AppComponent component;

    AwsAuthProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AuthService get() {
      return Preconditions.checkNotNull(
          component.getAuthService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getUpdateTracker().
   */
  private static class HelperProvider implements javax.inject.Provider {
    private final AppComponent component;

    HelperProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UpdateTracker get() {
      return Preconditions.checkNotNull(
          component.getUpdateTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getMenuRepository().
   */
  private static class RatingStoreProvider implements javax.inject.Provider {
    private final AppComponent component;

    RatingStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MenuRepository get() {
      return Preconditions.checkNotNull(
          component.getMenuRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getDeviceTokenManager().
   */
  private static class NotificationProvider implements javax.inject.Provider {
    private final AppComponent component;

    NotificationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public DeviceTokenManager get() {
      return Preconditions.checkNotNull(
          component.getDeviceTokenManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getNotificationView().
   */
  private static class NotificationViewProvider implements javax.inject.Provider {
    private final AppComponent component;

    NotificationViewProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public NotificationView get() {
      return Preconditions.checkNotNull(
          component.getNotificationView(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getPersonFilter().
   */
  private static class PersonFilterProvider implements javax.inject.Provider {
    private final AppComponent component;

    PersonFilterProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PersonFilter get() {
      return Preconditions.checkNotNull(
          component.getPersonFilter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getDatabase().
   */
  private static class RoomDatabaseProvider implements javax.inject.Provider {
    private final AppComponent component;

    RoomDatabaseProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActigageRoomDatabase get() {
      return Preconditions.checkNotNull(
          component.getDatabase(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getMeetingRepository().
   */
  private static class MeetingRepositoryProvider implements javax.inject.Provider {
    private final AppComponent component;

    MeetingRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public MeetingRepository get() {
      return Preconditions.checkNotNull(
          component.getMeetingRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getPhotoDataSource().
   */
  private static class PhotosProvider implements javax.inject.Provider {
    private final AppComponent component;

    PhotosProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public PhotoDataSource get() {
      return Preconditions.checkNotNull(
          component.getPhotoDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards getVersionName(); the String result is null-checked like every other dependency.
   */
  private static class StringProvider implements javax.inject.Provider {
    private final AppComponent component;

    StringProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(
          component.getVersionName(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
