/*
 * Loads one map by mapId with a blocking API call and posts it as a MapResultEvent marked SUCCESS.
 * An unsuccessful status is thrown as NetworkException, so the retry policy decides whether to run
 * again. Cancellation posts a FAIL event with no map. api and bus are transient and are restored
 * through inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.MapResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Response;

public class MapGetJob extends BaseJob {

    private String mapId;

    transient ApiService api;

    transient Bus bus;

    protected MapGetJob() {
        super(null);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        // This is a synchronous Retrofit call; an IOException leaves onRun and reaches
        // shouldReRunOnThrowable.
        Response<MapResponse> response = api.getMap(this.mapId).execute();

        if (response.isSuccessful()) {
            MapResponse mapResponse = response.body();
            MapResultEvent result = new MapResultEvent(mapResponse, ResponseStatus.SUCCESS);
            bus.post(result);
        } else {
            // Carries the HTTP code, for example 404, to the inherited shouldRetry.
            throw new NetworkException(response.code());
        }
    }

    @Override
    protected void onCancel() {
        // Listeners get a null map with FAIL status and must null-check it.
        bus.post(new MapResultEvent(null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Backoff starts at 1000 ms and doubles with the run count i; otherwise the job is
        // cancelled.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(i, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        // Restores api and bus after super.inject; onRun and onCancel need both.
        graph.inject(this);
    }

}
