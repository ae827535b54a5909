package com.norrilio.gevx2016.people.remote;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.people.PeopleDataSource.Callback;
import com.norrilio.gevx2016.people.PeopleDataSource.PersonRole;
import com.squareup.otto.Bus;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * People of the current event read from the API.
 */
public class RemotePeopleRepository {

    @Inject
    Bus bus;
    @Inject
    JobDispatcher jobDispatcher;
    @Inject
    ApiService api;
    @Inject
    AppExecutors appExecutors;

    private final EventManager eventManager;

    public RemotePeopleRepository(AppComponent appComponent, EventManager eventManager) {
        this.eventManager = eventManager;
        appComponent.inject(this);
    }

    /**
     * ATTENDEE asks for attendees; any other role for speakers.
     */
    public void fetchPeople(PersonRole role, Callback<List<Person>> callback) {
        String type = role == PersonRole.ATTENDEE ? "attendee" : "speaker";
        api.getPeopleByRole(eventManager.getEventId(), type).enqueue(new Forward<List<Person>>(callback));
    }

    public void fetchPerson(String personId, Callback<Person> callback) {
        api.getPerson(personId).enqueue(new Forward<Person>(callback));
    }

    public void fetchCategories(PersonRole role, Callback<List<PeopleCategory>> callback) {
        String eventId = eventManager.getEventId();
        Call<List<PeopleCategory>> call = role == PersonRole.ATTENDEE
                ? api.getAttendeeCategories(eventId) : api.getSpeakerCategories(eventId);
        call.enqueue(new Forward<List<PeopleCategory>>(callback));
    }

    public void fetchSessions(String personId, Callback<List<Session>> callback) {
        api.getSpeakerSessions(eventManager.getEventId(), personId).enqueue(new Forward<List<Session>>(callback));
    }

    /**
     * Passes a response on: a body to onSuccess, a missing or empty body to onEmpty, an HTTP error
     * or a failed call to onError.
     */
    private static class Forward<T> implements retrofit2.Callback<T> {
        private final Callback<T> callback;

        Forward(Callback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            T body = response.body();
            if (!response.isSuccessful()) {
                callback.onError(new Exception("HTTP " + response.code()));
            } else if (body == null || (body instanceof Collection && ((Collection) body).isEmpty())) {
                callback.onEmpty();
            } else {
                callback.onSuccess(body);
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            callback.onError(new Exception(t));
        }
    }
}
