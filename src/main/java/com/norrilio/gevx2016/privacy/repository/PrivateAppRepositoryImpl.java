/*
 * Puts a local and a remote data source behind PrivateAppRepository. Fetches go to the remote
 * source unless the cache is requested, store each successful remote result locally, and fall back
 * to the local copy when the remote call fails. Passcode validation is remote, and on success the
 * user id and passcode are stored locally. Username and passcode reads and saves go straight to
 * the local source.
 */
package com.norrilio.gevx2016.privacy.repository;

import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.ValidatePasscodeResponse;
import com.norrilio.gevx2016.privacy.repository.local.PrivateAppLocalDataSource;
import com.norrilio.gevx2016.privacy.repository.remote.PrivateAppRemoteDataSource;

public class PrivateAppRepositoryImpl implements PrivateAppRepository {
    private PrivateAppLocalDataSource localDataSource;
    private PrivateAppRemoteDataSource remoteDataSource;

    public PrivateAppRepositoryImpl(PrivateAppLocalDataSource localDataSource, PrivateAppRemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public void fetchPrivateApp(boolean useCache, String eventId, DataCallback<PrivateAppResponse> callback) {
        // When useCache is true, only the local copy is read; when false, the remote source is
        // tried first.
        if (!useCache) {
            remoteDataSource.fetchPrivateApp(eventId, new DataCallback<PrivateAppResponse>() {
                @Override
                public void onSuccess(PrivateAppResponse stateResponse) {
                    Logger.log("PRIVATE_APP_DEBUG", "onSuccess START");
                    // The type is saved separately only when present, while the whole response is
                    // stored before the caller is told, so a later cached fetch can return it.
                    if (stateResponse.getPrivateAppType() != null)
                        localDataSource.savePrivateAppType(stateResponse.getPrivateAppType());
                    localDataSource.savePrivateAppResponse(stateResponse);
                    Logger.log("PRIVATE_APP_DEBUG", "onSuccess END: callback");
                    callback.onSuccess(stateResponse);
                }

                @Override
                public void onEmpty() {
                    // An empty remote result is passed on directly, with no local fallback.
                    callback.onEmpty();
                }

                @Override
                public void onError(Exception e) {
                    // Fall back to the locally stored copy when the remote request fails.
                    localDataSource.getPrivateApp(new DataCallback<PrivateAppResponse>() {
                        @Override
                        public void onSuccess(PrivateAppResponse response) {
                            callback.onSuccess(response);
                        }

                        @Override
                        public void onEmpty() {
                            callback.onEmpty();
                        }

                        @Override
                        public void onError(Exception e) {
                            // The caller gets this local error, and the earlier remote error is
                            // not passed on.
                            callback.onError(e);
                        }
                    });
                }
            });
        } else {
            // Every outcome of the local read is forwarded unchanged.
            localDataSource.getPrivateApp(new DataCallback<PrivateAppResponse>() {
                @Override
                public void onSuccess(PrivateAppResponse response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onEmpty() {
                    callback.onEmpty();
                }

                @Override
                public void onError(Exception e) {
                    callback.onError(e);
                }
            });
        }
    }

    @Override
    public void getUsername(DataCallback<String> callback) {
        localDataSource.getUsername(callback);
    }

    @Override
    public void saveUsername(String username) {
        localDataSource.saveUsername(username);
    }

    @Override
    public void validatePasscode(String passcode, String eventId, ResultCallback<ValidatePasscodeResponse> callback) {
        // The remote source takes the event id first, the reverse of this method's parameter
        // order.
        remoteDataSource.validatePasscode(eventId, passcode, new ResultCallback<ValidatePasscodeResponse>() {
            @Override
            public void onSuccess(ValidatePasscodeResponse response) {
                // Values are stored before the caller is notified, and a failed validation stores
                // nothing.
                localDataSource.saveUserId(response.getUserId());
                localDataSource.savePasscode(passcode);
                callback.onSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void savePasscode(String passcode) {
        localDataSource.savePasscode(passcode);
    }

    @Override
    public void getPasscode(DataCallback<String> callback) {
        localDataSource.getPasscode(callback);
    }
}
