/*
 * Uploads a user's avatar image from a local file path and reports the outcome on the bus. onRun
 * wraps the file in a request body and hands the Retrofit call to ApiCaller. ApiCaller's callback
 * posts a UserResponseWrapper on success or a parsed ErrorResponseWrapper on failure. onCancel
 * posts a FAIL UserResponseWrapper when the job is given up.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.ErrorResponse;
import com.norrilio.gevx2016.model.ErrorResponseWrapper;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.model.UserResponseWrapper;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserAvatarPostJob extends BaseJob {
    @Inject
    transient Bus bus;

    @Inject
    transient ApiService apiService;

    @Inject
    transient ApiCaller avatarUploader;

    private String userId;
    private String imagePath;

    /**
     * Requires network, so the queue holds the job until a connection exists, and persists it.
     * imagePath is read only when onRun runs, so the file must still exist at that time.
     */
    public UserAvatarPostJob(String userId, String imagePath) {

        super(new Params(1)
                .groupBy("UserAvatarPostJob")
                .requireNetwork()
                .persist());
        this.userId = userId;
        this.imagePath = imagePath;
    }

    // No setup needed.
    @Override
    public void onAdded() {

    }

    // Uploads the avatar image and posts the updated user or the error.
    @Override
    public void onRun() {
        RequestBody file = RequestBody.create(MediaType.parse("image/*"), new File(imagePath));

        // The upload completes through the callback, so onRun() can return before a result is posted.
        avatarUploader.execute(apiService.uploadAvatar(userId, file), new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        bus.post(new UserResponseWrapper(user, ResponseStatus.SUCCESS, 2));
                    }

                    @Override
                    public void onError(retrofit2.Response<User> failedResponse, String errorMessage) {
                        try {
                            // Reads the error body as a string and parses it as JSON into an
                            // ErrorResponse. An IOException while reading is only printed, so in
                            // that case no result reaches the bus.
                            ErrorResponse errorResponse = JsonHelper.getInstance().fromJson(failedResponse.errorBody().string(), ErrorResponse.class);
                            bus.post(new ErrorResponseWrapper(errorResponse));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    // Posts a failure result.
    @Override
    protected void onCancel() {
        // Carries the same trailing value 2 as the success wrapper, with no user and a FAIL
        // status.
        bus.post(new UserResponseWrapper(null, ResponseStatus.FAIL, 2));
    }

    // Decides whether a failed run is retried.
    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    // Retry limit.
    @Override
    protected int getRetryLimit() {
        // A single run only, so a throw from onRun leads to onCancel.
        return 1;
    }

    @Override
    public void inject(AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
