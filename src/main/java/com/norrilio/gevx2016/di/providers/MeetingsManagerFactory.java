/*
 * Turns a PubnubManager into a MeetingRepository through AppModule.provideMeetingsPresenter,
 * fetching the PubnubManager from its provider on each get(). Like HelloControllerFactory, its
 * single dependency is a Provider of PubnubManager.
 */
package com.norrilio.gevx2016.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import javax.inject.Provider;

public final class MeetingsManagerFactory implements Factory<MeetingRepository> {
  private final AppModule module;

  private final Provider<PubnubManager> contextHolderProvider;

  public MeetingsManagerFactory(
      AppModule module, Provider<PubnubManager> contextHolderProvider) {  
    assert module != null;
    this.module = module;
    assert contextHolderProvider != null;
    this.contextHolderProvider = contextHolderProvider;
  }

  @Override
  public MeetingRepository get() {  
    // The module is called on every get(); if it returns null, checkNotNull throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMeetingsPresenter(contextHolderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingRepository> create(
      AppModule module, Provider<PubnubManager> contextHolderProvider) {
    return new MeetingsManagerFactory(module, contextHolderProvider);
  }
}
