/*
 * Connects a parent AppComponent to the app's field injection. Each Provider field wraps one
 * getter of that parent, and each MembersInjector field is built from a fixed, positional list of
 * those providers; a matching inject or visit overload then applies it to an object the caller
 * already created. A Builder must receive the parent before build() runs. The constructor then
 * calls initialize, initialize2 and initialize3 in that order: the first assigns every provider
 * before any injector is created from them. The getter overrides return provider results directly,
 * so every call reaches the parent again and nothing is cached at this level. A null from any
 * parent getter fails inside get() at the moment of use, not when the component is built.
 */
package com.norrilio.gevx2016.di;

import android.content.Context;

import com.norrilio.gevx2016.activity.addnotes.listing.fragments.AddNotesListFragment;
import com.norrilio.gevx2016.activity.addnotes.listing.fragments.AddNotesListFragmentInjector;
import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.activity.event.EventContainerPasscodeActivity;
import com.norrilio.gevx2016.activity.event.EventPasscodeActivityInjector;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSourceImpl_MembersInjector;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionPresenterSourceImpl;
import com.norrilio.gevx2016.agenda.AgendaDetailFragment;
import com.norrilio.gevx2016.agenda.AgendaDetailFragmentMembersInjector;
import com.norrilio.gevx2016.agenda.AgendaListingFragment;
import com.norrilio.gevx2016.agenda.AgendaListingFragment_MembersInjector;
import com.norrilio.gevx2016.agenda.AgendaSearchListingFragment;
import com.norrilio.gevx2016.agenda.AgendaSearchListingFragment_MembersInjector;
import com.norrilio.gevx2016.agenda.SessionDetailFragment;
import com.norrilio.gevx2016.agenda.SessionDetailFragmentInjector;
import com.norrilio.gevx2016.agenda.SessionListFragment;
import com.norrilio.gevx2016.agenda.SessionListFragment_MembersInjector;
import com.norrilio.gevx2016.agenda.view.AgendaPagerFragment;
import com.norrilio.gevx2016.agenda.view.PresenterMembersInjector;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.agenda.repository.SessionApiClient;
import com.norrilio.gevx2016.agenda.repository.SessionApiClientInjector;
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
import com.norrilio.gevx2016.repository.Repository;
import com.norrilio.gevx2016.repository.remote.RemoteRepository;
import com.norrilio.gevx2016.repository.remote.RemoteRepositoryMembersInjector;
import com.norrilio.gevx2016.database.ActigageRoomDatabase;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.dispatch.JobDispatcherMembersInjector;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.engine.api.PreferencesHolder;
import com.norrilio.gevx2016.eventlogin.EventLoginClient;
import com.norrilio.gevx2016.eventlogin.EventLoginClientMembersInjector;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.featured.FeaturedListFragment;
import com.norrilio.gevx2016.featured.BannerFragmentInjector;
import com.norrilio.gevx2016.featured.FeaturedItemFragment;
import com.norrilio.gevx2016.featured.FeaturedRepository;
import com.norrilio.gevx2016.featured.ImageFragmentInjector;
import com.norrilio.gevx2016.featured.FeaturedFragment;
import com.norrilio.gevx2016.featured.ProfileFragmentInjector;
import com.norrilio.gevx2016.inject.api.ApiClientInjector;
import com.norrilio.gevx2016.inject.api.FeaturedApiRepository;
import com.norrilio.gevx2016.fragment.ActivityFeedsFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.LinkFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.MenuItemFragment;
import com.norrilio.gevx2016.fragment.MenuItemFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.BasePageDetailFragment;
import com.norrilio.gevx2016.fragment.PageDetailFragmentInjector;
import com.norrilio.gevx2016.fragment.ActivityFeedsFragment;
import com.norrilio.gevx2016.fragment.LinkFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorContainerFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorContainerFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorDetailFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorListingFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorListingFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorPagerFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorPagerFragmentInjector;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorSearchListingFragment;
import com.norrilio.gevx2016.fragment.exhibitor.ExhibitorSearchListingFragmentInjector;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContentLoader;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContentLoaderMembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.exhibitor.view.ExhibitorFragment;
import com.norrilio.gevx2016.fragment.exhibitor.view.ExhibitorFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.more.MoreFragment;
import com.norrilio.gevx2016.fragment.more.MoreFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.more.MoreHomeFragment;
import com.norrilio.gevx2016.fragment.more.MoreHomeFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.speakers.PeoplePagerFragment;
import com.norrilio.gevx2016.fragment.speakers.SpeakersFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragment;
import com.norrilio.gevx2016.fragment.speakers.PersonDetailFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.sponsor.SponsorContainerFragment;
import com.norrilio.gevx2016.fragment.sponsor.SponsorFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.sponsor.SponsorPagerFragment;
import com.norrilio.gevx2016.fragment.sponsor.SponsorPagerFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.sponsor.SponsorSearchListingFragment;
import com.norrilio.gevx2016.fragment.sponsor.SponsorSearchFragmentMembersInjector;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcherImpl;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcherImplMembersInjector;
import com.norrilio.gevx2016.fragment.sponsor.list.SponsorListFragment;
import com.norrilio.gevx2016.fragment.sponsor.list.SponsorListFragmentMembersInjector;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.DefaultHelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.DefaultHelloConfigProvider_MembersInjector;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.job.tasks.HelloRequestJob;
import com.norrilio.gevx2016.job.tasks.HelloRequestJobMembersInjector;
import com.norrilio.gevx2016.hello.local.HelloLocalDataSource;
import com.norrilio.gevx2016.hello.ui.HelloFragment;
import com.norrilio.gevx2016.hello.ui.HelloFragmentMembersInjector;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragment;
import com.norrilio.gevx2016.hello.ui.chat.ChatFragmentMembersInjector;
import com.norrilio.gevx2016.hello.ui.chat.MessageListFragment;
import com.norrilio.gevx2016.hello.ui.chat.MessageListFragment_MembersInjector;
import com.norrilio.gevx2016.hello.ui.connections.HelloListFragment;
import com.norrilio.gevx2016.hello.ui.connections.HelloListFragment_MembersInjector;
import com.norrilio.gevx2016.hello.ui.pager.HelloViewPagerFragment;
import com.norrilio.gevx2016.hello.ui.pager.HelloViewPagerFragment_MembersInjector;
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
import com.norrilio.gevx2016.job.tasks.AccessTokenGetJob;
import com.norrilio.gevx2016.job.tasks.AccessTokenGetJobInjector;
import com.norrilio.gevx2016.job.tasks.BannerConfigGetJob;
import com.norrilio.gevx2016.job.tasks.ApiBusMembersInjector;
import com.norrilio.gevx2016.hello.repository.HelloRepository_MembersInjector;
import com.norrilio.gevx2016.job.tasks.AWSVerifyEmailJob;
import com.norrilio.gevx2016.job.tasks.AppConfigJobFactory;
import com.norrilio.gevx2016.job.tasks.AppInitJob;
import com.norrilio.gevx2016.job.tasks.AppInitJobFactory;
import com.norrilio.gevx2016.job.tasks.AppInitializationJob;
import com.norrilio.gevx2016.job.tasks.AppInitializationJob_MembersInjector;
import com.norrilio.gevx2016.job.tasks.AttendeeCategoryGetJob;
import com.norrilio.gevx2016.job.tasks.AttendeeCategoryGetJob_MembersInjector;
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
import com.norrilio.gevx2016.job.tasks.EventGroupsGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.GroupsGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.HelloConfigGetJob;
import com.norrilio.gevx2016.job.tasks.HelloConfigGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.HelloGetJob;
import com.norrilio.gevx2016.job.tasks.HelloGetJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.HelloReactionJob;
import com.norrilio.gevx2016.job.tasks.HelloReactionJobMembersInjector;
import com.norrilio.gevx2016.job.tasks.FetchCognitoUserProfileJob;
import com.norrilio.gevx2016.job.tasks.JobMembersInjector;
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
import com.norrilio.gevx2016.maps.AllFloorPlanFragment;
import com.norrilio.gevx2016.maps.AllFloorPlanFragmentInjector;
import com.norrilio.gevx2016.maps.FloorPlanFragment;
import com.norrilio.gevx2016.maps.FloorPlanFragmentInjector;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.maps.data.MapRepositoryInjector;
import com.norrilio.gevx2016.maps.data.NetworkMapDataSource;
import com.norrilio.gevx2016.meetings.MeetingListFragment;
import com.norrilio.gevx2016.meetings.MeetingListFragmentMembersInjector;
import com.norrilio.gevx2016.meetings.MeetingsActivity;
import com.norrilio.gevx2016.meetings.MeetingsActivityMembersInjector;
import com.norrilio.gevx2016.meetings.fragments.MeetingSlotsPagerFragment;
import com.norrilio.gevx2016.meetings.fragments.MeetingSlotsPagerFragmentMembersInjector;
import com.norrilio.gevx2016.meetings.fragments.SendMeetingInviteFragment;
import com.norrilio.gevx2016.meetings.fragments.SendMeetingInviteFragmentMembersInjector;
import com.norrilio.gevx2016.meetings.fragments.TimeSlotGridFragment;
import com.norrilio.gevx2016.meetings.fragments.TimeSlotGridFragmentMembersInjector;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.meetings.local.LocalMeetingRepository;
import com.norrilio.gevx2016.meetings.remote.RemoteMeetingRepository;
import com.norrilio.gevx2016.meetings.remote.RemoteMeetingRepositoryFactory;
import com.norrilio.gevx2016.menu.MenuPageFragment;
import com.norrilio.gevx2016.menu.MenuPageFragmentMembersInjector;
import com.norrilio.gevx2016.menu.SubMenuListFragment;
import com.norrilio.gevx2016.menu.SubMenuListFragmentMembersInjector;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.NotificationFragment;
import com.norrilio.gevx2016.notification.NotificationFragmentMembersInjector;
import com.norrilio.gevx2016.notification.NotificationRepository;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.notification.ui.NotificationDetailFragment;
import com.norrilio.gevx2016.notification.ui.NotificationDetailFragmentInjector;
import com.norrilio.gevx2016.notification.ui.NotificationListFragment;
import com.norrilio.gevx2016.notification.ui.NotificationListFragmentInjector;
import com.norrilio.gevx2016.people.PeopleCategoryPresenter;
import com.norrilio.gevx2016.people.PeopleCategoryPresenterMembersInjector;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.people.PeopleFragment;
import com.norrilio.gevx2016.people.PeopleFragmentMembersInjector;
import com.norrilio.gevx2016.people.PeopleListingPagerFragment;
import com.norrilio.gevx2016.people.PeopleListingPagerFragmentMembersInjector;
import com.norrilio.gevx2016.people.remote.RemotePeopleRepository;
import com.norrilio.gevx2016.people.remote.RemotePeopleRepositoryInjector;
import com.norrilio.gevx2016.photos.repo.NetworkPhotoFetcher;
import com.norrilio.gevx2016.photos.repo.NetworkPhotoFetcherInjector;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.norrilio.gevx2016.photos.fragments.PhotoListingPagerFragment;
import com.norrilio.gevx2016.photos.fragments.PhotoListingPagerFragmentMembersInjector;
import com.norrilio.gevx2016.photos.fragments.PhotosGridFragment;
import com.norrilio.gevx2016.photos.fragments.PhotosGridFragmentMembersInjector;
import com.norrilio.gevx2016.privacy.PrivateAppService;
import com.norrilio.gevx2016.privacy.PrivateAppServiceMembersInjector;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.privacy.repository.remote.PrivateAppRemoteDataSource;
import com.norrilio.gevx2016.privacy.repository.remote.PrivateAppRemoteRepositoryInjector;
import com.norrilio.gevx2016.search.SearchFragment;
import com.norrilio.gevx2016.search.SearchFragmentMembersInjector;
import com.norrilio.gevx2016.services.GcmListenerMembersInjector;
import com.norrilio.gevx2016.services.MyGcmListenerService;
import com.norrilio.gevx2016.services.RegistrationIntentService;
import com.norrilio.gevx2016.services.RegistrationMembersInjector;
import com.norrilio.gevx2016.sessionset.SessionSetFragment;
import com.norrilio.gevx2016.sessionset.SessionSetFragmentMembersInjector;
import com.norrilio.gevx2016.sessionset.SessionSetListFragment;
import com.norrilio.gevx2016.sessionset.SessionSetListFragmentMembersInjector;
import com.norrilio.gevx2016.sessionset.data.SessionSetApiImpl;
import com.norrilio.gevx2016.sessionset.data.SessionSetApiImpl_MembersInjector;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.ticket.TicketFragment;
import com.norrilio.gevx2016.ticket.TicketFragment_MembersInjector;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Serves two roles. The getter overrides copy the parent's getters one for one, and the inject and
 * visit overloads are the only way callers reach the private injector fields. The compiler picks
 * an overload from the argument's static type, so the caller's declared type decides which
 * injector runs.
 */
public final class DaggerAppComponent implements FragmentVisitor {
  /**
   * Holds a JobManager taken from the parent's getAnalyticsTracker(). It is passed to
   * jobDispatcherMembersInjector and to many fragment injectors, such as those for the exhibitor
   * listing, ticket, agenda listing and people screens, usually after the four base fragment
   * providers.
   */
  private Provider<com.path.android.jobqueue.JobManager> getAnalyticsTrackerProvider;

  private Provider<com.squareup.otto.Bus> busProvider;

  /**
   * Holds the parent's ApiService. Most job injectors take it as their first argument. A few UI
   * injectors also take it, among them those for the sub-menu list, page detail, session detail
   * and more-home fragments.
   */
  private Provider<ApiService> apiServiceProvider;

  /**
   * Consumed by the access-token, log-in and passcode-validation jobs, the app initialization job,
   * the auth service implementation, and every activity injector that shares the
   * seventeen-provider prefix (event passcode, the five AWS screens, meetings).
   */
  private Provider<HeaderInterceptor> getHeaderInterceptorProvider;

  private Provider<retrofit2.Retrofit> getRetrofitProvider;

  /**
   * Only two injectors take this provider: the one for FeaturedItemFragment (built by
   * ImageFragmentInjector) and the one for FeaturedFragment (built by ProfileFragmentInjector).
   */
  private Provider<DisplayImageOptions> getDisplayImageOptionsProvider;

  /**
   * Consumed by many jobs, repositories and screens. The injector applied by inject(JobDispatcher)
   * does not take this provider, so a JobDispatcher is never handed a reference to the dispatcher
   * from the parent through this component.
   */
  private Provider<JobDispatcher> getJobDispatcherProvider;

  /**
   * Only five injectors receive Context: those for EventLogInPostJob, JobDispatcher,
   * SponsorFetcherImpl, ExhibitorContentLoader and AppInitializationJob.
   */
  private Provider<Context> getContextProvider;

  /**
   * Its only consumer is jobDispatcherMembersInjector, where it is the second argument.
   */
  private Provider<PreferencesHolder> getPreferencesHolderProvider;

  /**
   * Every fragment injector takes this provider first. AppInitializationJob, SessionSyncJob and
   * the event passcode activity also take it, at positions further along their argument lists.
   */
  private Provider<ThemeManager> getThemeManagerProvider;

