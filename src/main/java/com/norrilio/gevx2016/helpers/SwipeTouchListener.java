package com.norrilio.gevx2016.helpers;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns gestures into onSwipe and onTap calls; subclasses override those
 * hooks.
 */
public class SwipeTouchListener implements View.OnTouchListener {

    /**
     * The gesture detector used to determine if swipes or taps
     * have been detected.
     */
    private final GestureDetector detector;

    /**
     * Create an instance of Swipe Touch Listener.
     * @param context The context for the gesture detector.
     */
    public SwipeTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureCallbacks());
    }

    /**
     * Passes the touch event to the gesture detector.
     *
     * @param event The motion event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // The result of this call determines whether the view consumes the touch.
        return detector.onTouchEvent(event);
    }

    /**
     * Called when a swipe in any direction has been detected.
     */
    public void onSwipe() {

    }

    /**
     * Called when a single tap has been detected.
     */
    public void onTap(){

    }

    /**
     * Private class used for handling gesture detection.
     *
     */
    private final class GestureCallbacks extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_DISTANCE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(final MotionEvent e) {
           return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onTap();
            return true;
        }

        /**
         * The swipe follows the dominant axis and must pass both thresholds, e.g. a 150 px, 300
         * px/s horizontal fling. Every direction triggers the same onSwipe.
         */
        @Override
        public boolean onFling(final MotionEvent event1,
                               final MotionEvent event2, final float velocityX,
                               final float velocityY) {
            // A null start event leads to a logged exception and a false return.
            try {
                final float distanceY = event2.getY() - event1.getY();
                final float distanceX = event2.getX() - event1.getX();
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    if (Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
                            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) {
                            onSwipe();
                        } else {
                            onSwipe();
                        }
                    }
                } else {
                    if (Math.abs(distanceY) > SWIPE_DISTANCE_THRESHOLD
                            && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceY > 0) {
                            onSwipe();
                        } else {
                            onSwipe();
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
