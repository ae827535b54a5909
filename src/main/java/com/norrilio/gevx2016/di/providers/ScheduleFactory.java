package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.eventlogin.EventLoginStore;

/**
 * Factory for the EventLoginStore returned by AppModule.provideLocalCache.
 */
public final class ScheduleFactory implements b.a.b_2 {
  private final AppModule module;

  public ScheduleFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public EventLoginStore get() {
    // A null from the module throws with the message below.
    return b.a.e_2.a(module.provideLocalCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<EventLoginStore> create(AppModule module) {
    return new ScheduleFactory(module);
  }
}
