/*
 * Sends event login requests through the job dispatcher and matches the answers that arrive on the
 * Otto bus back to each caller. Each request gets a random UUID that keys its callback in
 * pendingCallbacks. The bus subscriber looks up the UUID carried by each response, calls onSuccess
 * or onError once, and drops the entry. The store methods do nothing, and getPrivateAppType
 * returns null.
 */
package com.norrilio.gevx2016.eventlogin;

import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.EventLoginResponseWrapper;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.UUID;

public class EventLoginClient implements EventLoginStore {
    HashMap<String, EventLoginCallback<EventLoginResponse>> pendingCallbacks = new HashMap<>();

    JobDispatcher api;

    Bus bus;

    public EventLoginClient(AppComponent appComponent) {
        // Injection must come before registering, because bus is null until inject assigns it.
        appComponent.inject(this);

        this.bus.register(this);
    }

    @Override
    public void requestEventLogin(String eventId, EventLoginCallback<EventLoginResponse> callback) {
        String requestId = UUID.randomUUID().toString();
        if (!this.pendingCallbacks.containsKey(requestId)) {
            this.pendingCallbacks.put(requestId, callback);
        }
        Logger.log("requestEventLogin:",eventId);
        this.api.enqueueEventLogInPost(eventId, requestId);
    }

    @Override
    public void storeEventLogin(EventLoginResponse response) {
        //deliberate no-op
    }

    @Override
    public void storePrivateAppType(PrivateAppType type) {
        //deliberate no-op
    }

    @Override
    public PrivateAppType getPrivateAppType() {
        return null;
    }

    @Subscribe
    public void onEventLoginResponseRecieved(EventLoginResponseWrapper data) {
        // Responses whose request id is unknown or already answered are ignored, since their entry
        // has been removed or was never added.
        if (this.pendingCallbacks.containsKey(data.getRequestId())) {
            EventLoginCallback<EventLoginResponse> callback = this.pendingCallbacks.get(data.getRequestId());

            if (data.getResponseStatus() == ResponseStatus.SUCCESS) {
                callback.onSuccess(data.getEventLoginResponse());
            }
            else {
                callback.onError(data.getErrorTitle(), data.getError());
            }

            this.pendingCallbacks.remove(data.getRequestId());
        }
    }
}
