/*
 * Supplies an ApiCaller: get() delegates to provideSyncService, which pulls one AuthService and
 * one HeaderInterceptor from the stored providers and hands both to the module. Nothing is cached
 * between calls, so each get() reaches the module again.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.network.ApiCaller;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for an ApiCaller built by AppModule.provideApiCaller from an AuthService and a
 * HeaderInterceptor.
 */
public final class AwsProviderFactory implements Factory<ApiCaller> {
  private final AppModule module;

  private final Provider<AuthService> credentialsProvider;

  private final Provider<HeaderInterceptor> engineApiProvider;

  public AwsProviderFactory(
      AppModule module,
      Provider<AuthService> credentialsProvider,
      Provider<HeaderInterceptor> engineApiProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert credentialsProvider != null;
    this.credentialsProvider = credentialsProvider;
    assert engineApiProvider != null;
    this.engineApiProvider = engineApiProvider;
  }

  @Override
  public ApiCaller get() {
    return provideSyncService();
  }

  public ApiCaller provideSyncService() {
    // Java evaluates arguments left to right, so the AuthService is fetched before the
    // HeaderInterceptor; a null from the module throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideApiCaller(credentialsProvider.get(), engineApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiCaller> create(
      AppModule module,
      Provider<AuthService> credentialsProvider,
      Provider<HeaderInterceptor> engineApiProvider) {
    return new AwsProviderFactory(module, credentialsProvider, engineApiProvider);
  }
}
