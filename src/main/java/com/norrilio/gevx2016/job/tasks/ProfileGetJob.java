package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.UserResponseWrapper;
import com.squareup.a.b_2;

import java.io.IOException;

/**
 * Fetches one user profile, caches it in the session state and posts the result on the bus tagged
 * with the caller's request id.
 */
public class ProfileGetJob extends BaseJob {
    private String userId;
    private String requestId;

    /**
     * Transient fields are not persisted with the job; they are set again through inject before
     * the job runs.
     */
    transient ApiService api;

    transient b_2 bus;

    transient SessionState userCache;

    public ProfileGetJob(String userId, String requestId) {
        super(new f_2(1).a("ProfileGetJob").a().b());
        this.userId = userId;
        this.requestId = requestId;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws IOException {
        // Runs the call synchronously on the job thread; an IOException from the transport
        // propagates to the retry policy.
        d.p<User> response = api.getUser(userId).a();
        // A non-success response becomes a NetworkException so shouldRetry can decide whether to
        // run again.
        if (!response.c()) {
            throw new NetworkException(response.a());
        }

        User profile = response.d();
        UserResponseWrapper wrapper = new UserResponseWrapper(profile, ResponseStatus.SUCCESS, 1);
        wrapper.setId(requestId);
        // The cache is updated before the event is posted, so subscribers reading the session
        // state see the new profile.
        userCache.setUser(profile);
        bus.c(wrapper);
    }

    @Override
    protected void onCancel() {
        // Posts a FAIL wrapper with a null user and the same request id, so listeners waiting on
        // that id always get an answer.
        UserResponseWrapper wrapper = new UserResponseWrapper(null, ResponseStatus.FAIL, 1);
        wrapper.setId(requestId);
        bus.c(wrapper);
    }

    @Override
    public h_2 shouldRetry(Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors back off 1000 ms scaled by runCount; anything else is not retried.
        return shouldRetry(throwable) ? h_2.a(runCount, 1000L) : h_2.b;
    }

    @Override
    protected int getRetryLimit() {
        // One attempt in total before onCancel posts the failure.
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(this);
    }
}
