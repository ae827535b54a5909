/*
 * Builds a MessageRepository on each get call by taking one source from each data-source provider
 * and handing both to the module's provide method.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the MessageRepository built by AppModule.provideMessageRepository from the remote
 * and the local MessageDataSource, in that order.
 */
public final class MessageRepositoryFactory implements Factory<MessageRepository> {
  private final AppModule module;

  /**
   * Its source is passed first to provideMessageRepository; both providers have the same type, so
   * swapping them would still compile but give each source the other's role.
   */
  private final Provider<MessageDataSource> remoteProvider;

  private final Provider<MessageDataSource> localProvider;

  public MessageRepositoryFactory(
      AppModule module,
      Provider<MessageDataSource> remoteProvider,
      Provider<MessageDataSource> localProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument shows up later
    // as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert localProvider != null;
    this.localProvider = localProvider;
  }

  @Override
  public MessageRepository get() {
    // Nothing is cached, so each call asks both providers and the module again; a null result
    // throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideMessageRepository(remoteProvider.get(), localProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageRepository> create(
      AppModule module,
      Provider<MessageDataSource> remoteProvider,
      Provider<MessageDataSource> localProvider) {
    return new MessageRepositoryFactory(module, remoteProvider, localProvider);
  }
}
