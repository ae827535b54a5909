/*
 * Persisted job that asks the API for the current user through ApiCaller and reports the outcome
 * on the bus as a UserResponseWrapper tagged with the caller's request id. Success carries the
 * User with SUCCESS; an error or a cancel posts a null user with FAIL, so a subscriber can match
 * the answer to its request by id either way. Unlike the other fetch jobs here, it sets no network
 * requirement.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.UserResponseWrapper;
import com.squareup.otto.Bus;

import retrofit2.Response;

public class FetchCognitoUserProfileJob extends BaseJob {
    /**
     * Not transient, so it is kept with the persisted job and copied into every posted wrapper.
     */
    private final String requestId;
    transient ApiService api;
    transient ApiCaller cognito;
    transient Bus bus;

    public FetchCognitoUserProfileJob(String requestId) {
        super(new Params(1)
                .groupBy("AWSFetchCognitoUserProfile")
                .persist()
        );
        this.requestId = requestId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        // onRun throws nothing itself here, so the retry path is reached only if getCurrentUser or
        // execute throws.
        cognito.execute(api.getCurrentUser(), new ResponseCallback<User>() {
            @Override
            public void onSuccess(User entity) {
                UserResponseWrapper wrapper = new UserResponseWrapper(entity, ResponseStatus.SUCCESS, 1);
                wrapper.setId(requestId);
                bus.post(wrapper);
            }

            @Override
            public void onError(Response<User> exception, String errorMessage) {
                UserResponseWrapper wrapper = new UserResponseWrapper(null, ResponseStatus.FAIL, 1);
                wrapper.setId(requestId);
                bus.post(wrapper);
            }
        });
    }

    @Override
    protected void onCancel() {
        // Cancel also answers with FAIL under the same id, so a waiting subscriber still gets a
        // reply.
        UserResponseWrapper wrapper = new UserResponseWrapper(null, ResponseStatus.FAIL, 1);
        wrapper.setId(requestId);
        bus.post(wrapper);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(FetchCognitoUserProfileJob.this);
    }
}
