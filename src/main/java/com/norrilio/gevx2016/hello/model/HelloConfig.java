/*
 * Holds one event's hello settings: an event id, a raw type string, and auto-connect and enabled
 * flags, built directly or through the nested Builder. The type string is kept as given, and the
 * getters below compare it case-insensitively against the two Type values.
 */
package com.norrilio.gevx2016.hello.model;

public class HelloConfig {

    private String eventId;

    private String type;

    private boolean autoConnect;

    private boolean enabled;

    public HelloConfig(String eventId, String type, boolean autoConnect, boolean enabled) {

        this.eventId = eventId;

        this.type = type;

        this.autoConnect = autoConnect;

        this.enabled = enabled;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Any string other than "meeting" in any case maps to MESSAGE, including an unrecognized value
     * or a null type, because equalsIgnoreCase(null) returns false.
     */
    public Type getType () {
        return Type.MEETING.getValue().equalsIgnoreCase(type) ? Type.MEETING : Type.MESSAGE;
    }

    /**
     * Unlike getType, this needs a real "message" match: a type of "chat" gives MESSAGE from
     * getType but false here. A null type throws NullPointerException only when enabled is true,
     * since && skips the call when enabled is false.
     */
    public boolean isHelloEnabled () {
        return enabled && type.equalsIgnoreCase(Type.MESSAGE.getValue());
    }

    public boolean isMeetingEnabled () {
        return enabled && type.equalsIgnoreCase(Type.MEETING.getValue());
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public static class Builder {

        private String eventId;

        private String type;

        private boolean autoConnect;

        private boolean enabled;

        public Builder setEventId(String eventId) {

            this.eventId = eventId;

            return this;
        }

        public Builder setType(String type) {

            this.type = type;

            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {

            this.autoConnect = autoConnect;

            return this;
        }

        public Builder setEnabled(boolean enabled) {

            this.enabled = enabled;

            return this;
        }

        /**
         * Any value not set keeps its default: null for the strings and false for both flags.
         */
        public HelloConfig createHelloConfig () {

            return new HelloConfig(eventId, type, autoConnect, enabled);
        }
    }

    public enum Type {

        MEETING("meeting"),

        MESSAGE("message");

        private String value;

        Type (String value) {

            this.value = value;
        }

        public String getValue () {

            return this.value;
        }
    }
}
