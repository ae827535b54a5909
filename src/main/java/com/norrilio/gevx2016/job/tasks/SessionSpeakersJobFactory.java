/*
 * Dagger members injector for SessionSpeakersJob. It holds four providers (API service, bus,
 * PeopleDataSource and AgendaRepository) and copies one value from each into the job's transient
 * fields when injectMembers runs. The job uses bus in onAdded and api, bus and peopleRepository in
 * onRun, so injection has to come before either call.
 */
package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.people.PeopleDataSource;

public final class SessionSpeakersJobFactory implements dagger.MembersInjector<SessionSpeakersJob> {
	private final javax.inject.Provider<ApiService> apiProvider;
	private final javax.inject.Provider<com.squareup.otto.Bus> busProvider;
	private final javax.inject.Provider<PeopleDataSource> peopleProvider;
	private final javax.inject.Provider<AgendaRepository> agendaProvider;

	public SessionSpeakersJobFactory(javax.inject.Provider<ApiService> specialApiProvider,
									javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider,
									javax.inject.Provider<PeopleDataSource> specialPeopleProvider,
									javax.inject.Provider<AgendaRepository> specialAgendaProvider) {
		// Each provider is checked only when assertions are enabled.
		assert specialApiProvider != null;
		apiProvider = specialApiProvider;
		assert specialBusProvider != null;
		busProvider = specialBusProvider;
		assert specialPeopleProvider != null;
		peopleProvider = specialPeopleProvider;
		assert specialAgendaProvider != null;
		agendaProvider = specialAgendaProvider;
	}

	@Override public void injectMembers(SessionSpeakersJob instance) {
		if (instance == null) {
			throw new java.lang.NullPointerException("Cannot inject members into a null reference");
		}
		instance.api = apiProvider.get();
		instance.bus = busProvider.get();
		// peopleProvider fills peopleRepository, the source onRun uses to resolve each person id
		// from a group.
		instance.peopleRepository = peopleProvider.get();
		instance.agendaRepository = agendaProvider.get();
	}

	public static dagger.MembersInjector<SessionSpeakersJob> create(
			javax.inject.Provider<ApiService> specialApiProvider,
			javax.inject.Provider<com.squareup.otto.Bus> specialBusProvider,
			javax.inject.Provider<PeopleDataSource> specialPeopleProvider,
			javax.inject.Provider<AgendaRepository> specialAgendaProvider) {
		return new SessionSpeakersJobFactory(specialApiProvider, specialBusProvider, specialPeopleProvider, specialAgendaProvider);
	}
}
