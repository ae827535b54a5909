/*
 * Runs the event passcode screen. onCreate injects dependencies, inflates the layout, binds the
 * views and builds an EventPresenter around this view. The Done key and the continue button both
 * go through submitPasscode, which shakes the field when it is empty and otherwise passes the text
 * to the presenter. The presenter reports back through the EventContract.EventView methods.
 * showError, openEventDetail and setProgressVisible post their work with runOnUiThread. Many
 * base-class hooks return null or false for the toolbar, swipe-back, person info and themed views.
 */
package com.norrilio.gevx2016.activity.event;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.activity.SplashScreenActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.aws.AwsBaseActivity;
import com.norrilio.gevx2016.aws.model.AWSScreenName;
import com.norrilio.gevx2016.aws.model.AWSScreenType;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.services.RegistrationIntentService;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class EventContainerPasscodeActivity extends AwsBaseActivity
        implements EventContract.EventView {

    /**
     * These fields are package-private so the view binder can assign them directly. All of them
     * are filled by ButterKnife.bind in onCreate.
     */
    @Bind(R.id.container_above) LinearLayout mContainerAbove;
    @Bind(R.id.edit_text_passcode) EditText mPasscodeEditText;
    @Bind(R.id.login_container) LinearLayout mLoginContainer;
    @Bind(R.id.button_continue) Button mContinueButton;
    @Bind(R.id.image_view_logo) ImageView mLogoImageView;
    @Bind(R.id.logo_background) LinearLayout mLogoBackground;
    @Bind(R.id.page_header_title) TextView mTitle;
    @Bind(R.id.ll_login_view) LinearLayout mLoginView;
    @Bind(R.id.parent_background) LinearLayout mParentBackground;
    @Bind(R.id.ll_bottom) LinearLayout mUnderLine;
    @Bind(R.id.loading_text) TextView mLoadingText;
    @Bind(R.id.loading_container) LinearLayout mLoadingContainer;

    private EventPresenter passcodePresenter;

    EventLoginStore eventRepository;
    PrivateAppRepository privacyRepository;
    ThemeManager themeManager;
    AnalyticsManager analyticsTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);

        setContentView(R.layout.activity_event_container_passcode_new);
        // Must follow setContentView, because the views are looked up in the layout just inflated.
        // Before this call every @Bind field is null.
        ButterKnife.bind(this);

        // Initialize presenter.
        passcodePresenter = new EventPresenter(this, eventRepository, privacyRepository);

        mPasscodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the Done action is consumed. Returning false for other actions leaves them
                // to default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPasscode();
                    handled = true;
                }
                return handled;
            }
        });

        if ("demo_event_2019".equalsIgnoreCase("market_asia_pacific")) {
            mParentBackground.setBackgroundColor(getResources().getColor(R.color.event_container_primary_color));
        }
    }

    /**
     * Returns null, as do getBackgroundImage, getPersonInfoView, getThemedViews and the overlay,
     * header, footer and toolbar getters. This screen supplies none of these views.
     */
    @Override
    protected View getContentView() {
        return null;
    }

    @Override
    protected ImageView getBackgroundImage() {
        return null;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected SimplePersonInfoView getPersonInfoView() {
        return null;
    }

    @Override
    public void setTransitionEnabled(boolean isEnabled) {

    }

    @Override
    public ImageView getLogoImageView() {
        return mLogoImageView;
    }

    @Override
    public LinearLayout getLoginView() {
        return mLoginView;
    }

    @Override
    public LinearLayout getLogoBackground() {
        return mLogoBackground;
    }

    @Override
    public Button getContinueButton() {
        return mContinueButton;
    }

    @Override
    public TextView getTitleView() {
        return mTitle;
    }

    @Override
    public LinearLayout getUnderLine() {
        return mUnderLine;
    }

    @Override
    public LinearLayout getParentBackground() {
        return mParentBackground;
    }

    @Override
    public LinearLayout getContainerAbove() {
        return mContainerAbove;
    }

    @Override
    public LinearLayout getLoginContainer() {
        return mLoginContainer;
    }

    @Override
    protected void onPostLoad() {
        //Intentionally empty
    }

    @Override
    public float getExpandedScale() {
        return 1.2f;
    }

    @Override
    public float getCollapsedScale() {
        return 0.8f;
    }

    @Override
    protected List<ThemedView> getThemedViews(){
        return null;
    }

    @Override
    public View getOverlayView() {
        return null;
    }

    @Override
    public ImageView getHeaderImage() {
        return null;
    }

    @Override
    public ImageView getFooterImage() {
        return null;
    }

    @Override
    public LinearLayout getFooterView() {
        return null;
    }

    @Override
    public AWSScreenType getScreenType() {
        return AWSScreenType.NORMAL;
    }

    /**
     * Uses the injected analyticsTracker field, whereas openAgenda goes through
     * AnalyticsManager.getInstance().
     */
    @Override
    public Tracker getTracker() {
        return analyticsTracker.getTracker();
    }

    @Override
    public AWSScreenName getScreenName() {
        return AWSScreenName.ENTER_EVENT_CODE;
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public View getToolbarView() {
        return null;
    }

    @Override
    public EditText getPasscodeEditText() {
        return mPasscodeEditText;
    }


    /**
     * Reached through the binder's debouncing listener, so rapid taps produce one call.
     */
    @OnClick(R.id.button_continue)
    public void onContinueButtonClick(View view) {
        submitPasscode();
    }

    /**
     * The text is read as typed, without trimming, so a passcode of spaces is not empty and is
     * sent to login.
     */
    private void submitPasscode() {
        String passcode = mPasscodeEditText.getText().toString();

        if (passcode.isEmpty()) {
            Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
            mPasscodeEditText.startAnimation(shakeAnim);
        } else {
            passcodePresenter.login(passcode);
        }
    }

    /**
     * Calls the superclass directly without runOnUiThread, unlike showError and
     * setProgressVisible.
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void showError(final String title, final String message) {
        // Posted with runOnUiThread so a caller on any thread can raise the dialog. On the main
        // thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorDialog(title, message);
            }
        });
    }

    @Override
    public void openEventDetail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // CLEAR_TOP removes any activities above an existing SplashScreenActivity in the
                // task. finish takes this screen off the back stack, so Back does not return to
                // passcode entry.
                Intent intent = new Intent(EventContainerPasscodeActivity.this, SplashScreenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void setProgressVisible(final boolean visible) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While visible, the loading container shows and the continue button is dimmed to
                // half opacity, disabled and made non-clickable. Hiding it restores full opacity
                // and re-enables the button.
                if (visible) {
                    mLoadingContainer.setVisibility(View.VISIBLE);
                } else {
                    mLoadingContainer.setVisibility(View.GONE);
                }
                mContinueButton.setAlpha(visible ? 0.5f : 1.0f);
                mContinueButton.setEnabled(!visible);
                mContinueButton.setClickable(!visible);
            }
        });
    }

    @Override
    public void openAgenda() {
        // Only refreshes the analytics tracker for this activity. No screen is opened here.
        AnalyticsManager.getInstance().refreshTracker(this);
    }

    @Override
    public void finishLogin() {
        // Starts RegistrationIntentService. This activity stays open and does not finish here.
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }

}
