/*
 * Gives every sign-in screen one shared setup path. onPostCreate themes the header views that the
 * subclass returns, picks a primary button and an input field from the optional getters, wires the
 * back button and the logo-shrink animation, and then calls onPostLoad. Subclasses supply the
 * required views, tracker and screen identity through the abstract getters. They override the
 * null, false or 1f defaults only for the views and behaviour their layout has. onResume reports a
 * screen view each time it runs, and the helper methods turn step logging, alerts and the two
 * exits into one-line calls.
 */
package com.norrilio.gevx2016.aws;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.norrilio.gevx2016.activity.BaseActivity;
import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.AWSScreenName;
import com.norrilio.gevx2016.aws.model.AWSScreenType;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.di.ActivityComponent;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Base of the sign-in and event-code screens: colours the shared header group (background,
 * logo, title, underline, primary button), reports the screen and its sign-in steps to analytics,
 * and gives the screens alerts and the ways out (login complete, back to the launcher).
 * Per-screen views the base does not need default to null.
 */
public abstract class AwsBaseActivity extends BaseActivity {

    /**
     * Handed to BaseActivity as its chat person view through getChatPersonView.
     */
    protected abstract SimplePersonInfoView getPersonInfoView();

    public abstract ImageView getLogoImageView();

    public abstract LinearLayout getLoginView();

    public abstract LinearLayout getLogoBackground();

    public abstract TextView getTitleView();

    public abstract LinearLayout getUnderLine();

    public abstract LinearLayout getParentBackground();

    /**
     * Passed to AnalyticsHelper for both the screen-view report in onResume and every onLogAction
     * event.
     */
    public abstract Tracker getTracker();

    /**
     * Its enum name, such as ENTER_EMAIL, is the name reported to analytics; a null return throws
     * NullPointerException in onResume and in onLogAction.
     */
    public abstract AWSScreenName getScreenName();

    /**
     * Only SHRINK_LOGO changes behaviour in this class: it turns on the logo-scaling focus
     * listener in onPostCreate.
     */
    public abstract AWSScreenType getScreenType();

    /**
     * The four button getters are tried in a fixed order by getPrimaryButton, so a screen
     * overrides only the one its layout has.
     */
    public Button getContinueButton() { return null; }

    public Button getNextButton() { return null; }

    public Button getUpdatePasswordButton() { return null; }

    public Button getSubmitButton() { return null; }

    public LinearLayout getContainerAbove() { return null; }

    public LinearLayout getSecondaryContainer() { return null; }

    public LinearLayout getTopContainer() { return null; }

    public LinearLayout getBottomContainer() { return null; }

    public LinearLayout getLoginContainer() { return null; }

    public LinearLayout getExtraContainer() { return null; }

    public LinearLayout getToolbarContainer() { return null; }

    public void setTransitionEnabled(boolean enabled) { }

    public void setLoadingVisible(boolean visible) { }

    public void setSpinnerVisible(boolean visible) { }

    public void setKeyboardVisible(boolean visible) { }

    public float getExpandedScale() { return 1f; }

    public float getCollapsedScale() { return 1f; }

    /**
     * With both logo scales left at 1f, the focus animation in onPostCreate still runs but leaves
     * the logo at its normal size.
     */
    public float getLogoScaleStart() { return 1f; }

    public float getLogoScaleEnd() { return 1f; }

    public float getTitleScale() { return 1f; }

    public float getSubtitleScale() { return 1f; }

    public float getStartOffset() { return 0f; }

    public float getEndOffset() { return 0f; }

    public EditText getPasscodeEditText() { return null; }

    public EditText getPasscodeField() { return null; }

    public EditText getInputField() { return null; }

    public EditText getFocusedEditText() { return null; }

    public ImageView getBackButton() { return null; }

    public ImageView getCloseButton() { return null; }

    public ImageView getToolbarLogo() { return null; }

    public ImageView getHeaderImage() { return null; }

    public ImageView getFooterImage() { return null; }

    protected ImageView getBackgroundImage() { return null; }

    public View getToolbar() { return null; }

    public View getToolbarView() { return null; }

    protected View getContentView() { return null; }

    public boolean isPrivateFlowEnabled() { return false; }

    public boolean isScrollable() { return false; }

    public boolean isNavigationEnabled() { return false; }

    public boolean shouldShowPasswordHint() { return false; }

    protected boolean isSwipeBackEnabled() { return false; }

    /**
     * Null by default; returned to BaseActivity unchanged through getActivityItemList.
     */
    protected List<ThemedView> getThemedViews() { return null; }

    /** Called once the screen is themed and ready. */
    protected void onPostLoad() { }

    public ActivityComponent getAppComponent() {
        return getActivityComponent();
    }

    public ActivityComponent getComponent() {
        return getActivityComponent();
    }

