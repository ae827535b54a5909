/*
 * Supplies the MessageDataSource made by the module's provideLocalMessageDataSource from
 * AppExecutors and SessionState. Each get() fetches both from their providers, executors first,
 * and hands them to the module. A null from the module raises NullPointerException.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the MessageDataSource built by AppModule.provideLocalMessageDataSource. It shares its result
 * type with HelloNotificationProviderFactory, so the two must be bound under distinct keys.
 */
public final class HelloProviderFactory implements Factory<MessageDataSource> {
  private final AppModule module;

  /**
   * Yields AppExecutors and is read once per get().
   */
  private final Provider<AppExecutors> sessionProvider;

  private final Provider<SessionState> preferencesProvider;

  public HelloProviderFactory(
      AppModule module,
      Provider<AppExecutors> sessionProvider,
      Provider<SessionState> preferencesProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MessageDataSource get() {
    return provideHelloScreen();
  }

  public MessageDataSource provideHelloScreen() {
    // No value is kept between calls, so two get() calls make two separate module calls.
    return Preconditions.checkNotNull(
        module.provideLocalMessageDataSource(sessionProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDataSource> create(
      AppModule module,
      Provider<AppExecutors> sessionProvider,
      Provider<SessionState> preferencesProvider) {
    return new HelloProviderFactory(module, sessionProvider, preferencesProvider);
  }
}
