package com.norrilio.gevx2016.helpers;

import android.content.Context;

/** Builds an Iconify icon token ("{fa-name #colour}") for an IconTextView. */
public class IconHelper {

    /**
     * iconRes is a string resource holding the icon name, and colour is inserted as given.
     */
    public static String buildIcon(Context context, int iconRes, String colour) {
        return "{" + context.getString(iconRes) + " " + colour + "}";
    }
}
