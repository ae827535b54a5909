/*
 * Delivers the AuthService that AppModule.provideAwsFileStore returns, through a Factory whose
 * get() calls the module again each time.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.aws.auth.AuthService;

public final class AwsClientFactory implements Factory<AuthService> {
  private final AppModule module;

  public AwsClientFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AuthService get() {  
    // checkNotNull turns a null result into a NullPointerException with the message given.
    return Preconditions.checkNotNull(
        module.provideAwsFileStore(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthService> create(AppModule module) {
    return new AwsClientFactory(module);
  }
}
