/*
 * Unchecked error carrying an HTTP status; 4xx codes make it not retryable, e.g. 404 gives false
 * and 503 gives true.
 */
package com.norrilio.gevx2016.job;

public class NetworkException extends RuntimeException {

    private final int statusCode;

    public NetworkException(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isRetryable() {
        return statusCode < 400 || statusCode > 499;
    }
}
