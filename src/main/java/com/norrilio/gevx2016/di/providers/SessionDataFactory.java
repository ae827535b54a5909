/*
 * Produces a MenuRepository by resolving an ApiService and passing it to
 * AppModule.provideRemoteSource on every get() call.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import javax.inject.Provider;

public final class SessionDataFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Yields the ApiService that is the module method's only argument, fetched afresh per call.
   */
  private final Provider<ApiService> apiProvider;

  public SessionDataFactory(AppModule module, Provider<ApiService> apiProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException with the message below.
   */
  public MenuRepository get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRemoteSource(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MenuRepository> create(AppModule module, Provider<ApiService> apiProvider) {
    return new SessionDataFactory(module, apiProvider);
  }
}
