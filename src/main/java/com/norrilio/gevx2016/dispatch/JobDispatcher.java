/*
 * Turns calls from the app into background jobs. Each enqueue method builds one job from its
 * arguments and hands it to the injected JobManager (field bus) through addJobInBackground, which
 * returns without waiting for the job to be added or run. The fields are package-private so
 * JobDispatcherMembersInjector can fill them during the constructor's inject call. The object then
 * registers itself on the Otto event bus. Two enqueue calls do not by themselves make one job wait
 * for the other; ordering and retries are left to each job and the JobManager.
 */
package com.norrilio.gevx2016.dispatch;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.aws.model.AWSUserLogsRequest;
import com.norrilio.gevx2016.aws.model.MessageLogRequest;
import com.norrilio.gevx2016.engine.api.PreferencesHolder;
import com.norrilio.gevx2016.job.tasks.AppInitJob;
import com.norrilio.gevx2016.job.tasks.AppInitializationJob;
import com.norrilio.gevx2016.job.tasks.DownloadSponsorLogosJob;
import com.norrilio.gevx2016.job.tasks.FetchConfigJob;
import com.norrilio.gevx2016.job.tasks.FetchExhibitorsJob;
import com.norrilio.gevx2016.job.tasks.FetchFeaturedItemsJob;
import com.norrilio.gevx2016.job.tasks.FloorPlanGetJob;
import com.norrilio.gevx2016.job.tasks.FloorPlanGetJob2;
import com.norrilio.gevx2016.job.tasks.HelloConfigGetJob;
import com.norrilio.gevx2016.job.tasks.MeetingSlotsGetJob;
import com.norrilio.gevx2016.job.tasks.MeetingsGetJob;
import com.norrilio.gevx2016.job.tasks.PageDetailGetJob;
import com.norrilio.gevx2016.job.tasks.PageDetailsGetJob;
import com.norrilio.gevx2016.job.tasks.PeopleGetJob;
import com.norrilio.gevx2016.job.tasks.PhotoCategoriesGetJob;
import com.norrilio.gevx2016.job.tasks.PhotosDownloadJob;
import com.norrilio.gevx2016.job.tasks.PhotosGetJob;
import com.norrilio.gevx2016.job.tasks.PrivateAppsGetJob;
import com.norrilio.gevx2016.job.tasks.ProfileGetJob;
import com.norrilio.gevx2016.job.tasks.ProfilePostJob;
import com.norrilio.gevx2016.job.tasks.SessionSetGetJob;
import com.norrilio.gevx2016.job.tasks.SessionSpeakersJob;
import com.norrilio.gevx2016.job.tasks.SessionsGetJob2;
import com.norrilio.gevx2016.job.tasks.SpeakerCategoryGetJob;
import com.norrilio.gevx2016.job.tasks.SpeakerGetJob;
import com.norrilio.gevx2016.job.tasks.SponsorLogoDownloadJob;
import com.norrilio.gevx2016.job.tasks.SponsorLogoDownloadJob2;
import com.norrilio.gevx2016.job.tasks.SponsorsJob;
import com.norrilio.gevx2016.job.tasks.AccessTokenGetJob;
import com.norrilio.gevx2016.job.tasks.AttendeeCategoryGetJob;
import com.norrilio.gevx2016.job.tasks.AWSVerifyEmailJob;
import com.norrilio.gevx2016.job.tasks.BannerConfigGetJob;
import com.norrilio.gevx2016.job.tasks.CompanyCategoriesJob;
import com.norrilio.gevx2016.job.tasks.DeviceTokenPostJob;
import com.norrilio.gevx2016.job.tasks.FetchCognitoUserProfileJob;
import com.norrilio.gevx2016.job.tasks.UserAvatarPostJob;
import com.norrilio.gevx2016.job.tasks.VerifyEmailJob;
import com.norrilio.gevx2016.job.tasks.WebUrlJob;
import com.norrilio.gevx2016.job.remote.EventLogInPostJob;
import com.norrilio.gevx2016.job.remote.LogInPostJob;
import com.norrilio.gevx2016.job.remote.MessageLogPostJob;
import com.norrilio.gevx2016.job.remote.UserLogsPostJob;
import com.norrilio.gevx2016.job.remote.ValidatePasscodeJob;
import com.norrilio.gevx2016.job.sync.ConfigSyncJob;
import com.norrilio.gevx2016.job.sync.SessionSyncJob;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.people.PeopleDataSource;

public class JobDispatcher {

	/**
	 * Despite its name, this holds the JobManager that receives every job; the Otto bus is
	 * eventBus.
	 */
	JobManager bus;
	PreferencesHolder apiService;
	com.squareup.otto.Bus eventBus;
	Context context;
	/**
	 * A dagger.Lazy, so the NotificationManagerCompat is not created at injection but on the first
	 * get() call, and then reused.
	 */
	dagger.Lazy<NotificationManagerCompat> fragmentManager;

