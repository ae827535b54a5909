/*
 * A RecyclerView that draws a section index down its right edge and lets a touch or drag on that
 * strip jump the list to a section. It takes section labels from the adapter when the adapter
 * implements SectionIndexer and re-reads them when the adapter reports a full change.
 * onSizeChanged computes the strip's bounds, and draw paints the labels into it, plus a large
 * centred bubble for the selected section. The touch handlers turn a y position into a section
 * index and scroll there. A Handler redraws the view shortly after each bubble is drawn, so the
 * bubble disappears once the drag ends.
 */
package com.norrilio.gevx2016.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.ThemeManager;

import sg.org.isca.isca_practitioners_conference.R;

public class IndexRecyclerView extends RecyclerView {
    /**
     * Strip width in pixels, 20 dp once init has run.
     */
    private float indexWidth;
    private float padding;
    private float bubblePadding;
    private float density;
    private float scaledDensity;
    /**
     * Strip rectangle. It is created in onSizeChanged, so it is null until the first size change.
     */
    private RectF indexBounds;
    private int viewWidth, viewHeight;
    private Handler handler;
    /**
     * Section under the finger while dragging, or -1 when no bubble should be drawn.
     */
    private int selectedIndex = -1;
    private boolean dragging = false;
    private SectionIndexer sectionIndexer = null;
    /**
     * Labels from the SectionIndexer. When null or empty, no labels or bubble are drawn and
     * sectionAt returns 0.
     */
    private String[] sections = null;
    private GestureDetector gestureDetector = null;
    /**
     * Optional. When set, its height is taken off the bottom of the strip and the bubble area at
     * the next size change.
     */
    private BannerController bannerManager;

    private Canvas canvas;
    /**
     * Colour string for the letters, parsed with Color.parseColor on every draw.
     */
    private String indexColour;

