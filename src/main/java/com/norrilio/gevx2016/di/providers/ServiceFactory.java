/*
 * Supplies the JobDispatcher returned by AppModule.provideStorage, with no inputs of its own.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.dispatch.JobDispatcher;

public final class ServiceFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call reaches the module again, and checkNotNull rejects a null result.
   */
  public JobDispatcher get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<JobDispatcher> create(AppModule module) {
    return new ServiceFactory(module);
  }
}
