/*
 * Supplies the EventLoginStore returned by AppModule.provideLocalCache, with no inputs of its own.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.eventlogin.EventLoginStore;

public final class ScheduleFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ScheduleFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * The module is called again on each get(), and a null result throws a NullPointerException.
   */
  public EventLoginStore get() {
    return dagger.internal.Preconditions.checkNotNull(module.provideLocalCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<EventLoginStore> create(AppModule module) {
    return new ScheduleFactory(module);
  }
}
