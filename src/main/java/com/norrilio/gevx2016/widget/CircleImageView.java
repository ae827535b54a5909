/*
 * Clips an ImageView's normal drawing to a circle. When crop is on, onDraw rebuilds a circle path
 * from the current size, saves the canvas, clips it, lets ImageView draw, then restores it.
 * setEnableCircleCrop flips the flag and invalidates, so the change shows on the next draw.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that clips its content to the largest centred circle while circle crop is enabled
 * (the default); disabled, it draws like a plain ImageView.
 */
public class CircleImageView extends ImageView {

    /**
     * One path reused by every onDraw and reset each time, so drawing allocates no new path.
     */
    private final Path clip = new Path();
    private boolean circleCrop = true;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableCircleCrop(boolean enable) {
        circleCrop = enable;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!circleCrop) {
            super.onDraw(canvas);
            return;
        }
        float w = getWidth();
        float h = getHeight();
        clip.reset();
        // The radius is half the shorter side. For example, a 200 by 100 view gets a circle
        // centred at (100, 50) with radius 50, which is a circle, not an ellipse.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Restoring to the saved count removes the clip, so it does not spill into later drawing
        // on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
