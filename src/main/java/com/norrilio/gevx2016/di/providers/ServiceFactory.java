package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.dispatch.JobDispatcher;

/**
 * Factory for the JobDispatcher returned by AppModule.provideStorage.
 */
public final class ServiceFactory implements b.a.b_2 {
  private final AppModule module;

  public ServiceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public JobDispatcher get() {
    // A null from the module throws with the message below.
    return b.a.e_2.a(module.provideStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<JobDispatcher> create(AppModule module) {
    return new ServiceFactory(module);
  }
}
