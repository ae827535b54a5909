/*
 * Declares a callback-based event login request, plus storing the login result and storing and
 * reading the private-app type.
 */
package com.norrilio.gevx2016.eventlogin;

import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;

/** Event login by passcode and the stored result (event detail, private-app type). */
public interface EventLoginStore {

    interface EventLoginCallback<T> {
        void onSuccess(T result);

        /**
         * A failure is reported as a title string and a message string, not as an exception.
         */
        void onError(String errorTitle, String errorMessage);
    }

    void requestEventLogin(String eventId, EventLoginCallback<EventLoginResponse> callback);

    void storeEventLogin(EventLoginResponse response);

    void storePrivateAppType(PrivateAppType type);

    PrivateAppType getPrivateAppType();
}
