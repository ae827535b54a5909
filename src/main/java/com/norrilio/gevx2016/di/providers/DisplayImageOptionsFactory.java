package com.norrilio.gevx2016.di.providers;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Factory for the DisplayImageOptions returned by AppModule.provideImageOptions.
 */
public final class DisplayImageOptionsFactory implements b.a.b_2 {
  private final AppModule module;

  public DisplayImageOptionsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public DisplayImageOptions get() {
    // A null from the module throws with the message below instead of being returned.
    return b.a.e_2.a(
        module.provideImageOptions(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<DisplayImageOptions> create(AppModule module) {
    return new DisplayImageOptionsFactory(module);
  }
}
