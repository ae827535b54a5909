package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.repository.Repository;
import javax.a.a_2;

/**
 * Factory that builds a Repository from CachePrefs via AppModule.provideJobQueue.
 */
public final class JsonMapperFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<CachePrefs> contextProvider;

  public JsonMapperFactory(AppModule module, a_2<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public Repository get() {
    // CachePrefs is pulled on each call, and a null result from the module throws with the message
    // below.
    return b.a.e_2.a(
        module.provideJobQueue(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<Repository> create(AppModule module, a_2<CachePrefs> contextProvider) {
    return new JsonMapperFactory(module, contextProvider);
  }
}
