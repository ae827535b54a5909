/*
 * Pairs two AgendaStyleColor sets, read from the JSON keys Odd and Even, one for each row parity;
 * Styles holds this object.
 */
package com.norrilio.gevx2016.model.config.agenda;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlternatingRowColors {

    /**
     * Either side stays null if its key is missing.
     */
    @Expose
    @SerializedName("Odd")
    private AgendaStyleColor odd;
    @Expose
    @SerializedName("Even")
    private AgendaStyleColor even;

    public AgendaStyleColor getOdd() {
        return odd;
    }

    public void setOdd(final AgendaStyleColor odd) {
        this.odd = odd;
    }

    public AgendaStyleColor getEven() {
        return even;
    }

    public void setEven(final AgendaStyleColor even) {
        this.even = even;
    }
}
