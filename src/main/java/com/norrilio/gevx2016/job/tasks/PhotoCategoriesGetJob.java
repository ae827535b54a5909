/*
 * Queued job that fetches the photo categories of one event and posts them on the bus inside a
 * PhotoListingData. A successful response posts its body with SUCCESS. An unsuccessful response,
 * and onCancel, post a new empty list with FAIL. No requestId is carried, so results are not tied
 * to a particular request. An IOException from execute is not caught and goes to
 * shouldReRunOnThrowable.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.photos.result.PhotoListingData;
import com.norrilio.gevx2016.photos.model.PhotoCategory;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PhotoCategoriesGetJob extends BaseJob {
    private String eventId;

    transient ApiService api;
    transient Bus bus;

    public PhotoCategoriesGetJob(String eventId) {
        // Priority 1, run serially within its group, waits for network, and is persisted across
        // restarts with only eventId as state.
        super(new Params(1).groupBy("PhotoCategoriesGetJob").requireNetwork().persist());
        this.eventId = eventId;
    }

    // Nothing to do when the job is queued.
    @Override
    public void onAdded() {
    }

    // Loads the photo categories; a failed response posts an empty list.
    @Override
    public void onRun() throws IOException {

        // This is a blocking call. An IOException here leaves onRun without posting anything, and
        // the retry handling decides what happens next.
        Response<List<PhotoCategory>> wr = api.getEventPhotoCategories(eventId).execute();
        if(wr.isSuccessful()){
            // Passed through as is, so a successful response without a body posts null categories.
            List<PhotoCategory> photoCategories = wr.body();
            PhotoListingData listingData = new PhotoListingData();
            listingData.setCategories(photoCategories);
            listingData.setJob(ResponseStatus.SUCCESS);
            bus.post(listingData);
        }
        else{
            PhotoListingData listingData = new PhotoListingData();
            // HTTP failures do not throw, so this path is never retried. The FAIL result is final
            // for this run.
            listingData.setCategories(new ArrayList<>());
            listingData.setJob(ResponseStatus.FAIL);
            bus.post(listingData);
        }
    }

    @Override
    protected void onCancel() {
        PhotoListingData listingData = new PhotoListingData();
        listingData.setCategories(new ArrayList<>());
        listingData.setJob(ResponseStatus.FAIL);
        bus.post(listingData);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            // The backoff starts at 1000 ms and grows with runCount. Otherwise the job is
            // cancelled and onCancel posts the empty FAIL result.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
