/*
 * Queued network job that asks the API for the user pool configuration of one e-mail address and
 * reports the outcome on the Otto bus as an AWSUserPoolConfigResponseWrapper tagged with the
 * caller's requestId. The constructor stores the two strings, inject fills the transient api and
 * bus fields, and then onRun makes one blocking call. Each path through onRun posts exactly one
 * wrapper: SUCCESS with the response body, or FAIL with or without an error text. onCancel also
 * posts a FAIL wrapper with the same requestId.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.aws.model.AWSUserPoolConfigResponseWrapper;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.model.ErrorResponse;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class AWSVerifyEmailJob extends BaseJob {
    private final String email;
    private final String requestId;

    /**
     * Transient, so the persisted job does not serialize them. They stay null until inject runs,
     * so onRun and onCancel rely on inject having been called first.
     */
    transient ApiService api;
    transient Bus bus;

    public AWSVerifyEmailJob(final String email, final String requestId) {
        // Priority 1. Jobs in this group run one after another, the job waits for network, and
        // persist keeps it queued across restarts, which is why only the two strings are kept as
        // serializable state.
        super(new Params(1).groupBy("AWSVerifyEmailJob").requireNetwork().persist());
        this.requestId = requestId;
        this.email = email;
    }

    // Nothing to do when the job is queued.
    @Override
    public void onAdded() {
    }

    // Fetches the user pool config for the e-mail; errors are reported on the wrapper.
    @Override
    public void onRun() {
        final AWSUserPoolConfigResponseWrapper wrapper = new AWSUserPoolConfigResponseWrapper();

        Call<GetUserPoolConfigResponse> call = api.getUserPoolConfig(email);
        wrapper.setRequestId(requestId);

        try {
            // This is a blocking call on the job thread. An IOException from it, or from reading
            // the error body below, lands in the catch block.
            Response<GetUserPoolConfigResponse> response = call.execute();
            if (response.isSuccessful()) {
                wrapper.setGetUserPoolConfigResponse(response.body());
                wrapper.setResponseStatus(ResponseStatus.SUCCESS);
            } else {
                // The error body is parsed as JSON. Gson returns null for an empty body, and in
                // that case the fixed message below is used instead.
                ErrorResponse errorResponse = JsonHelper.getGson().fromJson(response.errorBody().string(), ErrorResponse.class);
                if (errorResponse != null) {
                    wrapper.setError(errorResponse.getError());
                } else {
                    wrapper.setError("Failed to get user pool config!");
                }
                wrapper.setResponseStatus(ResponseStatus.FAIL);
            }
            bus.post(wrapper);
        } catch (IOException e) {
            wrapper.setResponseStatus(ResponseStatus.FAIL);
            bus.post(wrapper);
        }
    }

    @Override
    protected void onCancel() {
        // The response body is null here, but the requestId is kept so the FAIL can be matched to
        // its request.
        bus.post(new AWSUserPoolConfigResponseWrapper(ResponseStatus.FAIL, null, requestId));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            // The delay starts from 1000 ms and grows with runCount. Throwables that shouldRetry
            // rejects cancel the job, which leads to onCancel.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected int getRetryLimit() {
        // Caps the number of runs the job queue allows for this job at one.
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
