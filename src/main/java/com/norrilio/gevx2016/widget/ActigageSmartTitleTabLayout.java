/*
 * TabLayout that styles its tabs from the shared ThemeManager when constructed. The indicator and
 * selected text use theme colours, while unselected text uses a fixed colour resource. Two setters
 * write private TabLayout fields through reflection. setupWithViewPager also attaches
 * TabLayoutHelper with auto-adjusted tab mode enabled.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;

import java.lang.reflect.Field;

import sg.org.isca.isca_practitioners_conference.R;

public class ActigageSmartTitleTabLayout extends TabLayout {


    public ActigageSmartTitleTabLayout(Context context) {
        super(context);
        initTabStyle();
    }

    public ActigageSmartTitleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabStyle();
    }

    public ActigageSmartTitleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabStyle();
    }

    /**
     * Runs from every constructor, so the colours are those ThemeManager holds at construction
     * time. Later theme changes do not restyle an existing layout.
     */
    private void initTabStyle() {
        setSelectedTabIndicatorColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.custom_tab_indicator));
        setTabTextColors(getResources().getColor(R.color.tab_default_color), ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Secondary));
    }

    /**
     * Set the minimum tab width to the screen width divided by the expected tab count.
     * @param tabCount Expected tab count in tab layout (e.g: 3)
     */
    public void setTabMinWidth(int tabCount) {
        // A zero or negative count falls back to 1, which avoids a division by zero and gives a
        // single full-width minimum.
        if (tabCount <= 0)
            tabCount = 1;

        // The first value from UiUtils.getScreenSize is divided by the tab count, for example 1080
        // / 3 = 360.
        int CASUAL_MIN_TAB_WIDTH_IN_DP = UiUtils.getScreenSize(getContext())[0] / tabCount;
        try {
            // The value is written into TabLayout's private field by name. If the field does not
            // exist or cannot be set, the stack trace is printed and the previous minimum stays in
            // place.
            Field fldRequestedTabMinWidth = TabLayout.class.getDeclaredField("mRequestedTabMinWidth");
            fldRequestedTabMinWidth.setAccessible(true);
            fldRequestedTabMinWidth.set(this, CASUAL_MIN_TAB_WIDTH_IN_DP);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    /**
     * Set text appearance for tabs through reflection.
     * @param tabTextAppearance text appearance style resource
     */
    public void setTabTextAppearance(int tabTextAppearance) {
        try {
            // Uses the same reflection approach as setTabMinWidth. The style resource is only
            // stored here, and nothing in this method restyles tabs that already exist.
            Field fldTabTextAppearance = TabLayout.class.getDeclaredField("mTabTextAppearance");
            fldTabTextAppearance.setAccessible(true);
            fldTabTextAppearance.set(this, tabTextAppearance);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        // A null pager is ignored entirely, so neither the tabs nor the helper are set up.
        if(!Validator.isNull(viewPager)) {
            super.setupWithViewPager(viewPager);

            new com.h6ah4i.android.tablayouthelper.TabLayoutHelper(this, viewPager).setAutoAdjustTabModeEnabled(true);
        }
    }

}
