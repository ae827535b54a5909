/*
 * Adapts AppModule.provideJobManager into a Dagger Factory for the job queue's JobManager, with no
 * other dependencies.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.path.android.jobqueue.JobManager;

/**
 * Supplies JobManager via the module's provideJobManager.
 */
public final class ThirdPartyProvidesFactory implements Factory<JobManager> {
  private final AppModule module;

  public ThirdPartyProvidesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public JobManager get() {
    // Calls the module afresh on each get(); this class keeps no instance, so whether the same
    // JobManager is reused depends on the module.
    return Preconditions.checkNotNull(
        module.provideJobManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobManager> create(AppModule module) {
    return new ThirdPartyProvidesFactory(module);
  }
}
