/*
 * Supplies a MeetingRepository assembled by the module's provideCachedMeetingRepository from two
 * other MeetingRepository values, a PeopleDataSource and a SessionState. Every get() pulls one
 * value from each of the four providers, in the order first, second, people, session, then calls
 * the module once. A null return raises NullPointerException. No state is kept beyond the module
 * and the providers set at construction.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.people.PeopleDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory that combines two MeetingRepository providers with people data and session state through
 * AppModule.provideCachedMeetingRepository.
 */
public final class MeetingsProviderFactory implements Factory<MeetingRepository> {
  private final AppModule module;

  /**
   * Shares its type with secondMeetingsProvider, so the compiler cannot catch the two being
   * swapped; whatever this yields becomes the module's first MeetingRepository argument.
   */
  private final Provider<MeetingRepository> firstMeetingsProvider;

  /**
   * Passed as the second MeetingRepository argument.
   */
  private final Provider<MeetingRepository> secondMeetingsProvider;

  private final Provider<PeopleDataSource> peopleProvider;

  private final Provider<SessionState> preferencesProvider;

  public MeetingsProviderFactory(
      AppModule module,
      Provider<MeetingRepository> firstMeetingsProvider,
      Provider<MeetingRepository> secondMeetingsProvider,
      Provider<PeopleDataSource> peopleProvider,
      Provider<SessionState> preferencesProvider) {
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert firstMeetingsProvider != null;
    this.firstMeetingsProvider = firstMeetingsProvider;
    assert secondMeetingsProvider != null;
    this.secondMeetingsProvider = secondMeetingsProvider;
    assert peopleProvider != null;
    this.peopleProvider = peopleProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MeetingRepository get() {
    return provideMeetings();
  }

  public MeetingRepository provideMeetings() {
    // If either meetings provider resolved back to this factory, get() would call itself until the
    // stack overflows.
    return Preconditions.checkNotNull(
        module.provideCachedMeetingRepository(firstMeetingsProvider.get(), secondMeetingsProvider.get(), peopleProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingRepository> create(
      AppModule module,
      Provider<MeetingRepository> firstMeetingsProvider,
      Provider<MeetingRepository> secondMeetingsProvider,
      Provider<PeopleDataSource> peopleProvider,
      Provider<SessionState> preferencesProvider) {
    return new MeetingsProviderFactory(module, firstMeetingsProvider, secondMeetingsProvider, peopleProvider, preferencesProvider);
  }
}
