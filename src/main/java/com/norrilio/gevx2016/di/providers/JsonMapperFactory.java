/*
 * Produces a Repository by resolving CachePrefs and passing it to AppModule.provideJobQueue on
 * each get() call.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.repository.Repository;
import javax.inject.Provider;

public final class JsonMapperFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Yields the CachePrefs that is the only argument passed to the module.
   */
  private final Provider<CachePrefs> contextProvider;

  public JsonMapperFactory(AppModule module, Provider<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException with the message below.
   */
  public Repository get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideJobQueue(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Repository> create(AppModule module, Provider<CachePrefs> contextProvider) {
    return new JsonMapperFactory(module, contextProvider);
  }
}
