package com.norrilio.gevx2016.network;

import retrofit2.Response;

/**
 * Callback event for receiving the response or error.
 */
public interface ResponseCallback<T> {

    /**
     * Receives the response body, which may be null.
     */
    void onSuccess(T t);

    /**
     * response is null for transport or exception failures; message is empty for HTTP errors.
     */
    void onError(Response<T> response, String message);
}
