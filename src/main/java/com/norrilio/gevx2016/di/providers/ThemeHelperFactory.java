/*
 * Exposes AppModule.provideLocalSource as a Factory of MenuRepository, with no dependencies and no
 * caching; each get() calls the module again.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.menu.repository.MenuRepository;

public final class ThemeHelperFactory implements Factory<MenuRepository> {
  private final AppModule module;

  public ThemeHelperFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MenuRepository get() {  
    // If provideLocalSource yields null, checkNotNull throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideLocalSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MenuRepository> create(AppModule module) {
    return new ThemeHelperFactory(module);
  }
}
