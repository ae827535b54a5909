/*
 * Declares the private-app data operations, which report results through callbacks; only the two
 * save methods take none.
 */
package com.norrilio.gevx2016.privacy.repository;

import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.ValidatePasscodeResponse;

public interface PrivateAppRepository {
    void getUsername(PrivateAppRepository.DataCallback<String> callback);

    void savePasscode(String passcode);

    void saveUsername(String username);

    void validatePasscode(String passcode, String eventId, ResultCallback<ValidatePasscodeResponse> callback);

    void fetchPrivateApp(boolean useCache, String eventId, DataCallback<PrivateAppResponse> callback);

    void getPasscode(DataCallback<String> callback);

    /**
     * Has three outcomes: a value, nothing stored or received, or a failure.
     */
    interface DataCallback<T> {
        void onSuccess(T response);

        void onEmpty();

        void onError(Exception e);
    }

    /**
     * Has no empty outcome, so a call either yields a value or fails.
     */
    interface ResultCallback<T> {
        void onSuccess(T response);

        void onError(Exception e);
    }
}
