/*
 * Handles the password-entry step of a sign-in flow: it shows the current email, takes a passcode
 * and hands it to a LoginPresenter built in onCreate. It then reacts to callbacks by updating the
 * progress text, enabling or dimming the controls, showing errors or shaking the field on
 * onSignedOut. The forgot-password link requests a verification code, and when onResetCodeSent
 * arrives it opens the forgot-password screen and closes this one. The activity registers as a
 * reset-password listener in onCreate and onRestart and is removed in onStop, so it hears reset
 * callbacks only while started. A loaded user is stored, a LoginEvent is posted on the bus and the
 * login is completed.
 */
package com.norrilio.gevx2016.aws;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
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

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsLogCallbacks;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.AWSScreenName;
import com.norrilio.gevx2016.aws.model.AWSScreenType;
import com.norrilio.gevx2016.aws.presenter.LoginPresenter;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.events.LoginEvent;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import sg.org.isca.isca_practitioners_conference.R;

public class AWSEnterPasswordActivity extends AwsBaseActivity implements AuthService.ResetPasswordListener, AwsLogCallbacks.Listener {

    @Bind(R.id.include)
    LinearLayout mToolBarContainer;

    @Bind(R.id.toolbar)
    View mToolBar;

    @Bind(R.id.toolbarLogo)
    ImageView mToolBarLogo;

    @Bind(R.id.btn_back)
    ImageView mButtonBack;
    @Bind(R.id.text_email_id)
    TextView mTextEmailId;
    @Bind(R.id.page_header_title)
    TextView mTitle;
    @Bind(R.id.edit_text_pass_code)
    EditText mPassCodeEditText;
    @Bind(R.id.layout_password_edit_text)
    TextInputLayout mPassCodeEditTextLayout;
    @Bind(R.id.button_continue)
    Button mNextButton;
    @Bind(R.id.image_view_logo)
    ImageView mLogoImageView;
    @Bind(R.id.logo_background)
    LinearLayout mLogoBackground;
    @Bind(R.id.ll_bottom)
    LinearLayout mUnderLine;
    @Bind(R.id.loading_text)
    TextView mLoadingText;
    @Bind(R.id.loading_container)
    LinearLayout mLoadingContainer;
    @Bind(R.id.ll_login_view)
    LinearLayout mLoginView;
    @Bind(R.id.parent_background)
    LinearLayout mParentBackground;
    @Bind(R.id.text_forgot_password)
    TextView mForgotPasswordText;
    @Bind(R.id.login_container)
    LinearLayout mLoginContainer;
    /**
     * getCurrentEmail on this AuthService supplies both the displayed email and the address for
     * every login and reset request.
     */
    @Inject
    AuthService presenter;
    @Inject
    AnalyticsManager analytics;
    @Inject
    ResourceProvider sessionManager;
    @Inject
    SessionState userRepository;
    @Inject
    com.squareup.otto.Bus eventBus;

