/*
 * Builds a PrivateAppStateMachine from a PrivateAppRepository and an Otto Bus, both drawn from
 * providers and passed to AppModule.providePrivateAppStateMachine. The repository provider matches
 * the type PrivacyRepositoryFactory produces. Each get() fetches both inputs again and calls the
 * module, so this class by itself does not keep one state machine across calls; any sharing must
 * come from the module or the providers.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class PrivateAppStateMachineFactory implements Factory<PrivateAppStateMachine> {
  private final AppModule module;

  private final Provider<PrivateAppRepository> privacyRepositoryProvider;

  private final Provider<Bus> squareClientProvider;

  public PrivateAppStateMachineFactory(AppModule module,
      Provider<PrivateAppRepository> privacyRepositoryProvider,
      Provider<Bus> squareClientProvider) {  
    // These asserts check the arguments only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert privacyRepositoryProvider != null;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    assert squareClientProvider != null;
    this.squareClientProvider = squareClientProvider;
  }

  @Override
  public PrivateAppStateMachine get() {  
    // The repository provider is called before the Bus provider, because Java evaluates arguments
    // left to right.
    return Preconditions.checkNotNull(
        module.providePrivateAppStateMachine(
            privacyRepositoryProvider.get(), squareClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<PrivateAppStateMachine> create(
      AppModule module,
      Provider<PrivateAppRepository> privacyRepositoryProvider,
      Provider<Bus> squareClientProvider) {
    return new PrivateAppStateMachineFactory(
        module, privacyRepositoryProvider, squareClientProvider);
  }
}
