/*
 * Adapts AppModule.provideHelloRepository to Dagger's Factory, so each get() builds a new
 * HelloLocalDataSource and rejects a null one.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.hello.HelloRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHelloFactory implements Factory<HelloRepository> {
  private final AppModule module;

  public ProvideHelloFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HelloRepository get() {
    return provideHello();
  }

  public HelloRepository provideHello() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideHelloRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelloRepository> create(AppModule module) {
    return new ProvideHelloFactory(module);
  }
}
