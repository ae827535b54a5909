/*
 * Supplies a PersonFilter: each get() fetches a SessionState from its provider and passes it to
 * the module's providePersonFilter, rejecting a null result.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for a PersonFilter built by AppModule.providePersonFilter from session state only.
 */
public final class HelloEventsProviderFactory implements Factory<PersonFilter> {
  private final AppModule module;

  /**
   * Queried on every get(), so a provider that builds anew on each call hands each PersonFilter
   * its own SessionState.
   */
  private final Provider<SessionState> preferencesProvider;

  public HelloEventsProviderFactory(
      AppModule module,
      Provider<SessionState> preferencesProvider) {
    // Enforced only with assertions enabled; without them a null shows up later as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PersonFilter get() {
    return provideHelloEvents();
  }

  public PersonFilter provideHelloEvents() {
    return Preconditions.checkNotNull(
        module.providePersonFilter(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonFilter> create(
      AppModule module,
      Provider<SessionState> preferencesProvider) {
    return new HelloEventsProviderFactory(module, preferencesProvider);
  }
}
