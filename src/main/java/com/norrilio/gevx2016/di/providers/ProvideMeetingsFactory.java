/*
 * Adapts AppModule.provideMeetingsRemote to Dagger's Factory, so each get() builds a new
 * LocalMeetingRepository.
 */
package com.norrilio.gevx2016.di.providers;

import com.norrilio.gevx2016.meetings.repository.MeetingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMeetingsFactory implements Factory<MeetingRepository> {
  private final AppModule module;

  public ProvideMeetingsFactory(AppModule module) {
    // The assert runs only when Java assertions are enabled. Otherwise a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MeetingRepository get() {
    return provideMeetings();
  }

  public MeetingRepository provideMeetings() {
    return Preconditions.checkNotNull(
        module.provideMeetingsRemote(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MeetingRepository> create(AppModule module) {
    return new ProvideMeetingsFactory(module);
  }
}
