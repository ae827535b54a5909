/*
 * Puts a local cache in front of a network store for event login. Requests go to the network
 * store. On success, the response and its private app type are written to the local store before
 * the caller's callback runs. Errors pass straight through and nothing is stored. Reads and direct
 * writes go only to the local store.
 */
package com.norrilio.gevx2016.eventlogin;

import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;

public class CachingEventLoginStore implements EventLoginStore {

    private EventLoginStore local;
    private EventLoginStore network;

    public CachingEventLoginStore(LocalEventLoginStore local, EventLoginStore network) {
        this.network = network;
        this.local = local;
    }

    @Override
    public void requestEventLogin(String eventId, final EventLoginCallback<EventLoginResponse> callback) {
        this.network.requestEventLogin(eventId, new EventLoginCallback<EventLoginResponse>() {
            @Override
            public void onSuccess(EventLoginResponse response) {
                // Because the data is saved before callback.onSuccess, code run by the callback
                // already sees the new login and app type through getPrivateAppType.
                storeEventLogin(response);
                storePrivateAppType(response.getPrivateAppType());
                callback.onSuccess(response);
            }

            @Override
            public void onError(String errorTitle, String errorMessage) {
                callback.onError(errorTitle, errorMessage);
            }
        });
    }

    @Override
    public void storeEventLogin(EventLoginResponse response) {
        this.local.storeEventLogin(response);
    }

    @Override
    public void storePrivateAppType(PrivateAppType type) {
        this.local.storePrivateAppType(type);
    }

    @Override
    public PrivateAppType getPrivateAppType() {
        return this.local.getPrivateAppType();
    }
}
