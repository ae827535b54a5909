/*
 * Supplies the PrivateAppRepository returned by AppModule.providePrivacyRepository, calling the
 * module on each get() with no dependencies. PrivateAppStateMachineFactory takes a Provider of
 * this same type.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;

public final class PrivacyRepositoryFactory implements Factory<PrivateAppRepository> {
  private final AppModule module;

  public PrivacyRepositoryFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PrivateAppRepository get() {  
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providePrivacyRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivateAppRepository> create(AppModule module) {
    return new PrivacyRepositoryFactory(module);
  }
}
