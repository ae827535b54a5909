/*
 * Produces a tinted, mutable ARGB_8888 copy of a bitmap by drawing it through a Paint whose
 * Porter-Duff colour filter uses the parsed colour string.
 */
package com.android.caij.autoslideviewpager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class BitmapTinter {

    public static Bitmap tintBitmap(Bitmap src, String color, PorterDuff.Mode mode) {
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(Color.parseColor(color), mode));
        Bitmap dst = Bitmap.createBitmap(src).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(dst);
        // Drawing the copy onto its own canvas applies the filter in place, and the returned
        // bitmap is that copy.
        canvas.drawBitmap(dst, 0, 0, paint);
        return dst;
    }
}
