// Stand-in for the auto-sliding ViewPager of the autoslideviewpager library (the view class is missing from its
// in-repo copy): slides to the next page every interval while started, can refuse swipes, scales scroll durations
// with the copy's SpeedScroller and draws one dot a page when showPoint is on.
package com.android.caij.autoslideviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class AutoSlideViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpeedScroller scroller;
    private boolean showPoint = true, swipeable = true, autoScroll;
    private int intervalTime = 4000, selectedColor = Color.WHITE, unselectedColor = Color.WHITE;
    private double autoScrollFactor = 1, swipeScrollFactor = 1;

    private final Runnable slide = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (!autoScroll || adapter == null || adapter.getCount() < 2) return;
            setScrollFactor(autoScrollFactor);
            setCurrentItem(getCurrentItem() + 1, true);
            schedule();
        }
    };

    public AutoSlideViewPager(Context context) {
        this(context, null);
    }

    public AutoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            Field i = ViewPager.class.getDeclaredField("sInterpolator"), s = ViewPager.class.getDeclaredField("mScroller");
            i.setAccessible(true);
            s.setAccessible(true);
            scroller = new SpeedScroller(context, (Interpolator) i.get(null));
            s.set(this, scroller);
        } catch (ReflectiveOperationException e) {
            scroller = null;
        }
    }

    public void startAutoScroll() {
        autoScroll = true;
        schedule();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(slide);
    }

    private void schedule() {
        handler.removeCallbacks(slide);
        if (autoScroll && intervalTime > 0) handler.postDelayed(slide, intervalTime);
    }

    private void setScrollFactor(double factor) {
        if (scroller != null) scroller.setScrollFactor(factor);
    }

    public void setShowPoint(boolean showPoint) {
        this.showPoint = showPoint;
        invalidate();
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        if (autoScroll) schedule();
    }

    public void setAutoScrollDurationFactor(double factor) {
        autoScrollFactor = factor;
    }

    public void setSwipeScrollDurationFactor(double factor) {
        swipeScrollFactor = factor;
    }

    public void setSelectedColor(String color) {
        selectedColor = Color.parseColor(color);
        invalidate();
    }

    public void setUnselectedColor(String color) {
        unselectedColor = Color.parseColor(color);
        invalidate();
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeable) return false;
        // A touch holds the slide-show until it ends; the swipe runs at the swipe duration factor
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(slide);
            setScrollFactor(swipeScrollFactor);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(slide);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PagerAdapter adapter = getAdapter();
        int count = adapter instanceof PageProvider ? ((PageProvider) adapter).getPageCount() : adapter == null ? 0 : adapter.getCount();
        if (!showPoint || count < 2) return;
        int current = adapter instanceof InfinitePagerAdapter ? ((InfinitePagerAdapter) adapter).getRealPosition(getCurrentItem()) : getCurrentItem();
        float r = 4 * getResources().getDisplayMetrics().density, step = 4 * r;
        float x = getScrollX() + (getWidth() - (count - 1) * step) / 2, y = getHeight() - 3 * r;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : unselectedColor);
            paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x + i * step, y, r, paint);
        }
    }
}
