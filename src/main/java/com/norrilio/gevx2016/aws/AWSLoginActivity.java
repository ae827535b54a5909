/*
 * First step of the email sign-in flow: the user types an email, and EmailValidationPresenter
 * checks it. The presenter then calls back into this activity through the listener methods. These
 * callbacks either show loading, re-enable the button and raise alerts or a shake, or open the
 * next screen (verify code, forgot password, enter password or set password) and finish this one.
 * onCreate must inject, set the layout and bind the views before it builds the presenter, because
 * the presenter receives this activity and the injected services. launchType, read from the
 * intent, decides whether the close button appears and where back leads. The getters pass the
 * bound views and the per-screen settings to the shared base class.
 */
package com.norrilio.gevx2016.aws;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsAccountCallbacks;
import com.norrilio.gevx2016.aws.model.AWSAccountStatus;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.aws.model.AWSScreenName;
import com.norrilio.gevx2016.aws.model.AWSScreenType;
import com.norrilio.gevx2016.aws.presenter.EmailValidationPresenter;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.helpers.ConferenceCheck;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class AWSLoginActivity extends AwsBaseActivity implements AwsAccountCallbacks.Listener {

    @Bind(R.id.edit_text_email_id)
    EditText mEmailEditText;

    @Bind(R.id.container_above)
    LinearLayout mContainerAbove;

    @Bind(R.id.page_header_title)
    TextView mTitle;

    @Bind(R.id.button_continue)
    Button mNextButton;

    @Bind(R.id.btn_back)
    ImageView mButtonBack;

    @Bind(R.id.btn_close)
    ImageView mButtonClose;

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

    @Bind(R.id.login_container)
    LinearLayout mLoginContainer;

    @Bind(R.id.edit_text_email_id_layout)
    TextInputLayout mEmailEditTextLayout;

    /**
     * Created in onCreate; before that it is null, so no callback may trigger a submit earlier.
     */
    EmailValidationPresenter loginPresenter;

    @Inject
    AuthService awsManager;

    @Inject
    AnalyticsManager analyticsHelper;

    @Inject
    ResourceProvider stringProvider;

    /**
     * Stays null when the intent has no extras or no LAUNCH_TYPE. Every check compares it with ==,
     * so in that case no launch-type branch is taken.
     */
    AWSLoginScreenLaunchType launchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first: the presenter built below needs awsManager and
        // stringProvider, which are null until inject runs.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_awslogin);
        // Binding only works after setContentView, because the views must already be inflated for
        // ButterKnife to find them.
        ButterKnife.bind(this);
        this.loginPresenter = new EmailValidationPresenter(this, awsManager, stringProvider);

        if (getIntent().getExtras() != null) {
            // The launch type arrives as an enum ordinal, with -1 meaning absent. Sender and
            // receiver must share the constant order; for example, 0 maps to the first constant in
            // AWSLoginScreenLaunchType.
            int launchTypeOrdinal = getIntent().getIntExtra("LAUNCH_TYPE", -1);
            if (launchTypeOrdinal != -1) {
                launchType = AWSLoginScreenLaunchType.values()[launchTypeOrdinal];
            }
        }

        // Only modal launches show the close button. If the event config supplies a top-nav tint,
        // it is parsed with Color.parseColor, which expects a form such as "#RRGGBB". Otherwise
        // the button gets a white background instead.
        if (launchType == AWSLoginScreenLaunchType.MODAL) {
            mButtonClose.setVisibility(View.VISIBLE);
            if (UIConfigManager.getInstance().getEventConfig().getTopNavTintColour() != null) {
                mButtonClose.setColorFilter(Color.parseColor(UIConfigManager.getInstance().getEventConfig().getTopNavTintColour()));
            }
            else {
                mButtonClose.setBackgroundColor(Color.WHITE);
            }
        }

        // Combines the text class with the email-address variation and turns off suggestions, so
        // the keyboard is laid out for email entry and does not autocorrect.
        mEmailEditText.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // The autofill API exists only from Android O (API 26), hence the version check. Both the
        // layout and the field are opted out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            mEmailEditTextLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            mEmailEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        // Pressing Done on the keyboard submits the same way as the continue button. Returning
        // true consumes that action; other actions return false and get the default handling.
        mEmailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitEmail();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected SimplePersonInfoView getPersonInfoView() {
        // This screen has no person info view, so the base class receives null.
        return null;
    }

    @Override
    public void onBackPressed() {

        // System back goes to the launcher only in the conference app when launched in
        // PRIVATE_APP_LOGIN_ENABLED_FLOW, the same condition isPrivateFlowEnabled checks. Every
        // other case just closes this screen.
        if (ConferenceCheck.isConferenceApp()) {
            if (launchType == AWSLoginScreenLaunchType.PRIVATE_APP_LOGIN_ENABLED_FLOW) {
                exitToLauncher();
            } else {
                exitScreen();
            }
        }
        else {
            exitScreen();
        }
    }

    /**
     * Reads the raw text, which may be empty, and passes it to the presenter. This activity does
     * no trimming or checking of its own here.
     */
    private void submitEmail() {
        String email = mEmailEditText.getText().toString();
        loginPresenter.validateEmail(email);
    }


    @OnClick(R.id.button_continue)
    public void onNextButtonClick(View view) {
        submitEmail();
    }

    @OnClick(R.id.btn_back)
    public void onBackButtonClick(View view) {
        // Unlike system back, the header back button always goes to the launcher, whatever the
        // launchType.
        exitToLauncher();
    }

    @OnClick(R.id.btn_close)
    public void onCloseButtonClick(View view) {
        exitScreen();
    }

    private void exitScreen() {
        // overridePendingTransition is called right after finish so that it applies to this close:
        // the screen underneath stays put while this one slides down.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public void onSessionExpired() {
        super.onSessionExpired();
    }


    @Override
    public void onIntSet(String text, int visibility) {
        mLoadingText.setText(text);
        mLoadingContainer.setVisibility(visibility);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // A disabled button is drawn at half opacity and ignores taps, so no second submit can
        // start while one is in progress.
        mNextButton.setAlpha(enabled ? 1.0f : 0.5f);
        mNextButton.setEnabled(enabled);
        mNextButton.setClickable(enabled);
    }

    @Override
    public void onSignedOut() {
        // Shakes the email field as visual feedback; no other state changes.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        mEmailEditText.startAnimation(shake);
    }

    @Override
    public void onStringSet(String title, String message) {

        // Hides the loader and re-enables the button before showing the alert, so the user can
        // correct the email and try again.
        onIntSet("", View.GONE);
        onEnabledChanged(true);

        showAlert(title, message);
    }

    @Override
    public boolean isAllowed(String email) {

        // Delegates the format check to Validator.isValidEmail.
        return Validator.isValidEmail(email);
    }

    @Override
    public void onAccountStatus(AWSAccountStatus accountStatus) {
        // FLAG_ACTIVITY_FORWARD_RESULT passes any result the caller expects from this activity on
        // to the next screen. The account status travels as an ordinal under ACCOUNT_STATUS, and
        // finish removes this screen from the back stack.
        Intent verifyCodeIntent = new Intent(AWSLoginActivity.this, AWSVerifyCodeActivity.class);
        verifyCodeIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        verifyCodeIntent.putExtra("ACCOUNT_STATUS", accountStatus.ordinal());
        startActivity(verifyCodeIntent);
        overridePendingTransition(R.anim.enter, R.anim.stay);
        finish();
    }

    @Override
    public void onRetry() {
        // Same hand-off pattern as onAccountStatus, but to the forgot-password screen and with no
        // extras.
        Intent forgotIntent = new Intent(AWSLoginActivity.this, AWSForgotPasswordActivity.class);
        forgotIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(forgotIntent);
        overridePendingTransition(R.anim.enter, R.anim.stay);
        finish();
    }

    @Override
    public void onLogAction(AWSLogAction logAction) {
        super.onLogAction(logAction);
    }

    @Override
    public void onFailure() {
        // Same hand-off pattern, opening the enter-password screen.
        Intent enterPassIntent = new Intent(AWSLoginActivity.this, AWSEnterPasswordActivity.class);
        enterPassIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(enterPassIntent);
        overridePendingTransition(R.anim.enter, R.anim.stay);
        finish();
    }

    @Override
    public void onComplete() {
        // Same hand-off pattern, opening the set-password screen.
        Intent setPassIntent = new Intent(AWSLoginActivity.this, AWSSetPasswordActivity.class);
        setPassIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(setPassIntent);
        overridePendingTransition(R.anim.enter, R.anim.stay);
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
    public Button getSubmitButton() {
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

    @Override
    public LinearLayout getContainerAbove() {
        return mContainerAbove;
    }

    @Override
    public LinearLayout getLoginContainer() {
        return mLoginContainer;
    }

    @Override
    public void setSpinnerVisible(boolean isOn) {
    }

    @Override
    public float getTitleScale() {
        // The base class uses these scales; this screen uses 1.2 for the title and 0.8 for the
        // subtitle.
        return 1.2f;
    }

    @Override
    public float getSubtitleScale() {
        return 0.8f;
    }

    @Override
    public Tracker getTracker() {
        return analyticsHelper.getTracker();
    }

    @Override
    public AWSScreenName getScreenName() {
        return AWSScreenName.ENTER_EMAIL;
    }

    @Override
    public EditText getInputField() {
        return mEmailEditText;
    }

    @Override
    public boolean isPrivateFlowEnabled() {
        // True only for the conference app launched in private-login mode, the same case in which
        // system back goes to the launcher.
        return ConferenceCheck.isConferenceApp() && launchType == AWSLoginScreenLaunchType.PRIVATE_APP_LOGIN_ENABLED_FLOW;
    }

    @Override
    public ImageView getBackButton() {
        return mButtonBack;
    }

    @Override
    public ImageView getCloseButton() {
        // Returns null, so the base class gets no close button from this screen.
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public LinearLayout getExtraContainer() {
        return null;
    }

    @Override
    public AWSScreenType getScreenType() {
        return AWSScreenType.NORMAL;
    }

    private void exitToLauncher() {
        // Clears the event id first, then resets the session, then opens the launcher.
        EventManager.getInstance().clearEventId();
        resetSession();
        openLauncher();
    }
}
