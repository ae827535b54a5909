package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.engine.DataRepository;

/**
 * Factory for the DataRepository returned by AppModule.provideEngine.
 */
public final class EngineFactory implements b.a.b_2 {
  private final AppModule module;

  public EngineFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public DataRepository get() {
    // A null from the module throws with the message below.
    return b.a.e_2.a(module.provideEngine(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<DataRepository> create(AppModule module) {
    return new EngineFactory(module);
  }
}
