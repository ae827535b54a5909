/*
 * Holds one set of agenda color values as strings, which Gson maps from capitalised JSON keys such
 * as BackgroundColor onto lower-camel fields. Styles uses one set for the odd rows, one for the
 * even rows and one for the banner row.
 */
package com.norrilio.gevx2016.model.config.agenda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgendaStyleColor {

    /**
     * Color values are kept as the raw JSON strings, with no validation or conversion. A key
     * absent from the JSON leaves its field null, so callers of these getters must handle null.
     */
    @Expose
    @SerializedName("BackgroundColor")
    private String backgroundColor;
    @Expose
    @SerializedName("TextColor")
    private String textColor;
    @Expose
    @SerializedName("TitleTextColor")
    private String titleTextColor;
    @Expose
    @SerializedName("TitleHighlightColor")
    private String titleHighlightColor;
    @Expose
    @SerializedName("VenueIconColor")
    private String venueIconColor;
    @Expose
    @SerializedName("LinkIconColor")
    private String linkIconColor;
    /**
     * Like every field here, this one uses a capitalised key, so a lower-case JSON key would not
     * match and the field would stay null.
     */
    @Expose
    @SerializedName("ShadowColor")
    private String shadowColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(final String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(final String textColor) {
        this.textColor = textColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(final String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public String getTitleHighlightColor() {
        return titleHighlightColor;
    }

    public void setTitleHighlightColor(final String titleHighlightColor) {
        this.titleHighlightColor = titleHighlightColor;
    }

    public String getVenueIconColor() {
        return venueIconColor;
    }

    public void setVenueIconColor(final String venueIconColor) {
        this.venueIconColor = venueIconColor;
    }

    public String getLinkIconColor() {
        return linkIconColor;
    }

    public void setLinkIconColor(final String linkIconColor) {
        this.linkIconColor = linkIconColor;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(final String shadowColor) {
        this.shadowColor = shadowColor;
    }
}
