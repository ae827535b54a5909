/*
 * Turns JSON payloads into Hello and Meeting objects through one shared Gson instance configured
 * with an ISO date pattern and a Date adapter. Push payloads are read as PnMessage and unwrapped
 * through pnGcm, then data, to the embedded hello or meeting, and the message text is copied onto
 * it. History payloads go through PnHistory the same way, and each entry's timetoken is added as
 * the timestamp. The deserialize methods read a bare Hello or Meeting with no unwrapping.
 */
package com.norrilio.gevx2016.hello.utils;

import com.norrilio.gevx2016.common.Constants;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.helper.model.GsonUTCdateAdapter;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.model.PnHistory;
import com.norrilio.gevx2016.model.PnMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HelloJsonParser {


    private static Gson gson = new GsonBuilder()
            .setDateFormat(Constants.isoDateTimePattern)
            .registerTypeAdapter(Date.class, new GsonUTCdateAdapter())
            .setDateFormat(Constants.isoDateTimePattern)
            .create();

    /**
     * Return a List of parsed {@link Hello} contained in a {@link String} representing a JSON array.
     */
    public static List<Hello> parseHellos(String json) {
        JsonArray jsonarray = gson.fromJson(json,
                new TypeToken<JsonArray>() {}.getType());
        List<Hello> hellos;
        // A null parse result, as from empty input, or an empty outer array yields an empty list
        // rather than an exception.
        if (jsonarray == null || jsonarray.size() == 0) {
            hellos = new ArrayList<>();
        } else {
            // Only the first element of the outer array is read, as a list of PnHistory entries,
            // and later elements are ignored. Every entry must carry the full message, pnGcm and
            // data chain, or a NullPointerException escapes.
            List<PnHistory> presence = gson.fromJson(jsonarray.get(0),
                    new TypeToken<List<PnHistory>>() {}.getType());
            hellos = new ArrayList<>();
            for (PnHistory hello : presence) {
                Hello h = hello.getMessage().getPnGcm().getData().getHello();
                h.setTimestamp(hello.getTimetoken());
                h.setMessage(hello.getMessage().getPnGcm().getData().getMessage());
                hellos.add(h);
            }
        }
        return hellos;
    }

    /**
     * Return a {@link Hello} object parsed from a {@link PnMessage}.
     * @param json - String representing a PnMessage object
     */
    public static Hello parseHelloMessage(String json) {
        PnMessage msg = gson.fromJson(json, PnMessage.class);

        // No null checks are made here, so a payload without pnGcm, data or hello throws
        // NullPointerException.
        Hello hello = msg.getPnGcm().getData().getHello();
        hello.setMessage(msg.getPnGcm().getData().getMessage());

        return hello;
    }

    public static Meeting parseMeetingMessage(String json) {
        PnMessage msg = gson.fromJson(json, PnMessage.class);
        Meeting meeting = msg.getPnGcm().getData().getMeeting();
        meeting.setMessage(msg.getPnGcm().getData().getMessage());
        LinkItem linkItem = msg.getPnGcm().getData().getLink();
        // The link is copied only when the payload has one, so otherwise whatever link the
        // deserialized meeting already holds is kept.
        if(!Validator.isNull(linkItem)) {
            meeting.setLink(linkItem);
        }

        return meeting;
    }

    public static Hello deserializeHello(String json) {
        return gson.fromJson(json, Hello.class);
    }

    public static Meeting deserializeMeeting(String json) {
        return gson.fromJson(json, Meeting.class);
    }
}