    public IndexRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public IndexRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @SuppressLint({"HandlerLeak", "ResourceType"})
    private void init(Context context) {
        // The Handler is tied to the looper of the thread that builds the view. A message with
        // what equal to 1 triggers a redraw.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1)
                    invalidate();
            }
        };

        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Runs the SectionIndexer check on whatever adapter is already set. With no adapter, the
        // instanceof test does nothing.
        setAdapter(getAdapter());
        // Sizes are given in dp and converted to pixels. At density 2, for example, the strip is
        // 40 px wide with 4 px padding and 10 px bubble padding.
        indexWidth = 20 * density;
        padding = 2 * density;
        bubblePadding = 5 * density;

        // With the conference flag on, the letters use the theme's primary colour. Otherwise they
        // use the colour resource read as a string.
        indexColour = AppConfigHolder.PeopleSorter.isConferenceEnabled() ? ThemeManager.getInstance().getColorHex(ThemeManager.ColorRole.Primary) : context.getString(R.color.alphabet_index_color);
    }

    @Override
    public void draw(Canvas canvas) {
        // The list draws first, so the index and bubble are painted over the items.
        super.draw(canvas);
        this.canvas = canvas;

        // Draw side index

        Paint backgroundBoxPaint = new Paint();
        // Alpha 0 makes this rounded box fully transparent, so the strip has no visible fill.
        backgroundBoxPaint.setColor(Color.parseColor("#000000"));
        backgroundBoxPaint.setAlpha(0);
        backgroundBoxPaint.setAntiAlias(true);
        canvas.drawRoundRect(indexBounds, 5 * density, 5 * density, backgroundBoxPaint);

        if (sections != null && sections.length > 0) {
            // Show bubble
            if (selectedIndex >= 0) {
                Paint bubbleBoxShadowPaint = new Paint();
                bubbleBoxShadowPaint.setColor(Color.BLACK);
                bubbleBoxShadowPaint.setAlpha(96);
                bubbleBoxShadowPaint.setAntiAlias(true);
                bubbleBoxShadowPaint.setShadowLayer(3, 0, 0, Color.argb(64, 0, 0, 0));

                Paint bubbleBoxPaint = new Paint();
                bubbleBoxPaint.setColor(Color.WHITE);
                bubbleBoxPaint.setAntiAlias(true);
                bubbleBoxPaint.setTextSize(50 * scaledDensity);
                bubbleBoxPaint.setTypeface(null);
                // The bubble is a square whose side is the text height plus padding on both sides,
                // centred in the area above any banner. For example, a 60 px text height with 10
                // px padding gives an 80 px square, and in a 1080 × 1600 view it sits at left 500
                // and top 760.
                float bubbleTextWidth = bubbleBoxPaint.measureText(sections[selectedIndex]);
                float bubbleTextHeight = bubbleBoxPaint.descent() - bubbleBoxPaint.ascent();
                // Bubble box
                float bubbleSize = bubbleTextHeight + 2 * bubblePadding;
                RectF bubbleRect = new RectF(
                        (viewWidth - bubbleSize) / 2,
                        (viewHeight - bubbleSize) / 2,
                        (viewWidth - bubbleSize) / 2 + bubbleSize,
                        (viewHeight - bubbleSize) / 2 + bubbleSize);
                // Only the translucent shadow paint fills the box. The white paint draws the
                // letter on top of it.
                canvas.drawRoundRect(bubbleRect, 5 * density, 5 * density, bubbleBoxShadowPaint);
                canvas.drawText(sections[selectedIndex], bubbleRect.left + (bubbleSize - bubbleTextWidth) / 2 - 1, bubbleRect.top + bubblePadding - bubbleBoxPaint.ascent() + 1, bubbleBoxPaint);
                // Requests another redraw 300 ms later. After ACTION_UP resets selectedIndex to
                // -1, that redraw leaves the bubble out.
                scheduleInvalidate(300);
            }

            // Draw letters
            Paint sideIndexPaint = new Paint();
            sideIndexPaint.setColor(Color.parseColor(indexColour));
            sideIndexPaint.setAntiAlias(true);
            sideIndexPaint.setTextSize(12 * scaledDensity);
            sideIndexPaint.setTypeface(null);

            // The strip height, less top and bottom padding, is split evenly among the sections.
            // For example, a 404 px strip with 2 px padding and 26 labels gives 400 / 26 ≈ 15.4 px
            // per slot.
            float sectionHeight = (indexBounds.height() - 2 * padding) / sections.length;
            float paddingTop = (sectionHeight - (sideIndexPaint.descent() - sideIndexPaint.ascent())) / 2;
            for (int i = 0; i < sections.length; i++) {
                float paddingLeft = (indexWidth - sideIndexPaint.measureText(sections[i])) / 2;
                // Each label is centred horizontally in the strip and vertically in its slot.
                // Subtracting the negative ascent turns the slot top into a text baseline.
                canvas.drawText(sections[i], paddingLeft + indexBounds.left, indexBounds.top + padding + i * sectionHeight + paddingTop - sideIndexPaint.ascent(), sideIndexPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The banner height is reserved at the bottom, so neither the strip nor the bubble
        // overlaps it.
        int adjustedBottom = 0;
        if (bannerManager != null) {
           adjustedBottom = bannerManager.getHeight();
        }
        viewWidth = w;
        viewHeight = h - adjustedBottom;
        // The strip hugs the right edge, inset by padding at the top, right and bottom, and stops
        // above the banner.
        indexBounds = new RectF(w - padding - indexWidth, padding, w - padding, h - padding - adjustedBottom);
    }

    /**
     * Posts a what-1 message for the given time from now, and handleMessage turns it into
     * invalidate.
     */
    private void scheduleInvalidate(long delay) {
        handler.removeMessages(0);
        handler.sendEmptyMessageAtTime(1, SystemClock.uptimeMillis() + delay);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // Only SectionIndexer adapters supply sections. The registered observer re-reads them when
        // the data changes.
        if (adapter instanceof SectionIndexer) {
            adapter.registerAdapterDataObserver(new SectionsObserver());
            sectionIndexer = (SectionIndexer) adapter;
            sections = (String[]) sectionIndexer.getSections();
        }
    }

    /**
     * Index touches are consumed by handleTouch. Other events go to a lazily built GestureDetector
     * and then to normal RecyclerView handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (handleTouch(ev))
            return true;

        if (gestureDetector == null)
            gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                    return super.onFling(event1, event2, velocityX, velocityY);
                }
            });
        gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Returns true for a down inside the strip and for every move while a drag is active.
     * ACTION_UP ends the drag but returns false, so the RecyclerView still receives the up event.
     */
    private boolean handleTouch(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isInIndex(ev.getX(), ev.getY())) {
                    dragging = true;
                    selectedIndex = sectionAt(ev.getY());
                    scrollToSection();
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moves outside the strip are still consumed during a drag, but they keep the
                    // last selected section.
                    if (isInIndex(ev.getX(), ev.getY())) {
                        selectedIndex = sectionAt(ev.getY());
                        scrollToSection();
                    }
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    selectedIndex = -1;
                }
                break;
        }

        return false;
    }

    /**
     * Any event inside the strip is taken from the child views, so items beneath the index never
     * receive it and onTouchEvent handles it instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isInIndex(ev.getX(), ev.getY()))
            return true;

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * x is checked only against the strip's left edge, so any point to its right counts. y must
     * lie between the strip's top and bottom.
     */
    public boolean isInIndex(float x, float y) {
        return x >= indexBounds.left && y >= indexBounds.top && y <= indexBounds.top + indexBounds.height();
    }

    /**
     * Maps y onto the strip with a 2 px margin at each end, clamping to the first or last section
     * near the edges. For example, with top 2, height 404 and 26 sections, y = 100 gives (100 − 4)
     * / (400 / 26) ≈ 6.24, which is section 6.
     */
    private int sectionAt(float y) {
        if (sections == null || sections.length == 0 || y < indexBounds.top + 2)
            return 0;
        if (y >= indexBounds.top + indexBounds.height() - 2)
            return sections.length - 1;
        return (int) ((y - indexBounds.top - 2) / ((indexBounds.height() - 4) / sections.length));
    }

    private void scrollToSection() {
        // Asks the indexer for the adapter position of the section's start. A LinearLayoutManager
        // puts that item at the very top with offset 0, while other managers only bring it on
        // screen.
        final int sectionPosition = sectionIndexer.getPositionForSection(selectedIndex);
        LayoutManager lm = getLayoutManager();
        if (lm instanceof LinearLayoutManager)
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(sectionPosition, 0);
        else
            lm.scrollToPosition(sectionPosition);
    }

    /**
     * Only onChanged is overridden, so the labels refresh on a full data change. Range
     * notifications such as item inserts leave them as they are.
     */
    private class SectionsObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            sections = (String[]) sectionIndexer.getSections();
        }
    }

    /**
     * Takes effect at the next onSizeChanged, which is where the banner height is read.
     */
    public void setBannerManager(BannerController manager){
        this.bannerManager = manager;
    }
}
