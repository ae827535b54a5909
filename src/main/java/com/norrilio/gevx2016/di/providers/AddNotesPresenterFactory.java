package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.activity.addnotes.data.NotesRepository;
import com.norrilio.gevx2016.common.CachePrefs;
import javax.a.a_2;

/**
 * Factory that builds a NotesRepository from CachePrefs via AppModule.provideAddNotesPresenter.
 */
public final class AddNotesPresenterFactory implements b.a.b_2 {
  private final AppModule module;

  private final a_2<CachePrefs> contextProvider;

  public AddNotesPresenterFactory(AppModule module, a_2<CachePrefs> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public NotesRepository get() {
    // CachePrefs is requested on every call, and a null repository from the module throws with the
    // message below.
    return b.a.e_2.a(
        module.provideAddNotesPresenter(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b.a.b_2<NotesRepository> create(
      AppModule module, a_2<CachePrefs> contextProvider) {
    return new AddNotesPresenterFactory(module, contextProvider);
  }
}
