/*
 * Combines a notification contract, two HelloRepository sources, and the message, people and
 * session providers into one HelloRepository through AppModule.provideHelloRepositoryImpl. The six
 * providers are stored unchanged and are all resolved, in declaration order, each time get() runs,
 * so the factory itself caches nothing. The result type is also HelloRepository, so the remote and
 * local providers must be bound to something other than this factory. Otherwise resolving them
 * from get() would call back into the same binding without end.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.people.PeopleDataSource;

import javax.inject.Provider;

/**
 * Supplies HelloRepository through the module's provideHelloRepositoryImpl, which also takes two
 * HelloRepository providers of the same type.
 */
public final class HelloServiceProvidesFactory implements Factory<HelloRepository> {
  private final AppModule module;
  private final Provider<NotificationContract> notificationContractProvider;
  /**
   * Kept separate from localHelloRepositoryProvider; both have the same type, so only the field
   * and parameter names tell them apart.
   */
  private final Provider<HelloRepository> remoteHelloRepositoryProvider;
  /**
   * Passed as the third argument to provideHelloRepositoryImpl, right after the remote one.
   */
  private final Provider<HelloRepository> localHelloRepositoryProvider;
  private final Provider<MessageRepository> messageRepositoryProvider;
  private final Provider<PeopleDataSource> peopleDataSourceProvider;
  private final Provider<SessionState> sessionStateProvider;

  public HelloServiceProvidesFactory(
      AppModule module,
      Provider<NotificationContract> notificationContractProvider,
      Provider<HelloRepository> remoteHelloRepositoryProvider,
      Provider<HelloRepository> localHelloRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<PeopleDataSource> peopleDataSourceProvider,
      Provider<SessionState> sessionStateProvider) {
    // These asserts run only with assertions enabled; otherwise null providers are stored and fail
    // later in get().
    assert module != null;
    this.module = module;
    assert notificationContractProvider != null;
    this.notificationContractProvider = notificationContractProvider;
    assert remoteHelloRepositoryProvider != null;
    this.remoteHelloRepositoryProvider = remoteHelloRepositoryProvider;
    assert localHelloRepositoryProvider != null;
    this.localHelloRepositoryProvider = localHelloRepositoryProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert peopleDataSourceProvider != null;
    this.peopleDataSourceProvider = peopleDataSourceProvider;
    assert sessionStateProvider != null;
    this.sessionStateProvider = sessionStateProvider;
  }

  @Override
  public HelloRepository get() {
    // Argument order here must match provideHelloRepositoryImpl's parameters; the two HelloRepository
    // values in particular cannot be caught by the compiler if reordered. A null result throws
    // instead of being returned.
    return Preconditions.checkNotNull(
        module.provideHelloRepositoryImpl(notificationContractProvider.get(), remoteHelloRepositoryProvider.get(), localHelloRepositoryProvider.get(), messageRepositoryProvider.get(), peopleDataSourceProvider.get(), sessionStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Parameters mirror the constructor exactly, including remote before local; swapping those two
   * at a call site still compiles.
   */
  public static Factory<HelloRepository> create(
      AppModule module,
      Provider<NotificationContract> notificationContractProvider,
      Provider<HelloRepository> remoteHelloRepositoryProvider,
      Provider<HelloRepository> localHelloRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<PeopleDataSource> peopleDataSourceProvider,
      Provider<SessionState> sessionStateProvider) {
    return new HelloServiceProvidesFactory(module, notificationContractProvider, remoteHelloRepositoryProvider, localHelloRepositoryProvider, messageRepositoryProvider, peopleDataSourceProvider, sessionStateProvider);
  }
}
