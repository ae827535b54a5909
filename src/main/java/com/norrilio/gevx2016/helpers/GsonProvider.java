package com.norrilio.gevx2016.helpers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.helper.model.GsonUTCdateAdapter;

import java.util.Date;

/** Builds Gson instances that read and write dates in the API's ISO format. */
public class GsonProvider {

    /**
     * Each call builds a new Gson with the ISO pattern and the UTC Date adapter; JsonHelper keeps
     * one instance for app-wide use.
     */
    public static Gson newDateFormattedGson() {
        return new GsonBuilder()
                .setDateFormat(Constants.isoDateTimePattern)
                .registerTypeAdapter(Date.class, new GsonUTCdateAdapter())
                .create();
    }
}
