/*
 * Exposes AppModule.provideHelloStorage as a Factory for HelloConfigProvider, calling the module
 * on every get() and throwing a NullPointerException if it returns null.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;

public final class HelloRepositoryProvidesFactory implements Factory<HelloConfigProvider> {
  private final AppModule module;

  public HelloRepositoryProvidesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HelloConfigProvider get() {
    return Preconditions.checkNotNull(
        module.provideHelloStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it takes only the module because provideHelloStorage has
   * no inputs.
   */
  public static Factory<HelloConfigProvider> create(AppModule module) {
    return new HelloRepositoryProvidesFactory(module);
  }
}
