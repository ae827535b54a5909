package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.model.FloorPlanResponseWrapper;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;
import com.squareup.a.b_2;

import java.io.IOException;
import java.util.List;

import d.p;

/**
 * Fetches the maps for one floor plan, caches them on success and posts a
 * FloorPlanResponseWrapper; on a failed response it posts the cached list instead of throwing.
 */
public class FloorPlanGetJob extends BaseJob {

    private String floorPlanId;

    transient ApiService api;

    transient CachePrefs storage;

    /**
     * Transient fields are not part of the job's persisted state and are set again by inject after
     * the job is restored.
     */
    transient b_2 bus;

    public FloorPlanGetJob(String floorPlanId) {
        super(new f_2(1).a("FloorPlanGetJob").b());
        this.floorPlanId = floorPlanId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        p<List<MapResponse>> mapResponse = api.listMaps(this.floorPlanId).a();
        if (mapResponse.c()) {
            List<MapResponse> response = mapResponse.d();
            FloorPlanResponseWrapper responseWrapper = new FloorPlanResponseWrapper(response, ResponseStatus.SUCCESS);
            // The cache is written before posting, so a later fallback read returns this list.
            storage.saveFloorPlans(response);
            bus.c(responseWrapper);
        } else {
            // Fall back to the cached floor plans
            bus.c(new FloorPlanResponseWrapper(storage.getFloorPlans(), ResponseStatus.FAIL));
        }
    }

    @Override
    protected void onCancel() {
        // Cancellation also posts the cached floor plans, marked FAIL.
        bus.c(new FloorPlanResponseWrapper(storage.getFloorPlans(), ResponseStatus.FAIL));
    }

    @Override
    public h_2 onRunError(Throwable throwable, int i, int i1) {
        // Only throwables accepted by shouldRetry are retried, after 1000 ms; everything else
        // cancels.
        return shouldRetry(throwable) ? h_2.a(i, 1000L) : h_2.b;
    }

    @Override
    protected int getRetryCount() {
        return 1;
    }

    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        graph.inject(this);
    }

}