	/**
	 * inject must run before eventBus.register(this), because eventBus is null until injection sets it.
	 */
	public JobDispatcher(com.norrilio.gevx2016.di.AppComponent appComponent) {
		appComponent.inject(this);
		eventBus.register(this);
	}

	public void enqueueFetchConfig(String AppIdParam) {
		bus.addJobInBackground(new FetchConfigJob(AppIdParam));
	}

	public void enqueueFetchFeaturedItems(String ConfigParam) {
		bus.addJobInBackground(new FetchFeaturedItemsJob(ConfigParam));
	}

	public void enqueuePageDetailGet(String configParam) {
		bus.addJobInBackground(new PageDetailGetJob(configParam));
	}

	public void enqueuePageDetailsGet(String configParam) {
		bus.addJobInBackground(new PageDetailsGetJob(configParam));
	}

	/**
	 * The role arrives both as a string and as a PeopleDataSource.PersonRole, and both are passed
	 * on to the job in that order.
	 */
	public void enqueuePeopleGet(String appIdParam, String roleParam, PeopleDataSource.PersonRole personRole) {
		bus.addJobInBackground(new PeopleGetJob(appIdParam, roleParam,personRole));
	}

	public void enqueueSpeakerGet(String appIdParam, String roleParam) {
		bus.addJobInBackground(new SpeakerGetJob(appIdParam, roleParam));
	}

	/**
	 * Only ATTENDEE selects the attendee category job; every other role, including null, gets the
	 * speaker category job. The enum comes before the role string here, the reverse of
	 * enqueuePeopleGet.
	 */
	public void enqueueRoleSpecificTask(String appidParam, PeopleDataSource.PersonRole personRole, String roleParam) {
		if(personRole == PeopleDataSource.PersonRole.ATTENDEE) {
			bus.addJobInBackground(new AttendeeCategoryGetJob(appidParam, roleParam));
		}else{
			bus.addJobInBackground(new SpeakerCategoryGetJob(appidParam, roleParam));
		}
	}

	public void enqueueFetchExhibitors(String appIdParam) {
		bus.addJobInBackground(new FetchExhibitorsJob(appIdParam));
	}

	public void enqueueSponsors(String appIdParam) {
		bus.addJobInBackground(new SponsorsJob(appIdParam));
	}

	public void enqueueCompanyCategories(String appIdParam, String roleParam) {
		bus.addJobInBackground(new CompanyCategoriesJob(appIdParam, roleParam));
	}

	public void enqueueDeviceTokenPost(String configParam) {
		bus.addJobInBackground(new DeviceTokenPostJob(configParam));
	}

	public void enqueueFloorPlanGet(String configParam) {
		bus.addJobInBackground(new FloorPlanGetJob(configParam));
	}

	public void enqueueSessionSetGet(String configParam, String appParam) {
		bus.addJobInBackground(new SessionSetGetJob(configParam,appParam));
	}

	/**
	 * The credentials and names go into the job in the order given; this method does not check or
	 * transform them.
	 */
	public void enqueueLogInPost(String emailParam, String passwordParam, String firstNameParam, String lastNameParam, String configIdParam) {
		bus.addJobInBackground(new LogInPostJob(emailParam,passwordParam,firstNameParam,lastNameParam, configIdParam));
	}

	public void enqueueProfileGet(String appIdParam, String urlParam) {
		bus.addJobInBackground(new ProfileGetJob(appIdParam, urlParam));

	}

	/**
	 * Enqueues a ProfilePostJob carrying the given User, the posting counterpart of
	 * enqueueProfileGet.
	 */
	public void enqueueUserTask(String appIdParam, User userParam) {
		bus.addJobInBackground(new ProfilePostJob(appIdParam,userParam));
	}

	public void enqueueUserAvatarPost(String appIdParam, String pathParam) {
		bus.addJobInBackground(new UserAvatarPostJob(appIdParam,pathParam));

	}

	public void enqueueSessionSpeakers(String appIdParam, String roleParam) {
		bus.addJobInBackground(new SessionSpeakersJob(appIdParam,roleParam));
	}

	public void enqueuePrivateAppsGet(String configId, String userToken) {
		bus.addJobInBackground(new PrivateAppsGetJob(configId,userToken));
	}

	public void enqueueValidatePasscode(String appid, String passcode, String userToken) {
		bus.addJobInBackground(new ValidatePasscodeJob(appid,passcode,userToken));
	}

