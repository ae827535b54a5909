package com.norrilio.gevx2016.engine.api;

import dagger.internal.Factory;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps NetworkModule.createSocketFactory as a provider. The module returns null when TLS cannot
 * be set up, so the value is passed on unchecked.
 */
public final class SslSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final NetworkModule module;

  public SslSocketFactoryFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SSLSocketFactory get() {
    // This is the only factory here without checkNotNull, so createOkHttpClient has to cope with a
    // null socket factory.
    return module.createSocketFactory();
  }

  public static Factory<SSLSocketFactory> create(NetworkModule module) {
    return new SslSocketFactoryFactory(module);
  }
}
