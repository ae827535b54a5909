/*
 * Fills the dependency fields of a SessionRatingActivity from nineteen providers. create builds
 * the injector through the constructor, which stores one provider per dependency. injectActivity
 * then takes a value from each provider and writes it into the activity, partly through
 * ActivityFieldInjector and partly by direct assignment. injectMembers is the MembersInjector
 * entry point and forwards to injectActivity. The activity requests injection at the start of
 * onCreate, before it reads any injected field.
 */
package com.norrilio.gevx2016.activity.ratesession;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.ActivityFieldInjector;
import com.norrilio.gevx2016.activity.ratesession.data.RateSessionRepository;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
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
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionRatingActivityInjector implements MembersInjector<SessionRatingActivity> {
  /**
   * Providers are held instead of values, so each get call happens at injection time, once for
   * each activity injected.
   */
  private final Provider<PrivateAppRepository> privacyRepository;

  private final Provider<JobDispatcher> dataStore;

  private final Provider<AgendaRepository> agendaRepository;

  private final Provider<Bus> eventBus;

  private final Provider<PrivateAppStateMachine> stateMachine;

  private final Provider<EventManager> configProvider;

  /**
   * This one provider feeds two activity fields, appSettings and trackingContext.
   */
  private final Provider<AnalyticsManager> trackingContext;

  private final Provider<SessionState> appSettingsProvider;

  private final Provider<AuthService> awsClient;

  private final Provider<HeaderInterceptor> apiClient;

  private final Provider<UpdateTracker> appHelper;

  private final Provider<HelloRepository> helloManager;

  private final Provider<HelloPresenter> helloStore;

  private final Provider<NotificationContract> notificationManager;

  private final Provider<NotificationView> notificationStore;

  private final Provider<CounterStore> featureFlags;

  private final Provider<DeviceTokenManager> notificationReceiver;

  /**
   * Feeds ratingUseCase, which the activity passes to RateSessionPresenter.
   */
  private final Provider<RateSessionRepository> ratingUseCase;

  /**
   * Feeds colorResolver, which the activity uses when it binds the session header.
   */
  private final Provider<SessionSetRepository> colorResolver;


  public SessionRatingActivityInjector(Provider<PrivateAppRepository>privacyRepository,
      Provider<JobDispatcher>dataStore, Provider<AgendaRepository>agendaRepository,
      Provider<Bus>eventBus, Provider<PrivateAppStateMachine>stateMachine,
      Provider<EventManager>configProvider, Provider<AnalyticsManager>trackingContext,
      Provider<SessionState>appSettingsProvider, Provider<AuthService>awsClient,
      Provider<HeaderInterceptor>apiClient, Provider<UpdateTracker>appHelper, Provider<HelloRepository>helloManager,
      Provider<HelloPresenter>helloStore, Provider<NotificationContract>notificationManager,
      Provider<NotificationView>notificationStore, Provider<CounterStore>featureFlags,
      Provider<DeviceTokenManager>notificationReceiver,
      Provider<RateSessionRepository>ratingUseCase, Provider<SessionSetRepository>colorResolver) {
	  // These checks run only when Java assertions are enabled; with them on, a null provider is
	  // rejected here at construction instead of at injection.
	  assert privacyRepository != null;
	    this.privacyRepository = privacyRepository;
	    assert dataStore != null;
	    this.dataStore = dataStore;
	    assert agendaRepository != null;
	    this.agendaRepository = agendaRepository;
	    assert eventBus != null;
	    this.eventBus = eventBus;
	    assert stateMachine != null;
	    this.stateMachine = stateMachine;
	    assert configProvider != null;
	    this.configProvider = configProvider;
	    assert trackingContext != null;
	    this.trackingContext = trackingContext;
	    assert appSettingsProvider != null;
	    this.appSettingsProvider = appSettingsProvider;
	    assert awsClient != null;
	    this.awsClient = awsClient;
	    assert apiClient != null;
	    this.apiClient = apiClient;
	    assert appHelper != null;
	    this.appHelper = appHelper;
	    assert helloManager != null;
	    this.helloManager = helloManager;
	    assert helloStore != null;
	    this.helloStore = helloStore;
	    assert notificationManager != null;
	    this.notificationManager = notificationManager;
	    assert notificationStore != null;
	    this.notificationStore = notificationStore;
	    assert featureFlags != null;
	    this.featureFlags = featureFlags;
	    assert notificationReceiver != null;
	    this.notificationReceiver = notificationReceiver;
	    assert ratingUseCase != null;
	    this.ratingUseCase = ratingUseCase;
	    assert colorResolver != null;
	    this.colorResolver = colorResolver;
  }

  /**
   * Passes its arguments to the constructor in the same order. Every parameter has a distinct
   * provider type, so an argument in the wrong position fails to compile.
   */
  public static MembersInjector<SessionRatingActivity> create(
      Provider<PrivateAppRepository>privacyRepository,
      Provider<JobDispatcher>dataStore, Provider<AgendaRepository>agendaRepository,
      Provider<Bus>eventBus, Provider<PrivateAppStateMachine>stateMachine,
      Provider<EventManager>configProvider, Provider<AnalyticsManager>trackingContext,
      Provider<SessionState>appSettingsProvider, Provider<AuthService>awsClient,
      Provider<HeaderInterceptor>apiClient, Provider<UpdateTracker>appHelper, Provider<HelloRepository>helloManager,
      Provider<HelloPresenter>helloStore, Provider<NotificationContract>notificationManager,
      Provider<NotificationView>notificationStore, Provider<CounterStore>featureFlags,
      Provider<DeviceTokenManager>notificationReceiver,
      Provider<RateSessionRepository>ratingUseCase, Provider<SessionSetRepository>colorResolver){
    return new SessionRatingActivityInjector(
        privacyRepository, dataStore, agendaRepository, eventBus, stateMachine, configProvider, trackingContext, appSettingsProvider, awsClient, apiClient, appHelper, helloManager,
        helloStore, notificationManager, notificationStore, featureFlags, notificationReceiver, ratingUseCase, colorResolver);
  }

  @Override
  public void injectMembers(SessionRatingActivity instance) {
    // Forwards to injectActivity, which does all the work.
    injectActivity((SessionRatingActivity) instance);
  }

  public void injectActivity(SessionRatingActivity instance) {
    // A null activity is rejected with a NullPointerException and a message before any provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These helpers receive the provider itself and set the matching inherited field.
    ActivityFieldInjector.injectPrivacyRepository(instance, privacyRepository);
    ActivityFieldInjector.injectDataStore(instance, dataStore);
    ActivityFieldInjector.injectAgendaRepository(instance, agendaRepository);
    ActivityFieldInjector.injectEventBus(instance, eventBus);
    ActivityFieldInjector.injectStateMachine(instance, stateMachine);
    // Some inherited fields are assigned here directly from provider values: userSession from the
    // EventManager provider, and appSettings from the AnalyticsManager provider.
    instance.userSession = configProvider.get();
    instance.appSettings = trackingContext.get();
    ActivityFieldInjector.injectAppSettingsProvider(instance, appSettingsProvider);
    ActivityFieldInjector.injectAwsClient(instance, awsClient);
    // syncClient takes the value of the HeaderInterceptor provider.
    instance.syncClient = apiClient.get();
    ActivityFieldInjector.injectAppHelper(instance, appHelper);
    ActivityFieldInjector.injectHelloManager(instance, helloManager);
    ActivityFieldInjector.injectHelloStore(instance, helloStore);
    ActivityFieldInjector.injectNotificationManager(instance, notificationManager);
    ActivityFieldInjector.injectNotificationStore(instance, notificationStore);
    ActivityFieldInjector.injectFeatureFlags(instance, featureFlags);
    ActivityFieldInjector.injectNotificationReceiver(instance, notificationReceiver);
    // The activity's own fields are filled last. trackingContext calls get on the same provider a
    // second time, so whether it is the same object as appSettings depends on how that provider is
    // scoped.
    instance.ratingUseCase = ratingUseCase.get();
    instance.trackingContext = trackingContext.get();
    instance.colorResolver = colorResolver.get();
  }
}
