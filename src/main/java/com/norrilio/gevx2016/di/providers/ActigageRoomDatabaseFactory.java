/*
 * Hands out an ActigageRoomDatabase on request. Each get() resolves the Context again and calls
 * the module again, so reuse of one database instance depends on the module or on scoping outside
 * this class.
 */
package com.norrilio.gevx2016.di.providers;

import android.content.Context;
import com.norrilio.gevx2016.database.ActigageRoomDatabase;
import javax.inject.Provider;

/**
 * Factory for the ActigageRoomDatabase built by AppModule.provideDatabase from an
 * Android Context.
 */
public final class ActigageRoomDatabaseFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ActigageRoomDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored here and only surfaces when get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * If the module returns null, checkNotNull throws a NullPointerException with the message below,
   * so null never reaches the injection site.
   */
  public ActigageRoomDatabase get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideDatabase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ActigageRoomDatabase> create(
      AppModule module, Provider<Context> contextProvider) {
    return new ActigageRoomDatabaseFactory(module, contextProvider);
  }
}
