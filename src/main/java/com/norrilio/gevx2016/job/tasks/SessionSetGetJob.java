/*
 * Fetches the session sets of an event and posts them on the bus, tagged with the caller's filter.
 * onRun throws NetworkException for a non-2xx reply and otherwise posts a successful
 * SessionSetResultEvent. onCancel posts a failed one with the same filter. The job is persisted
 * and grouped, and its transient api and bus come from inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.SessionSetResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

public class SessionSetGetJob extends BaseJob {
    private String eventId;
    /**
     * The filter is not sent to the server, since only eventId goes into the request; it is only
     * echoed in the result events so subscribers can tell replies apart.
     */
    private String filter;

    transient ApiService api;

    transient Bus bus;

    public SessionSetGetJob(String eventId, String filter) {
        // Unlike the profile jobs, this chain has no extra requireNetwork() call between groupBy(tag) and persist().
        super(new Params(1).groupBy("SessionSetGetJob").persist());
        this.eventId = eventId;
        this.filter = filter;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        // This is a blocking call on the job's thread, so a network IOException propagates out of
        // onRun to the queue's retry handling.
        retrofit2.Response<List<SessionSet>> response = api.getSessionSets(eventId).execute();
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }
        List<SessionSet> responseSet = response.body();
        bus.post(new SessionSetResultEvent(responseSet, filter, ResponseStatus.SUCCESS));
    }

    @Override
    protected void onCancel() {
        bus.post(new SessionSetResultEvent(null, filter, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        // The queue's run limit for this job; once it is reached, the job is cancelled and
        // onCancel posts the failure event.
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
