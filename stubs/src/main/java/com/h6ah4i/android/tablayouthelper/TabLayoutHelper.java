// Stand-in for TabLayoutHelper (com.h6ah4i.android.tablayouthelper): with auto-adjust on, tabs are fixed and fill the
// width when they all fit, else the tab layout scrolls.
package com.h6ah4i.android.tablayouthelper;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class TabLayoutHelper {
    private final TabLayout tabLayout;
    private final View.OnLayoutChangeListener adjuster = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
            adjustTabMode();
        }
    };

    /**
     * The ViewPager is ignored in this stub, unlike the library, which builds the tabs from the
     * pager's adapter and keeps them in step with it.
     */
    public TabLayoutHelper(TabLayout tabLayout, ViewPager viewPager) {
        this.tabLayout = tabLayout;
    }

    public void setAutoAdjustTabModeEnabled(boolean enabled) {
        tabLayout.removeOnLayoutChangeListener(adjuster);
        if (enabled) {
            tabLayout.addOnLayoutChangeListener(adjuster);
            adjustTabMode();
        }
    }

    private void adjustTabMode() {
        int available = tabLayout.getWidth() - tabLayout.getPaddingLeft() - tabLayout.getPaddingRight();
        if (available <= 0 || tabLayout.getChildCount() == 0) return;
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        int needed = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            needed += tab.getMeasuredWidth();
        }
        int mode = needed > available ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED;
        if (tabLayout.getTabMode() != mode) {
            tabLayout.setTabMode(mode);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
    }
}
