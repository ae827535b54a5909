package com.norrilio.gevx2016.model;

/** Carries the error body of a failed profile call. */
public class ErrorResponseWrapper {

    private final ErrorResponse errorResponse;

    /**
     * Stores the body as given; a null body is kept as null.
     */
    public ErrorResponseWrapper(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }
}
