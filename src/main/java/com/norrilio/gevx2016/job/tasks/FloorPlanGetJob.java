/*
 * Fetches the map list for one floor plan id with a blocking API call inside a job queue job, and
 * reports the outcome on the Otto bus as a FloorPlanResponseWrapper. A successful response is
 * written to CachePrefs before it is posted. An unsuccessful response is answered with whatever
 * CachePrefs already holds, marked FAIL. The job is persisted, so its collaborators are transient
 * and must be restored through inject before onRun or onCancel touches them.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.model.FloorPlanResponseWrapper;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class FloorPlanGetJob extends BaseJob {

    private String floorPlanId;

    /**
     * Transient fields are skipped when the persisted job is serialized, so api, storage and bus
     * are null after a reload until inject runs.
     */
    transient ApiService api;

    transient CachePrefs storage;

    transient Bus bus;

    public FloorPlanGetJob(String floorPlanId) {
        // Priority 1, run one at a time within the "FloorPlanGetJob" group, and persisted to disk;
        // unlike most jobs here it does not ask the queue to wait for network.
        super(new Params(1).groupBy("FloorPlanGetJob").persist());
        this.floorPlanId = floorPlanId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        // This is a synchronous Retrofit call. An IOException here escapes onRun and goes to
        // shouldReRunOnThrowable.
        Response<List<MapResponse>> mapResponse = api.listMaps(this.floorPlanId).execute();
        // Only thrown errors reach the retry path. A non-successful HTTP status takes the else
        // branch, which posts the cached list and ends the run normally.
        if (mapResponse.isSuccessful()) {
            List<MapResponse> response = mapResponse.body();
            FloorPlanResponseWrapper responseWrapper = new FloorPlanResponseWrapper(response, ResponseStatus.SUCCESS);
            // The list is saved before posting, so a subscriber that rereads CachePrefs on this
            // event sees the fresh list.
            storage.saveFloorPlans(response);
            bus.post(responseWrapper);
        } else {
            // Fall back to the cached floor plans
            bus.post(new FloorPlanResponseWrapper(storage.getFloorPlans(), ResponseStatus.FAIL));
        }
    }

    @Override
    protected void onCancel() {
        // Cancellation reports the same cached fallback as the unsuccessful-response branch.
        bus.post(new FloorPlanResponseWrapper(storage.getFloorPlans(), ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int i, int i1) {
        // Retries only when the inherited shouldRetry accepts the throwable, with a backoff that
        // starts at 1000 ms and doubles as the run count i grows; otherwise the job is cancelled
        // and onCancel posts the fallback.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(i, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        // Retry limit reported to the queue; it bounds how many runs the backoff above can
        // schedule.
        return 1;
    }

    @Override
    public void inject(AppComponent graph) {
        // super.inject runs first, then the component refills api, storage and bus; onRun and
        // onCancel dereference them and would throw NullPointerException without this step.
        super.inject(graph);
        graph.inject(this);
    }

}
