package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.AuthConstants;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.engine.api.model.AccessToken;
import com.norrilio.gevx2016.events.JobResultEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.squareup.a.b_2;

import java.io.IOException;

import d.c_2;
import d.p;

/**
 * Background job that makes sure an access token is stored and auth headers are set, then posts a
 * JobResultEvent.
 */
public class AccessTokenGetJob extends BaseJob {

    transient CachePrefs tokenStore;
    transient HeaderInterceptor authenticator;
    transient ApiService apiService;
    transient b_2 bus;
    transient SessionState preferences;

    public AccessTokenGetJob() {
        super(new f_2(1).a("AccessTokenGetJob").b());
    }

    @Override
    public void a() {
    }

    @Override
    public void b() throws IOException {

        // With a token already cached, no request is made; only the auth headers are switched on.
        if (tokenStore.getAccessToken() != null) {
            authenticator.setAuthHeaders(false);
            bus.c(new JobResultEvent(JobResultEvent.JobResultStatus.SUCCESS));
        } else {
            // The token request needs its own headers and form fields, so these must be set before
            // the call is built.
            final HeaderInterceptor.Params.HeaderMap headers = new HeaderInterceptor.Params.HeaderMap(AuthConstants.headers);
            final HeaderInterceptor.Params.FieldMap params = new HeaderInterceptor.Params.FieldMap(AuthConstants.tokenParams);
            authenticator.setHeaders(headers, params);
            c_2<AccessToken> call = apiService.requestAccessToken("client_credentials");
            p<AccessToken> response;
            // IO Exception thrown
            response = call.a();
            // A null response is reported as FAIL without throwing, so it is not retried.
            if (response == null) {
                bus.c(new JobResultEvent(JobResultEvent.JobResultStatus.FAIL));
            } else {
                // A non-success status throws NetworkException carrying the status code, leaving
                // the retry decision to shouldRetry; IOException from the call propagates the same
                // way.
                if (!response.c()) {
                    throw new NetworkException(response.a());
                }
                // The token is saved before the auth headers are set, so the headers can use it.
                tokenStore.saveAccessToken(response.d());
                authenticator.setAuthHeaders(false);

                bus.c(new JobResultEvent(JobResultEvent.JobResultStatus.SUCCESS));
            }
        }
    }

    // reports a failed token request
    @Override
    protected void c() {
        bus.c(new JobResultEvent(JobResultEvent.JobResultStatus.FAIL));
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
