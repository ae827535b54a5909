package com.norrilio.gevx2016.common;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Tints a drawable in place with a solid colour; tintDrawable, applyTint and tint do the same. */
public class ColorUtils {

    public static Drawable tint(int color, Drawable drawable) {
        // mutate() first, so the filter does not spread to other drawables that share this one's
        // state. SRC_IN keeps the drawable's shape and alpha but replaces its colour.
        Drawable tinted = drawable.mutate();
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return tinted;
    }

    public static Drawable tintDrawable(int color, Drawable drawable) {
        return tint(color, drawable);
    }

    public static Drawable applyTint(int color, Drawable drawable) {
        return tint(color, drawable);
    }
}
