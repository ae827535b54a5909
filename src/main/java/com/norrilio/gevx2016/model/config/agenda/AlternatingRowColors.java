package com.norrilio.gevx2016.model.config.agenda;

import com.google.gson.a.a_2;
import com.google.gson.a.c_2;

/**
 * Holds separate colour sets for odd and even rows. Either one may be null.
 */
public class AlternatingRowColors {

    @a_2
    @c_2(a = "Odd")
    private AgendaStyleColor odd;
    @a_2
    @c_2(a = "Even")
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
