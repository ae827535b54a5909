package com.norrilio.gevx2016.di.providers;

import android.content.Context;
import com.norrilio.gevx2016.database.ActigageRoomDatabase;
import javax.a.a_2;

/**
 * Factory for the ActigageRoomDatabase built by AppModule.provideActigageRoomDatabase from an
 * Android Context.
 */
public final class ActigageRoomDatabaseFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  public ActigageRoomDatabaseFactory(AppModule module, a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public ActigageRoomDatabase get() {
    // A new Context is pulled from its provider on each call; whether the database is reused
    // depends on the module, not on this factory.
    return b.a.e_2.a(
        module.provideActigageRoomDatabase(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<ActigageRoomDatabase> create(
      AppModule module, a_2<Context> contextProvider) {
    return new ActigageRoomDatabaseFactory(module, contextProvider);
  }
}
