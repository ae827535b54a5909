/*
 * Dagger members injector for MyGcmListenerService. It keeps one Provider per service dependency.
 * On injectMembers it calls get() on each provider and writes the result straight into the
 * service's package-private fields. The fields are assigned directly, so the injector lives in the
 * service's package and those fields cannot be private. The static create and the constructor take
 * the same seven providers in the same order.
 */
package com.norrilio.gevx2016.services;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the {@code @Inject} fields of {@link MyGcmListenerService}.
 */
public final class GcmListenerMembersInjector implements MembersInjector<MyGcmListenerService> {
  /**
   * Providers are stored here without being resolved; each is read only when injectMembers runs.
   */
  private final Provider<NotificationContract> notificationContract;
  private final Provider<JobDispatcher> jobDispatcher;
  private final Provider<Bus> bus;
  private final Provider<EventManager> eventManager;
  private final Provider<SessionState> sessionState;
  private final Provider<MessageRepository> messageRepository;
  private final Provider<HelloPresenter> helloPresenter;

  public GcmListenerMembersInjector(
      Provider<NotificationContract> notificationContract,
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<EventManager> eventManager,
      Provider<SessionState> sessionState,
      Provider<MessageRepository> messageRepository,
      Provider<HelloPresenter> helloPresenter) {
    this.notificationContract = notificationContract;
    this.jobDispatcher = jobDispatcher;
    this.bus = bus;
    this.eventManager = eventManager;
    this.sessionState = sessionState;
    this.messageRepository = messageRepository;
    this.helloPresenter = helloPresenter;
  }

  public static MembersInjector<MyGcmListenerService> create(
      Provider<NotificationContract> notificationContract,
      Provider<JobDispatcher> jobDispatcher,
      Provider<Bus> bus,
      Provider<EventManager> eventManager,
      Provider<SessionState> sessionState,
      Provider<MessageRepository> messageRepository,
      Provider<HelloPresenter> helloPresenter) {
    return new GcmListenerMembersInjector(notificationContract, jobDispatcher, bus, eventManager, sessionState, messageRepository, helloPresenter);
  }

  @Override
  public void injectMembers(MyGcmListenerService instance) {
    // A null service fails fast before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // There is one get() per field per injection; whether that yields a shared or a new object
    // depends on the component's binding for the type.
    instance.notificationContract = notificationContract.get();
    instance.jobDispatcher = jobDispatcher.get();
    instance.bus = bus.get();
    instance.eventManager = eventManager.get();
    instance.sessionState = sessionState.get();
    instance.messageRepository = messageRepository.get();
    instance.helloPresenter = helloPresenter.get();
  }
}
