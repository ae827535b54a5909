/*
 * Converts channel history and single live payloads into Message objects stamped with channel and
 * time fields. parseMessages reads the first element of a history array and routes each entry by
 * whether its JSON text contains pn_gcm. Such entries go through PnHistory and fromPnMessage, and
 * the rest through IntroEventBotMessage and fromIntroBotMessage. parseMessage makes the same split
 * for one payload, using stampMessage for plain Message JSON. All three stamping helpers share one
 * static date format and the same timetoken-to-seconds arithmetic.
 */
package com.norrilio.gevx2016.hello.utils;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.IntroEventBotMessage;
import com.norrilio.gevx2016.model.PnHistory;
import com.norrilio.gevx2016.model.PnMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MessageParser {

    private static DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");


    /**
     * Returns the number at index 2 of the top-level array. It returns 0 when the array is null or
     * has fewer than three elements, and getAsLong throws if the value there is not numeric.
     */
    public static Long parseTimetoken(String json) {
        JsonArray element = JsonHelper.getGson().fromJson(json,
                new TypeToken<JsonArray>() {}.getType());
        if (element != null && element.size() >= 3) {
            JsonElement timeToken = element.get(2);
            return timeToken.getAsLong();
        } else {
            return 0L;
        }
    }

    public static List<Message> parseMessages(String channel, String json) {
        JsonArray element = JsonHelper.getGson().fromJson(json,
                new TypeToken<JsonArray>() {}.getType());
        List<Message> messageList;
        if (element != null && element.size() != 0) {
            JsonArray arrayOfMessages = JsonHelper.getGson().fromJson(element.get(0),
                    new TypeToken<JsonArray>() {}.getType());
            messageList = new ArrayList<>();
            for (JsonElement messageElement : arrayOfMessages) {
                if (!Validator.isBlank(messageElement.toString())) {
                    // The test is a substring search over the whole serialized entry, so pn_gcm
                    // appearing anywhere, even inside message text, routes the entry to PnHistory
                    // parsing.
                    if (messageElement.toString().contains("pn_gcm")) {
                        PnHistory pnHistory = JsonHelper.getGson().fromJson(messageElement, new TypeToken<PnHistory>() {}.getType());
                        if (!Validator.isNull(pnHistory)) {
                            PnMessage pnMessage = pnHistory.getMessage();
                            Message message = fromPnMessage(channel, pnMessage, pnHistory.getTimetoken());
                            messageList.add(message);
                        }
                    } else {
                        IntroEventBotMessage introEventBotMessage =
                                JsonHelper.getGson().fromJson(messageElement, new TypeToken<IntroEventBotMessage>() {}.getType());
                        if (!Validator.isNull(introEventBotMessage)) {
                            Message message = fromIntroBotMessage(channel, introEventBotMessage, introEventBotMessage.getTimetoken());
                            messageList.add(message);
                        }
                    }
                }
            }
        } else {
            messageList = new ArrayList<>();
        }
        return messageList;
    }

    /**
     * Returns null for blank input, for a pn_gcm payload with no inner message, or when Gson
     * yields null. stringTimeToken must parse as a long, or NumberFormatException is thrown.
     */
    public static Message parseMessage(String channel, String jsonString, String stringTimeToken) {
        if (Validator.isBlank(jsonString)) {
            return null;
        }

        if (jsonString.contains("pn_gcm")) {
            PnMessage pnMessage = JsonHelper.getGson().fromJson(jsonString, PnMessage.class);
            if (!Validator.isNull(pnMessage) && !Validator.isNull(pnMessage.getMessage())) {
                return fromPnMessage(channel, pnMessage, Long.parseLong(stringTimeToken));
            }
        } else {
            // Payloads without pn_gcm are read directly as a Message and stamped through
            // stampMessage, which marks them as intro messages.
            Message message = JsonHelper.getGson().fromJson(jsonString, Message.class);
            if (!Validator.isNull(message)) {
                return stampMessage(channel, message, Long.parseLong(stringTimeToken));
            }
        }
        return null;
    }

    private static Message fromPnMessage(String channel, PnMessage pnMessage, Long timetoken) {
        Message msg = pnMessage.getMessage();
        if(Validator.isNull(msg)) {
            return null;
        }
        // Dividing by 10,000,000 turns the timetoken into whole seconds, so 15,000,000,123,456,789
        // gives 1,500,000,012. Multiplying back by 1000 gives milliseconds for the date formatter,
        // while the raw timetoken is kept as pubnubTimeStamp.
        long timeStamp = (timetoken / 10000000);
        msg.setChannel(channel);
        msg.setPrettyDateAndTime(dateFormat.format(timeStamp * 1000));
        msg.setUnixTimestamp(timeStamp);
        msg.setPubnubTimeStamp(timetoken);
        // Only messages that arrived wrapped in pn_gcm are marked as not being intro messages; the
        // other two helpers set the flag to true.
        msg.setIntroMessage(false);
        return msg;
    }

    private static Message fromIntroBotMessage(String channel, IntroEventBotMessage introEventBotMessage, Long timetoken) {
        Message msg = introEventBotMessage.getIntroEventBotMessage();
        if(Validator.isNull(msg)) {
            return null;
        }
        long timeStamp = (timetoken / 10000000);
        msg.setChannel(channel);
        msg.setPrettyDateAndTime(dateFormat.format(timeStamp * 1000));
        msg.setUnixTimestamp(timeStamp);
        msg.setPubnubTimeStamp(timetoken);
        msg.setIntroMessage(true);
        return msg;
    }

    /**
     * Same stamping as fromPnMessage, applied to a Message parsed directly from JSON, and flagged
     * as an intro message.
     */
    private static Message stampMessage(String channel, Message message, Long timetoken) {
        long timeStamp = (timetoken / 10000000);
        message.setChannel(channel);
        message.setPrettyDateAndTime(dateFormat.format(timeStamp * 1000));
        message.setUnixTimestamp(timeStamp);
        message.setPubnubTimeStamp(timetoken);
        message.setIntroMessage(true);
        return message;
    }



}
