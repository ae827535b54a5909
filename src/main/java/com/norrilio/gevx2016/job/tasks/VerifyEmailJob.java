package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.aws.model.AWSVerifyEmailResponseWrapper;
import com.norrilio.gevx2016.aws.model.VerifyEmailResponse;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.a.b_2;

import java.io.IOException;

import d.c_2;
import d.p;
import sg.org.isca.isca_practitioners_conference.R;

/**
 * Background job that checks one email address through the API and posts the outcome on the bus as
 * a wrapper tagged with the email and request id, so listeners can match it to their request.
 */
public class VerifyEmailJob extends BaseJob {

    private final String email;
    private final String requestId;
    private final String apiKey;

    /**
     * Transient fields are not stored with the job; they are set again by inject before it runs.
     */
    transient ApiService apiService;
    transient b_2 bus;
    transient ResourceProvider resources;

    public VerifyEmailJob(final String apiKey, final String email, final String requestId) {
        super(new f_2(1).a("AWSVerifyEmailJob").b());
        this.email = email;
        this.requestId = requestId;
        this.apiKey = apiKey;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {

        // The wrapper carries the email and request id on every path, so a listener can always
        // match the reply to its request.
        AWSVerifyEmailResponseWrapper eventWrapper = new AWSVerifyEmailResponseWrapper();
        c_2<VerifyEmailResponse> call = apiService.validateEmail(apiKey, email);

        eventWrapper.setEmailId(email);
        eventWrapper.setRequestId(requestId);

        try {
            p<VerifyEmailResponse> response = call.a();

            // A non-success HTTP reply is reported as FAIL with a user-facing message instead of
            // throwing, so it is never retried.
            if (response.c()) {
                eventWrapper.setVerifyEmailResponse(response.d());
                eventWrapper.setResponseStatus(ResponseStatus.SUCCESS);
            } else {
                eventWrapper.setError(resources.getString(R.string.dialog_message_email_validation_failed));
                eventWrapper.setResponseStatus(ResponseStatus.FAIL);
            }
            bus.c(eventWrapper);

        } catch (IOException e) {
                eventWrapper.setError(resources.getString(R.string.dialog_message_email_validation_failed));
                eventWrapper.setResponseStatus(ResponseStatus.FAIL);
                bus.c(eventWrapper);
        }
    }

    // reports a failed validation for this request
    @Override
    protected void c() {
        bus.c(new AWSVerifyEmailResponseWrapper(ResponseStatus.FAIL, null, email, requestId));
    }

    // retry with a 1000 ms backoff while shouldRetry allows it, else cancel
    @Override
    public h_2 a(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return h_2.a(runCount, 1000L);
        }
        return h_2.b;
    }

    // retry limit
    @Override
    protected int d() {
        return 1;
    }

    @Override
    public void inject(final AppComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