  /**
   * Shared by many jobs and fragments that read or write cached preferences, for example the
   * config, people, floor plan and category jobs and the search listing fragments.
   */
  private Provider<CachePrefs> getCachePrefsProvider;

  /**
   * Fragment injectors usually take it as the fifth argument, right after the four base providers.
   * BannerService's injector takes it second, after the bus.
   */
  private Provider<BannerController> getBannerControllerProvider;

  /**
   * Typed as NotificationManagerCompat but filled from the parent's getFragmentManager(). Its only
   * consumer is jobDispatcherMembersInjector, as the last argument.
   */
  private Provider<android.support.v4.app.NotificationManagerCompat> getFragmentManagerProvider;

  /**
   * Consumed by the speaker and attendee category jobs and by the agenda listing, person detail,
   * page detail and people fragment injectors.
   */
  private Provider<DataRepository> getDataRepositoryProvider;

  /**
   * Holds a RateSessionRepository read through the parent's getRateSessionPresenter(). Only the
   * person detail and session detail fragment injectors take it.
   */
  private Provider<RateSessionRepository> getRateSessionPresenterProvider;

  /**
   * Four injectors take this provider: exhibitor detail, add-notes list, person detail and session
   * detail.
   */
  private Provider<NotesRepository> getNotesRepositoryProvider;

  /**
   * Consumed by many jobs, activities and agenda screens. It is the third argument of every
   * activity injector built on the shared seventeen-provider prefix.
   */
  private Provider<AgendaRepository> getAgendaRepositoryProvider;

  /**
   * Consumed by the app initialization and session sync jobs, the session set screen, and several
   * agenda, search and session set fragments.
   */
  private Provider<SessionSetRepository> getSessionSetRepositoryProvider;

  /**
   * Consumed by session-related jobs, people screens, and most people, meeting and chat fragments.
   * It is one of the two extra providers the meetings activity injector adds after the shared
   * prefix.
   */
  private Provider<PeopleDataSource> getPeopleDataSourceProvider;

  /**
   * Used by the device token job, the GCM listener service, the notification screen, and the
   * notification, chat and more-home fragments, among others.
   */
  private Provider<NotificationContract> getNotificationContractProvider;

  /**
   * Consumed by the private app service, the app initialization job, the activity injectors and
   * the FeaturedFragment injector.
   */
  private Provider<PrivateAppRepository> getPrivateAppRepositoryProvider;

  /**
   * Only two injectors take this provider: those for ExhibitorDetailFragment and
   * CompanyScreenTask.
   */
  private Provider<Repository> getRepositoryProvider;

  /**
   * Holds a FeaturedRepository read through the parent's getFeaturedPresenter(). Three injectors
   * consume it: FeaturedItemFragment, FeaturedScreenTask and FeaturedFragment.
   */
  private Provider<FeaturedRepository> getFeaturedPresenterProvider;

  /**
   * Its only consumer is the event passcode activity injector. At that same position in the
   * argument list, the AWS activity injectors take the ResourceProvider instead.
   */
  private Provider<EventLoginStore> getEventLoginStoreProvider;

  private Provider<com.google.android.gms.analytics.Tracker> googleAnalyticsProvider;

  /**
   * Three injectors take this provider: CompanyScreenTask, SessionsGetJob2 and
   * SponsorListFragment.
   */
  private Provider<SponsorDataSource> getSponsorDataSourceProvider;

  /**
   * Read from the parent through getCommonF(). Fragment injectors take it second, right after
   * ThemeManager.
   */
  private Provider<EventManager> getEventManagerProvider;

  /**
   * Read from the parent through getL(). Five injectors consume it: PeopleGetJob,
   * NotificationListFragment, PeoplePagerFragment, ChatFragment and PeopleFragment.
   */
  private Provider<UIConfigManager> getUIConfigManagerProvider;

  /**
   * Consumed by the exhibitor listing, exhibitor and exhibitor pager fragments, by
   * CompanyScreenTask, and by SessionsGetJob2.
   */
  private Provider<ExhibitorContract> getExhibitorContractProvider;

  /**
   * Fragment injectors take it third. The screen-task injectors also take it, in most cases just
   * before ScreenTracker.
   */
  private Provider<AnalyticsManager> getAnalyticsManagerProvider;

  /**
   * Consumed by the featured, company, session, session set, people and resource screen-task
   * injectors and by ResourceEventJob. NotificationScreen's injector does not take it.
   */
  private Provider<ScreenTracker> getScreenTrackerProvider;

  /**
   * Consumed by PrivateAppService and by every activity injector built on the shared
   * seventeen-provider prefix, where it is the fifth argument.
   */
  private Provider<PrivateAppStateMachine> getPrivateAppStateMachineProvider;

  /**
   * Only SessionsGetJob2 and AllFloorPlanFragment take this provider.
   */
  private Provider<MapDataSource> getMapDataSourceProvider;

  /**
   * Holds the repository type imported from the hello package. It is a different type from the
   * fully qualified hello.repository.HelloRepository that inject() accepts further down.
   */
  private Provider<HelloRepository> getHelloRepositoryProvider;

  private Provider<HelloPresenter> getHelloPresenterProvider;

  /**
   * Consumed by notification, person detail, hello, chat, message list and people fragments. The
   * injector for DefaultHelloConfigProvider does not take this provider.
   */
  private Provider<HelloConfigProvider> getHelloConfigProvider;

  /**
   * Its only consumer is EventLogInPostJob's injector, as the last of its five arguments.
   */
  private Provider<PubnubManager> getPubnubManagerProvider;

  private Provider<SessionState> getSessionStateProvider;

  /**
   * Passed to repositories, presenters and list fragments that take an AppExecutors, such as
   * SessionSetApiImpl, RemotePeopleRepository, AuthServiceImpl and ChatFragment.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<MessageRepository> getMessageRepositoryProvider;

  /**
   * Its only consumer is AuthServiceImpl's injector, as the third argument.
   */
  private Provider<UserPoolProvider> getUserPoolProvider;

  /**
   * Holds a CounterStore read through the parent's getCounterStore(). It is the sixteenth argument
   * of every activity injector on the shared prefix, and the hello, chat, message and meeting list
   * fragments also take it.
   */
  private Provider<CounterStore> getEventPrefsProvider;

  /**
   * Passed to jobs and repositories that make calls through ApiCaller, including the hello,
   * meeting, bookmark, profile and avatar jobs.
   */
  private Provider<ApiCaller> getApiCallerProvider;

  /**
   * Consumed by NotificationListFragment, the five AWS activity injectors (as their last
   * argument), AuthServiceImpl and VerifyEmailJob.
   */
  private Provider<ResourceProvider> getResourceProviderProvider;

  /**
   * Consumed by ProfilePostJob and the activity injectors. AuthServiceImpl's own injector does not
   * take this provider.
   */
  private Provider<AuthService> getAuthServiceProvider;

  /**
   * Consumed by the activity injectors, at position eleven, and by SessionSetListFragment.
   */
  private Provider<UpdateTracker> getUpdateTrackerProvider;

  /**
   * Its only consumer is SubMenuListFragment's injector.
   */
  private Provider<MenuRepository> getMenuRepositoryProvider;

  /**
   * Consumed by DeviceTokenPostJob, the activity injectors (seventeenth argument) and
   * ChatFragment.
   */
  private Provider<DeviceTokenManager> getDeviceTokenManagerProvider;

  /**
   * Holds a NotificationView read through the parent's getNotificationView().
   */
  private Provider<NotificationView> getNotificationPresenterProvider;

  /**
   * Three injectors take this provider: those for PeoplePagerFragment, PeopleCategoryPresenter and
   * PeopleFragment.
   */
  private Provider<PersonFilter> getPersonFilterProvider;

  /**
   * No injector here takes this provider. It is only reachable through getDatabase().
   */
  private Provider<ActigageRoomDatabase> getDatabaseProvider;

  /**
   * Consumed by the meetings activity, by RemoteMeetingRepository's sibling screens such as person
   * detail, hello pager, chat and people, and by MeetingListFragment.
   */
  private Provider<MeetingRepository> getMeetingRepositoryProvider;

  /**
   * Only the two photo fragment injectors take this provider: PhotoListingPagerFragment and
   * PhotosGridFragment.
   */
  private Provider<PhotoDataSource> getPhotoDataSourceProvider;

  private Provider<String> getStringProvider;

  private MembersInjector<EventLoginClient> eventLoginClientMembersInjector;

  private MembersInjector<UserLogsPostJob> userLogsPostJobMembersInjector;

  private MembersInjector<MessageLogPostJob> messageLogPostJobMembersInjector;

  private MembersInjector<EventLogInPostJob> eventLogInPostJobMembersInjector;

  private MembersInjector<JobDispatcher> jobDispatcherMembersInjector;

  private MembersInjector<FetchEventConfigJob> fetchEventConfigJobMembersInjector;

  private MembersInjector<MenusGetJob> menusGetJobMembersInjector;

  private MembersInjector<FetchFeaturedItemsJob> fetchFeaturedItemsJobMembersInjector;

  private MembersInjector<FeaturedItemFragment> featuredItemFragmentMembersInjector;

  private MembersInjector<NotificationDetailFragment> notificationDetailFragmentMembersInjector;

  private MembersInjector<AccessTokenGetJob> accessTokenGetJobMembersInjector;

  private MembersInjector<PageDetailGetJob> pageDetailGetJobMembersInjector;

  private MembersInjector<PeopleGetJob> peopleGetJobMembersInjector;

  private MembersInjector<FetchConfigJob> fetchConfigJobMembersInjector;

  private MembersInjector<SpeakerGetJob> speakerGetJobMembersInjector;

  private MembersInjector<SessionListGetJob> sessionListGetJobMembersInjector;

  private MembersInjector<SessionsGetJob> sessionsGetJobMembersInjector;

  private MembersInjector<SessionGetJob> sessionGetJobMembersInjector;

  private MembersInjector<GroupGetJob> groupGetJobMembersInjector;

  private MembersInjector<TagsJob> tagsJobMembersInjector;

  private MembersInjector<GroupsGetJob> groupsGetJobMembersInjector;

  private MembersInjector<SpeakersFromGroupIdsJob> speakersFromGroupIdsJobMembersInjector;

  private MembersInjector<FetchExhibitorsJob> fetchExhibitorsJobMembersInjector;

  private MembersInjector<SponsorsJob> sponsorsJobMembersInjector;

  private MembersInjector<CompanyCategoriesJob> companyCategoriesJobMembersInjector;

  private MembersInjector<CompanyJob> companyJobMembersInjector;

  /**
   * Holds the injector for SponsorLogoDownloadJob2, which takes only the bus. The separate
   * injector for SponsorLogoDownloadJob, declared further down, also takes PeopleDataSource.
   */
  private MembersInjector<SponsorLogoDownloadJob2> sponsorLogoDownloadJob2MembersInjector;

  private MembersInjector<FloorPlanGetJob> floorPlanGetJobMembersInjector;

  private MembersInjector<SpeakerCategoryGetJob> speakerCategoryGetJobMembersInjector;

  private MembersInjector<AttendeeCategoryGetJob> attendeeCategoryGetJobMembersInjector;

  private MembersInjector<SessionSetGetJob> sessionSetGetJobMembersInjector;

  private MembersInjector<LogInPostJob> logInPostJobMembersInjector;

  private MembersInjector<ProfileGetJob> profileGetJobMembersInjector;

  private MembersInjector<ProfilePostJob> profilePostJobMembersInjector;

  private MembersInjector<UserAvatarPostJob> userAvatarPostJobMembersInjector;

  private MembersInjector<MapGetJob> mapGetJobMembersInjector;

  private MembersInjector<BookmarksJob> bookmarksJobMembersInjector;

  private MembersInjector<DeviceTokenPostJob> deviceTokenPostJobMembersInjector;

  private MembersInjector<ExhibitorListingFragment> exhibitorListingFragmentMembersInjector;

  private MembersInjector<ExhibitorDetailFragment> exhibitorDetailFragmentMembersInjector;

  private MembersInjector<ExhibitorContainerFragment> exhibitorContainerFragmentMembersInjector;

  private MembersInjector<NotificationListFragment> notificationListFragmentMembersInjector;

  private MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;

  private MembersInjector<SessionSetApiImpl> sessionSetApiImplMembersInjector;

  private MembersInjector<EventGroupsGetJob> eventGroupsGetJobMembersInjector;

  private MembersInjector<SubMenuListFragment> subMenuListFragmentMembersInjector;

  private MembersInjector<SessionSpeakersJob> sessionSpeakersJobMembersInjector;

  private MembersInjector<PrivateAppsGetJob> privateAppsGetJobMembersInjector;

  /**
   * Holds the injector for FloorPlanGetJob2, which is built by FloorPlanGetJobInjector.
   * FloorPlanGetJob uses floorPlanGetJobMembersInjector, which also receives CachePrefs.
   */
  private MembersInjector<FloorPlanGetJob2> floorPlanGetJob2MembersInjector;

  private MembersInjector<ValidatePasscodeJob> validatePasscodeJobMembersInjector;

  private MembersInjector<SessionApiClient> sessionApiClientMembersInjector;

  private MembersInjector<RateSessionPresenterSourceImpl> rateSessionPresenterTargetMembersInjector;

  private MembersInjector<SponsorFetcherImpl> sponsorFetcherImplMembersInjector;

  private MembersInjector<ExhibitorContentLoader> exhibitorContentLoaderMembersInjector;

  private MembersInjector<RemotePeopleRepository> remotePeopleRepositoryMembersInjector;

  private MembersInjector<RemoteRepository> remoteRepositoryMembersInjector;

  private MembersInjector<MyGcmListenerService> myGcmListenerServiceMembersInjector;

  private MembersInjector<PrivateAppService> privateAppServiceMembersInjector;

  private MembersInjector<BannerService> bannerServiceMembersInjector;

  private MembersInjector<PrivateAppRemoteDataSource> privateAppRemoteRepositoryMembersInjector;

  private MembersInjector<AppInitializationJob> appInitializationJobMembersInjector;

  private MembersInjector<FeaturedApiRepository> featuredApiRepositoryMembersInjector;

  private MembersInjector<EventContainerPasscodeActivity> eventContainerPasscodeActivityMembersInjector;

  private MembersInjector<FeaturedScreenTask> featuredScreenTaskMembersInjector;

  private MembersInjector<WebUrlJob> webUrlJobMembersInjector;

  private MembersInjector<CompanyScreenTask> companyScreenTaskMembersInjector;

  private MembersInjector<SessionScreen> sessionScreenMembersInjector;

  private MembersInjector<SessionSetScreen> sessionSetScreenMembersInjector;

  private MembersInjector<PeopleScreen> peopleScreenMembersInjector;

  private MembersInjector<ResourceEventJob> resourceEventJobMembersInjector;

  private MembersInjector<ResourceScreenTask> resourceScreenTaskMembersInjector;

  private MembersInjector<NotificationScreen> notificationScreenMembersInjector;

  private MembersInjector<RatingScreen> ratingScreenMembersInjector;

  private MembersInjector<NetworkMapDataSource> networkMapDataSourceMembersInjector;

  private MembersInjector<AddNotesListFragment> addNotesListFragmentMembersInjector;

  private MembersInjector<HelloReactionJob> helloReactionJobMembersInjector;

