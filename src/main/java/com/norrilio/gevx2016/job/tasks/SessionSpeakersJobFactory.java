package com.norrilio.gevx2016.job.tasks;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.people.PeopleDataSource;

/**
 * Fills the injected fields of SessionSpeakersJob from providers; these fields are transient, so
 * they must be injected again after the job is restored.
 */
public final class SessionSpeakersJobFactory implements b.b_2<SessionSpeakersJob> {
	private final javax.a.a_2<ApiService> apiProvider;
	private final javax.a.a_2<com.squareup.a.b_2> busProvider;
	private final javax.a.a_2<PeopleDataSource> peopleProvider;
	private final javax.a.a_2<AgendaRepository> agendaProvider;

	public SessionSpeakersJobFactory(javax.a.a_2<ApiService> specialApiProvider,
									javax.a.a_2<com.squareup.a.b_2> specialBusProvider,
									javax.a.a_2<PeopleDataSource> specialPeopleProvider,
									javax.a.a_2<AgendaRepository> specialAgendaProvider) {
		// These asserts run only when assertions are enabled; otherwise a null provider fails
		// later, in injectMembers.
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
		// Each provider is asked once per injection, so the job holds whatever instance the
		// provider gives at that moment.
		instance.api = apiProvider.b();
		instance.bus = busProvider.b();
		instance.peopleRepository = peopleProvider.b();
		instance.agendaRepository = agendaProvider.b();
	}

	public static b.b_2<SessionSpeakersJob> create(
			javax.a.a_2<ApiService> specialApiProvider,
			javax.a.a_2<com.squareup.a.b_2> specialBusProvider,
			javax.a.a_2<PeopleDataSource> specialPeopleProvider,
			javax.a.a_2<AgendaRepository> specialAgendaProvider) {
		return new SessionSpeakersJobFactory(specialApiProvider, specialBusProvider, specialPeopleProvider, specialAgendaProvider);
	}
}
