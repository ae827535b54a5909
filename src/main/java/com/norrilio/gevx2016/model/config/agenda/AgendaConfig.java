/*
 * Holds an event's agenda display settings as a Gson-mapped object: each field carries @Expose and
 * a @SerializedName that matches its JSON key, and a nested Styles object holds the colors. Code
 * creates an instance through the nested Builder, whose build() hands every collected value to the
 * private constructor. The plain getters and setters then read and change it. Timestamps and ids
 * are kept as raw strings and are never parsed.
 */
package com.norrilio.gevx2016.model.config.agenda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgendaConfig {

    /**
     * Collects values through chained setters that each return this. Fields that are never set
     * keep Java defaults, so booleans stay false and strings and styles stay null in the built
     * object.
     */
    public static class Builder {

        private String eventId;
        private boolean showPoweredByActigage;
        private boolean showSeparatorLine;
        private boolean dateTitleMonthFirst;
        private boolean sessionTitleHighlighted;
        private boolean alternatingRows;
        private boolean fastDeceleration;
        private String createdAt;
        private String updatedAt;
        private String id;
        private Styles styles;

        public Builder() {
        }

        public Builder setEventId(final String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setShowPoweredByActigage(final boolean showPoweredByActigage) {
            this.showPoweredByActigage = showPoweredByActigage;
            return this;
        }

        public Builder setShowSeparatorLine(final boolean showSeparatorLine) {
            this.showSeparatorLine = showSeparatorLine;
            return this;
        }

        public Builder setDateTitleMonthFirst(final boolean dateTitleMonthFirst) {
            this.dateTitleMonthFirst = dateTitleMonthFirst;
            return this;
        }

        public Builder setSessionTitleHighlighted(final boolean sessionTitleHighlighted) {
            this.sessionTitleHighlighted = sessionTitleHighlighted;
            return this;
        }

        public Builder setAlternatingRows(final boolean alternatingRows) {
            this.alternatingRows = alternatingRows;
            return this;
        }

        public Builder setFastDeceleration(final boolean fastDeceleration) {
            this.fastDeceleration = fastDeceleration;
            return this;
        }

        public Builder setCreatedAt(final String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setUpdatedAt(final String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public Builder setId(final String id) {
            this.id = id;
            return this;
        }

        public Builder setStyles(final Styles styles) {
            this.styles = styles;
            return this;
        }

        /**
         * Passes the collected values by position, so this argument order must match the private
         * constructor's parameter order; swapping two neighbouring booleans would still compile
         * but put the values in the wrong fields. Each call creates a new AgendaConfig and the
         * builder keeps its values, so repeated calls give separate configs that all share the
         * same Styles reference.
         */
        public AgendaConfig build() {
            return new AgendaConfig(eventId, showPoweredByActigage, showSeparatorLine, dateTitleMonthFirst, sessionTitleHighlighted, alternatingRows, fastDeceleration, createdAt, updatedAt, id, styles);
        }
    }

    @Expose
    @SerializedName("eventId")
    private String eventId;
    @Expose
    @SerializedName("showPoweredByActigage")
    private boolean showPoweredByActigage;
    @Expose
    @SerializedName("showSeparatorLine")
    private boolean showSeparatorLine;
    @Expose
    @SerializedName("dateTitleMonthFirst")
    private boolean dateTitleMonthFirst;
    @Expose
    @SerializedName("sessionTitleHighlighted")
    private boolean sessionTitleHighlighted;
    @Expose
    @SerializedName("alternatingRows")
    private boolean alternatingRows;
    @Expose
    @SerializedName("fastDeceleration")
    private boolean fastDeceleration;
    /**
     * Stored exactly as received in JSON, with no date parsing or format check here.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Nested color settings; null when the JSON lacks a styles key or the Builder never set it.
     */
    @Expose
    @SerializedName("styles")
    private Styles styles;

    /**
     * Private, so outside code gets instances only through Builder or through Gson
     * deserialization.
     */
    private AgendaConfig(final String eventId, final boolean showPoweredByActigage, final boolean showSeparatorLine, final boolean dateTitleMonthFirst, final boolean sessionTitleHighlighted, final boolean alternatingRows, final boolean fastDeceleration, final String createdAt, final String updatedAt, final String id, final Styles styles) {
        this.eventId = eventId;
        this.showPoweredByActigage = showPoweredByActigage;
        this.showSeparatorLine = showSeparatorLine;
        this.dateTitleMonthFirst = dateTitleMonthFirst;
        this.sessionTitleHighlighted = sessionTitleHighlighted;
        this.alternatingRows = alternatingRows;
        this.fastDeceleration = fastDeceleration;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.id = id;
        this.styles = styles;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(final String eventId) {
        this.eventId = eventId;
    }

    /**
     * The boolean getters use the get prefix rather than is, unlike those in CompanyConfig.
     */
    public boolean getShowPoweredByActigage() {
        return showPoweredByActigage;
    }

    /**
     * Takes a boxed Boolean and unboxes it into the primitive field, so passing null throws
     * NullPointerException; the same holds for the other Boolean setters below.
     */
    public void setShowPoweredByActigage(final Boolean showPoweredByActigage) {
        this.showPoweredByActigage = showPoweredByActigage;
    }

    public boolean getShowSeparatorLine() {
        return showSeparatorLine;
    }

    public void setShowSeparatorLine(final Boolean showSeparatorLine) {
        this.showSeparatorLine = showSeparatorLine;
    }

    public boolean getDateTitleMonthFirst() {
        return dateTitleMonthFirst;
    }

    public void setDateTitleMonthFirst(final Boolean dateTitleMonthFirst) {
        this.dateTitleMonthFirst = dateTitleMonthFirst;
    }

    public boolean getSessionTitleHighlighted() {
        return sessionTitleHighlighted;
    }

    public void setSessionTitleHighlighted(final Boolean sessionTitleHighlighted) {
        this.sessionTitleHighlighted = sessionTitleHighlighted;
    }

    public boolean getAlternatingRows() {
        return alternatingRows;
    }

    public void setAlternatingRows(final Boolean alternatingRows) {
        this.alternatingRows = alternatingRows;
    }

    public boolean getFastDeceleration() {
        return fastDeceleration;
    }

    public void setFastDeceleration(final Boolean fastDeceleration) {
        this.fastDeceleration = fastDeceleration;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(final String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(final String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public Styles getStyles() {
        return styles;
    }

    /**
     * Replaces the reference without copying the Styles object, so later changes to that object
     * show through this config.
     */
    public void setStyles(final Styles styles) {
        this.styles = styles;
    }
}