  private MembersInjector<HelloGetJob> helloGetJobMembersInjector;

  private MembersInjector<HelloRequestJob> helloRequestJobMembersInjector;

  /**
   * Holds the injector for SessionsGetJob2 and is applied by inject(SessionsGetJob2). The plain
   * SessionsGetJob goes through sessionsGetJobMembersInjector, which takes only two providers.
   */
  private MembersInjector<SessionsGetJob2> sessionsGetJobInjectorMembers;

  /**
   * Holds the injector for AppInitJob, built by AppInitJobFactory. It is separate from
   * appInitializationJobMembersInjector, which serves AppInitializationJob.
   */
  private MembersInjector<AppInitJob> appInitJobFactoryMembersInjector;

  private MembersInjector<PageDetailsGetJob> pageDetailsGetJobMembersInjector;

  /**
   * Holds the injector for the fully qualified hello.repository.HelloRepository. It is not the
   * HelloRepository type that getHelloRepositoryProvider supplies.
   */
  private MembersInjector<com.norrilio.gevx2016.hello.repository.HelloRepository> remoteHelloRepositoryMembersInjector;

  private MembersInjector<AWSLoginActivity> awsLoginActivityMembersInjector;

  private MembersInjector<AWSEnterPasswordActivity> awsEnterPasswordActivityMembersInjector;

  private MembersInjector<AWSSetPasswordActivity> awsSetPasswordActivityMembersInjector;

  private MembersInjector<AWSVerifyCodeActivity> awsVerifyCodeActivityMembersInjector;

  private MembersInjector<AWSForgotPasswordActivity> awsForgotPasswordActivityMembersInjector;

  private MembersInjector<AuthServiceImpl> authServiceImplMembersInjector;

  private MembersInjector<VerifyEmailJob> verifyEmailJobMembersInjector;

  /**
   * Holds the injector for FetchCognitoUserProfileJob despite its general name.
   */
  private MembersInjector<FetchCognitoUserProfileJob> jobMembersInjector;

  /**
   * Holds the injector for AWSVerifyEmailJob despite its name. It is built by AppConfigJobFactory.
   */
  private MembersInjector<AWSVerifyEmailJob> appConfigJobFactoryMembersInjector;

  private MembersInjector<SessionSyncJob> sessionSyncJobMembersInjector;

  private MembersInjector<ConfigSyncJob> configSyncJobMembersInjector;

  private MembersInjector<DownloadSponsorLogosJob> downloadSponsorLogosJobMembersInjector;

  private MembersInjector<SponsorLogoDownloadJob> sponsorLogoDownloadJobMembersInjector;

  /**
   * Holds the injector for BannerConfigGetJob and is applied by inject(BannerConfigGetJob).
   */
  private MembersInjector<BannerConfigGetJob> apiBusMembersInjector;

  private MembersInjector<MeetingsActivity> meetingsActivityMembersInjector;

  private MembersInjector<DefaultHelloConfigProvider> defaultHelloConfigProviderMembersInjector;

  private MembersInjector<HelloConfigGetJob> helloConfigGetJobMembersInjector;

  private MembersInjector<MeetingSlotsGetJob> meetingSlotsGetJobMembersInjector;

  private MembersInjector<MeetingsGetJob> meetingsGetJobMembersInjector;

  private MembersInjector<RemoteMeetingRepository> remoteMeetingRepositoryFactoryMembersInjector;

  private MembersInjector<NetworkPhotoFetcher> networkPhotoFetcherMembersInjector;

  private MembersInjector<PhotosGetJob> photosGetJobMembersInjector;

  private MembersInjector<PhotoCategoriesGetJob> photoCategoriesGetJobMembersInjector;

  private MembersInjector<PhotosDownloadJob> photosDownloadJobMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<BaseContentFragment> baseContentFragmentMembersInjector;

  private MembersInjector<TicketFragment> ticketFragmentMembersInjector;

  /**
   * Holds the injector for FeaturedListFragment and is reached through
   * visit(FeaturedListFragment).
   */
  private MembersInjector<FeaturedListFragment> bannerFragmentMembersInjector;

  private MembersInjector<NotificationFragment> notificationFragmentMembersInjector;

  private MembersInjector<MenuItemFragment> menuItemFragmentMembersInjector;

  /**
   * Holds the injector for FeaturedFragment and is reached through visit(FeaturedFragment).
   */
  private MembersInjector<FeaturedFragment> profileFragmentMembersInjector;

  private MembersInjector<AgendaListingFragment> agendaListingFragmentMembersInjector;

  private MembersInjector<SessionListFragment> sessionListFragmentMembersInjector;

  private MembersInjector<PersonDetailFragment> personDetailFragmentMembersInjector;

  private MembersInjector<BasePageDetailFragment> pageDetailFragmentMembersInjector;

  private MembersInjector<MoreFragment> moreFragmentMembersInjector;

  private MembersInjector<MoreHomeFragment> moreHomeFragmentMembersInjector;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  private MembersInjector<AgendaDetailFragment> agendaDetailFragmentMembersInjector;

  /**
   * Holds the injector for PeoplePagerFragment and is reached through visit(PeoplePagerFragment).
   */
  private MembersInjector<PeoplePagerFragment> speakersFragmentMembersInjector;

  private MembersInjector<SessionDetailFragment> sessionDetailFragmentMembersInjector;

  /**
   * Holds the injector for AgendaPagerFragment and is reached through visit(AgendaPagerFragment).
   */
  private MembersInjector<AgendaPagerFragment> presenterMembersInjector;

  private MembersInjector<SponsorContainerFragment> sponsorContainerFragmentMembersInjector;

  private MembersInjector<SponsorListFragment> sponsorListFragmentMembersInjector;

  private MembersInjector<ExhibitorFragment> exhibitorFragmentMembersInjector;

  private MembersInjector<SponsorPagerFragment> sponsorPagerFragmentMembersInjector;

  private MembersInjector<LinkFragment> linkFragmentMembersInjector;

  private MembersInjector<AgendaSearchListingFragment> agendaSearchListingFragmentMembersInjector;

  private MembersInjector<SponsorSearchListingFragment> sponsorSearchFragmentMembersInjector;

  private MembersInjector<ExhibitorSearchListingFragment> exhibitorSearchListingFragmentMembersInjector;

  private MembersInjector<ExhibitorPagerFragment> exhibitorPagerFragmentMembersInjector;

  private MembersInjector<SessionSetFragment> sessionSetFragmentMembersInjector;

  private MembersInjector<SessionSetListFragment> sessionSetListFragmentMembersInjector;

  private MembersInjector<ActivityFeedsFragment> activityFeedsFragmentMembersInjector;

  private MembersInjector<AllFloorPlanFragment> allFloorPlanFragmentMembersInjector;

  private MembersInjector<FloorPlanFragment> floorPlanFragmentMembersInjector;

  private MembersInjector<HelloFragment> helloFragmentMembersInjector;

  private MembersInjector<HelloViewPagerFragment> helloViewPagerFragmentMembersInjector;

  private MembersInjector<HelloListFragment> helloListFragmentMembersInjector;

  private MembersInjector<ChatFragment> chatFragmentMembersInjector;

  private MembersInjector<MessageListFragment> messageListFragmentMembersInjector;

  private MembersInjector<MenuPageFragment> menuPageFragmentMembersInjector;

  private MembersInjector<PeopleCategoryPresenter> peopleCategoryPresenterMembersInjector;

  private MembersInjector<PeopleFragment> peopleFragmentMembersInjector;

  private MembersInjector<PeopleListingPagerFragment> peopleListingPagerFragmentMembersInjector;

  private MembersInjector<TimeSlotGridFragment> timeSlotGridFragmentMembersInjector;

  private MembersInjector<MeetingSlotsPagerFragment> meetingSlotsPagerFragmentMembersInjector;

  private MembersInjector<SendMeetingInviteFragment> sendMeetingInviteFragmentMembersInjector;

  private MembersInjector<MeetingListFragment> meetingListFragmentMembersInjector;

  private MembersInjector<PhotoListingPagerFragment> photoListingPagerFragmentMembersInjector;

  private MembersInjector<PhotosGridFragment> photosGridFragmentMembersInjector;

  /**
   * Only build() can call this constructor, after it has checked the parent. The three init calls
   * are split only by the order in which fields get set. A later method reads provider fields that
   * an earlier one assigned.
   */
  private DaggerAppComponent(Builder builder) {
    // Only evaluated when assertions are enabled. Otherwise a null builder would surface as a
    // NullPointerException at the first builder.appComponent read in initialize.
    assert builder != null;
    // Must run first. It assigns every Provider field, and each injector created later receives
    // those fields as arguments at creation time.
    initialize(builder);
    // Runs second. It reads only providers set by initialize, so an injector created before those
    // assignments would hold null provider references.
    initialize2(builder);
    // Runs last and adds the remaining fragment injectors, which likewise use only providers from
    // initialize.
    initialize3(builder);
  }

