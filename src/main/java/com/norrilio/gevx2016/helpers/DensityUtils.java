package com.norrilio.gevx2016.helpers;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * {@link android.util.DisplayMetrics} help class.
 */
public class DensityUtils {
    /**
     * Convert density-independent pixels into pixels
     * @param dpValue
     *  DP to convert to
     * @return Pixel value
     */
    public static float dpToPx(float dpValue) {
        // Uses the system density, not a context's, e.g. 480 dpi turns 10 dp into 30 px.
        return (dpValue * (Resources.getSystem().getDisplayMetrics().densityDpi
                / (float) DisplayMetrics.DENSITY_DEFAULT));
    }
}