    /**
     * Created in onCreate, so submitPasscode and the reset link depend on onCreate having run.
     */
    private LoginPresenter resetController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the LoginPresenter is built, since that constructor uses
        // presenter and sessionManager.
        getAppComponent().inject(this);
        setContentView(R.layout.activity_awsenter_password_new);
        // Binding has to follow setContentView, because the binder looks views up in the inflated
        // layout.
        ButterKnife.bind(this);
        mTextEmailId.setText(presenter.getCurrentEmail());
        // privateAppStateMachine is not declared in this class and comes from the base activity.
        resetController = new LoginPresenter(this, presenter, sessionManager, privateAppStateMachine);
        // The user pool config is requested for the current event id right after the controller is
        // created, before any passcode can be submitted.
        resetController.loadUserPoolConfig(EventManager.getInstance().getEventId());
        presenter.addResetPasswordListener(this);
        mForgotPasswordText.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));
        // Pressing Done on the keyboard submits just as the continue button does. Returning true
        // consumes that action, while any other action returns false and falls through to default
        // handling.
        mPassCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPasscode();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes with the stay and slide-down animation pair in place of the default back
        // transition.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    private void submitPasscode() {
        // The field text is sent as typed, and no check on it is made here.
        String passcode = mPassCodeEditText.getText().toString();
        resetController.login(presenter.getCurrentEmail(), passcode);
    }

    @Override
    public void onResetCodeSent() {
        // Progress is cleared and the controls re-enabled before this screen hands off to the
        // forgot-password screen.
        onIntSet("", View.INVISIBLE);
        onEnabledChanged(true);
        navigateToForgotPassword();
    }

    @OnClick(R.id.button_continue)
    public void onNextButtonClick(View view) {
        submitPasscode();
    }

    @OnClick(R.id.text_forgot_password)
    public void onResetPasswordClick(View view) {
        resetController.sendVerificationCode(presenter.getCurrentEmail());
    }

    @Override
    protected SimplePersonInfoView getPersonInfoView() {
        return null;
    }

    @Override
    public void onSessionExpired() {
        super.onSessionExpired();
    }

    @Override
    public void onIntSet(String text, int progressVisibility) {
        // Callers pass View visibility constants, for example View.INVISIBLE to hide the loading
        // container.
        mLoadingText.setText(text);
        mLoadingContainer.setVisibility(progressVisibility);

    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // Disabled controls are dimmed to half alpha and made non-clickable, and enabled ones
        // return to full alpha; both the continue button and the forgot-password link follow this.
        mNextButton.setAlpha(enabled ? 1.0f : 0.5f);
        mNextButton.setEnabled(enabled);
        mNextButton.setClickable(enabled);

        mForgotPasswordText.setAlpha(enabled ? 1.0f : 0.5f);
        mForgotPasswordText.setEnabled(enabled);
        mForgotPasswordText.setClickable(enabled);
    }

    @Override
    public void onSignedOut() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        mPassCodeEditText.startAnimation(animation);

    }

    @Override
    public void onStringSet(String code, String message) {
        // Progress is reset and the controls re-enabled before the error is shown, so a failed
        // step leaves the form usable.
        onIntSet("", View.INVISIBLE);
        onEnabledChanged(true);
        showErrorMessage(code, message);
    }

    @Override
    public void onResetFailed(String code, String message) {
        // Reset failures take the same error path as other string errors.
        onStringSet(code, message);
    }

    public void navigateToForgotPassword() {
        Intent i = new Intent(this, AWSForgotPasswordActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT passes any result this activity was started for on to the
        // forgot-password screen. Calling finish afterwards keeps back from returning here.
        i.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(i);
        overridePendingTransition(R.anim.enter, R.anim.stay);
        finish();
    }

    @Override
    public void onPasswordReset() {

    }

    @Override
    public void onLogAction(AWSLogAction logAction) {
        super.onLogAction(logAction);

    }

    @Override
    public AWSScreenType getScreenType() {
        return AWSScreenType.SHRINK_LOGO;
    }

    @Override
    public void onUserLoaded(User user) {
        // The user is stored before LoginEvent is posted, so subscribers handling the event can
        // read it.
        userRepository.setUser(user);
        eventBus.post(new LoginEvent());
        completeLogin();
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        // A visible value of true finishes with RESULT_OK and false finishes with RESULT_CANCELED;
        // the activity closes in both cases.
        if (visible) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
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
    public Button getNextButton() {
        return mNextButton;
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

    /**
     * This screen has no secondary container, so the base activity receives null.
     */
    @Override
    public LinearLayout getSecondaryContainer() {
        return null;
    }

    @Override
    public LinearLayout getLoginContainer() {
        return mLoginContainer;
    }

    @Override
    public void setLoadingVisible(boolean visible) {

    }

    /**
     * Both logo scale values are zero for this screen.
     */
    @Override
    public float getLogoScaleStart() {
        return 0;
    }

    @Override
    public float getLogoScaleEnd() {
        return 0;
    }

    @Override
    public com.google.android.gms.analytics.Tracker getTracker() {
        return analytics.getTracker();
    }

    @Override
    public AWSScreenName getScreenName() {
        return AWSScreenName.ENTER_PASSWORD;
    }

    @Override
    public EditText getPasscodeField() {
        return mPassCodeEditText;
    }

    @Override
    public boolean shouldShowPasswordHint() {
        return false;
    }

    @Override
    public ImageView getBackButton() {
        return mButtonBack;
    }

    @Override
    public ImageView getToolbarLogo() {
        return mToolBarLogo;
    }

    @Override
    public View getToolbar() {
        return mToolBar;
    }

    @Override
    public LinearLayout getToolbarContainer() {
        return mToolBarContainer;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop removed the listener, so it is added back on restart; onCreate covers the first
        // start.
        presenter.addResetPasswordListener(this);
    }

    @Override
    protected void onStop() {
        // The listener is removed before super.onStop, so reset callbacks stop reaching this
        // activity once it is no longer visible.
        presenter.removeResetPasswordListener(this);
        super.onStop();
    }
}
