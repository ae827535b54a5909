/*
 * Authenticates an email and password together with a client id and secret, as a network-requiring
 * queue job, and posts an AuthResponseWrapper on the bus. On success it may install auth headers
 * on the shared HeaderInterceptor and then turns off the interceptor's static-header mode. It then
 * saves the access token in the session and posts SUCCESS tagged with id. A non-success status
 * posts FAIL with a fixed wrong-credentials message. An IOException from the call escapes onRun()
 * to shouldReRunOnThrowable().
 */
package com.norrilio.gevx2016.job.remote;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiHeaders;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.engine.api.model.AccessToken;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.AuthResponse;
import com.norrilio.gevx2016.model.AuthResponseWrapper;
import com.squareup.otto.Bus;

import retrofit2.Response;

import java.io.IOException;

public class LogInPostJob extends BaseJob {

    private String email;
    private String password;

    private String clientId;
    private String clientSecret;
    /**
     * Set on each wrapper that onRun() posts; the wrapper posted by onCancel() carries no id.
     */
    private final String id;

    /**
     * Transient, so these fields are left out if the job is serialized; inject() supplies them.
     */
    transient ApiService api;
    transient Bus bus;

    HeaderInterceptor apiClient;

    CachePrefs userStore;

    SessionState preferences;

    public LogInPostJob(String email, String password, String clientId, String clientSecret, String id) {
        // requireNetwork() makes the queue hold the job until a connection is available. This is
        // the only job in this package built without persist().
        super(new Params(1)
                .groupBy("LogInPostJob")
                .requireNetwork());
        this.email = email;
        this.password = password;

        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.id = id;

    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws IOException {
        // The authenticate call is made with the interceptor in static-header mode; only the
        // success path switches that mode back off.
        apiClient.setUseStaticHeaders(true);


        Response<AuthResponse> response = api.authenticate(email, password, clientId, clientSecret).execute();
        if (response.isSuccessful()) {

            AuthResponse authResponse = response.body();

            AuthResponseWrapper wrapper = new AuthResponseWrapper(authResponse, ResponseStatus.SUCCESS);
            wrapper.setId(id);

            // Auth headers built from the response, together with the password-grant fields, are
            // installed only when the event config enables the profile module. Static mode is
            // turned off in either case.
            if (UIConfigManager.getInstance().getEventConfig().isProfileModule()) {

                apiClient.setHeaders(ApiHeaders.buildAuthHeaders(wrapper.getAuthResponse()), new HeaderInterceptor.Params.FieldMap(HeaderInterceptor.createPasswordGrantFields()));

            }
            apiClient.setUseStaticHeaders(false);

            /**
             * Store in storage
             * */
            AccessToken accessToken = ApiHeaders.toAccessToken(response.body());
            // The token is saved in the session before the wrapper is posted, so a subscriber
            // handling SUCCESS can already read it.
            preferences.setAccessToken(accessToken);


            bus.post(wrapper);
            return;
        }

        // Every non-success status gets this one fixed message; the error body is never read.
        AuthResponse tempResponse = new AuthResponse();
        tempResponse.setMessage("You have entered the wrong email or password. Please try again.");
        AuthResponseWrapper tempWrapper = new AuthResponseWrapper(tempResponse, ResponseStatus.FAIL);
        tempWrapper.setId(id);
        bus.post(tempWrapper);

    }

    @Override
    protected void onCancel() {
        // The cancel result has no response and no id set.
        bus.post(new AuthResponseWrapper(null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // An IOException thrown by execute() in onRun() arrives here. When shouldRetry accepts it,
        // the delay starts at 1000 ms and doubles per run count; otherwise CANCEL leads to
        // onCancel().
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        // Returns the constant 1, the same value the constructor passes directly as the priority.
        return Priority;
    }

    private static final int Priority = 1;


    @Override
    public void inject(AppComponent graph) {
        super.inject(graph);
        graph.inject(this);
    }


}
