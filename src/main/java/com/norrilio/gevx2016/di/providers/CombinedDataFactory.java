package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import javax.a.a_2;

/**
 * Factory that combines two MenuRepository sources and an UpdateTracker through
 * AppModule.provideCombinedData.
 */
public final class CombinedDataFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<MenuRepository> firstProvider;

  private final a_2<MenuRepository> secondProvider;

  private final a_2<UpdateTracker> helperProvider;

  public CombinedDataFactory(
      AppModule module,
      a_2<MenuRepository> firstProvider,
      a_2<MenuRepository> secondProvider,
      a_2<UpdateTracker> helperProvider) {
    assert module != null;
    this.module = module;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MenuRepository get() {
    // Each call asks all three providers again; the two repository providers are passed in the
    // order given to the constructor, so swapping them at the call site changes which source is
    // first.
    return b.a.e_2.a(
        module.provideCombinedData(
            firstProvider.b(), secondProvider.b(), helperProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<MenuRepository> create(
      AppModule module,
      a_2<MenuRepository> firstProvider,
      a_2<MenuRepository> secondProvider,
      a_2<UpdateTracker> helperProvider) {
    return new CombinedDataFactory(module, firstProvider, secondProvider, helperProvider);
  }
}
