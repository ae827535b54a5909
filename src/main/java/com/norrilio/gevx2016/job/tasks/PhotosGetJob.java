/*
 * Queued job that fetches all photos of one event and posts them on the bus as a PhotoJobResult. A
 * successful response carries its body with SUCCESS. An unsuccessful response, an IOException and
 * onCancel each post a result holding a new empty list with FAIL. Because onRun catches the
 * IOException itself and does not throw for HTTP errors, the retry logic only sees unchecked
 * exceptions from a run.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.photos.result.PhotoJobResult;
import com.norrilio.gevx2016.photos.model.Photo;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PhotosGetJob extends BaseJob {
    private String eventId;

    transient ApiService api;
    transient Bus bus;

    public PhotosGetJob(String eventId) {
        // Priority 1, serial within its group, waits for network, and is persisted with only
        // eventId as state.
        super(new Params(1).groupBy("PhotosGetJob").requireNetwork().persist());
        this.eventId = eventId;
    }

    // Nothing to do when the job is queued.
    @Override
    public void onAdded() {
    }


    // Loads the event photos; any failure posts an empty list.
    @Override
    public void onRun() {
        try{
            Response<List<Photo>> wr = api.getEventPhotos(eventId).execute();
            if(wr.isSuccessful()){
                // Passed on unchanged, so a success response with no body yields a result built
                // from null.
                List<Photo> photoList = wr.body();
                PhotoJobResult photoJobResult = new PhotoJobResult(photoList);
                photoJobResult.setJob(ResponseStatus.SUCCESS);
                bus.post(photoJobResult);
            }
            else{
                // Uses a fresh empty list rather than null, matching the exception and cancel
                // paths.
                PhotoJobResult photoJobResult = new PhotoJobResult(new ArrayList<>());
                photoJobResult.setJob(ResponseStatus.FAIL);
                bus.post(photoJobResult);
            }
        } catch(IOException e){
            PhotoJobResult photoJobResult = new PhotoJobResult(new ArrayList<>());
            photoJobResult.setJob(ResponseStatus.FAIL);
            bus.post(photoJobResult);
            // The exception is swallowed after printing its trace, so the run ends normally and is
            // not retried.
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancel() {
        PhotoJobResult photoJobResult = new PhotoJobResult(new ArrayList<>());
        photoJobResult.setJob(ResponseStatus.FAIL);
        bus.post(photoJobResult);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected int getRetryLimit() {
        // Allows the job queue a single run of this job.
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
