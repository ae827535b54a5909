/*
 * Leaves one dp, rounded to pixels, below every row but the last. For example, a density of 2.0
 * gives 2 px and 1.5 rounds to 2 px. Nothing is drawn, so the list's background shows in the gap.
 */
package com.norrilio.gevx2016.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a 1dp gap below every row but the last.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.bottom = Math.round(view.getResources().getDisplayMetrics().density);
        }
    }
}
