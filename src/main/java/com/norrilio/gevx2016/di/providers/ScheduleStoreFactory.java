/*
 * Provides AppExecutors from AppModule.provideExecutors. Several other factories here take a
 * Provider of AppExecutors, which this type satisfies.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.helpers.AppExecutors;

public final class ScheduleStoreFactory implements Factory<AppExecutors> {
  private final AppModule module;

  public ScheduleStoreFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AppExecutors get() {  
    // Each get() calls the module again, and a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideExecutors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppExecutors> create(AppModule module) {
    return new ScheduleStoreFactory(module);
  }
}
