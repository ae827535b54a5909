/*
 * Local store for private app data: the type, response, user id and passcode go through
 * CachePrefs, while the username lives only in this object's field. Reads report through the
 * DataCallback synchronously on the caller's thread, calling either onEmpty or onSuccess and never
 * onError.
 */
package com.norrilio.gevx2016.privacy.repository.local;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository.DataCallback;

/**
 * Private app data kept in the cache prefs; the username is kept in memory only.
 */
public class PrivateAppLocalDataSource {

    /**
     * Lost with this instance, unlike the values saved in CachePrefs.
     */
    private String username;

    public void savePrivateAppType(PrivateAppType privateAppType) {
        CachePrefs.requireInstance().savePrivateAppType(privateAppType);
    }

    public void savePrivateAppResponse(PrivateAppResponse response) {
        CachePrefs.requireInstance().savePrivateApp(response);
    }

    public void getPrivateApp(DataCallback<PrivateAppResponse> callback) {
        PrivateAppResponse response = CachePrefs.requireInstance().getPrivateApp();
        // Only null counts as empty here; a cached response gets no blank check.
        if (response == null) {
            callback.onEmpty();
        } else {
            callback.onSuccess(response);
        }
    }

    public void getUsername(DataCallback<String> callback) {
        deliver(username, callback);
    }

    public void saveUsername(String username) {
        this.username = username;
    }

    public void saveUserId(String userId) {
        CachePrefs.requireInstance().saveValidatedUserId(userId);
    }

    public void savePasscode(String passcode) {
        CachePrefs.requireInstance().savePasscode(passcode);
    }

    public void getPasscode(DataCallback<String> callback) {
        deliver(CachePrefs.requireInstance().getPasscode(), callback);
    }

    private void deliver(String value, DataCallback<String> callback) {
        // For the username and passcode, strings that Validator.isBlank accepts count as empty.
        if (Validator.isBlank(value)) {
            callback.onEmpty();
        } else {
            callback.onSuccess(value);
        }
    }
}
