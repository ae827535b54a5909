/*
 * Keeps event login data in CachePrefs: it writes the response and private app type there and
 * reads the app type back. It makes no network request, so requestEventLogin never calls its
 * callback.
 */
package com.norrilio.gevx2016.eventlogin;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;

public class LocalEventLoginStore implements EventLoginStore {

    public void requestEventLogin(String eventId, EventLoginCallback<EventLoginResponse> callback) {
        //deliberate no-op
    }

    public void storeEventLogin(EventLoginResponse response) {
        CachePrefs.requireInstance().saveEventLoginResponse(response);
    }

    public void storePrivateAppType(PrivateAppType type) {
        CachePrefs.requireInstance().savePrivateAppType(type);
    }

    public PrivateAppType getPrivateAppType() {
        return CachePrefs.requireInstance().getPrivateAppType();
    }
}
