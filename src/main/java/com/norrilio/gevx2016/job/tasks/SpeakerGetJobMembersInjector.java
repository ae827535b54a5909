/*
 * Dagger MembersInjector that fills the three transient fields of a SpeakerGetJob (api, bus and
 * speakerStore) from one provider each. create and the constructor take the providers, and
 * injectMembers delegates to injectFields, which rejects a null job and then takes one instance
 * from each provider.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.account.SessionState;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SpeakerGetJobMembersInjector implements MembersInjector<SpeakerGetJob> {
  private final Provider<ApiService> apiProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<SessionState> speakerStoreProvider;

  public SpeakerGetJobMembersInjector(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<SessionState> speakerStoreProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null provider is stored
    // and fails later, at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert speakerStoreProvider != null;
    this.speakerStoreProvider = speakerStoreProvider;
	}

  public static MembersInjector<SpeakerGetJob> create(Provider<ApiService> apiProvider, Provider<com.squareup.otto.Bus> busProvider, Provider<SessionState> speakerStoreProvider) {
    return new SpeakerGetJobMembersInjector(apiProvider, busProvider, speakerStoreProvider);
  }

  @Override
  public void injectMembers(SpeakerGetJob instance) {
    injectFields(instance);
  }

  public void injectFields(SpeakerGetJob instance) {
    if (instance == null) {
      // Fails before any field is written, so a job is never left half-injected by a null
      // reference.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.api = apiProvider.get();
      instance.bus = busProvider.get();
      // speakerStore is what onRun reads to decide whether the loaded person is the current user,
      // so it must be set before the job runs.
      instance.speakerStore = speakerStoreProvider.get();
  }
}
