/*
 * Produces an AnalyticsManager by fetching an EventManager from its provider and passing it to
 * AppModule.provideConfigHelper. The provider is asked again on every get(), so whether the
 * EventManager is shared is decided by that provider.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import javax.inject.Provider;

public final class CommonHelperFactory implements Factory<AnalyticsManager> {
  private final AppModule module;

  private final Provider<EventManager> commonConfigProvider;

  public CommonHelperFactory(AppModule module, Provider<EventManager> commonConfigProvider) {  
    assert module != null;
    this.module = module;
    assert commonConfigProvider != null;
    this.commonConfigProvider = commonConfigProvider;
  }

  @Override
  public AnalyticsManager get() {  
    // The EventManager is resolved before the module call, and a null return from the module
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConfigHelper(commonConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsManager> create(
      AppModule module, Provider<EventManager> commonConfigProvider) {
    return new CommonHelperFactory(module, commonConfigProvider);
  }
}
