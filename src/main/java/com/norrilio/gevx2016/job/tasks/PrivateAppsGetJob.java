/*
 * Queued job that fetches one private app by appId and posts it on the bus in a
 * PrivateAppsResponseWrapper tagged with the requestId. On success the single response body is
 * wrapped in a one-element ArrayList and posted with SUCCESS. On an unsuccessful response a FAIL
 * wrapper with a null list is posted, and NetworkException is thrown with the HTTP code. onCancel
 * posts the same FAIL wrapper, and debug log lines mark when the job is added and started.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.PrivateAppsResponseWrapper;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Response;

public class PrivateAppsGetJob extends BaseJob {
    private final String requestId;
    private String appId;

    transient ApiService api;
    transient Bus bus;

    public PrivateAppsGetJob(String requestId, String appId) {
        // There is no requireNetwork here, so the job can run offline, and an IOException from
        // execute goes to the retry logic.
        super(new Params(1).groupBy("PrivateAppsGetJob").persist());
        this.requestId = requestId;
        this.appId = appId;
    }

    @Override
    public void onAdded() {
        Logger.log("PRIVATE_APP_DEBUG", "PrivateAppsGetJob onAdded");
    }

    // Loads the private app and posts it as a one-element list.
    @Override
    public void onRun() throws IOException {
        Logger.log("PRIVATE_APP_DEBUG", "PrivateAppsGetJob START");
        Response<PrivateAppResponse> wr = api.getPrivateApp(appId).execute();
        if (wr.isSuccessful()) {
            final PrivateAppResponse changes = wr.body();
            Logger.log("PRIVATE_APP_DEBUG", "PrivateAppsGetJob response success");
            // Arrays.asList gives a fixed-size list, so copying it into an ArrayList lets
            // receivers change it. A null body becomes a list holding one null.
            bus.post(new PrivateAppsResponseWrapper(
                    requestId,
                    new ArrayList<PrivateAppResponse>(
                            Arrays.asList(changes)
                    ), ResponseStatus.SUCCESS));
        } else {
            // Posted before the throw, so a run that ends in cancellation posts FAIL here and
            // again from onCancel.
            bus.post(new PrivateAppsResponseWrapper(requestId, null, ResponseStatus.FAIL));
            throw new NetworkException(wr.code());
        }
    }

    @Override
    protected void onCancel() {
        bus.post(new PrivateAppsResponseWrapper(requestId, null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            // The backoff starts at 1000 ms and grows with runCount. Otherwise the job is
            // cancelled.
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
