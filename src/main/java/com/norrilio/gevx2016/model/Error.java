package com.norrilio.gevx2016.model;

/** One field error of an ErrorResponse: message, field path and the context key in the message. */
public class Error {

    private String message;
    private String path;
    private Context context;

    /**
     * Carries only the key that the error message refers to.
     */
    public static class Context {
        private String key;

        public String getKey() {
            return key;
        }
    }

    public String getMessage() {
        return message;
    }

    public String getPath() {
        return path;
    }

    public Context getContext() {
        return context;
    }
}
