/*
 * Groups an agenda's color settings for Gson: one AlternatingRowColors holding the odd and even
 * sets, and one AgendaStyleColor read from the BannerRowColors key. AgendaConfig holds this object
 * under its styles key.
 */
package com.norrilio.gevx2016.model.config.agenda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Styles {

    /**
     * Either field stays null when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("AlternatingRowColors")
    private AlternatingRowColors alternatingRowColors;
    @Expose
    @SerializedName("BannerRowColors")
    private AgendaStyleColor bannerRowColors;

    public AlternatingRowColors getAlternatingRowColors() {
        return alternatingRowColors;
    }

    public void setAlternatingRowColors(final AlternatingRowColors alternatingRowColors) {
        this.alternatingRowColors = alternatingRowColors;
    }

    public AgendaStyleColor getBannerRowColors() {
        return bannerRowColors;
    }

    public void setBannerRowColors(final AgendaStyleColor bannerRowColors) {
        this.bannerRowColors = bannerRowColors;
    }
}
