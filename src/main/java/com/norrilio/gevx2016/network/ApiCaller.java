/*
 * Runs Retrofit calls either blocking (execute) or asynchronously (enqueue) and routes each
 * outcome to a ResponseCallback. Around every call it switches the HeaderInterceptor to authorized
 * headers, and switches them back once a shared count of calls in flight falls to zero. A response
 * with status 400, 401 or 403 can trigger one token refresh through AuthService, chosen by the
 * error string in its body, followed by one retry of the same call. The retry budget belongs to
 * the instance and is restored only when a failure arrives with the budget already spent.
 */
package com.norrilio.gevx2016.network;

import android.os.Looper;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.ErrorResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiCaller<T> {

    /**
     * Replaced by each getInstance or init call, so it always holds the services passed last and a
     * fresh retry budget.
     */
    private static ApiCaller instance;
    private AuthService tokenManager;
    private HeaderInterceptor stateTracker;
    /**
     * One retry is allowed: a successful refresh drops it to 0, and the next auth failure reports
     * the error and sets it back to 1.
     */
    private int retryCount = 1;
    /**
     * Authorized calls under way on any instance; the shared header state goes back to plain only
     * when the last of them ends, so one call's end does not strip the auth of another.
     */
    private static final AtomicInteger authorizedCalls = new AtomicInteger();

    private ApiCaller(AuthService tokenManager, HeaderInterceptor stateTracker) {
        this.tokenManager = tokenManager;
        this.stateTracker = stateTracker;
    }

    /**
     * Always builds a new instance through init before returning it, so the previous instance and
     * its retry budget are dropped.
     */
    public static ApiCaller getInstance(AuthService tokenManager, HeaderInterceptor stateTracker) {
        init(tokenManager, stateTracker);
        return instance;
    }

    public static void init(AuthService tokenManager, HeaderInterceptor stateTracker) {
        instance = new ApiCaller(tokenManager, stateTracker);
    }

    /**
     * Blocking call whose callbacks run on the calling thread; the retry path uses this method
     * only when it is off the main thread.
     */
    public void execute(Call<T> call, ResponseCallback<T> callback) {
        try {
            authorizedCalls.incrementAndGet();
            stateTracker.setAuthHeaders(true);
            // A Retrofit Call can be executed only once, which is why retries pass call.clone()
            // rather than the call itself.
            Response<T> response = call.execute();

            if (response.isSuccessful()) {
                callback.onSuccess(response.body());
            } else {
                handleFailure(response, call, callback);
            }

            // Only the last call in flight restores plain headers, so a call that finishes while
            // another is still running leaves that call's auth in place.
            if (authorizedCalls.decrementAndGet() == 0) stateTracker.setAuthHeaders(false);

        } catch (Exception e) {
            // Any exception, including one thrown from a callback, ends here and is reported
            // through onError with a null response and the exception's message.
            authorizedCalls.decrementAndGet();
            e.printStackTrace();
            callback.onError(null, e.getMessage());
        }
    }

    /**
     * The clone is what gets queued, so the Call passed in stays unexecuted and can be cloned
     * again for a retry.
     */
    public void enqueue(Call<T> call, ResponseCallback<T> callback) {

        try {
            authorizedCalls.incrementAndGet();
            stateTracker.setAuthHeaders(true);
            call.clone().enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> enqueuedCall, Response<T> response) {
                    // The count is released before the callbacks run, so a retry started from
                    // handleFailure counts as a new call of its own.
                    if (authorizedCalls.decrementAndGet() == 0) stateTracker.setAuthHeaders(false);
                    if (response.isSuccessful()) {
                        callback.onSuccess(response.body());
                    } else {
                        handleFailure(response, call, callback);
                    }
                }

                @Override
                public void onFailure(Call<T> enqueuedCall, Throwable t) {
                    if (authorizedCalls.decrementAndGet() == 0) stateTracker.setAuthHeaders(false);
                    // The Throwable is wrapped only to obtain a message: an Exception built from a
                    // cause takes the cause's toString, so an IOException with text timeout yields
                    // java.io.IOException: timeout.
                    callback.onError(null, new Exception(t).getMessage());
                }
            });
        } catch (Exception e) {
            authorizedCalls.decrementAndGet();
            e.printStackTrace();
            callback.onError(null, e.getMessage());
        }
    }

    private void handleFailure(Response<T> response, Call<T> call, ResponseCallback<T> callback) {
        // Only these three codes can lead to a token refresh; every other status goes straight to
        // onError with an empty message.
        if (response.code() == 400 ||
                response.code() == 401 ||
                response.code() == 403) {

            // Budget spent: report the failure and restore the budget for later calls.
            if (retryCount == 0) {
                callback.onError(response, "");
                retryCount = 1;
            } else if (response.errorBody() != null) {
                try {
                    // The error body can be read only once; a parse that gives null or no error
                    // field falls through to onError.
                    ErrorResponse errResponse = JsonHelper.getInstance().fromJson(response.errorBody().string(), ErrorResponse.class);

                    if (errResponse != null && errResponse.getError() != null &&
                            errResponse.getError().equalsIgnoreCase("invalid_cognito_access_token")) {

                        // invalid_cognito_access_token restores the session, while invalid_token
                        // logs in again with client credentials; either success retries the
                        // original call.
                        tokenManager.restoreSession(new AuthService.AuthCallback() {
                            @Override
                            public void onSuccess() {
                                // Off the main thread the retry runs in place; on the main thread
                                // it is queued to avoid blocking.
                                // The budget is decremented before the retry is issued.
                                retryCount--;
                                // Looper.myLooper() is null on a plain worker thread, and null
                                // also differs from the main looper, so such threads take the
                                // blocking path.
                                if(Looper.myLooper()!=Looper.getMainLooper()){
                                    execute(call.clone(), callback);
                                }else{
                                    // The original call is passed because enqueue clones it
                                    // itself.
                                    enqueue(call, callback);
                                }
                            }

                            @Override
                            public void onFailure() {
                                // A failed refresh reports the original error response to the
                                // caller.
                                callback.onError(response, "");
                            }
                        });
                    } else if (errResponse != null && errResponse.getError() != null &&
                            errResponse.getError().equalsIgnoreCase("invalid_token")) {

                        tokenManager.loginWithClientCredentials(new AuthService.AuthCallback() {
                            @Override
                            public void onSuccess() {
                                retryCount--;
                                if(Looper.myLooper()!=Looper.getMainLooper()){
                                    execute(call.clone(), callback);
                                }else{
                                    enqueue(call, callback);
                                }
                            }

                            @Override
                            public void onFailure() {
                                callback.onError(response, "");
                            }
                        });
                    } else {
                        callback.onError(response, "");
                    }
                } catch (IOException e) {
                    // Reading the error body failed; the response is still reported so the caller
                    // always gets an outcome.
                    e.printStackTrace();
                    callback.onError(response, "");
                }
            } else {
                callback.onError(response, "");
            }
        } else {
            callback.onError(response, "");
        }
    }
}
