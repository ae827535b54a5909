/*
 * Sends an updated user profile to the server as a persisted job that needs the network, and
 * reports the reply on the bus. onRun hands the update call to the injected ApiCaller together
 * with a callback. On success the callback posts a UserResponseWrapper with the returned user. On
 * an error reply it parses the JSON body into an ErrorResponse and posts it as an
 * ErrorResponseWrapper. onCancel posts a failed UserResponseWrapper. profileId and profile stay
 * with the stored job, while the transient collaborators are filled again by inject.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.ErrorResponse;
import com.norrilio.gevx2016.model.ErrorResponseWrapper;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.UserResponseWrapper;
import com.squareup.otto.Bus;

import java.io.IOException;

public class ProfilePostJob extends BaseJob {
    private String profileId;
    private User profile;

    transient Bus bus;

    transient ApiService api;

    transient ApiCaller profileClient;

    transient AuthService awsService;

    public ProfilePostJob(String id, User profile) {
        super(new Params(1).groupBy("ProfilePostJob").requireNetwork().persist());
        this.profileId = id;
        this.profile = profile;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        // The outcome is reported by this callback rather than by onRun returning or throwing; an
        // error reply is answered in onError instead of by throwing a NetworkException as the
        // fetch jobs do.
        profileClient.execute(api.updateUser(profileId, profile), new ResponseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The success wrapper gets no id here, unlike the one in ProfileGetJob.
                bus.post(new UserResponseWrapper(user, ResponseStatus.SUCCESS, 1));
            }

            @Override
            public void onError(retrofit2.Response<User> response, String s) {
                // Parse the server's error body and pass it on
                try {
                    // errorBody() holds the raw body of the non-2xx reply, and string() reads it.
                    // If that read throws an IOException, the exception is only printed and
                    // nothing is posted.
                    ErrorResponse error = JsonHelper.getInstance().fromJson(response.errorBody().string(), ErrorResponse.class);
                    bus.post(new ErrorResponseWrapper(error));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onCancel() {
        // Subscribers waiting for a UserResponseWrapper receive a FAIL status with a null user.
        bus.post(new UserResponseWrapper(null, ResponseStatus.FAIL, 1));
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
