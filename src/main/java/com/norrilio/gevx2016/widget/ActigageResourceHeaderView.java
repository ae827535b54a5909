/*
 * Header view that inflates the subheader layout into itself and keeps references to its bottom
 * strip and title text. bindHeader applies theme colours first and then sets the title, which is
 * shown in upper case. Either step can also be called on its own.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrilio.gevx2016.common.ThemeManager;

import sg.org.isca.isca_practitioners_conference.R;

public class ActigageResourceHeaderView extends LinearLayout{

    private View bottomLayout;
    private TextView titleView;

    public ActigageResourceHeaderView(Context context) {
        super(context);
        initViews();
    }

    public ActigageResourceHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ActigageResourceHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor ends here, so both views are looked up right after inflation. A field is
     * null if the layout lacks that id.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.subheader, this);
        bottomLayout = findViewById(R.id.ll_bottom);
        titleView = (TextView) findViewById(R.id.subheader_text_view_with_typeface);
    }

    public void bindHeader(ThemeManager themeManager, String header) {
        applyTheme(themeManager);
        setHeaderTitle(header);
    }

    /**
     * A null themeManager leaves the current colours unchanged. Otherwise the strip gets the
     * primary colour as its background and the title gets the secondary colour as its text colour.
     */
    public void applyTheme(ThemeManager themeManager) {

        if(themeManager!= null) {

            themeManager.applyBackgroundColor(bottomLayout, ThemeManager.ColorRole.Primary);

            themeManager.applyTextColor(titleView, ThemeManager.ColorRole.Secondary);
        }
    }

    public void setHeaderTitle(String headerTitle) {
        // A null title keeps the previous text. Otherwise the text is upper-cased, so "Speakers"
        // shows as "SPEAKERS".
        if (headerTitle == null || titleView == null) {
            return;
        }

        titleView.setText(headerTitle.toUpperCase());
        titleView.setClickable(false);
    }

    /**
     * Only forwards to LinearLayout, so visibility behaves exactly as in the parent class.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

}
