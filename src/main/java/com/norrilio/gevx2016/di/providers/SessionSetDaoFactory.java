/*
 * Supplies the SessionSetApi that AppModule.provideSessionSetRepository returns.
 * SessionSetRepositoryFactory takes a Provider of this type as its first dependency.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.sessionset.data.SessionSetApi;

public final class SessionSetDaoFactory implements Factory<SessionSetApi> {
  private final AppModule module;

  public SessionSetDaoFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionSetApi get() {  
    // The module is called on every get(), and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSessionSetRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionSetApi> create(AppModule module) {
    return new SessionSetDaoFactory(module);
  }
}
