/*
 * Persisted, network-bound job that fetches an event's featured items and posts them on the bus in
 * a FeaturedItemsResponseWrapper. Success carries the list with SUCCESS; cancelling posts a null
 * list with FAIL. Non-2xx replies become a NetworkException, so 4xx codes cancel and others retry
 * with backoff from one second.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.FeaturedItemsResponseWrapper;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.FeaturedItem;
import com.squareup.otto.Bus;

import retrofit2.Response;

import java.io.IOException;
import java.util.List;

public class FetchFeaturedItemsJob extends BaseJob {
    /**
     * A plain field, so it is kept when the job is persisted; api and bus are transient and come
     * from inject.
     */
    private String eventId;
    transient ApiService api;
    transient Bus bus;


    public FetchFeaturedItemsJob(String eventId) {
        super(new Params(1)
                .groupBy("FeaturedItemGetJob")
                .requireNetwork()
                .persist()
        );
        this.eventId = eventId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {
        Response<List<FeaturedItem>> response = api.getFeatureds(eventId).execute();
        if (!response.isSuccessful()) {
            // For example, a 400 cancels and reaches onCancel's failed post, while a 500 asks for
            // a retry delayed by 1000 ms.
            throw new NetworkException(response.code());
        }

        List<FeaturedItem> items = response.body();
        FeaturedItemsResponseWrapper wrapper = new FeaturedItemsResponseWrapper(items, ResponseStatus.SUCCESS);
        bus.post(wrapper);
    }

    @Override
    protected void onCancel() {
        bus.post(new FeaturedItemsResponseWrapper(null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(FetchFeaturedItemsJob.this);
    }
}
