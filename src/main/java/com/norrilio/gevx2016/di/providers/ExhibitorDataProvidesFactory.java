package com.norrilio.gevx2016.di.providers;

import b.a.Factory;
import b.a.Preconditions;

import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorData;

/**
 * Supplies ExhibitorData from the module with no inputs.
 */
public final class ExhibitorDataProvidesFactory implements Factory<ExhibitorData> {
  private final AppModule module;

  public ExhibitorDataProvidesFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ExhibitorData get() {
    // A null from the module throws here rather than being returned.
    return Preconditions.checkNotNull(
        module.provideExhibitorRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExhibitorData> create(AppModule module) {
    return new ExhibitorDataProvidesFactory(module);
  }
}
