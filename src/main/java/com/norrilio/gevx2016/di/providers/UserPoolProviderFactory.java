/*
 * Supplies the UserPoolProvider returned by AppModule.provideAwsCredentials and resolves no other
 * dependencies.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.aws.pool.UserPoolProvider;

public final class UserPoolProviderFactory implements dagger.internal.Factory {
  private final AppModule module;

  public UserPoolProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each get() calls the module again, and checkNotNull throws a NullPointerException with the
   * message below if it returns null.
   */
  public UserPoolProvider get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAwsCredentials(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserPoolProvider> create(AppModule module) {
    return new UserPoolProviderFactory(module);
  }
}
