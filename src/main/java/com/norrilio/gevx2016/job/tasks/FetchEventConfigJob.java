/*
 * Persisted, network-bound job that fetches one event's configuration and posts the returned
 * EventDetail on the bus marked SUCCESS. Non-2xx replies become a NetworkException, retried with
 * backoff from 500 ms unless the code is 4xx; cancelling posts a fresh EventDetail marked FAIL, so
 * subscribers see the same type either way.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.otto.Bus;

import retrofit2.Response;

import java.io.IOException;

public class FetchEventConfigJob extends BaseJob {
    private String eventId;
    transient ApiService api;
    transient Bus bus;

    public FetchEventConfigJob(String eventId) {
        // Priority 1, its own serial group, waits for network, and is saved to disk.
        super(new Params(1).groupBy("FetchEventConfigJob").requireNetwork().persist());
        this.eventId = eventId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {
        Response<EventDetail> response = api.getEventConfig(eventId).execute();
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        // The posted object is the parsed body itself, with its status overwritten to SUCCESS.
        EventDetail config = response.body();
        config.setResponseStatus(ResponseStatus.SUCCESS);
        bus.post(config);
    }

    @Override
    protected void onCancel() {
        EventDetail response = new EventDetail();
        response.setResponseStatus(ResponseStatus.FAIL);
        bus.post(response);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 500)
                : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(FetchEventConfigJob.this);
    }
}
