package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import javax.a.a_2;

/**
 * Factory that builds a MenuRepository from AppModule.provideRemoteSource, pulling a fresh
 * ApiService from its provider on every call.
 */
public final class SessionDataFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<ApiService> apiProvider;

  public SessionDataFactory(AppModule module, a_2<ApiService> apiProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MenuRepository get() {
    // A null result from the module throws with the message below instead of being handed to the
    // caller.
    return b.a.e_2.a(
        module.provideRemoteSource(apiProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<MenuRepository> create(AppModule module, a_2<ApiService> apiProvider) {
    return new SessionDataFactory(module, apiProvider);
  }
}
