/*
 * Adapts BaseActivity for rating screens by mapping its theming hooks onto rating-specific ones
 * and turning the private-app gate off. After BaseActivity's theming, onPostCreate shows or hides
 * the header and fills the two section headers. When the comment view is a TextView, it also
 * pushes every edit to the presenter and toggles the hint. next() asks before leaving: one button
 * closes the screen through onCloseRequested, and the other stays through onRetry.
 */
package com.norrilio.gevx2016.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.engine.api.model.RateSettingsResponse;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Base of the rating screens (session, speaker): binds the section headers, forwards the typed
 * comment to the presenter and asks before a started rating is left.
 */
public abstract class BaseSessionActivity extends BaseActivity {

    /**
     * Decides the header view's visibility; it is consulted only when getHeaderView returns a
     * view.
     */
    protected abstract boolean shouldShowHeader();

    /**
     * Themed in place of BaseActivity's item list.
     */
    protected abstract List<ThemedView> getMenuItems();

    /** The user chose to stay on the rating after being asked to leave. */
    protected abstract void onRetry();

    protected abstract View getToolbar();

    protected abstract ImageView getToolbarLogo();

    protected abstract SimplePersonInfoView getPersonInfoView();

    /** Closes the rating screen. */
    protected abstract void onCloseRequested();

    /**
     * Hidden while the comment has text and shown while it is empty.
     */
    protected abstract View getCommentHintView();

    protected abstract RateSettingsResponse getRateSettings();

    /** What is rated, shown in the header ("Session", "Speaker"). */
    protected abstract String getSessionType();

    /**
     * Only a TextView, EditText included, gets the comment watcher; any other view is left
     * unwired.
     */
    protected abstract View getCommentView();

    /**
     * Receives the comment on every edit, so it must be non-null by the time typing can start.
     */
    protected abstract BaseView getPresenter();

    protected abstract ActigageResourceHeaderView getTellUsMoreHeaderView();

    protected abstract ActigageResourceHeaderView getRateSessionHeaderView();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // super runs first, so the theme is applied before the headers are bound.
        super.onPostCreate(savedInstanceState);
        View header = getHeaderView();
        if (header != null) {
            header.setVisibility(shouldShowHeader() ? View.VISIBLE : View.GONE);
        }
        if (getRateSessionHeaderView() != null) {
            // The header text is rate_this_header with getSessionType as its format argument.
            getRateSessionHeaderView().bindHeader(ThemeManager.getInstance(), getString(R.string.rate_this_header, getSessionType()));
        }
        if (getTellUsMoreHeaderView() != null) {
            getTellUsMoreHeaderView().bindHeader(ThemeManager.getInstance(), getString(R.string.tell_us_more_header));
        }
        if (getCommentView() instanceof TextView) {
            ((TextView) getCommentView()).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any non-empty text hides the hint: typing "a" hides it, and deleting back to
                    // "" shows it again. The whole text, not just the change, goes to the
                    // presenter each time.
                    if (getCommentHintView() != null) {
                        getCommentHintView().setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                    }
                    getPresenter().setComment(s.toString());
                }
            });
        }
    }

    /** Asks whether to leave the rating unsubmitted. */
    protected void next() {
        // Not cancelable, so the back key and outside taps cannot dismiss it and the user must
        // pick. The positive button calls onCloseRequested and leaves without submitting; the
        // negative one calls onRetry to stay.
        new AlertDialog.Builder(this)
                .setMessage(R.string.rating_discard_message)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ratings_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCloseRequested();
                    }
                })
                .setNegativeButton(R.string.dialog_ratings_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onRetry();
                    }
                })
                .show();
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        // Rating screens do not start the private-app check, so BaseActivity's gate dialog is not
        // shown here unless a subclass overrides this again.
        return false;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return getMenuItems();
    }

    @Override
    protected void onPasscodeCancel() {
        // Backing out of the passcode dialog closes the screen, the same way confirming the
        // discard does.
        onCloseRequested();
    }

    @Override
    protected View getNavBarView() {
        return getToolbar();
    }

    @Override
    protected ImageView getTopNavImage() {
        return getToolbarLogo();
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
        return getPersonInfoView();
    }

    @Override
    protected View getPanelOne() {
        // Rating screens have no panels to colour.
        return null;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }
}
