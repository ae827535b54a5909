package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view, declared in layouts.
 */
public class ActigageWebView extends WebView {

    /**
     * This is the only constructor, so this view is made by layout inflation and can't be built
     * from a Context alone.
     */
    public ActigageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
