/*
 * Pairs a view with the theme colour role meant for it. Both values are set once in the
 * constructor and only read after that.
 */
package com.norrilio.gevx2016.activity.theme;

import android.view.View;

import com.norrilio.gevx2016.common.ThemeManager;

public class ThemedView {
    private View view;
    private ThemeManager.ColorRole color;

    public ThemedView(View view, ThemeManager.ColorRole color){
        this.view = view;
        this.color = color;
    }

    public View getView() {
        return view;
    }

    public ThemeManager.ColorRole getColor() {
        return color;
    }
}
