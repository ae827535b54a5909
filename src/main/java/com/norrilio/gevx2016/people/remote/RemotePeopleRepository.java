package com.norrilio.gevx2016.people.remote;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.PeoplesListEvent;
import com.norrilio.gevx2016.events.PersonEvent;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.PeopleCategoriesResponseWrapper;
import com.norrilio.gevx2016.model.PeopleCategory;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.people.PeopleDataSource.Callback;
import com.norrilio.gevx2016.people.PeopleDataSource.PersonRole;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * People of the current event read from the API: people, a person and categories through the
 * jobs that fetch them (each answered from the bus event that carries its request id), a person's
 * sessions by a call of its own.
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
    /**
     * Callbacks waiting for a job's answer, keyed by request id. Each entry is removed when its
     * answer comes; one whose answer never comes stays.
     */
    private final Map<String, Callback<?>> pending = new ConcurrentHashMap<>();

    public RemotePeopleRepository(AppComponent appComponent, EventManager eventManager) {
        this.eventManager = eventManager;
        // Fields must be injected first, because register needs bus set.
        appComponent.inject(this);
        // Registered for the lifetime of this object, and nothing here unregisters it.
        bus.register(this);
    }

    /**
     * People of the role, in the order the job sorts them.
     */
    public void fetchPeople(PersonRole role, Callback<List<Person>> callback) {
        jobDispatcher.enqueuePeopleGet(request(callback), eventManager.getEventId(), role);
    }

    public void fetchPerson(String personId, Callback<Person> callback) {
        jobDispatcher.enqueueSpeakerGet(request(callback), personId);
    }

    public void fetchCategories(PersonRole role, Callback<List<PeopleCategory>> callback) {
        jobDispatcher.enqueueRoleSpecificTask(request(callback), role, eventManager.getEventId());
    }

    @Subscribe
    public void onPeopleLoaded(PeoplesListEvent event) {
        answer(event.getRequestId(), event.getStatus(), event.getPeople());
    }

    @Subscribe
    public void onPersonLoaded(PersonEvent event) {
        answer(event.getRequestId(), event.getStatus(), event.getPerson());
    }

    @Subscribe
    public void onCategoriesLoaded(PeopleCategoriesResponseWrapper event) {
        answer(event.getRequestId(), event.getResponseStatus(), event.getPeopleCategories());
    }

    /**
     * A new request id, under which the callback waits for its answer.
     */
    private String request(Callback<?> callback) {
        String requestId = UUID.randomUUID().toString();
        // A null callback is not stored, so its answer is dropped in answer.
        if (callback != null) {
            pending.put(requestId, callback);
        }
        return requestId;
    }

    /**
     * Answers the callback waiting for the request on the main thread: data to onSuccess, no or
     * empty data to onEmpty, a failed job to onError. Answers no one waits for are dropped.
     */
    @SuppressWarnings("unchecked")
    private void answer(String requestId, final ResponseStatus status, final Object data) {
        // Removing the entry lets each callback be answered at most once, even if the same request
        // id is posted twice.
        final Callback<Object> callback = (Callback<Object>) pending.remove(requestId);
        if (callback == null) {
            return;
        }
        // Callbacks run through the main-thread executor, not on the thread that posted the event.
        appExecutors.getMainThread().execute(new Runnable() {
            @Override
            public void run() {
                // Any status other than SUCCESS is an error, whatever data came with it.
                if (status != ResponseStatus.SUCCESS) {
                    callback.onError(new Exception("Request failed"));
                } else if (data == null || (data instanceof Collection && ((Collection) data).isEmpty())) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(data);
                }
            }
        });
    }

    public void fetchSessions(String personId, Callback<List<Session>> callback) {
        // Sessions skip the job and bus path, and no request id is kept for them.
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
            // The cause is wrapped, so callbacks see a plain Exception that holds the Throwable.
            callback.onError(new Exception(t));
        }
    }
}
