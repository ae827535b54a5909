/*
 * Produces a NotesRepository by resolving CachePrefs and passing it to
 * AppModule.provideAddNotesPresenter on every get() call.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import javax.inject.Provider;

public final class AddNotesPresenterFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Yields the CachePrefs that becomes the module method's only argument, fetched afresh on each
   * get().
   */
  private final Provider<CachePrefs> contextProvider;

  public AddNotesPresenterFactory(AppModule module, Provider<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * A null result from the module is turned into a NullPointerException by checkNotNull.
   */
  public NotesRepository get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideAddNotesPresenter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<NotesRepository> create(
      AppModule module, Provider<CachePrefs> contextProvider) {
    return new AddNotesPresenterFactory(module, contextProvider);
  }
}
