package com.norrilio.gevx2016.helpers;

import com.google.gson.Gson;

/** The app-wide Gson, with the API's date format; getInstance, getGson and instance return the same object. */
public class JsonHelper {

    /**
     * This is built once when the class loads. A Gson can be shared across threads, so all callers
     * use this one.
     */
    private static final Gson gson = GsonProvider.newDateFormattedGson();

    public static Gson getInstance() {
        return gson;
    }

    public static Gson getGson() {
        return gson;
    }

    public static Gson instance() {
        return gson;
    }
}
