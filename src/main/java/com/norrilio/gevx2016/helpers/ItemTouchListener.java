/*
 * Touch interceptor for a RecyclerView that turns a completed single tap on a row into an
 * onItemClick call with the row's view and adapter position. Each intercepted event is fed to a
 * GestureDetector when it lands on a row. The listener fires only on the event for which the
 * detector reports a tap. The interceptor never claims the touch stream.
 */
package com.norrilio.gevx2016.helpers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Reports single taps on RecyclerView rows to an ItemClickListener. */
public class ItemTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final ItemClickListener listener;
    private final GestureDetector gestureDetector;

    public ItemTouchListener(Context context, ItemClickListener listener) {
        this.listener = listener;
        // onSingleTapUp returning true makes the detector report true only for the up event of a
        // tap. Down, scroll, fling and long-press events report false, so they never count as
        // clicks.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // child != null is checked first, so the detector only sees events over a row. A null
        // listener turns clicks off without any error.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            // Can pass RecyclerView.NO_POSITION (-1) if the row's adapter position is not known at
            // that moment.
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false lets the RecyclerView keep scrolling and lets row views still receive
        // their own touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
