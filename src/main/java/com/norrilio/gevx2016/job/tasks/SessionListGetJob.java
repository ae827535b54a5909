/*
 * Fetches a filtered list of an event's sessions in a persisted job that needs the network,
 * announces it and stores it in the shared DataRepository. A non-2xx reply becomes a
 * NetworkException. On success a SessionsByEventResultEvent carrying the filter is posted, and
 * then the list is saved. onCancel posts a failed event with the same filter. api and bus are
 * transient and filled by inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SessionsByEventResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Session;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

public class SessionListGetJob extends BaseJob {

    transient ApiService api;

    public SessionListGetJob(String eventId, String filter) {
        super(new Params(1).groupBy("SessionListGetJob").requireNetwork().persist());
        this.eventId = eventId;
        this.filter = filter;
    }

    /**
     * Both values are sent to the server; filter is also echoed in both result events so that
     * subscribers can match replies to requests.
     */
    private String eventId;
    private String filter;

    transient Bus bus;

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        retrofit2.Response<List<Session>> response = api.getSpeakerSessions(eventId, filter).execute();
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        List<Session> sessions = response.body();
        // Posting comes first, and Otto dispatches synchronously, so subscribers handle the list
        // before saveSessions runs and cannot count on the repository already holding it.
        bus.post(new SessionsByEventResultEvent(sessions, filter, ResponseStatus.SUCCESS));
        DataRepository.getInstance().saveSessions(sessions);


    }

    @Override
    protected void onCancel() {
        bus.post(new SessionsByEventResultEvent(null, filter, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
