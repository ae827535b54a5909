/*
 * Fetches the sessions of an event in a persisted job that needs the network, and posts the list
 * as a SessionListResultEvent tagged with the caller's filter. A non-2xx reply throws
 * NetworkException. When the queue cancels the job, onCancel posts a failed
 * SessionListResultEvent. The transient bus and api are filled by inject before the job runs.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SessionListResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Session;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

public class SessionsGetJob extends BaseJob {
    private String eventId;
    /**
     * The filter is not sent to the server, because getEventSessions receives only eventId; the
     * filter only labels the success event.
     */
    private String filter;


    public SessionsGetJob(String eventId, String filter) {
        super(new Params(1).groupBy("SessionsGetJob").requireNetwork().persist());
        this.eventId = eventId;
        this.filter = filter;
    }

    transient Bus bus;

    transient ApiService api;

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        retrofit2.Response<List<Session>> response = api.getEventSessions(eventId).execute();
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }
        bus.post(new SessionListResultEvent(response.body(), filter, ResponseStatus.SUCCESS));



    }

    @Override
    protected void onCancel() {
        // Both the list and the filter are null here, unlike the success event, which carries the
        // filter.
        bus.post(new SessionListResultEvent(null, null, ResponseStatus.FAIL));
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
