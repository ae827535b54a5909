package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.MapResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.MapResponse;
import com.squareup.a.b_2;

import java.io.IOException;

import d.p;

/**
 * Loads one map by mapId and posts a MapResultEvent; nothing is cached.
 */
public class MapGetJob extends BaseJob {

    private String mapId;

    transient ApiService api;

    transient b_2 bus;

    protected MapGetJob() {
        super(null);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        p<MapResponse> response = api.getMap(this.mapId).a();

        if (response.c()) {
            MapResponse mapResponse = response.d();
            MapResultEvent result = new MapResultEvent(mapResponse, ResponseStatus.SUCCESS);
            bus.c(result);
        } else {
            // An unsuccessful response is thrown so onRunError can decide on a retry.
            throw new NetworkException(response.a());
        }
    }

    @Override
    protected void onCancel() {
        // Cancellation posts a null map with FAIL status.
        bus.c(new MapResultEvent(null, ResponseStatus.FAIL));
    }

    @Override
    public h_2 onRunError(Throwable throwable, int i, int i1) {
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
