/*
 * Holds the private-app settings that Gson reads from JSON: the access type under the JSON key
 * "type", an event id, an enabled flag, a passcode, a poll interval and optional styles. Callers
 * pass default styles to getStyles, which merges them into the stored styles when asked. The other
 * members are plain accessors.
 */
package com.norrilio.gevx2016.privacy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivateAppResponse {
    private String eventId;
    private boolean isEnabled;
    /**
     * Maps the JSON key "type" onto this field, and the enum's own annotations then map each value
     * to a constant.
     */
    @SerializedName("type")
    @Expose
    private PrivateAppType privateAppType;
    private Styles styles;
    private String passcode;
    private int pollInterval;

    public int getPollInterval() {
        return pollInterval;
    }

    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public PrivateAppType getPrivateAppType() {
        return privateAppType;
    }

    public void setPrivateAppType(PrivateAppType privateAppType) {
        this.privateAppType = privateAppType;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    // Fills every missing style value from the given defaults.
    public Styles getStyles(Styles defaultStyle) {

        // When no styles were received, the defaults object itself is stored and returned, so
        // later changes to the result also change the caller's defaults, and the null checks below
        // find nothing to fill. If the defaults are also null here, the first getter below throws
        // a NullPointerException.
        if (styles == null)
            styles = defaultStyle;

        // Each check fills only a null field, so received colors win. The fill writes into the
        // stored styles, so it persists for later calls.
        if (styles.getBoxBackgroundColor() == null)
            styles.setBoxBackgroundColor(defaultStyle.getBoxBackgroundColor());

        if (styles.getButtonBackgroundColor() == null)
            styles.setButtonBackgroundColor(defaultStyle.getButtonBackgroundColor());

        if (styles.getButtonTextBackgroundColor() == null)
            styles.setButtonTextBackgroundColor(defaultStyle.getButtonTextBackgroundColor());

        if (styles.getTextColor() == null)
            styles.setTextColor(defaultStyle.getTextColor());

        if (styles.getFieldBorderColor() == null)
            styles.setFieldBorderColor(defaultStyle.getFieldBorderColor());

        if (styles.getButtonTextColor() == null)
            styles.setButtonTextColor(defaultStyle.getButtonTextColor());

        if (styles.getFieldTextColor() == null)
            styles.setFieldTextColor(defaultStyle.getFieldTextColor());

        if (styles.getButtonBackgroundColor() == null)
            styles.setButtonBackgroundColor(defaultStyle.getButtonBackgroundColor());

        if (styles.getFieldBackgroundColor() == null)
            styles.setFieldBackgroundColor(defaultStyle.getFieldBackgroundColor());

        if (styles.getButtonBorderColor() == null)
            styles.setButtonBorderColor(defaultStyle.getButtonBorderColor());

        return styles;
    }

    public void setStyles(Styles styles) {
        this.styles = styles;
    }
}
