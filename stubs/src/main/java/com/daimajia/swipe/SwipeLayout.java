// Stand-in for AndroidSwipeLayout's (com.daimajia.swipe:library) SwipeLayout: a FrameLayout whose last child (the surface)
// slides sideways by a horizontal drag to show the view added with addDrag (the other children stay underneath).
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge { Left, Right }

    public enum ShowMode { LayDown, PullOut }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private DragEdge edge = DragEdge.Right;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private int startOffset;
    private int dragOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        apply();
    }

    public void addDrag(DragEdge dragEdge, View child) {
        if (child == null) return;
        dragViews.put(dragEdge, child);
        edge = dragEdge;
        apply();
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void open() {
        if (opened || dragViews.get(edge) == null) return;
        for (SwipeListener l : listeners) l.onStartOpen(this);
        settle(true);
    }

    public void close() {
        if (!opened) return;
        for (SwipeListener l : listeners) l.onStartClose(this);
        settle(false);
    }

    /**
     * This stub moves the surface straight to its end position and reports one update, unlike the
     * library, whose open and close animate the surface there.
     */
    private void settle(boolean open) {
        dragging = false;
        opened = open;
        apply();
        for (SwipeListener l : listeners) {
            l.onUpdate(this, offset(), 0);
            if (open) l.onOpen(this);
            else l.onClose(this);
        }
    }

    private int openOffset() {
        View drag = dragViews.get(edge);
        int width = drag == null ? 0 : drag.getWidth();
        return edge == DragEdge.Right ? -width : width;
    }

    private int offset() {
        return dragging ? dragOffset : opened ? openOffset() : 0;
    }

    /** Places the surface at the offset; in PullOut mode each drag view rides just beyond the surface's edge. */
    private void apply() {
        View surface = getSurfaceView();
        if (surface == null) return;
        int offset = offset();
        surface.setTranslationX(offset);
        for (Map.Entry<DragEdge, View> e : dragViews.entrySet()) {
            View drag = e.getValue();
            if (drag == surface) continue;
            if (showMode == ShowMode.LayDown) {
                drag.setTranslationX(0);
            } else if (e.getKey() == DragEdge.Right) {
                drag.setTranslationX(surface.getRight() - drag.getLeft() + offset);
            } else {
                drag.setTranslationX(surface.getLeft() - drag.getRight() + offset);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        apply();
    }

    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dragViews.get(edge) != null && Math.abs(ev.getX() - downX) > touchSlop) {
                    for (SwipeListener l : listeners) {
                        if (opened) l.onStartClose(this);
                        else l.onStartOpen(this);
                    }
                    dragOffset = startOffset;
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragViews.get(edge) == null) return super.onTouchEvent(ev);
        track(ev);
        if (!dragging) return true;
        int full = openOffset();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int next = (int) (startOffset + ev.getX() - downX);
                dragOffset = full < 0 ? Math.max(full, Math.min(0, next)) : Math.min(full, Math.max(0, next));
                apply();
                for (SwipeListener l : listeners) l.onUpdate(this, dragOffset, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This stub passes zero velocities and settles by distance alone, unlike the
                // library, which hands on the drag's real release velocity and lets a fling
                // decide.
                for (SwipeListener l : listeners) l.onHandRelease(this, 0, 0);
                settle(full != 0 && Math.abs(dragOffset) * 2 >= Math.abs(full));
                return true;
            default:
                return true;
        }
    }
}
