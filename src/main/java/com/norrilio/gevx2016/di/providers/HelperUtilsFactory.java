/*
 * Exposes AppModule.provideHelper as a Factory of UpdateTracker; get() calls the module every time
 * and caches nothing.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.helper.UpdateTracker;

public final class HelperUtilsFactory implements Factory<UpdateTracker> {
  private final AppModule module;

  public HelperUtilsFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public UpdateTracker get() {  
    // A null UpdateTracker from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdateTracker> create(AppModule module) {
    return new HelperUtilsFactory(module);
  }
}
