/*
 * Factory whose get returns a new HeaderInterceptor from NetworkModule on every call, so header
 * state set on one instance is not seen by another. A null result fails checkNotNull.
 */
package com.norrilio.gevx2016.engine.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterceptorFactory implements Factory<HeaderInterceptor> {
  private final NetworkModule module;

  public InterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    return Preconditions.checkNotNull(module.createHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeaderInterceptor> create(NetworkModule module) {
    return new InterceptorFactory(module);
  }
}
