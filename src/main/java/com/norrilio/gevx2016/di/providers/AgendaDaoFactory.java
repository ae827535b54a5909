/*
 * Adapts AppModule.provideAgendaRepository into a Dagger Factory of SessionApi, calling the module
 * on every get() and caching nothing itself.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.agenda.repository.SessionApi;

public final class AgendaDaoFactory implements Factory<SessionApi> {
  private final AppModule module;

  public AgendaDaoFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionApi get() {  
    // A null from the module becomes a NullPointerException carrying the message below, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideAgendaRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionApi> create(AppModule module) {
    return new AgendaDaoFactory(module);
  }
}
