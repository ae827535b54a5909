// Stand-in for the badge library cn.nekocode.badge (BadgeDrawable): a rounded badge showing a number or one text.
package cn.nekocode.badge;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class BadgeDrawable extends Drawable {
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_ONLY_ONE_TEXT = 1 << 1;

    private final String text;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = Resources.getSystem().getDisplayMetrics().density;

    private BadgeDrawable(String text) {
        this.text = text;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (paint.getTextSize() * 1.5f);
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.max(getIntrinsicHeight(), (int) (paint.measureText(text) + 8 * density));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF box = new RectF(getBounds());
        // Badge and text colors, like the text size, are fixed here, while the library's Builder
        // lets callers set them.
        paint.setColor(0xffcc3333);
        canvas.drawRoundRect(box, box.height() / 2, box.height() / 2, paint);
        paint.setColor(0xffffffff);
        canvas.drawText(text, box.centerX(), box.centerY() - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** The badge text, drawn as this badge where a TextView shows it. */
    public SpannableString toSpannable() {
        SpannableString spannable = new SpannableString(text);
        if (!text.isEmpty()) {
            spannable.setSpan(new ImageSpan(this, ImageSpan.ALIGN_BOTTOM), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static class Builder {
        private int type = TYPE_NUMBER;
        private int number;
        private String text1 = "";

        public Builder type(int type) {
            this.type = type;
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public Builder text1(String text1) {
            this.text1 = text1;
            return this;
        }

        public BadgeDrawable build() {
            // Any type other than TYPE_ONLY_ONE_TEXT shows the number, and the library's two-text
            // types are not drawn by this stub.
            return new BadgeDrawable(type == TYPE_ONLY_ONE_TEXT ? text1 : String.valueOf(number));
        }
    }
}
