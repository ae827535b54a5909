/*
 * Supplies the SponsorFetcher returned by AppModule.provideSponsorRepository, calling the module
 * on each get(). SponsorControllerFactory consumes this type as its first input.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorFetcher;

public final class SponsorDaoFactory implements Factory<SponsorFetcher> {
  private final AppModule module;

  public SponsorDaoFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SponsorFetcher get() {  
    // A null result makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSponsorRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SponsorFetcher> create(AppModule module) {
    return new SponsorDaoFactory(module);
  }
}
