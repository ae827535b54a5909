package com.norrilio.gevx2016.model.config.agenda;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

/**
 * Groups the row colour sets. Both fields are plain references and may be null. A caller reading
 * the banner or the alternating colours needs to check each level.
 */
public class Styles {

    @a_2
    @c_2(a = "AlternatingRowColors")
    private AlternatingRowColors alternatingRowColors;
    @a_2
    @c_2(a = "BannerRowColors")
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
