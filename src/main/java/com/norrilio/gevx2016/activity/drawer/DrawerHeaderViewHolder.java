/*
 * Shows a drawer section title in uppercase, colours the title and an underline view with the
 * theme's primary colour, and keeps taps on the header from toggling its section.
 */
package com.norrilio.gevx2016.activity.drawer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.model.MenuItem;

import sg.org.isca.isca_practitioners_conference.R;

public class DrawerHeaderViewHolder extends com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder {
    private TextView titleView;
    private View underline;

    public DrawerHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.text_view_profile_drawer_header);
        underline = itemView.findViewById(R.id.underLineHeader);

    }

    public void bindMenuItem(MenuItem item, int childPosition){
        titleView.setText(item.getName().toUpperCase());
        titleView.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
        underline.setBackgroundColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
        // Only position 0 gets a top margin of 32dp converted to pixels. For example, 32 × density
        // 3.0 gives 96 px, and the int cast drops any fraction.
        if(childPosition == 0){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            params.setMargins(0, (int) (32 * titleView.getContext().getResources().getDisplayMetrics().density), 0, 0);
            titleView.setLayoutParams(params);
        }
    }

    /**
     * Returning false means a tap on the header row never expands or collapses its section.
     */
    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        return false;
    }

}
