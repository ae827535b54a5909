/*
 * Holds the body of a failed API call: a top-level error and message, plus per-field Error
 * entries.
 */
package com.norrilio.gevx2016.model;

import java.util.List;

/** Error body of a failed API call. */
public class ErrorResponse {

    private String error;
    private String message;
    private List<Error> errors;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<Error> getErrors() {
        return errors;
    }
}
