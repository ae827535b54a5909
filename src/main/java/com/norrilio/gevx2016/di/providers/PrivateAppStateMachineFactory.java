package com.norrilio.gevx2016.di.providers;

import b.a.Factory;
import b.a.Preconditions;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.squareup.a.b_2;
import javax.a.Provider;

/**
 * Builds a PrivateAppStateMachine through AppModule each time get() is called. Nothing is cached
 * here, so whether instances are shared depends on the caller and the module.
 */
public final class PrivateAppStateMachineFactory implements Factory<PrivateAppStateMachine> {
  private final AppModule module;

  private final Provider<PrivateAppRepository> privacyRepositoryProvider;

  private final Provider<b_2> squareClientProvider;

  public PrivateAppStateMachineFactory(AppModule module,
      Provider<PrivateAppRepository> privacyRepositoryProvider,
      Provider<b_2> squareClientProvider) {  
    // The assert checks run only when assertions are enabled. Otherwise a null provider is stored
    // as is and fails later, on the first get().
    assert module != null;
    this.module = module;
    assert privacyRepositoryProvider != null;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    assert squareClientProvider != null;
    this.squareClientProvider = squareClientProvider;
  }

  @Override
  public PrivateAppStateMachine get() {  
    // The repository provider is called before the b_2 provider, because Java evaluates arguments
    // left to right.
    return Preconditions.checkNotNull(
        module.providePrivateAppStateMachine(
            privacyRepositoryProvider.get(), squareClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same thing as the constructor.
   */
  public static Factory<PrivateAppStateMachine> create(
      AppModule module,
      Provider<PrivateAppRepository> privacyRepositoryProvider,
      Provider<b_2> squareClientProvider) {
    return new PrivateAppStateMachineFactory(
        module, privacyRepositoryProvider, squareClientProvider);
  }
}
