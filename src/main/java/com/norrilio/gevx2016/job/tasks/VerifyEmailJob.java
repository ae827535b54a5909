/*
 * Validates an email address through ApiService in a queued job and reports the result as an
 * AWSVerifyEmailResponseWrapper on the bus. Each result carries the email and request id given at
 * construction, so listeners can pair it with their request. A successful HTTP response posts
 * SUCCESS with the body. A failed status or an IOException posts FAIL with a localized message, so
 * network errors end inside onRun and never reach shouldReRunOnThrowable.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.aws.model.AWSVerifyEmailResponseWrapper;
import com.norrilio.gevx2016.aws.model.VerifyEmailResponse;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import sg.org.isca.isca_practitioners_conference.R;

public class VerifyEmailJob extends BaseJob {

    /**
     * Final and not transient, so these are kept with the persisted job, unlike the injected
     * fields below.
     */
    private final String email;
    private final String requestId;
    private final String apiKey;

    transient ApiService apiService;
    transient Bus bus;
    transient ResourceProvider resources;

    public VerifyEmailJob(final String apiKey, final String email, final String requestId) {
        super(new Params(1).groupBy("AWSVerifyEmailJob").persist());
        this.email = email;
        this.requestId = requestId;
        this.apiKey = apiKey;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {

        AWSVerifyEmailResponseWrapper eventWrapper = new AWSVerifyEmailResponseWrapper();
        Call<VerifyEmailResponse> call = apiService.validateEmail(apiKey, email);

        // Set before the call so the success, failure and IOException paths all post them.
        eventWrapper.setEmailId(email);
        eventWrapper.setRequestId(requestId);

        try {
            Response<VerifyEmailResponse> response = call.execute();

            if (response.isSuccessful()) {
                eventWrapper.setVerifyEmailResponse(response.body());
                eventWrapper.setResponseStatus(ResponseStatus.SUCCESS);
            } else {
                eventWrapper.setError(resources.getString(R.string.dialog_message_email_validation_failed));
                eventWrapper.setResponseStatus(ResponseStatus.FAIL);
            }
            bus.post(eventWrapper);

        } catch (IOException e) {
                eventWrapper.setError(resources.getString(R.string.dialog_message_email_validation_failed));
                eventWrapper.setResponseStatus(ResponseStatus.FAIL);
                bus.post(eventWrapper);
        }
    }

    // reports a failed validation for this request
    @Override
    protected void onCancel() {
        // Carries the same email and request id as the posts from onRun, so a listener can match a
        // cancelled request too.
        bus.post(new AWSVerifyEmailResponseWrapper(ResponseStatus.FAIL, null, email, requestId));
    }

    // retry with a 1000 ms backoff while shouldRetry allows it, else cancel
    @Override
    public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    // retry limit
    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(final AppComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
