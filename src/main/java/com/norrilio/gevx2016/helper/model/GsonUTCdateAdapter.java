/*
 * Gson adapter that reads and writes java.util.Date values as strings in the pattern held by
 * Constants.isoDateTimePattern, always in UTC and with the US locale. Each call builds its own
 * SimpleDateFormat, because that class keeps mutable parsing state and is not thread-safe.
 */
package com.norrilio.gevx2016.helper.model;

import com.norrilio.gevx2016.common.Constants;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GsonUTCdateAdapter implements JsonDeserializer<Date>, JsonSerializer<Date> {

    @Override
    public synchronized Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            // The US locale keeps parsing independent of whatever locale the device is set to.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Constants.isoDateTimePattern, Locale.US);
            // Without UTC the string would be read as device-local time, shifting the resulting
            // instant by the local offset.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return simpleDateFormat.parse(json.getAsString());
        } catch (ParseException e) {
            // Wrapping the checked ParseException in Gson's unchecked JsonParseException lets the
            // failure surface out of Gson's fromJson.
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Constants.isoDateTimePattern, Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JsonPrimitive(simpleDateFormat.format(src));
    }
}
