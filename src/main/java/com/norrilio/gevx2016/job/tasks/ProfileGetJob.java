/*
 * Loads one user's profile in a persisted job that needs the network, caches it in the session
 * state and announces it on the bus. onRun fetches the user with a blocking call and throws
 * NetworkException on a non-2xx reply. Otherwise it stores the profile through userCache and then
 * posts a UserResponseWrapper tagged with requestId. onCancel posts a failed wrapper with the same
 * tag. api, bus and userCache are transient, so inject must fill them again whenever the queue
 * restores the job.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.UserResponseWrapper;
import com.squareup.otto.Bus;

import java.io.IOException;

public class ProfileGetJob extends BaseJob {
    private String userId;
    /**
     * Copied into both the success and the failure wrapper, so the requester can pick its own
     * reply out of the bus traffic.
     */
    private String requestId;

    transient ApiService api;

    transient Bus bus;

    transient SessionState userCache;

    public ProfileGetJob(String userId, String requestId) {
        // Priority 1; jobs in this group run one at a time and wait for the network, and persist()
        // stores the job, which is why only the two strings are non-transient.
        super(new Params(1).groupBy("ProfileGetJob").requireNetwork().persist());
        this.userId = userId;
        this.requestId = requestId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {
        retrofit2.Response<User> response = api.getUser(userId).execute();
        if (!response.isSuccessful()) {
            throw new NetworkException(response.code());
        }

        User profile = response.body();
        UserResponseWrapper wrapper = new UserResponseWrapper(profile, ResponseStatus.SUCCESS, 1);
        wrapper.setId(requestId);
        // The cache is written before posting because Otto delivers synchronously, so subscribers
        // that read the session state during the post already see the new profile.
        userCache.setUser(profile);
        bus.post(wrapper);
    }

    @Override
    protected void onCancel() {
        UserResponseWrapper wrapper = new UserResponseWrapper(null, ResponseStatus.FAIL, 1);
        wrapper.setId(requestId);
        bus.post(wrapper);
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
