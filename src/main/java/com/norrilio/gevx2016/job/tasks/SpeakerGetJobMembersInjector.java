package com.norrilio.gevx2016.job.tasks;

import b.b_2;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.account.SessionState;
import javax.a.a_2;

/**
 * Fills the three transient fields of SpeakerGetJob from their providers.
 */
@SuppressWarnings("ALL")
public final class SpeakerGetJobMembersInjector implements b_2<SpeakerGetJob> {
  private final a_2<ApiService> apiProvider;

  private final a_2<com.squareup.a.b_2> busProvider;

  private final a_2<SessionState> speakerStoreProvider;

  public SpeakerGetJobMembersInjector(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider, a_2<SessionState> speakerStoreProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert speakerStoreProvider != null;
    this.speakerStoreProvider = speakerStoreProvider;
	}

  public static b_2<SpeakerGetJob> create(a_2<ApiService> apiProvider, a_2<com.squareup.a.b_2> busProvider, a_2<SessionState> speakerStoreProvider) {
    return new SpeakerGetJobMembersInjector(apiProvider, busProvider, speakerStoreProvider);
  }

  @Override
  public void injectMembers(SpeakerGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(SpeakerGetJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.api = apiProvider.b();
      instance.bus = busProvider.b();
      // speakerStore must be set, since b reads it on every successful response.
      instance.speakerStore = speakerStoreProvider.b();
  }
}
