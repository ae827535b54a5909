/*
 * Text span for date tabs that applies a given typeface and a text size from dimension resources.
 * Whether it uses the month size or the day size is fixed at construction. The same styling is
 * applied when text is measured and when it is drawn, so the laid-out width matches what is
 * painted.
 */
package com.norrilio.gevx2016.helpers;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import sg.org.isca.isca_practitioners_conference.R;

public class TabTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;
    private final boolean isMonth;
    private final Context context;

    public TabTypefaceSpan(Context context, String family, boolean isMonth, Typeface typeface) {
        super(family);
        this.typeface = typeface;
        this.isMonth = isMonth;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyle(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint, typeface);
    }

    /**
     * Any style the paint had that the new typeface lacks is simulated. A previous bold-italic
     * style (3) with a plain typeface (0) leaves 3, giving both fake bold and a -0.25 skew. With a
     * bold typeface (1), only italic (2) remains, giving the skew alone.
     */
    private void applyStyle(Paint paint, Typeface tf) {

        if (isMonth) {
            paint.setTextSize(monthTextSize());
        } else {
            paint.setTextSize(dayTextSize());
        }
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    /**
     * getDimensionPixelSize converts the dimension to whole pixels for the current screen.
     */
    private float monthTextSize() {
        return context.getResources().getDimensionPixelSize(R.dimen.tab_month);
    }

    private float dayTextSize() {
        return context.getResources().getDimensionPixelSize(R.dimen.tab_day);
    }
}
