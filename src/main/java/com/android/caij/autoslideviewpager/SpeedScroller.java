/*
 * A Scroller that stretches or shrinks every startScroll duration by a settable factor, so a pager
 * using it can animate page changes more slowly or more quickly.
 */
package com.android.caij.autoslideviewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class SpeedScroller extends Scroller {

    // 1 means no difference, 2 means double the duration
    private double scrollFactor = 1;

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setScrollFactor(double scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The compound assignment casts the double product back to int, truncating it: 250 ms with
        // factor 2 gives 500, and with factor 1.5 gives 375.
        duration *= scrollFactor;
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
