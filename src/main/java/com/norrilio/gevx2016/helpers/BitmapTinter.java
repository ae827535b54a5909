/*
 * Recolors bitmaps and returns the result. Each method draws a mutable ARGB_8888 copy onto itself
 * through a PorterDuff color filter built from a hex color string.
 */
package com.norrilio.gevx2016.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class BitmapTinter {

    /**
     * SRC_IN keeps each pixel's alpha and replaces its color, so an icon's shape survives: with
     * "#FF0000", opaque pixels turn red and transparent ones stay clear. Color.parseColor throws
     * IllegalArgumentException for strings it doesn't recognise.
     */
    public static Bitmap tint(Context context, Bitmap originalBitmap, String colorHex) {

        int color = Color.parseColor(colorHex);
        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);

        // copy makes a new mutable bitmap. The Canvas needs a mutable bitmap, and the copy leaves
        // originalBitmap untouched.
        Bitmap copy = Bitmap.createBitmap(originalBitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        canvas.drawBitmap(copy, 0, 0, paint);
        return copy;
    }

    /**
     * Same steps as tint, except the caller picks the blend mode.
     */
    public static Bitmap tintWithMode(Bitmap originalBitmap, String colorHex, PorterDuff.Mode mode) {

        int color = Color.parseColor(colorHex);
        Paint paint = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, mode);
        paint.setColorFilter(filter);

        Bitmap copy = Bitmap.createBitmap(originalBitmap).copy(Bitmap.Config.ARGB_8888, true);
        final Canvas canvas = new Canvas(copy);
        canvas.drawBitmap(copy, 0, 0, paint);
        return copy;
    }
}
