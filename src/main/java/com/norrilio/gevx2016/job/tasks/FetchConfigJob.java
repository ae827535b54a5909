/*
 * Network-bound job that fetches an event's rate settings, caches the whole list and posts its
 * first entry on the bus marked SUCCESS. A non-2xx reply becomes a NetworkException, which cancels
 * on 4xx and otherwise retries with backoff from 500 ms; cancelling posts a failed EventDetail.
 * Unlike the other fetch jobs it is not persisted, so it lives only in the running process.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.model.EventDetail;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.otto.Bus;

import retrofit2.Response;

import java.io.IOException;
import java.util.List;

public class FetchConfigJob extends BaseJob {
    private String eventId;
    transient ApiService api;
    transient Bus bus;
    transient CachePrefs cache;

    public FetchConfigJob(String eventId) {
        super(new Params(1)
                .groupBy("ConfigJob")
                .requireNetwork()
        );
        this.eventId = eventId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {
        Response<List<RateSettingsResponse>> response = api.getRateSettings(eventId).execute();
        if (!response.isSuccessful()) {
            // Thrown before the body is touched: a 404 gives NetworkException(404) and a cancel,
            // while a 500 retries.
            throw new NetworkException(response.code());
        }
        List<RateSettingsResponse> list = response.body();
        // When this check fails nothing is cached or posted, so subscribers get no event from this
        // run.
        if (!Validator.isEmptyCollection(list)) {
            RateSettingsResponse config = list.get(0);
            config.setResponseStatus(ResponseStatus.SUCCESS);
            // Saved before posting, so a subscriber reacting to the event can already read the
            // stored settings.
            cache.saveRateSettings(list);
            bus.post(config);
        }
    }

    @Override
    protected void onCancel() {
        // On cancel an EventDetail is posted, not a RateSettingsResponse, so subscribers
        // must listen for that type.
        EventDetail response = new EventDetail();
        response.setResponseStatus(ResponseStatus.FAIL);
        bus.post(response);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Half-second base: 500 ms after run 1, 1000 ms after run 2.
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
        component.inject(FetchConfigJob.this);
    }
}