	/**
	 * Builds a new AppInitializationJob from the app id. The overload below accepts a job the
	 * caller has already built, for when it needs more setup than the id alone.
	 */
	public void enqueueAppInitialization(String appIdParam) {
		bus.addJobInBackground(new AppInitializationJob(appIdParam));
	}

	public void enqueueAppInitialization(AppInitializationJob job) {
		bus.addJobInBackground(job);
	}

	public void enqueueWebUrl(String webUrl) {
		bus.addJobInBackground(new WebUrlJob(webUrl));
	}

	public void enqueueAppInit(String appIdParam) {
		bus.addJobInBackground(new AppInitJob(appIdParam));
	}

	public void enqueueEventLogInPost(String appIdParam, String tokenParam) {
		bus.addJobInBackground(new EventLogInPostJob(appIdParam,tokenParam));
	}

	/**
	 * Uses FloorPlanGetJob2, which takes an event id and a floor plan id, unlike
	 * enqueueFloorPlanGet, which takes a single config value.
	 */
	public void enqueueFloorPlanGetForEvent(String eventId, String floorPlanId) {
		bus.addJobInBackground(new FloorPlanGetJob2(eventId,floorPlanId));
	}

	/**
	 * Takes no arguments, so anything AccessTokenGetJob needs must come from inside the job
	 * itself.
	 */
	public void enqueueAccessTokenGet() {
		bus.addJobInBackground(new AccessTokenGetJob());
	}

	public void enqueueSessionsGet(String configId) {
		bus.addJobInBackground(new SessionsGetJob2(configId));
	}

	/**
	 * Three separate entry points enqueue sponsor logo work: this one with
	 * SponsorLogoDownloadJob2, enqueueDownloadSponsorLogos with DownloadSponsorLogosJob, and
	 * enqueueSponsorLogoDownload with SponsorLogoDownloadJob. Callers choose the job by the method
	 * they call.
	 */
	public void enqueueSponsorLogoDownloadV2() {
		bus.addJobInBackground(new SponsorLogoDownloadJob2());
	}

	/**
	 * Two email verification paths exist: this one passes email, first and last name to
	 * VerifyEmailJob, while enqueueAwsVerifyEmail passes only email and first name to
	 * AWSVerifyEmailJob.
	 */
	public void enqueueVerifyEmail(String email, String firstName, String lastName) {
		bus.addJobInBackground(new VerifyEmailJob(email, firstName, lastName));
	}

	public void enqueueAwsVerifyEmail(String email, String firstName) {
		bus.addJobInBackground(new AWSVerifyEmailJob(email, firstName));
	}

	public void enqueueSessionSync(String configId) {
		bus.addJobInBackground(new SessionSyncJob(configId));
	}

	public void enqueueConfigSync(String configId) {
		bus.addJobInBackground(new ConfigSyncJob(configId));
	}

	public void enqueueDownloadSponsorLogos() {
		bus.addJobInBackground(new DownloadSponsorLogosJob());
	}

	/**
	 * The request object is passed to the job as given; if the caller changes it after this call,
	 * the job may see those changes.
	 */
	public void enqueueUserLogsTask(String configId, AWSUserLogsRequest userLogsRequest) {
		bus.addJobInBackground(new UserLogsPostJob(configId, userLogsRequest));
	}

	public void enqueueMessageLogTask(String configId, MessageLogRequest messageLogRequest) {
		bus.addJobInBackground(new MessageLogPostJob(configId, messageLogRequest));
	}

	public void enqueueSponsorLogoDownload() {
		bus.addJobInBackground(new SponsorLogoDownloadJob());
	}

	public void enqueueFetchCognitoUserProfile(String email) {
		bus.addJobInBackground(new FetchCognitoUserProfileJob(email));
	}

	public void enqueueBannerConfigGet(String configId) {
		bus.addJobInBackground(new BannerConfigGetJob(configId));
	}

	public void enqueueHelloConfigGet(String configId) {
		bus.addJobInBackground(new HelloConfigGetJob(configId));
	}

	/**
	 * Both meeting methods take the same config id and user id pair, each enqueuing its own job.
	 */
	public void enqueueMeetingSlotsGet(String configId, String userId) {
		bus.addJobInBackground(new MeetingSlotsGetJob(configId, userId));
	}

	public void enqueueMeetingsGet(String configId, String userId) {
		bus.addJobInBackground(new MeetingsGetJob(configId, userId));
	}

	public void enqueuePhotosGet(String configid) {
		bus.addJobInBackground(new PhotosGetJob(configid));
	}

	public void enqueuePhotoCategoriesGet(String configid) {
		bus.addJobInBackground(new PhotoCategoriesGetJob(configid));
	}

	public void enqueuePhotosDownload() {
		bus.addJobInBackground(new PhotosDownloadJob());
	}
}
