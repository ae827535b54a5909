/*
 * Assembles a HelloPresenter from ten dependencies, each held as a Provider and handed to
 * AppModule.provideHelloPresenter when get() is called. The constructor only stores the providers
 * and resolves nothing. Each get() resolves all ten again and asks the module for a new result.
 * The module must not return null, since checkNotNull turns that into a NullPointerException.
 * create is a static shortcut for the constructor with the same argument order.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.people.PeopleDataSource;

import javax.inject.Provider;

public final class HelloPresenterProvidesFactory implements Factory<HelloPresenter> {
  private final AppModule module;
  /**
   * Each Provider field is read exactly once per get() call; whether repeated reads give the same
   * object depends on how that provider is bound, not on this class.
   */
  private final Provider<HelloRepository> helloRepositoryProvider;
  private final Provider<EventManager> eventManagerProvider;
  private final Provider<SessionState> sessionStateProvider;
  private final Provider<PeopleDataSource> peopleDataSourceProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<MeetingRepository> meetingRepositoryProvider;
  /**
   * A Factory<HelloConfigProvider> such as HelloRepositoryProvidesFactory in this package can
   * serve as this provider.
   */
  private final Provider<HelloConfigProvider> helloConfigProvider;
  private final Provider<CounterStore> counterStoreProvider;
  private final Provider<DeviceTokenManager> deviceTokenManagerProvider;
  private final Provider<NotificationContract> notificationContractProvider;

  public HelloPresenterProvidesFactory(
      AppModule module,
      Provider<HelloRepository> helloRepositoryProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<PeopleDataSource> peopleDataSourceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<HelloConfigProvider> helloConfigProvider,
      Provider<CounterStore> counterStoreProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider,
      Provider<NotificationContract> notificationContractProvider) {
    // With assertions disabled these checks do nothing, so a null provider is accepted here and
    // only fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert helloRepositoryProvider != null;
    this.helloRepositoryProvider = helloRepositoryProvider;
    assert eventManagerProvider != null;
    this.eventManagerProvider = eventManagerProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
    assert peopleDataSourceProvider != null;
    this.peopleDataSourceProvider = peopleDataSourceProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert meetingRepositoryProvider != null;
    this.meetingRepositoryProvider = meetingRepositoryProvider;
    assert helloConfigProvider != null;
    this.helloConfigProvider = helloConfigProvider;
    assert counterStoreProvider != null;
    this.counterStoreProvider = counterStoreProvider;
    assert deviceTokenManagerProvider != null;
    this.deviceTokenManagerProvider = deviceTokenManagerProvider;
    assert notificationContractProvider != null;
    this.notificationContractProvider = notificationContractProvider;
  }

  @Override
  public HelloPresenter get() {
    // Argument order follows provideHelloPresenter's parameter list. Java evaluates the provider
    // calls left to right, so helloRepositoryProvider is resolved first and
    // notificationContractProvider last, which matters if creating any of them has side effects on
    // the others.
    return Preconditions.checkNotNull(
        module.provideHelloPresenter(helloRepositoryProvider.get(), eventManagerProvider.get(), sessionStateProvider.get(), peopleDataSourceProvider.get(), messageRepositoryProvider.get(), meetingRepositoryProvider.get(), helloConfigProvider.get(), counterStoreProvider.get(), deviceTokenManagerProvider.get(), notificationContractProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them, so
   * callers can use either form.
   */
  public static Factory<HelloPresenter> create(
      AppModule module,
      Provider<HelloRepository> helloRepositoryProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<SessionState> sessionStateProvider,
      Provider<PeopleDataSource> peopleDataSourceProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<MeetingRepository> meetingRepositoryProvider,
      Provider<HelloConfigProvider> helloConfigProvider,
      Provider<CounterStore> counterStoreProvider,
      Provider<DeviceTokenManager> deviceTokenManagerProvider,
      Provider<NotificationContract> notificationContractProvider) {
    return new HelloPresenterProvidesFactory(module, helloRepositoryProvider, eventManagerProvider, sessionStateProvider, peopleDataSourceProvider, messageRepositoryProvider, meetingRepositoryProvider, helloConfigProvider, counterStoreProvider, deviceTokenManagerProvider, notificationContractProvider);
  }
}
