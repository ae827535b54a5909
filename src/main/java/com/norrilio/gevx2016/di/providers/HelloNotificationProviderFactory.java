/*
 * Supplies the MessageDataSource made by the module's provideRemoteMessageDataSource. On each
 * get() it pulls a PubnubManager, a DeviceTokenManager and a SessionState from its three
 * providers, in that order, and passes them to the module. A null result is turned into a
 * NullPointerException. HelloProviderFactory produces the same type from different inputs.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for a second MessageDataSource, built by AppModule.provideRemoteMessageDataSource from a
 * PubnubManager, a DeviceTokenManager and session state.
 */
public final class HelloNotificationProviderFactory implements Factory<MessageDataSource> {
  private final AppModule module;

  /**
   * Yields PubnubManager; its get() is the first of the three reads made per build.
   */
  private final Provider<PubnubManager> loggerProvider;

  private final Provider<DeviceTokenManager> notificationChannelProvider;

  private final Provider<SessionState> preferencesProvider;

  public HelloNotificationProviderFactory(
      AppModule module,
      Provider<PubnubManager> loggerProvider,
      Provider<DeviceTokenManager> notificationChannelProvider,
      Provider<SessionState> preferencesProvider) {
    // These null checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert notificationChannelProvider != null;
    this.notificationChannelProvider = notificationChannelProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MessageDataSource get() {
    return provideHelloNotifications();
  }

  public MessageDataSource provideHelloNotifications() {
    return Preconditions.checkNotNull(
        module.provideRemoteMessageDataSource(loggerProvider.get(), notificationChannelProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageDataSource> create(
      AppModule module,
      Provider<PubnubManager> loggerProvider,
      Provider<DeviceTokenManager> notificationChannelProvider,
      Provider<SessionState> preferencesProvider) {
    return new HelloNotificationProviderFactory(module, loggerProvider, notificationChannelProvider, preferencesProvider);
  }
}
