/*
 * Fills the dependencies of a ProfileActivity. The constructor hands all seventeen providers to
 * ActivityFieldInjector.create, which builds the injector for the BaseActivity fields, and keeps
 * four of those same providers for fields ProfileActivity declares itself. injectMembers runs the
 * base injector first and then assigns those four fields. It asks each provider again on every
 * call, so the provider's binding, not this class, decides whether two activities share one
 * instance.
 */
package com.norrilio.gevx2016.activity;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link ProfileActivity}: those of BaseActivity through
 * ActivityFieldInjector, then its own.
 */
public final class ProfileActivityInjector implements MembersInjector<ProfileActivity> {
  /**
   * Built once in the constructor and reused for every instance injected. It fills the
   * BaseActivity part of the activity.
   */
  private final MembersInjector<BaseActivity> baseInjector;
  /**
   * This provider also goes to the base injector. Here it fills the profileService field.
   */
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<Bus> bus;
  private final Provider<AnalyticsManager> analyticsManager;
  /**
   * Fills userStore. The same provider is also passed to the base injector.
   */
  private final Provider<SessionState> sessionState;

  public ProfileActivityInjector(
      Provider<PrivateAppRepository> privateAppRepository,
      Provider<JobDispatcher> jobDispatcher,
      Provider<AgendaRepository> agendaRepository,
      Provider<Bus> bus,
      Provider<PrivateAppStateMachine> privateAppStateMachine,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<SessionState> sessionState,
      Provider<AuthService> authService,
      Provider<HeaderInterceptor> headerInterceptor,
      Provider<UpdateTracker> updateTracker,
      Provider<HelloRepository> helloRepository,
      Provider<HelloPresenter> helloPresenter,
      Provider<NotificationContract> notificationContract,
      Provider<NotificationView> notificationView,
      Provider<CounterStore> counterStore,
      Provider<DeviceTokenManager> deviceTokenManager) {
    // Arguments must follow ActivityFieldInjector.create's parameter order. Every constructor
    // provider goes there, including the four kept below, so those types can reach both the base
    // fields and this class's own fields.
    this.baseInjector = ActivityFieldInjector.create(privateAppRepository, jobDispatcher, agendaRepository, bus, privateAppStateMachine, eventManager, analyticsManager, sessionState, authService, headerInterceptor, updateTracker, helloRepository, helloPresenter, notificationContract, notificationView, counterStore, deviceTokenManager);
    this.jobDispatcher = jobDispatcher;
    this.bus = bus;
    this.analyticsManager = analyticsManager;
    this.sessionState = sessionState;
  }

  /**
   * Static factory taking exactly the constructor's parameters. It returns the injector typed as
   * MembersInjector<ProfileActivity>.
   */
  public static MembersInjector<ProfileActivity> create(
      Provider<PrivateAppRepository> privateAppRepository,
      Provider<JobDispatcher> jobDispatcher,
      Provider<AgendaRepository> agendaRepository,
      Provider<Bus> bus,
      Provider<PrivateAppStateMachine> privateAppStateMachine,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<SessionState> sessionState,
      Provider<AuthService> authService,
      Provider<HeaderInterceptor> headerInterceptor,
      Provider<UpdateTracker> updateTracker,
      Provider<HelloRepository> helloRepository,
      Provider<HelloPresenter> helloPresenter,
      Provider<NotificationContract> notificationContract,
      Provider<NotificationView> notificationView,
      Provider<CounterStore> counterStore,
      Provider<DeviceTokenManager> deviceTokenManager) {
    return new ProfileActivityInjector(privateAppRepository, jobDispatcher, agendaRepository, bus, privateAppStateMachine, eventManager, analyticsManager, sessionState, authService, headerInterceptor, updateTracker, helloRepository, helloPresenter, notificationContract, notificationView, counterStore, deviceTokenManager);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null instance fails here, before any provider is asked for a value and before the base
    // injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields come first. If the base injector throws, the four fields below stay unset.
    baseInjector.injectMembers(instance);
    instance.eventBus = bus.get();
    instance.profileService = jobDispatcher.get();
    instance.analyticsInfo = analyticsManager.get();
    instance.userStore = sessionState.get();
  }
}
