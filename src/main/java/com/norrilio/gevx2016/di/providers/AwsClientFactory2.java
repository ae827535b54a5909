package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.aws.pool.UserPoolProvider;

/**
 * Factory for the UserPoolProvider returned by AppModule.provideAwsCredentials.
 */
public final class AwsClientFactory2 implements b.a.b_2 {
  private final AppModule module;

  public AwsClientFactory2(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object b() {
    return get();
  }

  public UserPoolProvider get() {
    // A null from the module throws with the message below.
    return b.a.e_2.a(
        module.provideAwsCredentials(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<UserPoolProvider> create(AppModule module) {
    return new AwsClientFactory2(module);
  }
}