  /**
   * Each call returns a fresh Builder with no parent set. appComponent must be called before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates every Provider first, each as an anonymous class, and only then the first batch of
   * injectors. Injectors further down in this method may use any provider created above them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous provider below follows the same pattern: it captures the parent once and
    // forwards every get() to one parent getter, with no local caching.
    this.getAnalyticsTrackerProvider = new Provider<com.path.android.jobqueue.JobManager>() {

      // Copied from the builder when the provider is constructed. Later calls to the builder's
      // appComponent setter do not change the parent this provider already uses.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public com.path.android.jobqueue.JobManager get() {
        // If the parent returns null, checkNotNull throws a NullPointerException with this
        // message. This happens on each get() that sees null, for example during injectMembers,
        // not at build time.
        return Preconditions.checkNotNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Forwards to the parent's getBus() on every get(). Almost every injector below takes this
    // provider, so the bus object that objects receive is whatever the parent returns at the
    // moment of injection.
    this.busProvider = new Provider<com.squareup.otto.Bus>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public com.squareup.otto.Bus get() {
        return Preconditions.checkNotNull(appComponent.getBus(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.apiServiceProvider = new Provider<ApiService>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiService get() {
        return Preconditions.checkNotNull(appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getHeaderInterceptorProvider = new Provider<HeaderInterceptor>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HeaderInterceptor get() {
        return Preconditions.checkNotNull(appComponent.getHeaderInterceptor(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The Retrofit instance is exposed through getRequestFactory() but is not passed to any injector in
    // this component.
    this.getRetrofitProvider = new Provider<retrofit2.Retrofit>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public retrofit2.Retrofit get() {
        // Forwards to the parent's getRequestFactory(); the getter name differs from the Retrofit
        // type it returns.
        return Preconditions.checkNotNull(appComponent.getRequestFactory(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getDisplayImageOptionsProvider = new Provider<DisplayImageOptions>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DisplayImageOptions get() {
        return Preconditions.checkNotNull(appComponent.getDisplayImageOptions(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getJobDispatcherProvider = new Provider<JobDispatcher>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public JobDispatcher get() {
        return Preconditions.checkNotNull(appComponent.getJobDispatcher(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getContextProvider = new Provider<Context>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getPreferencesHolderProvider = new Provider<PreferencesHolder>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferencesHolder get() {
        return Preconditions.checkNotNull(appComponent.getPreferencesHolder(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getThemeManagerProvider = new Provider<ThemeManager>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ThemeManager get() {
        return Preconditions.checkNotNull(appComponent.getThemeManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getCachePrefsProvider = new Provider<CachePrefs>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CachePrefs get() {
        return Preconditions.checkNotNull(appComponent.getCachePrefs(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getBannerControllerProvider = new Provider<BannerController>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public BannerController get() {
        return Preconditions.checkNotNull(appComponent.getBannerController(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getFragmentManagerProvider = new Provider<android.support.v4.app.NotificationManagerCompat>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public android.support.v4.app.NotificationManagerCompat get() {
        // The parent method is named getFragmentManager but returns a NotificationManagerCompat.
        // This provider and the getFragmentManager() override both keep that pairing.
        return Preconditions.checkNotNull(appComponent.getFragmentManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getDataRepositoryProvider = new Provider<DataRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataRepository get() {
        return Preconditions.checkNotNull(appComponent.getDataRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getRateSessionPresenterProvider = new Provider<RateSessionRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RateSessionRepository get() {
        // The parent method getRateSessionPresenter returns a RateSessionRepository, and the
        // provider field name follows the method rather than the type.
        return Preconditions.checkNotNull(appComponent.getRateSessionPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getNotesRepositoryProvider = new Provider<NotesRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public NotesRepository get() {
        return Preconditions.checkNotNull(appComponent.getNotesRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getAgendaRepositoryProvider = new Provider<AgendaRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AgendaRepository get() {
        return Preconditions.checkNotNull(appComponent.getAgendaRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSessionSetRepositoryProvider = new Provider<SessionSetRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SessionSetRepository get() {
        return Preconditions.checkNotNull(appComponent.getSessionSetRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getPeopleDataSourceProvider = new Provider<PeopleDataSource>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PeopleDataSource get() {
        return Preconditions.checkNotNull(appComponent.getPeopleDataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getNotificationContractProvider = new Provider<NotificationContract>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public NotificationContract get() {
        return Preconditions.checkNotNull(appComponent.getNotificationContract(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getPrivateAppRepositoryProvider = new Provider<PrivateAppRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PrivateAppRepository get() {
        return Preconditions.checkNotNull(appComponent.getPrivateAppRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getRepositoryProvider = new Provider<Repository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getFeaturedPresenterProvider = new Provider<FeaturedRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public FeaturedRepository get() {
        // The parent method getFeaturedPresenter returns a FeaturedRepository, and the provider
        // field name follows the method.
        return Preconditions.checkNotNull(appComponent.getFeaturedPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getEventLoginStoreProvider = new Provider<EventLoginStore>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventLoginStore get() {
        return Preconditions.checkNotNull(appComponent.getEventLoginStore(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Exposed only through getGaTracker(). No injector in this component consumes it.
    this.googleAnalyticsProvider = new Provider<com.google.android.gms.analytics.Tracker>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public com.google.android.gms.analytics.Tracker get() {
        return Preconditions.checkNotNull(appComponent.getGaTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSponsorDataSourceProvider = new Provider<SponsorDataSource>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SponsorDataSource get() {
        return Preconditions.checkNotNull(appComponent.getSponsorDataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getEventManagerProvider = new Provider<EventManager>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public EventManager get() {
        // The provider is named for EventManager, but it forwards to the parent's getCommonF().
        return Preconditions.checkNotNull(appComponent.getCommonF(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUIConfigManagerProvider = new Provider<UIConfigManager>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UIConfigManager get() {
        // The provider is named for UIConfigManager, but it forwards to the parent's getL().
        return Preconditions.checkNotNull(appComponent.getL(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getExhibitorContractProvider = new Provider<ExhibitorContract>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ExhibitorContract get() {
        return Preconditions.checkNotNull(appComponent.getExhibitorContract(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getAnalyticsManagerProvider = new Provider<AnalyticsManager>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNull(appComponent.getAnalyticsManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getScreenTrackerProvider = new Provider<ScreenTracker>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ScreenTracker get() {
        return Preconditions.checkNotNull(appComponent.getScreenTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getPrivateAppStateMachineProvider = new Provider<PrivateAppStateMachine>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PrivateAppStateMachine get() {
        return Preconditions.checkNotNull(appComponent.getPrivateAppStateMachine(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getMapDataSourceProvider = new Provider<MapDataSource>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MapDataSource get() {
        return Preconditions.checkNotNull(appComponent.getMapDataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getHelloRepositoryProvider = new Provider<HelloRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HelloRepository get() {
        return Preconditions.checkNotNull(appComponent.getHelloRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getHelloPresenterProvider = new Provider<HelloPresenter>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HelloPresenter get() {
        return Preconditions.checkNotNull(appComponent.getHelloPresenter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getHelloConfigProvider = new Provider<HelloConfigProvider>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HelloConfigProvider get() {
        return Preconditions.checkNotNull(appComponent.getHelloConfigProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getPubnubManagerProvider = new Provider<PubnubManager>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PubnubManager get() {
        return Preconditions.checkNotNull(appComponent.getPubnubManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getSessionStateProvider = new Provider<SessionState>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SessionState get() {
        return Preconditions.checkNotNull(appComponent.getSessionState(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appExecutorsProvider = new Provider<AppExecutors>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AppExecutors get() {
        return Preconditions.checkNotNull(appComponent.getAppExecutors(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getMessageRepositoryProvider = new Provider<MessageRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MessageRepository get() {
        return Preconditions.checkNotNull(appComponent.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUserPoolProvider = new Provider<UserPoolProvider>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserPoolProvider get() {
        return Preconditions.checkNotNull(appComponent.getUserPoolProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getEventPrefsProvider = new Provider<CounterStore>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public CounterStore get() {
        // The field is named getEventPrefsProvider, but it supplies a CounterStore read through
        // getCounterStore().
        return Preconditions.checkNotNull(appComponent.getCounterStore(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getApiCallerProvider = new Provider<ApiCaller>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ApiCaller get() {
        return Preconditions.checkNotNull(appComponent.getApiCaller(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getResourceProviderProvider = new Provider<ResourceProvider>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ResourceProvider get() {
        return Preconditions.checkNotNull(appComponent.getResourceProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getAuthServiceProvider = new Provider<AuthService>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AuthService get() {
        return Preconditions.checkNotNull(appComponent.getAuthService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getUpdateTrackerProvider = new Provider<UpdateTracker>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UpdateTracker get() {
        return Preconditions.checkNotNull(appComponent.getUpdateTracker(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getMenuRepositoryProvider = new Provider<MenuRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MenuRepository get() {
        return Preconditions.checkNotNull(appComponent.getMenuRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getDeviceTokenManagerProvider = new Provider<DeviceTokenManager>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DeviceTokenManager get() {
        return Preconditions.checkNotNull(appComponent.getDeviceTokenManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getNotificationPresenterProvider = new Provider<NotificationView>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public NotificationView get() {
        // The field is named getNotificationPresenterProvider, but it supplies a NotificationView
        // read through getNotificationView().
        return Preconditions.checkNotNull(appComponent.getNotificationView(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getPersonFilterProvider = new Provider<PersonFilter>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PersonFilter get() {
        return Preconditions.checkNotNull(appComponent.getPersonFilter(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getDatabaseProvider = new Provider<ActigageRoomDatabase>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ActigageRoomDatabase get() {
        return Preconditions.checkNotNull(appComponent.getDatabase(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getMeetingRepositoryProvider = new Provider<MeetingRepository>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public MeetingRepository get() {
        return Preconditions.checkNotNull(appComponent.getMeetingRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.getPhotoDataSourceProvider = new Provider<PhotoDataSource>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PhotoDataSource get() {
        return Preconditions.checkNotNull(appComponent.getPhotoDataSource(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // A bare String binding. Any other String binding added to the parent would need a qualifier
    // to avoid ambiguity. This one is only exposed through getVersionName() and is not injected
    // anywhere here.
    this.getStringProvider = new Provider<String>() {

      private final AppComponent appComponent = builder.appComponent;

      @Override
      public String get() {
        return Preconditions.checkNotNull(appComponent.getVersionName(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // EventLoginClient gets only two providers, the dispatcher and the bus. Each create() call
    // binds its providers positionally, so arguments must follow the order that create() declares.
    this.eventLoginClientMembersInjector = EventLoginClientMembersInjector.create(getJobDispatcherProvider, busProvider);
    // This is the only job injector in this group that receives no bus; it takes just ApiService.
    this.userLogsPostJobMembersInjector = UserLogsPostJob_MembersInjector.create(apiServiceProvider);
    // Takes ApiService and ApiCaller but no bus.
    this.messageLogPostJobMembersInjector = MessageLogPostJob_MembersInjector.create(apiServiceProvider, getApiCallerProvider);
    // Unlike most jobs, which take ApiService first, this one takes the bus first. It is also the
    // only consumer of PubnubManager.
    this.eventLogInPostJobMembersInjector = EventLogInPostJob_MembersInjector.create(busProvider, apiServiceProvider, getContextProvider, getSessionStateProvider, getPubnubManagerProvider);
    // Receives the JobManager, PreferencesHolder, bus, Context and NotificationManagerCompat
    // providers. It is the sole consumer of the second and last of these.
    this.jobDispatcherMembersInjector = JobDispatcherMembersInjector.create(getAnalyticsTrackerProvider, getPreferencesHolderProvider, busProvider, getContextProvider, getFragmentManagerProvider);
    this.fetchEventConfigJobMembersInjector = FetchEventConfigJobMembersInjector.create(apiServiceProvider, busProvider);
    this.menusGetJobMembersInjector = MenusGetJobInjector.create(apiServiceProvider, busProvider);
    this.fetchFeaturedItemsJobMembersInjector = FetchFeaturedItemsJobMembersInjector.create(apiServiceProvider, busProvider);
    // Uses the four base fragment providers (theme, event manager, analytics manager, bus) in the
    // same order as BaseFragment's injector, followed by three extras, with the JobManager last.
    this.featuredItemFragmentMembersInjector = ImageFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getFeaturedPresenterProvider, getDisplayImageOptionsProvider, getAnalyticsTrackerProvider);
    // Takes the four base providers plus NotificationContract, but no BannerController.
    this.notificationDetailFragmentMembersInjector = NotificationDetailFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getNotificationContractProvider);
    // Receives CachePrefs and HeaderInterceptor ahead of ApiService and the bus, and SessionState
    // last, five providers in all.
    this.accessTokenGetJobMembersInjector = AccessTokenGetJobInjector.create(getCachePrefsProvider, getHeaderInterceptorProvider, apiServiceProvider, busProvider, getSessionStateProvider);
    this.pageDetailGetJobMembersInjector = PageDetailGetJobInjector.create(apiServiceProvider, busProvider);
    // Takes four providers: ApiService, bus, CachePrefs and the UIConfigManager that comes from
    // getL().
    this.peopleGetJobMembersInjector = PeopleGetJobMembersInjector.create(apiServiceProvider, busProvider, getCachePrefsProvider, getUIConfigManagerProvider);
    this.fetchConfigJobMembersInjector = FetchConfigJobMembersInjector.create(apiServiceProvider, busProvider, getCachePrefsProvider);
    this.speakerGetJobMembersInjector = SpeakerGetJobMembersInjector.create(apiServiceProvider, busProvider, getSessionStateProvider);
    this.sessionListGetJobMembersInjector = SessionListGetJobMembersInjector.create(apiServiceProvider, busProvider);
    this.sessionsGetJobMembersInjector = SessionsGetJobMembersInjector.create(apiServiceProvider, busProvider);
    this.sessionGetJobMembersInjector = SessionGetJobMembersInjector.create(apiServiceProvider, busProvider);
    this.groupGetJobMembersInjector = GroupGetJobMembersInjector.create(apiServiceProvider, busProvider);
    // TagsJobFactory.create returns a MembersInjector<TagsJob>, which is why it fits this field
    // even though the class is called a factory.
    this.tagsJobMembersInjector = TagsJobFactory.create(apiServiceProvider, busProvider);
    this.groupsGetJobMembersInjector = GroupsGetJobMembersInjector.create(apiServiceProvider, busProvider);
    // Built by SpeakersFromGroupIdsJobFactory, which likewise yields a MembersInjector that takes
    // ApiService and the bus.
    this.speakersFromGroupIdsJobMembersInjector = SpeakersFromGroupIdsJobFactory.create(apiServiceProvider, busProvider);
    this.fetchExhibitorsJobMembersInjector = FetchExhibitorsJobMembersInjector.create(apiServiceProvider, busProvider);
    // SponsorsJobFactory.create follows the same pattern and yields an injector that takes
    // ApiService and the bus.
    this.sponsorsJobMembersInjector = SponsorsJobFactory.create(apiServiceProvider, busProvider);
    this.companyCategoriesJobMembersInjector = CompanyCategoriesJobMembersInjector.create(apiServiceProvider, busProvider);
    this.companyJobMembersInjector = CompanyJobMembersInjector.create(apiServiceProvider, busProvider);
    // Takes only the bus; the job receives no ApiService from this component.
    this.sponsorLogoDownloadJob2MembersInjector = SponsorLogoDownloadJobFactory.create(busProvider);
    // FloorPlanGetJob also gets CachePrefs. FloorPlanGetJob2, in initialize2, gets only ApiService
    // and the bus.
    this.floorPlanGetJobMembersInjector = FloorPlanGetJobMembersInjector.create(apiServiceProvider, busProvider, getCachePrefsProvider);
    // Takes the same four providers in the same order as the attendee category injector on the
    // next line.
    this.speakerCategoryGetJobMembersInjector = SpeakerCategoryGetJobMembersInjector.create(apiServiceProvider, busProvider, getDataRepositoryProvider, getCachePrefsProvider);
    this.attendeeCategoryGetJobMembersInjector = AttendeeCategoryGetJob_MembersInjector.create(apiServiceProvider, busProvider, getDataRepositoryProvider, getCachePrefsProvider);
    this.sessionSetGetJobMembersInjector = SessionSetGetJobMembersInjector.create(apiServiceProvider, busProvider);
    // Takes five providers, with HeaderInterceptor, CachePrefs and SessionState after ApiService
    // and the bus, the same set as the access-token job in a different order.
    this.logInPostJobMembersInjector = LogInPostJob_MembersInjector.create(apiServiceProvider, busProvider, getHeaderInterceptorProvider, getCachePrefsProvider, getSessionStateProvider);
    this.profileGetJobMembersInjector = ProfileGetJobMembersInjector.create(apiServiceProvider, busProvider, getSessionStateProvider);
    // Takes the bus first and ends with AuthService. It is the only job injector that receives
    // AuthService.
    this.profilePostJobMembersInjector = ProfilePostJobMembersInjector.create(busProvider, apiServiceProvider, getApiCallerProvider, getAuthServiceProvider);
    this.userAvatarPostJobMembersInjector = UserAvatarPostJob_MembersInjector.create(busProvider, apiServiceProvider, getApiCallerProvider);
    this.mapGetJobMembersInjector = MapGetJobMembersInjector.create(apiServiceProvider, busProvider);
    this.bookmarksJobMembersInjector = BookmarksJobMembersInjector.create(apiServiceProvider, busProvider, getApiCallerProvider);
    // Takes eight providers, including HelloRepository, NotificationContract and
    // DeviceTokenManager alongside ApiService and the bus.
    this.deviceTokenPostJobMembersInjector = DeviceTokenPostJobMembersInjector.create(apiServiceProvider, busProvider, getHelloRepositoryProvider, getCachePrefsProvider, getNotificationContractProvider, getSessionStateProvider, getApiCallerProvider, getDeviceTokenManagerProvider);
    // After the four base providers come the JobManager, BannerController and ExhibitorContract.
    // Here the JobManager comes before the banner, whereas some other fragments take the banner
    // first.
    this.exhibitorListingFragmentMembersInjector = ExhibitorListingFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getAnalyticsTrackerProvider, getBannerControllerProvider, getExhibitorContractProvider);
    // Takes nine providers. It is one of only two consumers of Repository and one of four
    // consumers of NotesRepository.
    this.exhibitorDetailFragmentMembersInjector = ExhibitorDetailFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getJobDispatcherProvider, getBannerControllerProvider, getAnalyticsTrackerProvider, getRepositoryProvider, getNotesRepositoryProvider);
    this.exhibitorContainerFragmentMembersInjector = ExhibitorContainerFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider);
    // Takes fourteen providers: the four base ones, then banner, NotificationContract,
    // SessionState, HelloRepository, JobManager, NotificationView, UIConfigManager, CachePrefs,
    // ResourceProvider and HelloConfigProvider.
    this.notificationListFragmentMembersInjector = NotificationListFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getNotificationContractProvider, getSessionStateProvider, getHelloRepositoryProvider, getAnalyticsTrackerProvider, getNotificationPresenterProvider, getUIConfigManagerProvider, getCachePrefsProvider, getResourceProviderProvider, getHelloConfigProvider);
    // RegistrationIntentService takes the dispatcher, the bus and the EventManager.
    this.registrationIntentServiceMembersInjector = RegistrationMembersInjector.create(getJobDispatcherProvider, busProvider, getEventManagerProvider);
    // Takes the dispatcher first, then ApiService, AgendaRepository, the bus and AppExecutors.
    this.sessionSetApiImplMembersInjector = SessionSetApiImpl_MembersInjector.create(getJobDispatcherProvider, apiServiceProvider, getAgendaRepositoryProvider, busProvider, appExecutorsProvider);
    this.eventGroupsGetJobMembersInjector = EventGroupsGetJobMembersInjector.create(apiServiceProvider, busProvider);
    // Ends with ApiService and is the only consumer of MenuRepository.
    this.subMenuListFragmentMembersInjector = SubMenuListFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getAnalyticsTrackerProvider, getBannerControllerProvider, getMenuRepositoryProvider, apiServiceProvider);
  }

  /**
   * Creates no providers and only reads those assigned in initialize, which is why the constructor
   * must call initialize first.
   */
  private void initialize2(final Builder builder) {
    // Built by SessionSpeakersJobFactory; besides ApiService and the bus it takes PeopleDataSource
    // and AgendaRepository.
    this.sessionSpeakersJobMembersInjector = SessionSpeakersJobFactory.create(apiServiceProvider, busProvider, getPeopleDataSourceProvider, getAgendaRepositoryProvider);
    this.privateAppsGetJobMembersInjector = PrivateAppsGetJobMembersInjector.create(apiServiceProvider, busProvider);
    this.floorPlanGetJob2MembersInjector = FloorPlanGetJobInjector.create(apiServiceProvider, busProvider);
    // Adds HeaderInterceptor to the usual ApiService and bus.
    this.validatePasscodeJobMembersInjector = ValidatePasscodeJob_MembersInjector.create(apiServiceProvider, busProvider, getHeaderInterceptorProvider);
    // Takes ApiService and ApiCaller first, then the dispatcher, the bus and the EventManager.
    this.sessionApiClientMembersInjector = SessionApiClientInjector.create(apiServiceProvider, getApiCallerProvider, getJobDispatcherProvider, busProvider, getEventManagerProvider);
    this.rateSessionPresenterTargetMembersInjector = RateSessionPresenterSourceImpl_MembersInjector.create(apiServiceProvider, getJobDispatcherProvider, busProvider);
    this.sponsorFetcherImplMembersInjector = SponsorFetcherImplMembersInjector.create(getJobDispatcherProvider, busProvider, getEventManagerProvider, getContextProvider);
    this.exhibitorContentLoaderMembersInjector = ExhibitorContentLoaderMembersInjector.create(getJobDispatcherProvider, busProvider, getCachePrefsProvider, getEventManagerProvider, getContextProvider);
    // Takes the bus first, then the dispatcher, ApiService and AppExecutors.
    this.remotePeopleRepositoryMembersInjector = RemotePeopleRepositoryInjector.create(busProvider, getJobDispatcherProvider, apiServiceProvider, appExecutorsProvider);
    // Takes only ApiService.
    this.remoteRepositoryMembersInjector = RemoteRepositoryMembersInjector.create(apiServiceProvider);
    // The GCM listener service takes seven providers, among them MessageRepository and
    // HelloPresenter.
    this.myGcmListenerServiceMembersInjector = GcmListenerMembersInjector.create(getNotificationContractProvider, getJobDispatcherProvider, busProvider, getEventManagerProvider, getSessionStateProvider, getMessageRepositoryProvider, getHelloPresenterProvider);
    // Takes only PrivateAppRepository and PrivateAppStateMachine, with no bus.
    this.privateAppServiceMembersInjector = PrivateAppServiceMembersInjector.create(getPrivateAppRepositoryProvider, getPrivateAppStateMachineProvider);
    this.bannerServiceMembersInjector = BannerServiceMembersInjector.create(busProvider, getBannerControllerProvider);
    this.privateAppRemoteRepositoryMembersInjector = PrivateAppRemoteRepositoryInjector.create(getJobDispatcherProvider, busProvider, getEventManagerProvider);
    // Takes twelve providers: ApiService, HeaderInterceptor, bus, CachePrefs, ThemeManager,
    // Context, AgendaRepository, PrivateAppRepository, SessionSetRepository, dispatcher,
    // SessionState and EventManager.
    this.appInitializationJobMembersInjector = AppInitializationJob_MembersInjector.create(apiServiceProvider, getHeaderInterceptorProvider, busProvider, getCachePrefsProvider, getThemeManagerProvider, getContextProvider, getAgendaRepositoryProvider, getPrivateAppRepositoryProvider, getSessionSetRepositoryProvider, getJobDispatcherProvider, getSessionStateProvider, getEventManagerProvider);
    this.featuredApiRepositoryMembersInjector = ApiClientInjector.create(apiServiceProvider, getJobDispatcherProvider, busProvider);
    // Takes nineteen providers. The first seventeen match, in order, the prefix shared by the AWS
    // and meetings activity injectors; EventLoginStore and ThemeManager follow.
    this.eventContainerPasscodeActivityMembersInjector = EventPasscodeActivityInjector.create(getPrivateAppRepositoryProvider, getJobDispatcherProvider, getAgendaRepositoryProvider, busProvider, getPrivateAppStateMachineProvider, getEventManagerProvider, getAnalyticsManagerProvider, getSessionStateProvider, getAuthServiceProvider, getHeaderInterceptorProvider, getUpdateTrackerProvider, getHelloRepositoryProvider, getHelloPresenterProvider, getNotificationContractProvider, getNotificationPresenterProvider, getEventPrefsProvider, getDeviceTokenManagerProvider,
        getEventLoginStoreProvider, getThemeManagerProvider);
    // ScreenMembersInjector builds the injector for FeaturedScreenTask from FeaturedRepository,
    // AnalyticsManager and ScreenTracker.
    this.featuredScreenTaskMembersInjector = ScreenMembersInjector.create(getFeaturedPresenterProvider, getAnalyticsManagerProvider, getScreenTrackerProvider);
    // WebUrlJobFactory yields an injector that takes ApiService, the bus and CachePrefs.
    this.webUrlJobMembersInjector = WebUrlJobFactory.create(apiServiceProvider, busProvider, getCachePrefsProvider);
    // Takes five providers: Repository, SponsorDataSource, ExhibitorContract, AnalyticsManager and
    // ScreenTracker.
    this.companyScreenTaskMembersInjector = CompanyScreenTaskMembersInjector.create(getRepositoryProvider, getSponsorDataSourceProvider, getExhibitorContractProvider, getAnalyticsManagerProvider, getScreenTrackerProvider);
    // InjectorFactory builds the injector for SessionScreen from AgendaRepository,
    // AnalyticsManager and ScreenTracker.
    this.sessionScreenMembersInjector = InjectorFactory.create(getAgendaRepositoryProvider, getAnalyticsManagerProvider, getScreenTrackerProvider);
    // Takes SessionSetRepository first and AppExecutors last, five providers in all.
    this.sessionSetScreenMembersInjector = SessionSetScreenInjector.create(getSessionSetRepositoryProvider, getAnalyticsManagerProvider, getScreenTrackerProvider, getAgendaRepositoryProvider, appExecutorsProvider);
    this.peopleScreenMembersInjector = PeopleScreenInjector.create(getPeopleDataSourceProvider, getAnalyticsManagerProvider, getScreenTrackerProvider);
    // Takes only ScreenTracker.
    this.resourceEventJobMembersInjector = ResourceEventJobMembersInjector.create(getScreenTrackerProvider);
    this.resourceScreenTaskMembersInjector = ResourceScreenTaskMembersInjector.create(getAnalyticsManagerProvider, getScreenTrackerProvider);
    // Takes AnalyticsManager and NotificationContract, but not ScreenTracker.
    this.notificationScreenMembersInjector = NotificationScreenInjector.create(getAnalyticsManagerProvider, getNotificationContractProvider);
    this.ratingScreenMembersInjector = RatingScreenInjector.create(getPeopleDataSourceProvider, getAgendaRepositoryProvider, getAnalyticsManagerProvider, getScreenTrackerProvider);
    // MapRepositoryInjector builds the injector for NetworkMapDataSource from the dispatcher and
    // the bus.
    this.networkMapDataSourceMembersInjector = MapRepositoryInjector.create(getJobDispatcherProvider, busProvider);
    this.addNotesListFragmentMembersInjector = AddNotesListFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getNotesRepositoryProvider);
    this.helloReactionJobMembersInjector = HelloReactionJobMembersInjector.create(apiServiceProvider, getApiCallerProvider, busProvider);
    this.helloGetJobMembersInjector = HelloGetJobMembersInjector.create(apiServiceProvider, getApiCallerProvider, busProvider);
    this.helloRequestJobMembersInjector = HelloRequestJobMembersInjector.create(apiServiceProvider, busProvider, getApiCallerProvider);
    // Takes eight providers, including the sponsor, exhibitor and map data sources, none of which
    // the plain SessionsGetJob injector receives.
    this.sessionsGetJobInjectorMembers = SessionsGetJobInjector.create(apiServiceProvider, busProvider, getAgendaRepositoryProvider, getJobDispatcherProvider, getPeopleDataSourceProvider, getSponsorDataSourceProvider, getExhibitorContractProvider, getMapDataSourceProvider);
    this.appInitJobFactoryMembersInjector = AppInitJobFactory.create(apiServiceProvider, busProvider, getCachePrefsProvider);
    this.pageDetailsGetJobMembersInjector = PageDetailsGetJobInjector.create(apiServiceProvider, busProvider);
    // Serves hello.repository.HelloRepository and takes ApiService, AppExecutors and ApiCaller.
    this.remoteHelloRepositoryMembersInjector = HelloRepository_MembersInjector.create(apiServiceProvider, appExecutorsProvider, getApiCallerProvider);
    // Takes eighteen providers: the shared seventeen-provider prefix followed by ResourceProvider.
    this.awsLoginActivityMembersInjector = AWSLoginActivityInjector.create(getPrivateAppRepositoryProvider, getJobDispatcherProvider, getAgendaRepositoryProvider, busProvider, getPrivateAppStateMachineProvider, getEventManagerProvider, getAnalyticsManagerProvider, getSessionStateProvider, getAuthServiceProvider, getHeaderInterceptorProvider, getUpdateTrackerProvider, getHelloRepositoryProvider, getHelloPresenterProvider, getNotificationContractProvider, getNotificationPresenterProvider, getEventPrefsProvider, getDeviceTokenManagerProvider, getResourceProviderProvider);
    // Takes the same eighteen providers in the same order as the AWS login injector above.
    this.awsEnterPasswordActivityMembersInjector = AWSEnterPasswordActivityInjector.create(getPrivateAppRepositoryProvider, getJobDispatcherProvider, getAgendaRepositoryProvider, busProvider, getPrivateAppStateMachineProvider, getEventManagerProvider, getAnalyticsManagerProvider, getSessionStateProvider, getAuthServiceProvider, getHeaderInterceptorProvider, getUpdateTrackerProvider, getHelloRepositoryProvider, getHelloPresenterProvider, getNotificationContractProvider, getNotificationPresenterProvider, getEventPrefsProvider, getDeviceTokenManagerProvider, getResourceProviderProvider);
    // Takes the same eighteen-provider list as the AWS login and enter-password injectors.
    this.awsSetPasswordActivityMembersInjector = AWSSetPasswordActivityInjector.create(getPrivateAppRepositoryProvider, getJobDispatcherProvider, getAgendaRepositoryProvider, busProvider, getPrivateAppStateMachineProvider, getEventManagerProvider, getAnalyticsManagerProvider, getSessionStateProvider, getAuthServiceProvider, getHeaderInterceptorProvider, getUpdateTrackerProvider, getHelloRepositoryProvider, getHelloPresenterProvider, getNotificationContractProvider, getNotificationPresenterProvider, getEventPrefsProvider, getDeviceTokenManagerProvider, getResourceProviderProvider);
    // Takes the same eighteen-provider list as the other AWS activity injectors.
    this.awsVerifyCodeActivityMembersInjector = AWSVerifyCodeActivityInjector.create(getPrivateAppRepositoryProvider, getJobDispatcherProvider, getAgendaRepositoryProvider, busProvider, getPrivateAppStateMachineProvider, getEventManagerProvider, getAnalyticsManagerProvider, getSessionStateProvider, getAuthServiceProvider, getHeaderInterceptorProvider, getUpdateTrackerProvider, getHelloRepositoryProvider, getHelloPresenterProvider, getNotificationContractProvider, getNotificationPresenterProvider, getEventPrefsProvider, getDeviceTokenManagerProvider, getResourceProviderProvider);
    // Takes the same eighteen-provider list as the other AWS activity injectors.
    this.awsForgotPasswordActivityMembersInjector = AWSForgotPasswordActivityInjector.create(getPrivateAppRepositoryProvider, getJobDispatcherProvider, getAgendaRepositoryProvider, busProvider, getPrivateAppStateMachineProvider, getEventManagerProvider, getAnalyticsManagerProvider, getSessionStateProvider, getAuthServiceProvider, getHeaderInterceptorProvider, getUpdateTrackerProvider, getHelloRepositoryProvider, getHelloPresenterProvider, getNotificationContractProvider, getNotificationPresenterProvider, getEventPrefsProvider, getDeviceTokenManagerProvider, getResourceProviderProvider);
    // Takes nine providers: the dispatcher, bus, UserPoolProvider, AppExecutors, ResourceProvider,
    // HeaderInterceptor, ApiService, SessionState and CachePrefs.
    this.authServiceImplMembersInjector = AuthServiceImpl_MembersInjector.create(getJobDispatcherProvider, busProvider, getUserPoolProvider, appExecutorsProvider, getResourceProviderProvider, getHeaderInterceptorProvider, apiServiceProvider, getSessionStateProvider, getCachePrefsProvider);
    this.verifyEmailJobMembersInjector = VerifyEmailJobInjector.create(apiServiceProvider, busProvider, getResourceProviderProvider);
    // FetchCognitoUserProfileJob is the general job type. inject(FetchCognitoUserProfileJob) applies only the fields this injector knows
    // about (API service, bus, API caller). Passing a subclass through this overload does not fill
    // the subclass's extra fields.
    this.jobMembersInjector = JobMembersInjector.create(apiServiceProvider, busProvider, getApiCallerProvider);
    // AppConfigJobFactory supplies the injector for AWSVerifyEmailJob, which takes ApiService and
    // the bus.
    this.appConfigJobFactoryMembersInjector = AppConfigJobFactory.create(apiServiceProvider, busProvider);
    this.sessionSyncJobMembersInjector = SessionSyncJobMembersInjector.create(apiServiceProvider, busProvider, getAgendaRepositoryProvider, getSessionSetRepositoryProvider, getThemeManagerProvider);
    // Takes ApiService and CachePrefs, with no bus.
    this.configSyncJobMembersInjector = ConfigSyncJobMembersInjector.create(apiServiceProvider, getCachePrefsProvider);
    // Takes only the bus.
    this.downloadSponsorLogosJobMembersInjector = DownloadSponsorLogosJobMembersInjector.create(busProvider);
    // Takes the bus and PeopleDataSource. The injector for SponsorLogoDownloadJob2 gets only the
    // bus.
    this.sponsorLogoDownloadJobMembersInjector = SponsorLogoDownloadJobInjector.create(busProvider, getPeopleDataSourceProvider);
    // ApiBusMembersInjector supplies the injector for BannerConfigGetJob, which takes ApiService
    // and the bus.
    this.apiBusMembersInjector = ApiBusMembersInjector.create(apiServiceProvider, busProvider);
    // Takes nineteen providers: the shared seventeen-provider prefix, then PeopleDataSource and
    // MeetingRepository.
    this.meetingsActivityMembersInjector = MeetingsActivityMembersInjector.create(getPrivateAppRepositoryProvider, getJobDispatcherProvider, getAgendaRepositoryProvider, busProvider, getPrivateAppStateMachineProvider, getEventManagerProvider, getAnalyticsManagerProvider, getSessionStateProvider, getAuthServiceProvider, getHeaderInterceptorProvider, getUpdateTrackerProvider, getHelloRepositoryProvider, getHelloPresenterProvider, getNotificationContractProvider, getNotificationPresenterProvider, getEventPrefsProvider, getDeviceTokenManagerProvider, getPeopleDataSourceProvider,
        getMeetingRepositoryProvider);
    // Takes the dispatcher, bus, CachePrefs and AppExecutors, but not HelloConfigProvider.
    this.defaultHelloConfigProviderMembersInjector = DefaultHelloConfigProvider_MembersInjector.create(getJobDispatcherProvider, busProvider, getCachePrefsProvider, appExecutorsProvider);
    this.helloConfigGetJobMembersInjector = HelloConfigGetJobMembersInjector.create(apiServiceProvider, getApiCallerProvider, busProvider);
    this.meetingSlotsGetJobMembersInjector = MeetingSlotsGetJobInjector.create(apiServiceProvider, getApiCallerProvider, busProvider);
    this.meetingsGetJobMembersInjector = MeetingsGetJobInjector.create(apiServiceProvider, getApiCallerProvider, busProvider);
    // RemoteMeetingRepositoryFactory supplies the injector for RemoteMeetingRepository, which
    // takes five providers with ApiService last.
    this.remoteMeetingRepositoryFactoryMembersInjector = RemoteMeetingRepositoryFactory.create(getJobDispatcherProvider, busProvider, appExecutorsProvider, getApiCallerProvider, apiServiceProvider);
    this.networkPhotoFetcherMembersInjector = NetworkPhotoFetcherInjector.create(getJobDispatcherProvider, busProvider, getEventManagerProvider);
    this.photosGetJobMembersInjector = PhotosGetJobMembersInjector.create(apiServiceProvider, busProvider);
    this.photoCategoriesGetJobMembersInjector = PhotoCategoriesGetJobMembersInjector.create(apiServiceProvider, busProvider);
    this.photosDownloadJobMembersInjector = PhotosDownloadJobMembersInjector.create(busProvider);
    // Takes exactly the four base providers. Many fragment injectors below begin with these same
    // four, in this order.
    this.baseFragmentMembersInjector = BaseFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider);
    // Takes the four base providers plus BannerController, the same list used by the banner,
    // notification, menu item, sponsor pager and menu page fragments.
    this.baseContentFragmentMembersInjector = BaseContentFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider);
    // Takes the base five (the four base providers and the banner), then the JobManager and
    // SessionState.
    this.ticketFragmentMembersInjector = TicketFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getAnalyticsTrackerProvider, getSessionStateProvider);
    this.bannerFragmentMembersInjector = BannerFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider);
    this.notificationFragmentMembersInjector = NotificationFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider);
    this.menuItemFragmentMembersInjector = MenuItemFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider);
    // Serves FeaturedFragment. After the base four it takes the JobManager, PrivateAppRepository,
    // CachePrefs, DisplayImageOptions and FeaturedRepository.
    this.profileFragmentMembersInjector = ProfileFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getAnalyticsTrackerProvider, getPrivateAppRepositoryProvider, getCachePrefsProvider, getDisplayImageOptionsProvider, getFeaturedPresenterProvider);
    // Takes eleven providers, ending with SessionSetRepository, AgendaRepository and SessionState.
    this.agendaListingFragmentMembersInjector = AgendaListingFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getDataRepositoryProvider, getJobDispatcherProvider, getAnalyticsTrackerProvider, getSessionSetRepositoryProvider, getAgendaRepositoryProvider, getSessionStateProvider);
    this.sessionListFragmentMembersInjector = SessionListFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getJobDispatcherProvider);
    // Takes eighteen providers. Person detail pulls in rating, notes, hello, meeting and
    // notification dependencies besides the base four.
    this.personDetailFragmentMembersInjector = PersonDetailFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getDataRepositoryProvider, getJobDispatcherProvider, getRateSessionPresenterProvider, getPeopleDataSourceProvider, getNotesRepositoryProvider, getAnalyticsTrackerProvider, getSessionSetRepositoryProvider, getHelloRepositoryProvider, getMeetingRepositoryProvider,
        getNotificationContractProvider, getSessionStateProvider, getBannerControllerProvider, getHelloPresenterProvider, getHelloConfigProvider);
    // Takes nine providers: the base five, then ApiService, DataRepository, the dispatcher and the
    // JobManager.
    this.pageDetailFragmentMembersInjector = PageDetailFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, apiServiceProvider, getDataRepositoryProvider, getJobDispatcherProvider, getAnalyticsTrackerProvider);
    this.moreFragmentMembersInjector = MoreFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getAnalyticsTrackerProvider);
    // Takes fifteen providers, with ApiService and CachePrefs last.
    this.moreHomeFragmentMembersInjector = MoreHomeFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getJobDispatcherProvider, getNotificationContractProvider, getHelloRepositoryProvider, getMessageRepositoryProvider, getBannerControllerProvider, getSessionStateProvider, getEventPrefsProvider, getHelloPresenterProvider, getNotificationPresenterProvider, apiServiceProvider, getCachePrefsProvider);
    // Takes no BannerController. After the base four come SessionSetRepository, SessionState and
    // PeopleDataSource.
    this.searchFragmentMembersInjector = SearchFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getSessionSetRepositoryProvider, getSessionStateProvider, getPeopleDataSourceProvider);
    this.agendaDetailFragmentMembersInjector = AgendaDetailFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getAgendaRepositoryProvider);
    // Serves PeoplePagerFragment and takes nine providers, including PersonFilter and
    // UIConfigManager.
    this.speakersFragmentMembersInjector = SpeakersFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getPeopleDataSourceProvider, getPersonFilterProvider, getUIConfigManagerProvider, getAnalyticsTrackerProvider);
    // Takes thirteen providers, with ApiService directly after the base four.
    this.sessionDetailFragmentMembersInjector = SessionDetailFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, apiServiceProvider, getAgendaRepositoryProvider, getRateSessionPresenterProvider, getNotesRepositoryProvider, getPeopleDataSourceProvider, getAnalyticsTrackerProvider, getSessionSetRepositoryProvider, getSessionStateProvider, getBannerControllerProvider);
    // Serves AgendaPagerFragment. After the base four it takes AgendaRepository,
    // SessionSetRepository, AppExecutors and SessionState.
    this.presenterMembersInjector = PresenterMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getAgendaRepositoryProvider, getSessionSetRepositoryProvider, appExecutorsProvider, getSessionStateProvider);
    this.sponsorContainerFragmentMembersInjector = SponsorFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider);
    // Takes no BannerController. After the base four come SponsorDataSource and the JobManager.
    this.sponsorListFragmentMembersInjector = SponsorListFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getSponsorDataSourceProvider, getAnalyticsTrackerProvider);
    // Takes the base four plus ExhibitorContract.
    this.exhibitorFragmentMembersInjector = ExhibitorFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getExhibitorContractProvider);
    // Takes the base four plus BannerController.
    this.sponsorPagerFragmentMembersInjector = SponsorPagerFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider);
    this.linkFragmentMembersInjector = LinkFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, apiServiceProvider, getDataRepositoryProvider, getJobDispatcherProvider, getAnalyticsTrackerProvider);
    // Takes the base five plus SessionSetRepository.
    this.agendaSearchListingFragmentMembersInjector = AgendaSearchListingFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getSessionSetRepositoryProvider);
    // Takes the same six providers as the exhibitor search injector on the next line.
    this.sponsorSearchFragmentMembersInjector = SponsorSearchFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getCachePrefsProvider);
    this.exhibitorSearchListingFragmentMembersInjector = ExhibitorSearchListingFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getCachePrefsProvider);
    // Takes the base five plus ExhibitorContract.
    this.exhibitorPagerFragmentMembersInjector = ExhibitorPagerFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getExhibitorContractProvider);
    // Takes eight providers, ending with the dispatcher, CachePrefs and AgendaRepository.
    this.sessionSetFragmentMembersInjector = SessionSetFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getJobDispatcherProvider, getCachePrefsProvider, getAgendaRepositoryProvider);
    // Takes eight providers. The banner comes last here, after UpdateTracker and the JobManager.
    this.sessionSetListFragmentMembersInjector = SessionSetListFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getSessionSetRepositoryProvider, getUpdateTrackerProvider, getAnalyticsTrackerProvider, getBannerControllerProvider);
    this.activityFeedsFragmentMembersInjector = ActivityFeedsFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider);
    // Takes the base five plus MapDataSource.
    this.allFloorPlanFragmentMembersInjector = AllFloorPlanFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getMapDataSourceProvider);
    // Takes no BannerController. After the base four come the dispatcher and CachePrefs.
    this.floorPlanFragmentMembersInjector = FloorPlanFragmentInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getJobDispatcherProvider, getCachePrefsProvider);
    // Takes the base five plus HelloConfigProvider.
    this.helloFragmentMembersInjector = HelloFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider, getHelloConfigProvider);
    // Takes eleven providers, with no BannerController.
    this.helloViewPagerFragmentMembersInjector = HelloViewPagerFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getHelloRepositoryProvider, getMessageRepositoryProvider, getHelloConfigProvider, getMeetingRepositoryProvider, getSessionStateProvider, getPeopleDataSourceProvider, getHelloPresenterProvider);
    // Takes ten providers, with BannerController in seventh position.
    this.helloListFragmentMembersInjector = HelloListFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getHelloRepositoryProvider, getSessionStateProvider, getBannerControllerProvider, getEventPrefsProvider, getPeopleDataSourceProvider, getHelloPresenterProvider);
    // Takes nineteen providers, the most of any fragment injector here. It ends with
    // MeetingRepository and DeviceTokenManager.
    this.chatFragmentMembersInjector = ChatFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getHelloRepositoryProvider, getMessageRepositoryProvider, getPeopleDataSourceProvider, getNotificationContractProvider, getBannerControllerProvider, getSessionStateProvider, getJobDispatcherProvider, getEventPrefsProvider, appExecutorsProvider, getHelloPresenterProvider, getNotificationPresenterProvider, getUIConfigManagerProvider, getHelloConfigProvider,
        getMeetingRepositoryProvider, getDeviceTokenManagerProvider);
    // Takes fourteen providers and shares most of its list with the chat fragment injector, though
    // in a different order.
    this.messageListFragmentMembersInjector = MessageListFragment_MembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getPeopleDataSourceProvider, getMessageRepositoryProvider, getHelloRepositoryProvider, getSessionStateProvider, getBannerControllerProvider, getJobDispatcherProvider, getEventPrefsProvider, appExecutorsProvider, getHelloPresenterProvider, getHelloConfigProvider);
    this.menuPageFragmentMembersInjector = MenuPageFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getBannerControllerProvider);
    // PeopleCategoryPresenter does not take the base fragment providers. Its list starts with the
    // dispatcher, then EventManager and the bus.
    this.peopleCategoryPresenterMembersInjector = PeopleCategoryPresenterMembersInjector.create(getJobDispatcherProvider, getEventManagerProvider, busProvider, appExecutorsProvider, getCachePrefsProvider, getPeopleDataSourceProvider, getPersonFilterProvider);
    // Takes eighteen providers, including PersonFilter, UIConfigManager and the hello and meeting
    // sources.
    this.peopleFragmentMembersInjector = PeopleFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getDataRepositoryProvider, getJobDispatcherProvider, getCachePrefsProvider, getAnalyticsTrackerProvider, getPeopleDataSourceProvider, appExecutorsProvider, getBannerControllerProvider, getSessionStateProvider, getPersonFilterProvider, getUIConfigManagerProvider, getHelloRepositoryProvider, getMeetingRepositoryProvider, getHelloConfigProvider, getHelloPresenterProvider);
  }

  /**
   * Builds the last seven fragment injectors, again only from providers that initialize assigned.
   */
  private void initialize3(final Builder builder) {
    // Takes the base four plus the dispatcher, CachePrefs and PeopleDataSource.
    this.peopleListingPagerFragmentMembersInjector = PeopleListingPagerFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getJobDispatcherProvider, getCachePrefsProvider, getPeopleDataSourceProvider);
    // Takes only the four base providers, as do the two meeting fragment injectors that follow.
    this.timeSlotGridFragmentMembersInjector = TimeSlotGridFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider);
    this.meetingSlotsPagerFragmentMembersInjector = MeetingSlotsPagerFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider);
    this.sendMeetingInviteFragmentMembersInjector = SendMeetingInviteFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider);
    // Takes eleven providers, including MeetingRepository, CounterStore and the hello repository
    // and presenter.
    this.meetingListFragmentMembersInjector = MeetingListFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getMeetingRepositoryProvider, getSessionStateProvider, getBannerControllerProvider, getEventPrefsProvider, getPeopleDataSourceProvider, getHelloRepositoryProvider, getHelloPresenterProvider);
    // Takes the base four plus PhotoDataSource, the same as the photo grid injector on the next
    // line.
    this.photoListingPagerFragmentMembersInjector = PhotoListingPagerFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getPhotoDataSourceProvider);
    this.photosGridFragmentMembersInjector = PhotosGridFragmentMembersInjector.create(getThemeManagerProvider, getEventManagerProvider, getAnalyticsManagerProvider, busProvider, getPhotoDataSourceProvider);
  }

  @Override
  public com.path.android.jobqueue.JobManager getAnalyticsTracker() {
    // Each getter below calls its provider, which calls the parent again. Two calls can return
    // different objects if the parent does not keep one.
    return getAnalyticsTrackerProvider.get();
  }

  @Override
  public com.squareup.otto.Bus getBus() {
    return busProvider.get();
  }

  @Override
  public ApiService getApiService() {
    return apiServiceProvider.get();
  }

  @Override
  public HeaderInterceptor getHeaderInterceptor() {
    return getHeaderInterceptorProvider.get();
  }

  @Override
  public retrofit2.Retrofit getRequestFactory() {
    return getRetrofitProvider.get();
  }

  @Override
  public DisplayImageOptions getDisplayImageOptions() {
    return getDisplayImageOptionsProvider.get();
  }

  @Override
  public JobDispatcher getJobDispatcher() {
    return getJobDispatcherProvider.get();
  }

  @Override
  public Context getContext() {
    return getContextProvider.get();
  }

  @Override
  public PreferencesHolder getPreferencesHolder() {
    return getPreferencesHolderProvider.get();
  }

  @Override
  public ThemeManager getThemeManager() {
    return getThemeManagerProvider.get();
  }

  @Override
  public CachePrefs getCachePrefs() {
    return getCachePrefsProvider.get();
  }

  @Override
  public BannerController getBannerController() {
    return getBannerControllerProvider.get();
  }

  @Override
  public android.support.v4.app.NotificationManagerCompat getFragmentManager() {
    // Returns a NotificationManagerCompat despite the getter's name, matching the parent method it
    // forwards to.
    return getFragmentManagerProvider.get();
  }

  @Override
  public DataRepository getDataRepository() {
    return getDataRepositoryProvider.get();
  }

  @Override
  public RateSessionRepository getRateSessionPresenter() {
    return getRateSessionPresenterProvider.get();
  }

  @Override
  public NotesRepository getNotesRepository() {
    return getNotesRepositoryProvider.get();
  }

  @Override
  public AgendaRepository getAgendaRepository() {
    return getAgendaRepositoryProvider.get();
  }

  @Override
  public SessionSetRepository getSessionSetRepository() {
    return getSessionSetRepositoryProvider.get();
  }

  @Override
  public PeopleDataSource getPeopleDataSource() {
    return getPeopleDataSourceProvider.get();
  }

  @Override
  public NotificationContract getNotificationContract() {
    return getNotificationContractProvider.get();
  }

  @Override
  public PrivateAppRepository getPrivateAppRepository() {
    return getPrivateAppRepositoryProvider.get();
  }

  @Override
  public Repository getRepository() {
    return getRepositoryProvider.get();
  }

  @Override
  public FeaturedRepository getFeaturedPresenter() {
    return getFeaturedPresenterProvider.get();
  }

  @Override
  public EventLoginStore getEventLoginStore() {
    return getEventLoginStoreProvider.get();
  }

  @Override
  public com.google.android.gms.analytics.Tracker getGaTracker() {
    return googleAnalyticsProvider.get();
  }

  @Override
  public SponsorDataSource getSponsorDataSource() {
    return getSponsorDataSourceProvider.get();
  }

  @Override
  public EventManager getCommonF() {
    // Returns the EventManager that the parent exposes as getCommonF().
    return getEventManagerProvider.get();
  }

  @Override
  public UIConfigManager getL() {
    // Returns the UIConfigManager that the parent exposes as getL().
    return getUIConfigManagerProvider.get();
  }

  @Override
  public ExhibitorContract getExhibitorContract() {
    return getExhibitorContractProvider.get();
  }

  @Override
  public AnalyticsManager getAnalyticsManager() {
    return getAnalyticsManagerProvider.get();
  }

  @Override
  public ScreenTracker getScreenTracker() {
    return getScreenTrackerProvider.get();
  }

  @Override
  public PrivateAppStateMachine getPrivateAppStateMachine() {
    return getPrivateAppStateMachineProvider.get();
  }

  @Override
  public MapDataSource getMapDataSource() {
    return getMapDataSourceProvider.get();
  }

  @Override
  public HelloRepository getHelloRepository() {
    return getHelloRepositoryProvider.get();
  }

  @Override
  public HelloPresenter getHelloPresenter() {
    return getHelloPresenterProvider.get();
  }

  @Override
  public HelloConfigProvider getHelloConfigProvider() {
    return getHelloConfigProvider.get();
  }

  @Override
  public PubnubManager getPubnubManager() {
    return getPubnubManagerProvider.get();
  }

  @Override
  public SessionState getSessionState() {
    return getSessionStateProvider.get();
  }

  @Override
  public AppExecutors getAppExecutors() {
    return appExecutorsProvider.get();
  }

  @Override
  public MessageRepository getMessageRepository() {
    return getMessageRepositoryProvider.get();
  }

  @Override
  public UserPoolProvider getUserPoolProvider() {
    return getUserPoolProvider.get();
  }

  @Override
  public CounterStore getCounterStore() {
    // Reads through getEventPrefsProvider, the field that wraps the parent's getCounterStore().
    return getEventPrefsProvider.get();
  }

  @Override
  public ApiCaller getApiCaller() {
    return getApiCallerProvider.get();
  }

  @Override
  public ResourceProvider getResourceProvider() {
    return getResourceProviderProvider.get();
  }

  @Override
  public AuthService getAuthService() {
    return getAuthServiceProvider.get();
  }

  @Override
  public UpdateTracker getUpdateTracker() {
    return getUpdateTrackerProvider.get();
  }

  @Override
  public MenuRepository getMenuRepository() {
    return getMenuRepositoryProvider.get();
  }

  @Override
  public DeviceTokenManager getDeviceTokenManager() {
    return getDeviceTokenManagerProvider.get();
  }

  @Override
  public NotificationView getNotificationView() {
    // Reads through getNotificationPresenterProvider, which wraps the parent's
    // getNotificationView().
    return getNotificationPresenterProvider.get();
  }

  @Override
  public PersonFilter getPersonFilter() {
    return getPersonFilterProvider.get();
  }

  @Override
  public ActigageRoomDatabase getDatabase() {
    // The database is reachable only through this getter; no injector in this component receives
    // it.
    return getDatabaseProvider.get();
  }

  @Override
  public MeetingRepository getMeetingRepository() {
    return getMeetingRepositoryProvider.get();
  }

  @Override
  public PhotoDataSource getPhotoDataSource() {
    return getPhotoDataSourceProvider.get();
  }

  @Override
  public String getVersionName() {
    return getStringProvider.get();
  }

  @Override
  public void inject(EventLoginClient eventLoginClient) {
    // Each inject overload hands its argument to the injector built for that exact type.
    // injectMembers then fills the instance's injected members from the providers supplied at
    // creation.
    eventLoginClientMembersInjector.injectMembers(eventLoginClient);
  }

  @Override
  public void inject(UserLogsPostJob userLogsPostJob) {
    userLogsPostJobMembersInjector.injectMembers(userLogsPostJob);
  }

  @Override
  public void inject(MessageLogPostJob messageLogPostJob) {
    messageLogPostJobMembersInjector.injectMembers(messageLogPostJob);
  }

  @Override
  public void inject(EventLogInPostJob eventLogInPostJob) {
    eventLogInPostJobMembersInjector.injectMembers(eventLogInPostJob);
  }

  @Override
  public void inject(JobDispatcher jobDispatcher) {
    // Fills a JobDispatcher that the caller already holds. The injector is not given a
    // JobDispatcher provider, so the object never receives itself through this call.
    jobDispatcherMembersInjector.injectMembers(jobDispatcher);
  }

  @Override
  public void inject(FetchEventConfigJob job) {
    fetchEventConfigJobMembersInjector.injectMembers(job);
  }

  @Override
  public void inject(MenusGetJob menusGetJob) {
    menusGetJobMembersInjector.injectMembers(menusGetJob);
  }

  @Override
  public void inject(FetchFeaturedItemsJob fetchFeaturedItemsJob) {
    fetchFeaturedItemsJobMembersInjector.injectMembers(fetchFeaturedItemsJob);
  }

  @Override
  public void inject(FeaturedItemFragment featuredItemFragment) {
    featuredItemFragmentMembersInjector.injectMembers(featuredItemFragment);
  }

  @Override
  public void inject(NotificationDetailFragment notificationDetailFragment) {
    notificationDetailFragmentMembersInjector.injectMembers(notificationDetailFragment);
  }

  @Override
  public void inject(AccessTokenGetJob accessTokenGetJob) {
    accessTokenGetJobMembersInjector.injectMembers(accessTokenGetJob);
  }

  @Override
  public void inject(PageDetailGetJob pageDetailGetJob) {
    pageDetailGetJobMembersInjector.injectMembers(pageDetailGetJob);
  }

  @Override
  public void inject(PeopleGetJob peopleGetJob) {
    peopleGetJobMembersInjector.injectMembers(peopleGetJob);
  }

  @Override
  public void inject(FetchConfigJob fetchConfigJob) {
    fetchConfigJobMembersInjector.injectMembers(fetchConfigJob);
  }

  @Override
  public void inject(SpeakerGetJob speakersGetJob) {
    // The parameter name differs from the SpeakerGetJob type; resolution depends only on the type.
    speakerGetJobMembersInjector.injectMembers(speakersGetJob);
  }

  @Override
  public void inject(SessionListGetJob sessionListGetJob) {
    sessionListGetJobMembersInjector.injectMembers(sessionListGetJob);
  }

  @Override
  public void inject(SessionsGetJob sessionsGetJob) {
    sessionsGetJobMembersInjector.injectMembers(sessionsGetJob);
  }

  @Override
  public void inject(SessionGetJob sessionGetJob) {
    sessionGetJobMembersInjector.injectMembers(sessionGetJob);
  }

  @Override
  public void inject(GroupGetJob groupGetJob) {
    groupGetJobMembersInjector.injectMembers(groupGetJob);
  }

  @Override
  public void inject(TagsJob tagsGetJob) {
    tagsJobMembersInjector.injectMembers(tagsGetJob);
  }

  @Override
  public void inject(GroupsGetJob groupsGetJob) {
    groupsGetJobMembersInjector.injectMembers(groupsGetJob);
  }

  @Override
  public void inject(SpeakersFromGroupIdsJob speakersGetFromGroupIdsJob) {
    speakersFromGroupIdsJobMembersInjector.injectMembers(speakersGetFromGroupIdsJob);
  }

  @Override
  public void inject(FetchExhibitorsJob fetchExhibitorsJob) {
    fetchExhibitorsJobMembersInjector.injectMembers(fetchExhibitorsJob);
  }

  @Override
  public void inject(SponsorsJob sponsorsJob) {
    sponsorsJobMembersInjector.injectMembers(sponsorsJob);
  }

  @Override
  public void inject(CompanyCategoriesJob companyCategoryJob) {
    companyCategoriesJobMembersInjector.injectMembers(companyCategoryJob);
  }

  @Override
  public void inject(CompanyJob sponsorCategoryGetJob) {
    // Applies companyJobMembersInjector to a CompanyJob; the parameter name does not change which
    // injector runs.
    companyJobMembersInjector.injectMembers(sponsorCategoryGetJob);
  }

  @Override
  public void inject(SponsorLogoDownloadJob2 sponsorLogoDownloadJob2) {
    // SponsorLogoDownloadJob2 has its own overload and injector, distinct from the one for
    // SponsorLogoDownloadJob further down.
    sponsorLogoDownloadJob2MembersInjector.injectMembers(sponsorLogoDownloadJob2);
  }

  @Override
  public void inject(FloorPlanGetJob floorplanGetJob) {
    floorPlanGetJobMembersInjector.injectMembers(floorplanGetJob);
  }

  @Override
  public void inject(SpeakerCategoryGetJob speakerCategoryGetJob) {
    speakerCategoryGetJobMembersInjector.injectMembers(speakerCategoryGetJob);
  }

  @Override
  public void inject(AttendeeCategoryGetJob attendeeCategoryGetJob) {
    attendeeCategoryGetJobMembersInjector.injectMembers(attendeeCategoryGetJob);
  }

  @Override
  public void inject(SessionSetGetJob sessionSetGetJob) {
    sessionSetGetJobMembersInjector.injectMembers(sessionSetGetJob);
  }

  @Override
  public void inject(LogInPostJob loginPostJob) {
    logInPostJobMembersInjector.injectMembers(loginPostJob);
  }

  @Override
  public void inject(ProfileGetJob profileGetJob) {
    profileGetJobMembersInjector.injectMembers(profileGetJob);
  }

  @Override
  public void inject(ProfilePostJob profilePostJob) {
    profilePostJobMembersInjector.injectMembers(profilePostJob);
  }

  @Override
  public void inject(UserAvatarPostJob userAvatarPostJob) {
    userAvatarPostJobMembersInjector.injectMembers(userAvatarPostJob);
  }

  @Override
  public void inject(MapGetJob mapGetJob) {
    mapGetJobMembersInjector.injectMembers(mapGetJob);
  }

  @Override
  public void inject(BookmarksJob bookmarksGetJob) {
    bookmarksJobMembersInjector.injectMembers(bookmarksGetJob);
  }

  @Override
  public void inject(DeviceTokenPostJob deviceTokenPostJob) {
    deviceTokenPostJobMembersInjector.injectMembers(deviceTokenPostJob);
  }

  @Override
  public void inject(ExhibitorListingFragment exhibitorListingFragment) {
    exhibitorListingFragmentMembersInjector.injectMembers(exhibitorListingFragment);
  }

  @Override
  public void inject(ExhibitorDetailFragment exhibitorDetailFragment) {
    exhibitorDetailFragmentMembersInjector.injectMembers(exhibitorDetailFragment);
  }

  @Override
  public void inject(ExhibitorContainerFragment exhibitorContainerFragment) {
    exhibitorContainerFragmentMembersInjector.injectMembers(exhibitorContainerFragment);
  }

  @Override
  public void inject(NotificationListFragment notificationListFragment) {
    notificationListFragmentMembersInjector.injectMembers(notificationListFragment);
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {
    registrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  @Override
  public void inject(SessionSetApiImpl sessionSetApiImpl) {
    sessionSetApiImplMembersInjector.injectMembers(sessionSetApiImpl);
  }

  @Override
  public void inject(EventGroupsGetJob eventGroupsGetJob) {
    eventGroupsGetJobMembersInjector.injectMembers(eventGroupsGetJob);
  }

  @Override
  public void inject(SubMenuListFragment subMenuListFragment) {
    subMenuListFragmentMembersInjector.injectMembers(subMenuListFragment);
  }

  @Override
  public void inject(SessionSpeakersJob sessionSpeakersJob) {
    sessionSpeakersJobMembersInjector.injectMembers(sessionSpeakersJob);
  }

  @Override
  public void inject(PrivateAppsGetJob privateAppsJob) {
    privateAppsGetJobMembersInjector.injectMembers(privateAppsJob);
  }

  @Override
  public void inject(FloorPlanGetJob2 floorplanGetJob) {
    // FloorPlanGetJob2 takes the bus-and-API injector, not the one that also sets CachePrefs for
    // FloorPlanGetJob.
    floorPlanGetJob2MembersInjector.injectMembers(floorplanGetJob);
  }

  @Override
  public void inject(ValidatePasscodeJob validatePasscodeJob) {
    validatePasscodeJobMembersInjector.injectMembers(validatePasscodeJob);
  }

  @Override
  public void inject(SessionApiClient sessionApiClient) {
    sessionApiClientMembersInjector.injectMembers(sessionApiClient);
  }

  @Override
  public void inject(RateSessionPresenterSourceImpl rateSessionPresenterTarget) {
    rateSessionPresenterTargetMembersInjector.injectMembers(rateSessionPresenterTarget);
  }

  @Override
  public void inject(SponsorFetcherImpl sponsorFetcherImpl) {
    sponsorFetcherImplMembersInjector.injectMembers(sponsorFetcherImpl);
  }

  @Override
  public void inject(ExhibitorContentLoader exhibitorContentLoader) {
    exhibitorContentLoaderMembersInjector.injectMembers(exhibitorContentLoader);
  }

  @Override
  public void inject(RemotePeopleRepository remotePeopleRepository) {
    remotePeopleRepositoryMembersInjector.injectMembers(remotePeopleRepository);
  }

  @Override
  public void inject(RemoteRepository remoteRepository) {
    remoteRepositoryMembersInjector.injectMembers(remoteRepository);
  }

  @Override
  public void inject(MyGcmListenerService myGcmListenerService) {
    myGcmListenerServiceMembersInjector.injectMembers(myGcmListenerService);
  }

  @Override
  public void inject(PrivateAppService privateAppService) {
    privateAppServiceMembersInjector.injectMembers(privateAppService);
  }

  @Override
  public void inject(BannerService bannerService) {
    bannerServiceMembersInjector.injectMembers(bannerService);
  }

  @Override
  public void inject(PrivateAppRemoteDataSource privateAppRemoteRepository) {
    privateAppRemoteRepositoryMembersInjector.injectMembers(privateAppRemoteRepository);
  }

  @Override
  public void inject(AppInitializationJob appInitializationJob) {
    appInitializationJobMembersInjector.injectMembers(appInitializationJob);
  }

  @Override
  public void inject(FeaturedApiRepository featuredApiRepository) {
    featuredApiRepositoryMembersInjector.injectMembers(featuredApiRepository);
  }

  @Override
  public void inject(EventContainerPasscodeActivity eventContainerPasscodeActivity) {
    // Fills the event passcode activity with all nineteen providers passed at creation.
    eventContainerPasscodeActivityMembersInjector.injectMembers(eventContainerPasscodeActivity);
  }

  @Override
  public void inject(FeaturedScreenTask featuredScreenTask) {
    featuredScreenTaskMembersInjector.injectMembers(featuredScreenTask);
  }

  @Override
  public void inject(WebUrlJob webUrlJob) {
    webUrlJobMembersInjector.injectMembers(webUrlJob);
  }

  @Override
  public void inject(CompanyScreenTask companyScreenTask) {
    companyScreenTaskMembersInjector.injectMembers(companyScreenTask);
  }

  @Override
  public void inject(SessionScreen sessionScreen) {
    sessionScreenMembersInjector.injectMembers(sessionScreen);
  }

  @Override
  public void inject(SessionSetScreen sessionSetScreen) {
    sessionSetScreenMembersInjector.injectMembers(sessionSetScreen);
  }

  @Override
  public void inject(PeopleScreen peopleScreen) {
    peopleScreenMembersInjector.injectMembers(peopleScreen);
  }

  @Override
  public void inject(ResourceEventJob resourceEventJob) {
    resourceEventJobMembersInjector.injectMembers(resourceEventJob);
  }

  @Override
  public void inject(ResourceScreenTask resourceScreenTask) {
    resourceScreenTaskMembersInjector.injectMembers(resourceScreenTask);
  }

  @Override
  public void inject(NotificationScreen notificationScreen) {
    notificationScreenMembersInjector.injectMembers(notificationScreen);
  }

  @Override
  public void inject(NetworkMapDataSource networkMapDataSource) {
    networkMapDataSourceMembersInjector.injectMembers(networkMapDataSource);
  }

  @Override
  public void inject(AddNotesListFragment addNotesListFragment) {
    addNotesListFragmentMembersInjector.injectMembers(addNotesListFragment);
  }

  @Override
  public void inject(HelloReactionJob helloReactionJob) {
    helloReactionJobMembersInjector.injectMembers(helloReactionJob);
  }

  @Override
  public void inject(HelloGetJob helloGetJob) {
    helloGetJobMembersInjector.injectMembers(helloGetJob);
  }

  @Override
  public void inject(HelloLocalDataSource helloDataSource) {
    // HelloLocalDataSource has nothing to inject, so this call does nothing. It exists only to satisfy
    // the interface method.
    MembersInjectors.<HelloLocalDataSource>noOp().injectMembers(helloDataSource);
  }

  @Override
  public void inject(HelloRequestJob helloRequestJob) {
    helloRequestJobMembersInjector.injectMembers(helloRequestJob);
  }

  @Override
  public void inject(SessionsGetJob2 sessionsGetJob) {
    // Chosen when the static type is SessionsGetJob2. A SessionsGetJob argument goes to the
    // two-provider injector instead.
    sessionsGetJobInjectorMembers.injectMembers(sessionsGetJob);
  }

  @Override
  public void inject(AppInitJob appInitJob) {
    // AppInitJob and AppInitializationJob have separate overloads with different injectors; the
    // static type decides which one runs.
    appInitJobFactoryMembersInjector.injectMembers(appInitJob);
  }

  @Override
  public void inject(PageDetailsGetJob pageDetailsGetJob) {
    pageDetailsGetJobMembersInjector.injectMembers(pageDetailsGetJob);
  }

  @Override
  public void inject(com.norrilio.gevx2016.hello.repository.HelloRepository remoteHelloRepository) {
    // The fully qualified type keeps this overload apart from any HelloRepository of the hello
    // package.
    remoteHelloRepositoryMembersInjector.injectMembers(remoteHelloRepository);
  }

  @Override
  public void inject(AWSLoginActivity activity) {
    // Each AWS activity overload runs its own injector, but all five are built from the same
    // eighteen providers.
    awsLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AWSEnterPasswordActivity activity) {
    awsEnterPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AWSSetPasswordActivity activity) {
    awsSetPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AWSVerifyCodeActivity activity) {
    awsVerifyCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AWSForgotPasswordActivity activity) {
    awsForgotPasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AuthServiceImpl authService) {
    authServiceImplMembersInjector.injectMembers(authService);
  }

  @Override
  public void inject(VerifyEmailJob verifyEmailJob) {
    verifyEmailJobMembersInjector.injectMembers(verifyEmailJob);
  }

  /**
   * Overload resolution picks this method only when the static type is exactly FetchCognitoUserProfileJob or an
   * unlisted subclass. The specific job overloads take precedence for their own types.
   */
  @Override
  public void inject(FetchCognitoUserProfileJob job) {
    jobMembersInjector.injectMembers(job);
  }

  @Override
  public void inject(AWSVerifyEmailJob appConfigJob) {
    // Routes AWSVerifyEmailJob to the injector built by AppConfigJobFactory.
    appConfigJobFactoryMembersInjector.injectMembers(appConfigJob);
  }

  @Override
  public void inject(SessionSyncJob job) {
    sessionSyncJobMembersInjector.injectMembers(job);
  }

  @Override
  public void inject(ConfigSyncJob configSyncJob) {
    configSyncJobMembersInjector.injectMembers(configSyncJob);
  }

  @Override
  public void inject(DownloadSponsorLogosJob downloadSponsorLogosJob) {
    downloadSponsorLogosJobMembersInjector.injectMembers(downloadSponsorLogosJob);
  }

  @Override
  public void inject(SponsorLogoDownloadJob sponsorLogoDownloadJob) {
    sponsorLogoDownloadJobMembersInjector.injectMembers(sponsorLogoDownloadJob);
  }

  @Override
  public void inject(BannerConfigGetJob apiBus) {
    // Routes BannerConfigGetJob to apiBusMembersInjector.
    apiBusMembersInjector.injectMembers(apiBus);
  }

  @Override
  public void inject(MeetingsActivity activity) {
    // Fills the meetings activity from the shared prefix plus PeopleDataSource and
    // MeetingRepository.
    meetingsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DefaultHelloConfigProvider defaultHelloConfigProvider) {
    defaultHelloConfigProviderMembersInjector.injectMembers(defaultHelloConfigProvider);
  }

  @Override
  public void inject(HelloConfigGetJob helloConfigGetJob) {
    helloConfigGetJobMembersInjector.injectMembers(helloConfigGetJob);
  }

  @Override
  public void inject(MeetingSlotsGetJob meetingSlotsGetJob) {
    meetingSlotsGetJobMembersInjector.injectMembers(meetingSlotsGetJob);
  }

  @Override
  public void inject(MeetingsGetJob meetingsGetJob) {
    meetingsGetJobMembersInjector.injectMembers(meetingsGetJob);
  }

  @Override
  public void inject(LocalMeetingRepository localMeetingRepository) {
    // LocalMeetingRepository has no injector here, so the no-op injector leaves the instance
    // unchanged.
    MembersInjectors.<LocalMeetingRepository>noOp().injectMembers(localMeetingRepository);
  }

  @Override
  public void inject(RemoteMeetingRepository remoteMeetingRepository) {
    // Routes RemoteMeetingRepository to the injector built by RemoteMeetingRepositoryFactory.
    remoteMeetingRepositoryFactoryMembersInjector.injectMembers(remoteMeetingRepository);
  }

  @Override
  public void inject(NetworkPhotoFetcher networkPhotoFetcher) {
    networkPhotoFetcherMembersInjector.injectMembers(networkPhotoFetcher);
  }

  @Override
  public void inject(PhotosGetJob photosGetJob) {
    photosGetJobMembersInjector.injectMembers(photosGetJob);
  }

  @Override
  public void inject(PhotoCategoriesGetJob photoCategoriesGetJob) {
    photoCategoriesGetJobMembersInjector.injectMembers(photoCategoriesGetJob);
  }

  @Override
  public void inject(PhotosDownloadJob photosDownloadJob) {
    photosDownloadJobMembersInjector.injectMembers(photosDownloadJob);
  }

  @Override
  public void visit(BaseFragment baseFragment) {
    // The visit overloads are chosen by static type just like inject. A subclass passed as
    // BaseFragment receives only the four base members, not the extra members of its own injector.
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void visit(BaseContentFragment baseContentFragment) {
    // Sets the four base members plus BannerController.
    baseContentFragmentMembersInjector.injectMembers(baseContentFragment);
  }

  @Override
  public void visit(TicketFragment ticketFragment) {
    ticketFragmentMembersInjector.injectMembers(ticketFragment);
  }

  @Override
  public void visit(FeaturedListFragment bannerFragment) {
    // Applies the injector stored in bannerFragmentMembersInjector to a FeaturedListFragment.
    bannerFragmentMembersInjector.injectMembers(bannerFragment);
  }

  @Override
  public void visit(NotificationFragment notificationFragment) {
    notificationFragmentMembersInjector.injectMembers(notificationFragment);
  }

  @Override
  public void visit(MenuItemFragment menuItemFragment) {
    menuItemFragmentMembersInjector.injectMembers(menuItemFragment);
  }

  @Override
  public void visit(FeaturedFragment profileFragment) {
    // Applies the injector stored in profileFragmentMembersInjector to a FeaturedFragment.
    profileFragmentMembersInjector.injectMembers(profileFragment);
  }

  @Override
  public void visit(AgendaListingFragment agendaListingFragment) {
    agendaListingFragmentMembersInjector.injectMembers(agendaListingFragment);
  }

  @Override
  public void visit(SessionListFragment sessionListFragment) {
    sessionListFragmentMembersInjector.injectMembers(sessionListFragment);
  }

  @Override
  public void visit(PersonDetailFragment personDetailFragment) {
    personDetailFragmentMembersInjector.injectMembers(personDetailFragment);
  }

  @Override
  public void visit(BasePageDetailFragment pageDetailFragment) {
    pageDetailFragmentMembersInjector.injectMembers(pageDetailFragment);
  }

  @Override
  public void visit(MoreFragment moreFragment) {
    moreFragmentMembersInjector.injectMembers(moreFragment);
  }

  @Override
  public void visit(MoreHomeFragment moreHomeFragment) {
    moreHomeFragmentMembersInjector.injectMembers(moreHomeFragment);
  }

  @Override
  public void visit(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  @Override
  public void visit(AgendaDetailFragment agendaDetailFragment) {
    agendaDetailFragmentMembersInjector.injectMembers(agendaDetailFragment);
  }

  @Override
  public void visit(PeoplePagerFragment speakersFragment) {
    // Applies the injector stored in speakersFragmentMembersInjector to a PeoplePagerFragment.
    speakersFragmentMembersInjector.injectMembers(speakersFragment);
  }

  @Override
  public void visit(SessionDetailFragment sessionDetailFragment) {
    sessionDetailFragmentMembersInjector.injectMembers(sessionDetailFragment);
  }

  @Override
  public void visit(AgendaPagerFragment agendaPagerFragment) {
    // Applies the injector stored in presenterMembersInjector to an AgendaPagerFragment.
    presenterMembersInjector.injectMembers(agendaPagerFragment);
  }

  @Override
  public void visit(SponsorListFragment sponsorListFragment) {
    sponsorListFragmentMembersInjector.injectMembers(sponsorListFragment);
  }

  @Override
  public void visit(ExhibitorFragment exhibitorFragment) {
    exhibitorFragmentMembersInjector.injectMembers(exhibitorFragment);
  }

  @Override
  public void visit(SponsorPagerFragment sponsorPagerFragment) {
    sponsorPagerFragmentMembersInjector.injectMembers(sponsorPagerFragment);
  }

  @Override
  public void visit(AgendaSearchListingFragment agendaSearchListingFragment) {
    agendaSearchListingFragmentMembersInjector.injectMembers(agendaSearchListingFragment);
  }

  @Override
  public void visit(SponsorSearchListingFragment sponsorSearchListingFragment) {
    sponsorSearchFragmentMembersInjector.injectMembers(sponsorSearchListingFragment);
  }

  @Override
  public void visit(ExhibitorSearchListingFragment exhibitorSearchListingFragment) {
    exhibitorSearchListingFragmentMembersInjector.injectMembers(exhibitorSearchListingFragment);
  }

  @Override
  public void visit(ExhibitorPagerFragment exhibitorPagerFragment) {
    exhibitorPagerFragmentMembersInjector.injectMembers(exhibitorPagerFragment);
  }

  @Override
  public void visit(SessionSetFragment sessionSetFragment) {
    sessionSetFragmentMembersInjector.injectMembers(sessionSetFragment);
  }

  @Override
  public void visit(SessionSetListFragment sessionSetListFragment) {
    sessionSetListFragmentMembersInjector.injectMembers(sessionSetListFragment);
  }

  @Override
  public void visit(AllFloorPlanFragment allFloorPlanFragment) {
    allFloorPlanFragmentMembersInjector.injectMembers(allFloorPlanFragment);
  }

  @Override
  public void visit(FloorPlanFragment floorPlanFragment) {
    floorPlanFragmentMembersInjector.injectMembers(floorPlanFragment);
  }

  @Override
  public void visit(HelloFragment helloFragment) {
    helloFragmentMembersInjector.injectMembers(helloFragment);
  }

  @Override
  public void visit(HelloViewPagerFragment helloViewPagerFragment) {
    helloViewPagerFragmentMembersInjector.injectMembers(helloViewPagerFragment);
  }

  @Override
  public void visit(HelloListFragment helloListFragment) {
    helloListFragmentMembersInjector.injectMembers(helloListFragment);
  }

  @Override
  public void visit(ChatFragment chatFragment) {
    chatFragmentMembersInjector.injectMembers(chatFragment);
  }

  @Override
  public void visit(MessageListFragment messageListFragment) {
    messageListFragmentMembersInjector.injectMembers(messageListFragment);
  }

  @Override
  public void visit(MenuPageFragment menuPageFragment) {
    menuPageFragmentMembersInjector.injectMembers(menuPageFragment);
  }

  @Override
  public void visit(PeopleCategoryPresenter peopleCategoryPresenter) {
    // The visitor also accepts PeopleCategoryPresenter, whose injector uses no base fragment
    // providers.
    peopleCategoryPresenterMembersInjector.injectMembers(peopleCategoryPresenter);
  }

  @Override
  public void visit(PeopleFragment peopleFragment) {
    peopleFragmentMembersInjector.injectMembers(peopleFragment);
  }

  @Override
  public void visit(PeopleListingPagerFragment peopleListingPagerFragment) {
    peopleListingPagerFragmentMembersInjector.injectMembers(peopleListingPagerFragment);
  }

  @Override
  public void visit(TimeSlotGridFragment timeSlotGridFragment) {
    timeSlotGridFragmentMembersInjector.injectMembers(timeSlotGridFragment);
  }

  @Override
  public void visit(MeetingSlotsPagerFragment meetingSlotsPagerFragment) {
    meetingSlotsPagerFragmentMembersInjector.injectMembers(meetingSlotsPagerFragment);
  }

  @Override
  public void visit(SendMeetingInviteFragment sendMeetingInviteFragment) {
    sendMeetingInviteFragmentMembersInjector.injectMembers(sendMeetingInviteFragment);
  }

  @Override
  public void visit(MeetingListFragment meetingListFragment) {
    meetingListFragmentMembersInjector.injectMembers(meetingListFragment);
  }

  @Override
  public void visit(PhotoListingPagerFragment photoListingPagerFragment) {
    photoListingPagerFragmentMembersInjector.injectMembers(photoListingPagerFragment);
  }

  @Override
  public void visit(PhotosGridFragment photosGridFragment) {
    photosGridFragmentMembersInjector.injectMembers(photosGridFragment);
  }

  /**
   * Collects the one required dependency, the parent component, before any provider is created.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() checks it.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Returns the component typed as FragmentVisitor. Each call creates a new component with new
     * providers, all bound to the parent set at that moment.
     */
    public FragmentVisitor build() {
      // Catches a builder whose parent was never set and throws IllegalStateException with the
      // AppComponent class name, before any provider is made.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component captures the parent inside each provider. Setting a different parent on
      // this builder afterwards affects only later builds.
      return new DaggerAppComponent(this);
    }

    /**
     * Returns the same builder so that calls can be chained. Calling it twice keeps the second
     * parent.
     */
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with a NullPointerException, so build() never sees an
      // explicitly passed null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
