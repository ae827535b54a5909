package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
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
import com.squareup.a.b_2;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Uploads a local image as the user's avatar.
 */
public class UserAvatarPostJob extends BaseJob {
    @Inject
    transient b_2 bus;

    @Inject
    transient ApiService apiService;

    @Inject
    transient ApiCaller avatarUploader;

    private String userId;
    private String imagePath;

    public UserAvatarPostJob(String userId, String imagePath) {

        super(new f_2(1)
                .a("UserAvatarPostJob")
                .a()
                .b());
        this.userId = userId;
        this.imagePath = imagePath;
    }

    // No setup needed.
    @Override
    public void a() {

    }

    // Uploads the avatar image and posts the updated user or the error.
    @Override
    public void b() {
        RequestBody file = RequestBody.create(MediaType.parse("image/*"), new File(imagePath));

        // The upload completes through the callback, so b() can return before a result is posted.
        avatarUploader.execute(apiService.uploadAvatar(userId, file), new ResponseCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        bus.c(new UserResponseWrapper(user, ResponseStatus.SUCCESS, 2));
                    }

                    @Override
                    public void onError(d.p<User> failedResponse, String errorMessage) {
                        try {
                            // The error body is parsed as an ErrorResponse. If parsing throws
                            // IOException, nothing is posted to the bus.
                            ErrorResponse errorResponse = JsonHelper.getInstance().a(failedResponse.e().g(), ErrorResponse.class);
                            bus.c(new ErrorResponseWrapper(errorResponse));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    // Posts a failure result.
    @Override
    protected void c() {
        // The trailing 2 matches the value used in onSuccess, so both results are posted with the
        // same code.
        bus.c(new UserResponseWrapper(null, ResponseStatus.FAIL, 2));
    }

    // Decides whether a failed run is retried.
    @Override
    public h_2 a(Throwable throwable, int runCount, int maxRunCount) {
        return a(throwable) ? h_2.a(runCount, 1000L) : h_2.b;
    }

    // Retry limit.
    @Override
    protected int d() {
        return 1;
    }

    @Override
    public void inject(AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
