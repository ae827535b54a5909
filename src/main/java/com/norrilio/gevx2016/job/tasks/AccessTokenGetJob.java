/*
 * Gets an API access token in a queued job and reports the result as a JobResultEvent on the Otto
 * bus. If CachePrefs already holds a token, it only calls setAuthHeaders and posts SUCCESS.
 * Otherwise it loads the AuthConstants headers and fields into the HeaderInterceptor, runs a
 * blocking client_credentials call, saves the returned token, calls setAuthHeaders and posts
 * SUCCESS. The collaborators are transient, so they are left out of the persisted job and must be
 * set through inject before onRun. Errors either post FAIL directly or throw into
 * shouldReRunOnThrowable, and onCancel also posts FAIL.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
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
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class AccessTokenGetJob extends BaseJob {

    transient CachePrefs tokenStore;
    transient HeaderInterceptor authenticator;
    transient ApiService apiService;
    transient Bus bus;
    transient SessionState preferences;

    public AccessTokenGetJob() {
        // Priority 1. Grouping by this name makes the queue run these jobs one at a time, and
        // persist keeps a pending job across app restarts.
        super(new Params(1).groupBy("AccessTokenGetJob").persist());
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {

        if (tokenStore.getAccessToken() != null) {
            authenticator.setAuthHeaders(false);
            bus.post(new JobResultEvent(JobResultEvent.JobResultStatus.SUCCESS));
        } else {
            final HeaderInterceptor.Params.HeaderMap headers = new HeaderInterceptor.Params.HeaderMap(AuthConstants.headers);
            final HeaderInterceptor.Params.FieldMap params = new HeaderInterceptor.Params.FieldMap(AuthConstants.tokenParams);
            authenticator.setHeaders(headers, params);
            Call<AccessToken> call = apiService.requestAccessToken("client_credentials");
            Response<AccessToken> response;
            // IO Exception thrown
            response = call.execute();
            // A null response posts FAIL without throwing, so this case is never retried.
            if (response == null) {
                bus.post(new JobResultEvent(JobResultEvent.JobResultStatus.FAIL));
            } else {
                if (!response.isSuccessful()) {
                    // Throwing hands the HTTP status to shouldReRunOnThrowable. An IOException
                    // from execute takes the same route.
                    throw new NetworkException(response.code());
                }
                tokenStore.saveAccessToken(response.body());
                authenticator.setAuthHeaders(false);

                bus.post(new JobResultEvent(JobResultEvent.JobResultStatus.SUCCESS));
            }
        }
    }

    // reports a failed token request
    @Override
    protected void onCancel() {
        bus.post(new JobResultEvent(JobResultEvent.JobResultStatus.FAIL));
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
        // BaseJob's members are injected first; then component.inject fills the transient fields
        // here, in the way AccessTokenGetJobInjector.injectMembers shows.
        super.inject(component);
        component.inject(this);
    }
}
