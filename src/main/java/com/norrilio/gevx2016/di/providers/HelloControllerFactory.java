/*
 * Builds a HelloRepository by passing the PubnubManager from its provider to
 * AppModule.provideRemoteHelloRepository on every get(). Its one dependency is a Provider of
 * PubnubManager, the type ContextHolderFactory produces.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.hello.HelloRepository;
import javax.inject.Provider;

public final class HelloControllerFactory implements Factory<HelloRepository> {
  private final AppModule module;

  private final Provider<PubnubManager> contextHolderProvider;

  public HelloControllerFactory(
      AppModule module, Provider<PubnubManager> contextHolderProvider) {  
    assert module != null;
    this.module = module;
    assert contextHolderProvider != null;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public HelloRepository get() {  
    // The PubnubManager is fetched again on each call, and a null from the module throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideRemoteHelloRepository(contextHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelloRepository> create(
      AppModule module, Provider<PubnubManager> contextHolderProvider) {
    return new HelloControllerFactory(module, contextHolderProvider);
  }
}
