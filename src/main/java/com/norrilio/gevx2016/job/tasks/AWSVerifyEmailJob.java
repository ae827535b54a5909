package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.aws.model.AWSUserPoolConfigResponseWrapper;
import com.norrilio.gevx2016.aws.model.GetUserPoolConfigResponse;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.model.ErrorResponse;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.squareup.a.b_2;

import java.io.IOException;

import d.c_2;
import d.p;

/**
 * Looks up the user pool config for an e-mail and posts it in a wrapper.
 */
public class AWSVerifyEmailJob extends BaseJob {
    private final String email;
    private final String requestId;

    transient ApiService api;
    transient b_2 bus;

    public AWSVerifyEmailJob(final String email, final String requestId) {
        super(new f_2(1).a("AWSVerifyEmailJob").a().b());
        this.requestId = requestId;
        this.email = email;
    }

    // Nothing to do when the job is queued.
    @Override
    public void a() {
    }

    // Fetches the user pool config for the e-mail; errors are reported on the wrapper.
    @Override
    public void b() {
        final AWSUserPoolConfigResponseWrapper wrapper = new AWSUserPoolConfigResponseWrapper();

        c_2<GetUserPoolConfigResponse> call = api.getUserPoolConfig(email);
        // requestId is set before the call so every posted wrapper, success or fail, carries it.
        wrapper.setRequestId(requestId);

        // Both failure kinds are posted, not thrown, so b never leaves through IOException.
        try {
            p<GetUserPoolConfigResponse> response = call.a();
            if (response.c()) {
                wrapper.setGetUserPoolConfigResponse(response.d());
                wrapper.setResponseStatus(ResponseStatus.SUCCESS);
            } else {
                // The error body is parsed as JSON; a null result falls back to a fixed message.
                ErrorResponse errorResponse = JsonHelper.getGson().a(response.e().g(), ErrorResponse.class);
                if (errorResponse != null) {
                    wrapper.setError(errorResponse.getError());
                } else {
                    wrapper.setError("Failed to get user pool config!");
                }
                wrapper.setResponseStatus(ResponseStatus.FAIL);
            }
            bus.c(wrapper);
        } catch (IOException e) {
            // On IOException no error text is set, unlike an unsuccessful response.
            wrapper.setResponseStatus(ResponseStatus.FAIL);
            bus.c(wrapper);
        }
    }

    @Override
    protected void c() {
        // Cancel posts a fresh wrapper with FAIL, no body and the same requestId.
        bus.c(new AWSUserPoolConfigResponseWrapper(ResponseStatus.FAIL, null, requestId));
    }

    @Override
    public h_2 a(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return h_2.a(runCount, 1000);
        } else {
            return h_2.b;
        }
    }

    @Override
    protected int d() {
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
