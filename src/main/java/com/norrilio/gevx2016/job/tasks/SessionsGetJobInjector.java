/*
 * Dagger members injector for SessionsGetJob2. The constructor keeps eight providers, one for each
 * transient field of the job, and injectMembers pulls a value from each and assigns it to the
 * matching field. conferenceId is not touched here; it comes from the job's constructor and
 * persisted state. create is a static factory over the same arguments.
 */
package com.norrilio.gevx2016.job.tasks;

import dagger.MembersInjector;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.maps.data.MapDataSource;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.squareup.otto.Bus;
import javax.inject.Provider;

public final class SessionsGetJobInjector implements MembersInjector<SessionsGetJob2> {
  /**
   * Held for the injector's lifetime; each is read once per injectMembers call.
   */
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<Bus> busProvider;
  private final Provider<AgendaRepository> agendaStoreProvider;
  private final Provider<JobDispatcher> sessionStoreProvider;
  private final Provider<PeopleDataSource> peopleSyncProvider;
  private final Provider<SponsorDataSource> sponsorStoreProvider;
  private final Provider<ExhibitorContract> exhibitorStoreProvider;
  private final Provider<MapDataSource> mapStoreProvider;

  public SessionsGetJobInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider,
      Provider<AgendaRepository> agendaStoreProvider,
      Provider<JobDispatcher> sessionStoreProvider,
      Provider<PeopleDataSource> peopleSyncProvider,
      Provider<SponsorDataSource> sponsorStoreProvider,
      Provider<ExhibitorContract> exhibitorStoreProvider,
      Provider<MapDataSource> mapStoreProvider) {
    // Assertions take effect only with the JVM's -ea flag; without it a null provider is accepted
    // and fails on its first get().
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert agendaStoreProvider != null;
    this.agendaStoreProvider = agendaStoreProvider;
    assert sessionStoreProvider != null;
    this.sessionStoreProvider = sessionStoreProvider;
    assert peopleSyncProvider != null;
    this.peopleSyncProvider = peopleSyncProvider;
    assert sponsorStoreProvider != null;
    this.sponsorStoreProvider = sponsorStoreProvider;
    assert exhibitorStoreProvider != null;
    this.exhibitorStoreProvider = exhibitorStoreProvider;
    assert mapStoreProvider != null;
    this.mapStoreProvider = mapStoreProvider;
  }

  @Override
  public void injectMembers(SessionsGetJob2 instance) {
    // A null job throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every call, so an unscoped binding gives each injected job its
    // own instance.
    instance.apiService = apiServiceProvider.get();
    instance.bus = busProvider.get();
    instance.agendaStore = agendaStoreProvider.get();
    instance.sessionStore = sessionStoreProvider.get();
    instance.peopleSync = peopleSyncProvider.get();
    instance.sponsorStore = sponsorStoreProvider.get();
    instance.exhibitorStore = exhibitorStoreProvider.get();
    // Every field is overwritten, so injecting the same job twice replaces all eight references.
    instance.mapStore = mapStoreProvider.get();
  }

  /**
   * Builds a new injector on each call; nothing is cached.
   */
  public static MembersInjector<SessionsGetJob2> create(
      Provider<ApiService> apiServiceProvider,
      Provider<Bus> busProvider,
      Provider<AgendaRepository> agendaStoreProvider,
      Provider<JobDispatcher> sessionStoreProvider,
      Provider<PeopleDataSource> peopleSyncProvider,
      Provider<SponsorDataSource> sponsorStoreProvider,
      Provider<ExhibitorContract> exhibitorStoreProvider,
      Provider<MapDataSource> mapStoreProvider) {
    return new SessionsGetJobInjector(apiServiceProvider, busProvider, agendaStoreProvider, sessionStoreProvider, peopleSyncProvider, sponsorStoreProvider, exhibitorStoreProvider, mapStoreProvider);
  }
}
