/*
 * Describes one chat message that is stored in the ORMLite "messages" table and serialized with
 * Gson, where unixTimestamp appears under the JSON key "timestamp". The nested MessageBuilder
 * assembles a Message from its own fields. It can also wrap a message into a publish payload that
 * sets the Gson form of the message beside GCM and APNs push sections, each headed by the sender's
 * name. Equality and hashing depend only on id, while ordering depends only on pubnubTimeStamp,
 * newest first. The display fields prettyDate, prettyTime, month and dayOfMonth have no database
 * column and are filled in by callers.
 */
package com.norrilio.gevx2016.hello.model;

import com.norrilio.gevx2016.gcm.model.Aps;
import com.norrilio.gevx2016.gcm.model.PubnubApnsHello;
import com.norrilio.gevx2016.gcm.model.PubnubGcmHello;
import com.norrilio.gevx2016.gcm.model.PubnubGcmHelloData;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.User;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "messages")
public class Message implements Serializable, Comparable<Message> {

    @SerializedName("timestamp")
    @DatabaseField(columnName = "timestamp")
    private long unixTimestamp;

    /**
     * The id is the table's primary key and also the only input to equals and hashCode.
     */
    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private String senderId;

    @DatabaseField
    private String content;

    @DatabaseField
    private String helloId;

    @DatabaseField
    private String channel;

    @DatabaseField
    private boolean isRead;

    @DatabaseField
    private boolean isIntroMessage;

    /**
     * This combined string is persisted, unlike prettyDate and prettyTime below, which exist only
     * in memory.
     */
    @DatabaseField
    private String prettyDateAndTime;

    private String prettyDate;

    private String prettyTime;

    private int month;

    private int dayOfMonth;

    /**
     * The whole map is stored in a single serialized column, which works because HashMap
     * implements Serializable.
     */
    @SerializedName("personalizedContent")
    @DatabaseField (dataType = DataType.SERIALIZABLE)
    private HashMap<String, String> personalizedContent;

    /**
     * This is separate from unixTimestamp and is the only value compareTo reads. MessageBuilder
     * never sets it, so a built message keeps 0 until setPubnubTimeStamp is called.
     */
    @DatabaseField
    private long pubnubTimeStamp;

    public long getUnixTimestamp() {
        return unixTimestamp;
    }

