/*
 * Bookmark toggle for a session that inflates layout_bookmark_button, binds its image with
 * ButterKnife, and shows a check or plus calendar icon tinted by state. setBookMarkView draws the
 * current state and installs a click listener. The listener flips session.bookmarked in place,
 * redraws the icon, and passes the session to the callback from setBookmarkSelectedListener, which
 * must be set before the first click.
 */
package com.norrilio.gevx2016.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.agenda.view.SessionCallback;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.model.Session;

import sg.org.isca.isca_practitioners_conference.R;

public class BookmarkButtonView extends LinearLayout {

    @Bind(R.id.btn_bookmark)
    ImageView btnBookmark;
    private SessionCallback sessionCallback;
    /**
     * Saved in initView and used by updateBookmarkIcon to load the icon drawables.
     */
    Context context;

    public BookmarkButtonView(Context context) {
        super(context);
        initView(context);
    }

    public BookmarkButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookmarkButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_bookmark_button, this);
    }


    /**
     * btnBookmark is assigned here, after the inflated children exist. setBookMarkView
     * dereferences it, so it needs this to have run.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }


    public void setBookMarkView(final Session session) {
        updateBookmarkIcon(session);
        btnBookmark.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Session object itself is changed, so every holder of that instance sees the
                // new state before the callback fires.
                if (session.bookmarked) {
                    session.bookmarked = false;
                } else {
                    session.bookmarked = true;
                }
                updateBookmarkIcon(session);
                sessionCallback.onSession(session);

            }
        });
    }

    private void updateBookmarkIcon(Session session) {
        Drawable drawable;
        if (session.bookmarked) {
            drawable = AppCompatResources.getDrawable(context, R.drawable.ic_calendar_check);
        } else {
            drawable = AppCompatResources.getDrawable(context, R.drawable.ic_calendar_plus);
        }
        int tint = resolveTintColor(getContext(), session);
        // SRC_IN keeps the icon's shape and replaces its colours with the tint.
        drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        btnBookmark.setBackgroundDrawable(drawable);
    }

    private int resolveTintColor(Context context, Session session) {
        int res;
        // A session with a banner always gets white, whatever its bookmark state. Otherwise a
        // bookmarked session gets the theme's primary colour and an unbookmarked one gets
        // detail_action_color_tint.
        if (!Validator.isNull(session.banner)) {
            res = Color.WHITE;
        } else {
            res = session.bookmarked
                    ? ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary)
                    : ContextCompat.getColor(context, R.color.detail_action_color_tint);
        }

        return res;
    }

    public void setBookmarkSelectedListener(SessionCallback sessionCallback) {
        this.sessionCallback = sessionCallback;
    }

}
