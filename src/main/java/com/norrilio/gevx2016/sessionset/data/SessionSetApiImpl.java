/*
 * Fetches session sets through a job dispatcher whose result comes back as a SessionSetResultEvent
 * on an Otto bus, and fetches sessions from both the agenda repository and a Retrofit call. Dagger
 * fills the fields in the constructor, and only then does the instance register on the bus.
 * fetchSessionSets stores its callback in pendingCallback, and onSessionSetReceived later answers
 * that callback. On success it persists the sets on the disk executor and then calls back on the
 * main thread.
 */
package com.norrilio.gevx2016.sessionset.data;

import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SessionSetResultEvent;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import retrofit2.Response;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class SessionSetApiImpl implements SessionSetApi {

    JobDispatcher sessionApi;

    ApiService eventApi;

    AgendaRepository agendaRepository;

    Bus eventBus;

    AppExecutors appExecutors;

    /**
     * Holds a single callback: a second fetchSessionSets before the event arrives replaces the
     * first one. The field is never cleared, so later events also reach the last stored callback.
     */
    private ResultCallback<List<SessionSet>> pendingCallback;

    public SessionSetApiImpl(AppComponent component)
    {
        super();
        // Injection must come before register, because register reads eventBus, which injection
        // sets.
        component.inject(this);
        eventBus.register(this);
    }

    @Override
    public void fetchSessionSets(String eventId, final ResultCallback<List<SessionSet>> resultCallback) {
        sessionApi.enqueueSessionSetGet(eventId, "100");
        pendingCallback = resultCallback;
    }

    @Override
    public void fetchSessions(String eventId, List<SessionSet> data, final ResultCallback<List<Session>> resultCallback) {

        // Both this repository call and the Retrofit call below report to resultCallback, so one
        // fetch can produce more than one onSuccess. The data argument is not used.
        agendaRepository.loadSessions(true, new AgendaRepository.SessionListCallback() {

            @Override
            public void onSessions(List<Session> data) {

                resultCallback.onSuccess(data);
            }

            @Override public String createTag() {
                // Each load gets a fresh random tag.
                return UUID.randomUUID().toString();
            }
        });
        eventApi.getEventSessions(eventId).enqueue(new retrofit2.Callback<List<Session>>() {
            @Override
            public void onResponse(retrofit2.Call<List<Session>> call, Response<List<Session>> response) {

                // An unsuccessful HTTP response calls neither onSuccess nor onError.
                if(response != null && response.isSuccessful()) {
                    resultCallback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<List<Session>> call, Throwable t) {
                resultCallback.onError((Exception) t);

            }
        });
    }

    @Subscribe
    public void onSessionSetReceived(final SessionSetResultEvent event){
        // A non-success status reports an IOException at once, on the thread that posted the
        // event.
        if(ResponseStatus.SUCCESS == event.getStatus()){
            Runnable backgroundTask = new Runnable() {
                @Override
                public void run() {
                    // The sets are persisted before the callback is posted, so a callback that
                    // reads SessionSetCache sees the new list.
                    SessionSetCache.persistSessionSets(event.getSessionSets());
                    appExecutors.getMainThread().execute(new Runnable(){

                        @Override
                        public void run() {
                            if(pendingCallback != null){
                                pendingCallback.onSuccess(event.getSessionSets());
                            }
                        }
                    });
                }
            };
            appExecutors.getDiskIO().execute(backgroundTask);
        }else{
            if(pendingCallback != null){
                pendingCallback.onError(new IOException("No internet"));
            }
        }
    }
}
