/*
 * Wraps AppModule.provideExhibitorRepository as a Dagger Factory for ContentSource. Each get()
 * calls the module method and throws a NullPointerException instead of returning null.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norrilio.gevx2016.fragment.exhibitor.presenter.ContentSource;

/**
 * Supplies ContentSource from the module with no inputs.
 */
public final class ExhibitorDataProvidesFactory implements Factory<ContentSource> {
  private final AppModule module;

  public ExhibitorDataProvidesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContentSource get() {
    // No instance is kept here, so repeated get() calls return whatever the module returns on each
    // call.
    return Preconditions.checkNotNull(
        module.provideExhibitorRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentSource> create(AppModule module) {
    return new ExhibitorDataProvidesFactory(module);
  }
}
