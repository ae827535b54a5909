/*
 * Logs into an event with a passcode as a persistent queue job and publishes one
 * EventLoginResponseWrapper on the Otto bus. On success, onRun() records the event id, stores the
 * first Pubnub keyset for that event and preloads the event's splash, logo and icon images. On an
 * error response or IOException, it falls back to a cached login when a user is signed in;
 * otherwise it builds a titled error. The bus, api, context, session and keyset store fields come
 * from the members injector through inject(), so they are null until that runs. When the queue
 * gives up, onCancel() posts a FAIL result.
 */
package com.norrilio.gevx2016.job.remote;

import android.content.Context;
import android.os.Build;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.aws.model.AWSLogDevicePlatform;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.model.ErrorResponse;
import com.norrilio.gevx2016.engine.api.model.EventLoginRequest;
import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.EventLoginResponseWrapper;
import com.norrilio.gevx2016.model.PubnubKeyset;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import retrofit2.Response;

import java.io.IOException;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class EventLogInPostJob extends BaseJob {

    /**
     * Event passcode sent to the server; both onRun() and onCancel() copy it into the wrapper they
     * post.
     */
    private final String passcode;
    Bus bus;
    ApiService api;
    Context context;
    SessionState session;
    PubnubManager keysetStore;

    public EventLogInPostJob(String passcode, String requestId) {
        // Jobs in the "EventLogInPostJob" group run one at a time, and persist() keeps a queued
        // job across process restarts. No network requirement is set, so an offline run goes
        // straight to the IOException branch and its cached fallback. Priority is 1 and is also
        // returned as the retry limit.
        super(new Params(Priority).groupBy("EventLogInPostJob").persist());
        this.passcode = passcode;
        this.requestId = requestId;
    }

    /**
     * Copied into every posted wrapper, both from onRun() and from onCancel(), so each result
     * carries the request id it was started with.
     */
    private final String requestId;

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {

        EventLoginResponseWrapper responseWrap = new EventLoginResponseWrapper();

        // Only the call object is built here; nothing goes over the network until execute() is invoked
        // inside the try.
        retrofit2.Call<EventLoginResponse> response = api.login(createLoginRequest(passcode));
        responseWrap.setPasscode(passcode);

        responseWrap.setRequestId(requestId);

        try {
            Response<EventLoginResponse> result = response.execute();
            if (!result.isSuccessful()) {

                // With a signed-in user and a cached EventLoginResponse, the error status is not
                // reported; the cached response is posted as SUCCESS instead. The IOException
                // branch below applies the same check.
                if (session.getUser() != null && CachePrefs.requireInstance().getEventLoginResponse() != null) {

                    responseWrap.setEventLoginResponse(CachePrefs.requireInstance().getEventLoginResponse());
                    responseWrap.setResponseStatus(ResponseStatus.SUCCESS);
                } else {
                    // The error body is parsed as ErrorResponse JSON, and reading it can throw
                    // IOException, which lands in the outer catch. The code is matched ignoring
                    // case: "code_invalid" gets a fixed incorrect-code message,
                    // "max_usage_reached" gets its own title with the server's message, and any
                    // other code shows the server's message under the generic failed title.
                    ErrorResponse err = JsonHelper.getInstance().fromJson(result.errorBody().string(), ErrorResponse.class);
                    if (err.getError().equalsIgnoreCase("code_invalid")) {
                        responseWrap.setErrorTitle(context.getString(R.string.dialog_title_event_login_failed));
                        responseWrap.setError(context.getString(R.string.dialog_message_incorrect_event_code));
                    }
                    else if(err.getError().equalsIgnoreCase("max_usage_reached")){
                        responseWrap.setErrorTitle(context.getString(R.string.dialog_title_max_usage_reached));
                        responseWrap.setError(err.getMessage());
                    }
                    else{
                        responseWrap.setErrorTitle(context.getString(R.string.dialog_title_event_login_failed));
                        responseWrap.setError(err.getMessage());
                    }
                    responseWrap.setResponseStatus(ResponseStatus.FAIL);
                }

            } else {
                EventLoginResponse res = result.body();
                // The event id comes from the response body's event detail; the keyset request
                // below uses that same id.
                EventManager.getInstance().setEventId(result.body().getEventDetail().getId());

                responseWrap.setEventLoginResponse(res);

                responseWrap.setResponseStatus(ResponseStatus.SUCCESS);

                String url = res.getEventDetail().getSplashImage();


                // A failed keyset fetch, including a network error, is ignored and the login still
                // counts as SUCCESS.
                retrofit2.Call<List<PubnubKeyset>> keysets = api.getPubnubKeysets(result.body().getEventDetail().getId());

                Response<List<PubnubKeyset>> kResult;

                try {
                    kResult = keysets.execute();
                } catch (IOException ignored) {
                    kResult = null;
                }

                // Only the first keyset of a non-empty list is stored. A null result from an
                // IOException, an error status or an empty list leaves the keyset store unchanged.
                if (kResult != null && kResult.isSuccessful()) {
                    List<PubnubKeyset> keysetList = kResult.body();

                    if (!Validator.isEmptyCollection(keysetList)) {
                        this.keysetStore.updateKeyset(keysetList.get(0));
                    }


                }
                // Each of the splash, logo and app icon URLs is loaded synchronously when not
                // blank, blocking this job thread. The result is therefore posted only after all
                // three loads return. The url variable is reused for each of them.
                if (!Validator.isBlank(url)) {
                    ImageLoader.getInstance().loadImageSync(url);
                }
                url = res.getEventDetail().getLogo();

                if (!Validator.isBlank(url)) {
                    ImageLoader.getInstance().loadImageSync(url);
                }
                url = res.getEventDetail().getAppIcon();

                if (!Validator.isBlank(url)) {
                    ImageLoader.getInstance().loadImageSync(url);
                }


            }
        } catch (IOException e) {

            // A network or read failure, including one from parsing the error body above, still
            // reports SUCCESS with the cached login when a user is signed in and a cached response
            // exists.
            if (session.getUser() != null && CachePrefs.requireInstance().getEventLoginResponse() != null) {

                responseWrap.setEventLoginResponse(CachePrefs.requireInstance().getEventLoginResponse());
                responseWrap.setResponseStatus(ResponseStatus.SUCCESS);
            } else {
                // No server message is available on this path, so both the title and the message
                // are fixed strings.
                responseWrap.setError(context.getString(R.string.dialog_message_event_login_failed));
                responseWrap.setErrorTitle(context.getString(R.string.dialog_title_event_login_failed));
                responseWrap.setResponseStatus(ResponseStatus.FAIL);
            }


        }
        // The publish happens after every branch, so subscribers always receive exactly one result
        // from onRun().
        bus.post(responseWrap);
    }

    @Override
    protected void onCancel() {

        // Posts a FAIL wrapper with the job's passcode and requestId, so giving up still yields a
        // result carrying the same request id as one from onRun().
        bus.post(new EventLoginResponseWrapper(ResponseStatus.FAIL, null, passcode, requestId));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Only throwables that escape onRun() reach this, since IOException is caught there. When
        // the inherited shouldRetry accepts the throwable, the delay starts at 1000 ms and doubles
        // with each run count; otherwise CANCEL ends the job and onCancel() posts FAIL.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        // Returns the same constant 1 that the constructor passes as the priority, so editing
        // Priority changes both values.
        return Priority;
    }

    private static final int Priority = 1;


    @Override
    public void inject(AppComponent graph) {
        // BaseJob takes its own dependencies first, then the Dagger component fills this job's
        // fields through EventLogInPostJob_MembersInjector.
        super.inject(graph);
        graph.inject(this);
    }

    private EventLoginRequest createLoginRequest(String passcode) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String deviceName = manufacturer + " " + model;
        // The match is case-sensitive on the joined string. For example, MANUFACTURER "unknown"
        // and MODEL "Android SDK built for x86" give "unknown Android SDK built for x86", which is
        // replaced with "Android Emulator".
        if (deviceName.contains("unknown")) {
            deviceName = "Android Emulator";
        }

        // The platform is always "Android", paired with the OS release string from
        // Build.VERSION.RELEASE.
        return new EventLoginRequest(passcode, deviceName, new AWSLogDevicePlatform("Android", Build.VERSION.RELEASE));

    }
}
