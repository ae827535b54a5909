/*
 * Fetches the session groups of an event for a filter as a background job and reports the outcome
 * on the Otto bus. onRun makes a blocking API call and turns a non-2xx reply into a
 * NetworkException. On success it posts a GroupsResultEvent with the groups. When the queue gives
 * up on the job, onCancel posts a failed GroupsResultEvent with the same filter. The transient api
 * and bus are not part of the job's own state and are filled through inject, which has to happen
 * before onRun or onCancel use them.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.GroupsResultEvent;
import com.norrilio.gevx2016.events.SessionListResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Group;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

public class EventGroupsGetJob extends BaseJob {
    private String eventId;
    private String filter;

    protected EventGroupsGetJob() {
        super(null);
    }

    transient Bus bus;

    transient ApiService api;

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        // execute() blocks the job's thread, so a network failure surfaces here as an IOException
        // thrown out of onRun to the queue.
        retrofit2.Response<List<Group>> response = api.getSessionGroups(eventId, filter).execute();
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }
        bus.post(new GroupsResultEvent(response.body(), filter, ResponseStatus.SUCCESS));

    }

    @Override
    protected void onCancel() {
        // Cancellation posts a failed GroupsResultEvent carrying the request's filter.
        bus.post(new GroupsResultEvent(null, filter, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // shouldRetry comes from BaseJob. If it accepts the throwable, the job runs again after an
        // exponential backoff based on 1000 ms and the run count. Otherwise the job is cancelled
        // and onCancel posts the failure.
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
