package com.norrilio.gevx2016.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * {@link android.util.DisplayMetrics} help class.
 */
public class DisplayUtils {

    /**
     * Get screen size
     * @param context   Application context
     * @return Array with width and height of screen
     *         E.g. [720, 1280].
     */
    public static int[] getScreenSize(Context context) {
        // Both values stay 0 until a display query returns a size.
        int[] screenSize = { 0, 0 }; // width, height

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        screenSize[0] = size.x;
        screenSize[1] = size.y;

        // A zero dimension counts as invalid, so the code falls back to the display metrics.
        if (!isValidSize(screenSize)) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenSize[0] = metrics.widthPixels;
            screenSize[1] = metrics.heightPixels;
        }

        // Final fallback using the display's direct width and height getters.
        if (!isValidSize(screenSize)) {
            screenSize[0] = display.getWidth();
            screenSize[1] = display.getHeight();
        }

        return screenSize;
    }

    private static boolean isValidSize(int[] screenSize) {
        return screenSize[0] != 0 && screenSize[1] != 0;
    }

    /**
     * Convert pixels into density-independent pixels
     * @param context
     *    Context parameter to get resources
     * @param pixels
     *    Pixels to convert to DP
     * @return DP value of density-independent pixels
     */
    public static int pxToDp(Context context, int pixels) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Uses the display density bucket, e.g. 320 dpi: 320 px becomes
        // 160 dp.
        float dp = pixels / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(dp);
    }

    /**
     * Convert density-independent pixels into pixels
     * @param context
     *  Context parameter to get resources
     * @param pixels
     *  DP to convert to
     * @return Pixel value
     */
    public static int dpToPx(Context context, int pixels) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // e.g. 10 dp at 320 dpi is 20 px, rounded to the nearest pixel.
        float px = pixels * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

}
