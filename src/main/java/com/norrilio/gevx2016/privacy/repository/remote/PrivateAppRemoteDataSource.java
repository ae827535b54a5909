/*
 * Remote side of the private app data. Each call stores its callback under a fresh random request
 * id and queues a job carrying that id. The bus subscribers later remove the callback matching the
 * id in the reply and complete it. Because the callback is removed on the first match, it fires at
 * most once, and replies whose id is not in the map are ignored.
 */
package com.norrilio.gevx2016.privacy.repository.remote;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.events.ValidatePasscodeEvent;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.PrivateAppsResponseWrapper;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.ValidatePasscodeResponse;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository.DataCallback;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository.ResultCallback;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Runs the private app calls as jobs and answers each caller from the bus event carrying its
 * request id.
 */
public class PrivateAppRemoteDataSource {

    @Inject
    JobDispatcher jobDispatcher;
    @Inject
    Bus bus;
    @Inject
    EventManager eventManager;

    /**
     * Each map is locked on itself for every put and remove.
     */
    private final Map<String, DataCallback<PrivateAppResponse>> fetchCallbacks = new HashMap<>();
    private final Map<String, ResultCallback<ValidatePasscodeResponse>> validateCallbacks = new HashMap<>();

    public PrivateAppRemoteDataSource(AppComponent appComponent) {
        // Fields must be injected before register, since bus is null until injection.
        appComponent.inject(this);
        bus.register(this);
    }

    /** Always the current event's private app: the start-up and featured callers pass a request id here. */
    public void fetchPrivateApp(String eventId, DataCallback<PrivateAppResponse> callback) {
        String requestId = UUID.randomUUID().toString();
        synchronized (fetchCallbacks) {
            fetchCallbacks.put(requestId, callback);
        }
        // Argument order here is request id, then event id, the reverse of enqueueValidatePasscode
        // below.
        jobDispatcher.enqueuePrivateAppsGet(requestId, eventManager.getEventId());
    }

    public void validatePasscode(String eventId, String passcode, ResultCallback<ValidatePasscodeResponse> callback) {
        String requestId = UUID.randomUUID().toString();
        synchronized (validateCallbacks) {
            validateCallbacks.put(requestId, callback);
        }
        jobDispatcher.enqueueValidatePasscode(eventId, requestId, passcode);
    }

    @Subscribe
    public void onPrivateAppsReceived(PrivateAppsResponseWrapper wrapper) {
        DataCallback<PrivateAppResponse> callback;
        synchronized (fetchCallbacks) {
            callback = fetchCallbacks.remove(wrapper.getRequestId());
        }
        // A null callback means the reply belongs to no request of this instance, or was already
        // handled.
        if (callback == null) return;
        if (wrapper.getSuccess() != ResponseStatus.SUCCESS) {
            callback.onError(new Exception("private app request failed"));
        } else if (wrapper.getBody() == null || wrapper.getBody().isEmpty() || wrapper.getBody().get(0) == null) {
            callback.onEmpty();
        } else {
            callback.onSuccess(wrapper.getBody().get(0));
        }
    }

    @Subscribe
    public void onPasscodeValidated(ValidatePasscodeEvent event) {
        ResultCallback<ValidatePasscodeResponse> callback;
        synchronized (validateCallbacks) {
            callback = validateCallbacks.remove(event.getRequestId());
        }
        if (callback == null) return;
        // Success needs both a SUCCESS status and a response; anything else, including SUCCESS
        // with a null response, becomes an error.
        if (event.getResponseStatus() == ResponseStatus.SUCCESS && event.getResponse() != null) {
            callback.onSuccess(event.getResponse());
        } else {
            callback.onError(new Exception("passcode validation failed"));
        }
    }
}
