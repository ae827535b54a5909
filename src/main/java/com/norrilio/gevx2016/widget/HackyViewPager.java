/*
 * ViewPager whose touch interception catches an IllegalArgumentException from the superclass and
 * prints it instead of letting it propagate.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean returnValue = false;
        try {
            // If the superclass throws, the method returns false, so this event is not intercepted
            // and stays with the child views.
            returnValue = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return returnValue;
    }
}