    public void setUnixTimestamp(long unixTimestamp) {
        this.unixTimestamp = unixTimestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrettyDateAndTime() {
        return prettyDateAndTime;
    }

    public void setPrettyDateAndTime(String prettyDateAndTime) {
        this.prettyDateAndTime = prettyDateAndTime;
    }

    public String getHelloId() {
        return helloId;
    }

    public void setHelloId(String helloId) {
        this.helloId = helloId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setMonth(int month) {

        this.month = month;
    }

    public int getMonth () {

        return this.month;
    }

    public void setDayOfMonth(int dayOfMonth) {

        this.dayOfMonth = dayOfMonth;
    }

    public int getDayOfMonth() {

        return this.dayOfMonth;
    }

    /**
     * Writes prettyDate, which is read back through getPrettyDate; the setter and getter use
     * different names.
     */
    public void setReadableDate (String prettyDate) {

        this.prettyDate = prettyDate;
    }

    public void setReadableTime (String prettyTime) {

        this.prettyTime = prettyTime;
    }

    public String getPrettyDate () {

        return this.prettyDate;
    }

    public String getPrettyTime () {

        return this.prettyTime ;
    }

    public HashMap<String,String> getPersonalizedContent() {
        return personalizedContent;
    }

    public void setPersonalizedContent(HashMap<String,String> personalizedContent) {
        this.personalizedContent = personalizedContent;
    }

    /**
     * A message counts as from the event bot whenever senderId is null, so a message built without
     * setSenderId is one.
     */
    public boolean isEventBotMessage() {
        return senderId == null;
    }

    public boolean isIntroMessage() {
        return isIntroMessage;
    }

    public void setIntroMessage(boolean introMessage) {
        isIntroMessage = introMessage;
    }

    public long getPubnubTimeStamp() {
        return pubnubTimeStamp;
    }

    public void setPubnubTimeStamp(long pubnubTimeStamp) {
        this.pubnubTimeStamp = pubnubTimeStamp;
    }

    /**
     * Sorts newest first: the method returns 1 when the other message has the larger
     * pubnubTimeStamp. For example, this=100 and other=250 give diff 150 and a result of 1, so
     * this message goes after the other.
     */
    @Override
    public int compareTo (Message message) {

        long diff = message.getPubnubTimeStamp() - pubnubTimeStamp;

        if (diff == 0) {
            return 0;
        }

        // Returning only the sign avoids narrowing the long difference to an int.
        return diff > 0 ? 1 : -1;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Because this uses getClass rather than instanceof, an instance of a subclass is never
        // equal to a plain Message.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Message message = (Message) o;

        // Only ids are compared, so two objects with different content but the same id are equal.
        // The call throws NullPointerException if this message's id is null.
        return this.id.equals(message.id);
    }

    @Override
    public int hashCode() {
        // This matches equals, since both use only id, which must be set before a Message goes
        // into a hash-based collection.
        return id.hashCode();
    }

    /**
     * Collects values that build copies into a new Message, with timestamp becoming unixTimestamp;
     * it also creates push payloads for an existing message.
     */
    public static class MessageBuilder {

        private String senderId;

        private String helloId;

        private String channel;

        private String id;

        private long timestamp;

        private String content;

        private boolean isRead;

        public MessageBuilder setSenderId(String senderId) {

            this.senderId = senderId;

            return this;
        }

        public MessageBuilder setHelloId (String helloId) {

            this.helloId = helloId;

            return this;
        }

        public MessageBuilder setContent (String content) {

            this.content = content;

            return this;
        }

        public MessageBuilder setId (String id) {

            this.id = id;

            return this;
        }

        public MessageBuilder setChannel (String channel) {

            this.channel = channel;

            return this;
        }

        public MessageBuilder setTimestamp (long timestamp) {

            this.timestamp = timestamp;

            return this;
        }

        public MessageBuilder setRead (boolean isRead) {

            this.isRead = isRead;

            return this;
        }

        /**
         * The result has three keys: "message" holds the Gson form of the message, and "pn_gcm"
         * and "pn_apns" hold the two push payloads. Each part is serialized by JsonHelper and
         * reparsed into an org.json object so it can be nested. This method reads only its
         * arguments, never the builder's fields. On JSONException it prints the trace and returns
         * null, so callers must check for null.
         */
        public JSONObject createJsonObject(Message message, User user) {

            JSONObject jsonObject;

            try {
                jsonObject = new JSONObject();

                JSONObject pnGcmObject = new JSONObject (JsonHelper.instance().toJson(createPubnubGcmHello(message, user)));

                JSONObject messageObject = new JSONObject (JsonHelper.instance().toJson(message));

                JSONObject apnsObject = new JSONObject(JsonHelper.instance().toJson(createPubnubApnsHello(message, user)));

                jsonObject.put("pn_gcm", pnGcmObject);

                jsonObject.put("message", messageObject);

                jsonObject.put("pn_apns", apnsObject);

            } catch (JSONException e) {

                e.printStackTrace();

                jsonObject = null;
            }

            return jsonObject;
        }

        public PubnubGcmHello createPubnubGcmHello (Message message, User user) {

            PubnubGcmHello pubnubGcmHello = new PubnubGcmHello();

            PubnubGcmHelloData data = new PubnubGcmHelloData();

            data.setHelloId(message.getHelloId());

            // The text reads "First Last : content", for example "Ann Lee : Hi". A null name or
            // content shows up as the word null because of string concatenation.
            data.setMessage(user.getFirstName() + " " + user.getLastName() + " : " + message.getContent());

            pubnubGcmHello.setData(data);

            return pubnubGcmHello;
        }

        public PubnubApnsHello createPubnubApnsHello (Message message, User user) {

            Aps aps = new Aps();

            // This is the same sender-prefixed text as the GCM message, so both platforms show
            // identical wording.
            aps.setAlert(user.getFirstName() + " " + user.getLastName() + " : " + message.getContent());

            PubnubApnsHello apnsHello = new PubnubApnsHello();

            apnsHello.setHelloId(message.getHelloId());

            apnsHello.setSound("default");

            apnsHello.setAps(aps);

            return apnsHello;
        }

        /**
         * pubnubTimeStamp, isIntroMessage, personalizedContent and the display fields are not
         * copied here, so they keep their defaults of 0, false or null.
         */
        public Message build() {

            Message message = new Message();

            message.setHelloId(helloId);

            message.setContent(content);

            message.setChannel(channel);

            message.setId(id);

            message.setRead(isRead);

            message.setSenderId(senderId);

            message.setUnixTimestamp(timestamp);

            return message;
        }
    }
}
