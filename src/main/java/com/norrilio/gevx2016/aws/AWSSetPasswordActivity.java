/*
 * Password step of sign-up. The user types a password, and submitPassword passes the app name, the
 * email currently held by AuthService and the typed text to SignUpPresenter.signUp. The presenter
 * reports back through the listener methods: loading and button state, error alerts, a shake, or
 * onMessage on success. onMessage opens the verify-code screen, passing the message under
 * PASSWORD, and finishes this one. onCreate must inject and bind before it builds the presenter,
 * which receives this activity and the injected services. The getters give the shared base class
 * the bound views and this screen's settings.
 */
package com.norrilio.gevx2016.aws;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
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
import com.norrilio.gevx2016.aws.callbacks.AwsLogActionCallbacks;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.AWSScreenName;
import com.norrilio.gevx2016.aws.model.AWSScreenType;
import com.norrilio.gevx2016.aws.presenter.SignUpPresenter;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class AWSSetPasswordActivity extends AwsBaseActivity implements AwsLogActionCallbacks.Listener {

    @Bind(R.id.edit_text_pass_code)
    TextInputEditText mPassCodeEditText;

    @Bind(R.id.container_above)
    LinearLayout mContainerAbove;

    @Bind(R.id.button_submit)
    Button mSubmitButton;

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

    @Bind(R.id.page_header_title)
    TextView mTitle;

    @Bind(R.id.login_container)
    LinearLayout mLoginContainer;


    @Inject
    AuthService awsManager;

    /**
     * Built in onCreate from this activity and the injected services; null before then.
     */
    SignUpPresenter setPasswordPresenter;

    @Inject
    AnalyticsManager analyticsHelper;

    @Inject
    ResourceProvider stringProvider;

    @Inject
    public EventManager appState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter is built below, or awsManager and stringProvider would
        // still be null.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_awsset_password);
        // Binding after setContentView makes sure the views exist when ButterKnife looks them up.
        ButterKnife.bind(this);
        this.setPasswordPresenter = new SignUpPresenter(this, awsManager, stringProvider);

        // Pressing Done on the keyboard submits the same way as the button. Other IME actions
        // return false and keep their default handling.
        mPassCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPassword();
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected SimplePersonInfoView getPersonInfoView() {
        return null;
    }

    private void submitPassword() {
        String code = mPassCodeEditText.getText().toString();
        // The text is passed raw, possibly empty; any check on it happens in the presenter. The
        // email is not read from this screen but from AuthService's current state, so an earlier
        // step must have set it.
        setPasswordPresenter.signUp(stringProvider.getString(R.string.app_name), awsManager.getCurrentEmail(), code);
    }

    @OnClick(R.id.button_submit)
    public void onSubmitButtonClick(View view) {
        submitPassword();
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
        return mSubmitButton;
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
    public void onSessionExpired() {
        super.onSessionExpired();
    }

    @Override
    public void onIntSet(String text, int visibility) {
        mLoadingText.setText(text);
        // Sets the loading text and the container's visibility in one call; onStringSet passes ""
        // and GONE to hide the loader.
        mLoadingContainer.setVisibility(visibility);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // While disabled, the button is drawn at half opacity and ignores taps, which stops a
        // second sign-up from starting mid-request.
        mSubmitButton.setAlpha(enabled ? 1.0f : 0.5f);
        mSubmitButton.setEnabled(enabled);
        mSubmitButton.setClickable(enabled);
    }

    @Override
    public void onSignedOut() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        mPassCodeEditText.startAnimation(shake);
    }

    @Override
    public void onStringSet(String title, String message) {

        // Clears the loader and re-enables submit before the alert, so the user can change the
        // password and retry.
        onIntSet("", View.GONE);
        onEnabledChanged(true);

        showAlert(title, message);
    }


    @Override
    public void onMessage(String message) {

        // Restores the button and hides the loader before leaving.
        onEnabledChanged(true);
        mLoadingContainer.setVisibility(View.GONE);

        Intent verifyCodeIntent = new Intent(AWSSetPasswordActivity.this, AWSVerifyCodeActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT hands any result the caller expects on to the verify-code
        // screen. finish drops this screen from the back stack.
        verifyCodeIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        verifyCodeIntent.putExtra("PASSWORD", message);
        startActivity(verifyCodeIntent);
        overridePendingTransition(R.anim.enter, R.anim.stay);
        finish();
    }

    @Override
    public void onLogAction(AWSLogAction logAction) {
        super.onLogAction(logAction);
    }

    @Override
    public void setSpinnerVisible(boolean isOn) {

    }

    @Override
    public float getTitleScale() {
        // These scales are larger for the title and smaller for the subtitle than the login
        // screen's 1.2 and 0.8.
        return 1.4f;
    }

    @Override
    public float getSubtitleScale() {
        return 0.6f;
    }

    @Override
    public Tracker getTracker() {
        return analyticsHelper.getTracker();
    }

    @Override
    public AWSScreenName getScreenName() {
        return AWSScreenName.SET_PASSWORD;
    }

    @Override
    public EditText getInputField() {
        return mPassCodeEditText;
    }

    @Override
    public boolean isPrivateFlowEnabled() {
        // The private flow never applies to this screen.
        return false;
    }

    @Override
    public ImageView getBackButton() {
        // This screen exposes no back button to the base class.
        return null;
    }

    @Override
    public ImageView getCloseButton() {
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
}