    /**
     * Runs after the subclass's onCreate has set its content, so the view getters can return
     * inflated views when the theme is applied.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Colours come from the ThemeManager singleton: Primary for the background and logo strip,
        // White for the underline and title.
        ThemeManager theme = ThemeManager.getInstance();
        theme.applyBackgroundColor(getParentBackground(), ThemeManager.ColorRole.Primary);
        theme.applyBackgroundColor(getLogoBackground(), ThemeManager.ColorRole.Primary);
        theme.applyBackgroundColor(getUnderLine(), ThemeManager.ColorRole.White);
        theme.loadLogo(getLogoImageView());
        if (getTitleView() != null) {
            theme.applyTextColor(getTitleView(), ThemeManager.ColorRole.White);
        }
        // Gives the primary button inverted colours, a white fill with text in the theme's primary
        // colour, so it stands out on the primary-coloured background set above.
        Button primary = getPrimaryButton();
        if (primary != null) {
            primary.setBackgroundColor(Color.WHITE);
            primary.setTextColor(theme.getColor(ThemeManager.ColorRole.Primary));
        }
        // userSession is inherited from BaseActivity; the splash image loads only when the screen
        // has a background image view, a session exists and that session has a splash image.
        if (getBackgroundImage() != null && userSession != null && userSession.getSplashImage() != null) {
            ImageLoader.getInstance().displayImage(userSession.getSplashImage(), getBackgroundImage());
        }
        final ImageView back = getBackButton();
        // A listener the subclass already set is kept; only a back button with no listener is made
        // visible and mapped to onBackPressed.
        if (back != null && !back.hasOnClickListeners()) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        final EditText input = getInputView();
        // A View keeps only one OnFocusChangeListener, so this replaces any listener set earlier
        // on that field. Example: with getLogoScaleStart at 1f and getLogoScaleEnd at 0.6f,
        // focusing the field shrinks the logo to 60% and leaving it grows the logo back.
        if (input != null && getScreenType() == AWSScreenType.SHRINK_LOGO && getLogoImageView() != null) {
            input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    float scale = hasFocus ? getLogoScaleEnd() : getLogoScaleStart();
                    getLogoImageView().animate().scaleX(scale).scaleY(scale).start();
                    setKeyboardVisible(hasFocus);
                }
            });
        }
        // Called last, so subclass code sees the themed views and the wired listeners.
        onPostLoad();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, not only the first, so coming back to this screen from another
        // activity reports another view.
        AnalyticsHelper.sendScreenViewReport(getTracker(), getScreenName().name(), null);
    }

    /**
     * Returns the first non-null of the submit, next, continue and update-password buttons, so a
     * screen that exposes both submit and next gets submit styled. Returns null when none is
     * overridden, and onPostCreate then skips the button styling.
     */
    private Button getPrimaryButton() {
        if (getSubmitButton() != null) return getSubmitButton();
        if (getNextButton() != null) return getNextButton();
        if (getContinueButton() != null) return getContinueButton();
        return getUpdatePasswordButton();
    }

    /**
     * Uses the same first-non-null rule to choose the field that drives the logo animation: input
     * field, then passcode field, then passcode edit text, then focused edit text.
     */
    private EditText getInputView() {
        if (getInputField() != null) return getInputField();
        if (getPasscodeField() != null) return getPasscodeField();
        if (getPasscodeEditText() != null) return getPasscodeEditText();
        return getFocusedEditText();
    }

    /** Reports a sign-in step. */
    public void onLogAction(AWSLogAction action) {
        // Sends the step's string, for example "login" for LOGIN, together with the current
        // screen's enum name, for example ENTER_PASSWORD.
        AnalyticsHelper.sendUserEventReport(getTracker(), action.getLogAction(), getScreenName().name());
    }

    /**
     * Routes through onLogAction, so an override of onLogAction also catches calls made here.
     */
    public void logAction(AWSLogAction action) {
        onLogAction(action);
    }

    /** Called as a sign-in step starts: puts the keyboard away. */
    public void onSessionExpired() {
        // Only the keyboard is affected; no session state is cleared here, because resetSession
        // does that.
        hideSoftKeyboard();
    }

    /**
     * Both hooks are no-ops in the base class, so nothing shows unless the screen overrides at
     * least one of them.
     */
    public void showLoading() {
        setLoadingVisible(true);
        setSpinnerVisible(true);
    }

    protected void showErrorDialog(String title, String message) {
        // Skips the dialog once the activity is finishing, because showing a window from a
        // finishing activity can fail on its window token; the OK button has no listener and only
        // dismisses.
        if (!isFinishing()) {
            new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * showAlert, showError and showErrorMessage all end in the same plain OK dialog.
     */
    protected void showAlert(String title, String message) {
        showErrorDialog(title, message);
    }

    protected void showError(String title, String message) {
        showErrorDialog(title, message);
    }

    protected void showErrorMessage(String title, String message) {
        showErrorDialog(title, message);
    }

    /** Signed in: hand RESULT_OK back to the screen that asked for the sign-in. */
    protected void completeLogin() {
        // The result is set before finish so that the caller receives RESULT_OK; the transition
        // override comes right after finish so it applies to this exit.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    protected void onLoginComplete() {
        completeLogin();
    }

    protected void resetSession() {
        // sessionState is inherited from BaseActivity; clearing it leaves this screen open.
        sessionState.clear();
    }

    /** Restarts the app from the launcher screen, dropping every screen above it. */
    protected void openLauncher() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; with both set, SplashScreenActivity
        // becomes the root of a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        // Sign-in screens always report the private-app mode as off to BaseActivity.
        return false;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return getThemedViews();
    }

    @Override
    protected void onPasscodeCancel() {
        // Cancelling the passcode prompt closes this screen without setting a result here.
        finish();
    }

    @Override
    protected View getNavBarView() {
        // Uses getToolbar when it is non-null and falls back to getToolbarView; both return null
        // by default.
        return getToolbar() != null ? getToolbar() : getToolbarView();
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
        // Sign-in screens have no panels, so both panel getters return null.
        return null;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }
}
