/*
 * Drives the second step of a password reset, where the user enters an emailed reset code and a
 * new password. Submissions go to a PasswordChangePresenter, and the activity receives results
 * through two paths: presenter callbacks (AwsUserCallbacks.Listener) and AuthService reset events,
 * which it subscribes to in onCreate and unsubscribes from in onDestroy. When onPasswordReset
 * fires, it logs in with the current email and the new password, loads the profile, stores it,
 * posts LoginEvent and finishes with a result code. The keyboardVisible flag is shared by the
 * focus listeners and setKeyboardVisible to decide whether the focused field should be scrolled
 * into place.
 */
package com.norrilio.gevx2016.aws;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsUserCallbacks;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.AWSScreenName;
import com.norrilio.gevx2016.aws.model.AWSScreenType;
import com.norrilio.gevx2016.aws.presenter.PasswordChangePresenter;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.events.LoginEvent;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import com.google.android.gms.analytics.Tracker;
import com.squareup.otto.Bus;

import sg.org.isca.isca_practitioners_conference.R;

public class AWSForgotPasswordActivity extends AwsBaseActivity implements AuthService.ResetPasswordListener, AwsUserCallbacks.Listener {

    /**
     * Created in onCreate with this activity as its listener. Submit and resend calls go through
     * it, and it answers through the AwsUserCallbacks methods below.
     */
    private PasswordChangePresenter resetController;

    @Bind(R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.image_view_logo)
    ImageView mLogoImageView;
    @Bind(R.id.logo_background)
    LinearLayout mLogoBackground;
    @Bind(R.id.toolbarLogo)
    ImageView mToolBarLogo;
    @Bind(R.id.ll_bottom)
    LinearLayout mUnderLine;
    @Bind(R.id.btn_back)
    ImageView mButtonBack;
    @Bind(R.id.ll_login_view)
    LinearLayout mLoginView;
    @Bind(R.id.include)
    LinearLayout mToolBarContainer;
    @Bind(R.id.toolbar)
    View mToolBar;
    @Bind(R.id.page_header_title)
    TextView mTitle;
    @Bind(R.id.text_forgot_password_message)
    TextView txtForgotPasswordMessage;
    @Bind(R.id.button_update_password)
    Button mUpdatePasswordButton;
    @Bind(R.id.parent_background)
    LinearLayout mParentBackground;
    @Bind(R.id.edit_text_update_pass_code)
    EditText mNewPasswordEditText;
    @Bind(R.id.edit_text_reset_code)
    EditText mResetCodeEditText;
    @Bind(R.id.text_resend_verification_code)
    TextView mTextResendResetCode;
    @Bind(R.id.edit_text_update_pass_code_layout)
    TextInputLayout mNewPasswordLayout;
    @Bind(R.id.edit_text_reset_code_layout)
    TextInputLayout mResetCodeEditTextLayout;
    @Bind(R.id.loading_container)
    LinearLayout mLoadingContainer;
    @Bind(R.id.loading_text)
    TextView mLoadingText;

    /**
     * This flag is written only by setKeyboardVisible. It is read later, inside posted runnables,
     * so focus changes scroll only while the keyboard is shown.
     */
    boolean keyboardVisible = false;

    @Inject
    AuthService authManager;

    @Inject
    AnalyticsManager analyticsProvider;

    @Inject
    ResourceProvider stringProvider;

    @Inject
    SessionState userStore;

    @Inject
    Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        setContentView(R.layout.activity_awsforgot_password);
        ButterKnife.bind(this);

        resetController = new PasswordChangePresenter(this, authManager, stringProvider);
        // This registration is paired with the removal in onDestroy, so the service stops calling
        // back into a destroyed activity.
        authManager.addResetPasswordListener(this);

        // The instruction text is formatted with the email the reset was requested for.
        txtForgotPasswordMessage.setText(stringProvider.getString(R.string.forgot_password_message, authManager.getCurrentEmail()));
        mTextResendResetCode.setTextColor(ThemeManager.getInstance().getColor(ThemeManager.ColorRole.Primary));

        mResetCodeEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The scroll is posted so that it runs after the focus change and any pending
                // layout pass. The listener fires on focus loss too, but scrollToResetCode then
                // does nothing because the field no longer has focus.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToResetCode(keyboardVisible);
                    }
                });
            }
        });

        mNewPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToNewPassword(keyboardVisible);
                    }
                });
            }
        });

        mResetCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // An empty reset code on NEXT calls onSignedOut, which here only shakes the reset
                // code field, and focus stays put. Either branch returns true, so the IME's
                // default NEXT handling never runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if(mResetCodeEditText.getText().toString().length() == 0){
                        onSignedOut();
                    }else{
                        mNewPasswordEditText.requestFocus();
                    }
                    handled = true;
                }
                return handled;
            }
        });

        mNewPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // An empty password shakes the field and consumes the action. A non-empty one
                // submits, but handled stays false, so the editor's default DONE handling still
                // runs afterwards.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mNewPasswordEditText.getText().toString().length() == 0) {
                        onRetry();
                        handled = true;
                    }else{
                        submitNewPassword();
                    }
                }
                return handled;
            }
        });
    }


    @Override
    protected void onDestroy() {
        authManager.removeResetPasswordListener(this);
        super.onDestroy();
    }

    @Override
    protected SimplePersonInfoView getPersonInfoView() {
        return null;
    }

    @Override
    public ImageView getLogoImageView() {
        return mLogoImageView;
    }
    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed, so the custom stay/pop_exit
        // transition applied right after finish is the one used. onBackButtonClick repeats the
        // same two steps.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.pop_exit);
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
    public Button getUpdatePasswordButton() {
        return mUpdatePasswordButton;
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
    public LinearLayout getBottomContainer() {
        return null;
    }

    @Override
    public LinearLayout getTopContainer() {
        return null;
    }

    @OnClick(R.id.button_update_password)
    public void onUpdatePasswordClick(View v) {
        submitNewPassword();
    }

    @OnClick(R.id.text_resend_verification_code)
    public void onResendVerificationCodeClick(View v) {
        resetController.resendResetCode(authManager.getCurrentEmail());
    }

    @OnClick(R.id.btn_back)
    public void onBackButtonClick(View v){
        finish();
        overridePendingTransition(R.anim.stay, R.anim.pop_exit);
    }

    private void submitNewPassword() {
        // Both values are trimmed before submission, and the reset code is passed first. Empty
        // values are not checked here; any validation is left to the presenter.
        String mNewPassword = mNewPasswordEditText.getText().toString().trim();
        String mResetCode = mResetCodeEditText.getText().toString().trim();
        resetController.changePassword(mResetCode,mNewPassword);
    }


    @Override
    public void onEnabledChanged(boolean enabled) {
        // Disabled controls are dimmed to half alpha and made both disabled and non-clickable. The
        // resend link follows the same state, so neither action can start while a request is in
        // progress.
        mUpdatePasswordButton.setAlpha(enabled ? 1.0f : 0.5f);
        mUpdatePasswordButton.setEnabled(enabled);
        mUpdatePasswordButton.setClickable(enabled);

        mTextResendResetCode.setAlpha(!enabled ? 0.5f : 1.0f);
        mTextResendResetCode.setEnabled(enabled);
        mTextResendResetCode.setClickable(enabled);
    }

    @Override
    public void onSignedOut() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        mResetCodeEditText.startAnimation(shake);
    }

    @Override
    public void onRetry() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        mNewPasswordEditText.startAnimation(shake);
    }

    @Override
    public void onSessionExpired() {
        super.onSessionExpired();
    }

    @Override
    public void onIntSet(String message, int visibility) {
        mLoadingText.setText(message);
        mLoadingContainer.setVisibility(visibility);

        if(visibility == View.VISIBLE) {
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    @Override
    public void onStringSet(String errorCode, String errorMessage) {
        // The order restores the form before showError runs: the loading row is hidden and the
        // controls are re-enabled first. Login failures from onPasswordReset and reset failures
        // from onResetFailed both end here.
        onIntSet("", View.INVISIBLE);
        onEnabledChanged(true);
        showError(errorCode, errorMessage);
    }

    @Override
    public void logAction(AWSLogAction action) {
        super.logAction(action);
    }

    @Override
    public void setKeyboardVisible(final boolean visible) {
        keyboardVisible = visible;
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                if(mResetCodeEditText.hasFocus()) {
                    scrollToResetCode(visible);
                }else if(mNewPasswordEditText.hasFocus()){
                    scrollToNewPassword(visible);
                }
            }
        });
    }

    @Override
    public float getStartOffset() {
        return 0;
    }

    @Override
    public float getEndOffset() {
        return 0;
    }

    @Override
    public Tracker getTracker() {
        return analyticsProvider.getTracker();
    }

    @Override
    public AWSScreenName getScreenName() {
        return AWSScreenName.FORGOT_PASSWORD;
    }

    @Override
    public boolean isScrollable() {
        return true;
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

    private void scrollToResetCode(boolean visible){
        // Scrolling happens only when this field still has focus and the keyboard is visible. The
        // target y is the resend link's getBottom in its parent's coordinates, the same value
        // scrollToNewPassword uses.
        if(mResetCodeEditText.hasFocus() && visible) {
            ScrollView _scrollView = mScrollView;
            _scrollView.scrollTo(0, mTextResendResetCode.getBottom());
        }
    }

    private void scrollToNewPassword(boolean visible){
        if(mNewPasswordEditText.hasFocus() && visible) {
            ScrollView _scrollView = mScrollView;
            _scrollView.scrollTo(0, mTextResendResetCode.getBottom());
        }
    }

    @Override
    public EditText getFocusedEditText() {
        // Whenever the reset code field lacks focus this returns the new password field, including
        // when neither field is focused.
        return mResetCodeEditText.hasFocus() ? mResetCodeEditText : mNewPasswordEditText;
    }

    @Override
    public void onPasswordReset() {
        // By the time this callback arrives, the reset succeeded. The flow continues straight into
        // login with the new password, and the loading row is shown until the login chain ends.
        logAction(AWSLogAction.FORGOT_PASSWORD);

        onIntSet(stringProvider.getString(R.string.progress_authenticating_user), View.VISIBLE);
        // The password is read again from the field at this moment, not taken from the earlier
        // submission.
        final String mNewPassword = mNewPasswordEditText.getText().toString().trim();
        authManager.login(authManager.getCurrentEmail(), mNewPassword, new AuthService.LoginCallback() {
            @Override
            public void onSuccess() {
                authManager.fetchUserProfile(new AuthService.ProfileCallback<User>() {
                    @Override
                    public void onProfileLoaded(User profile) {
                        logAction(AWSLogAction.LOGIN);
                        onIntSet("", View.INVISIBLE);
                        onEnabledChanged(true);
                        // A null profile skips finishLogin, but the activity still returns
                        // RESULT_OK and finishes.
                        if (profile != null) {
                            finishLogin(profile);
                        }
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onProfileError(String errorCode, String errorMessage) {
                        // A profile load failure finishes with RESULT_CANCELED without hiding the
                        // loading row, even though the login itself succeeded.
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                });
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // A failed login after a successful reset is reported the same way as a reset
                // error, and the form is re-enabled for another attempt.
                onStringSet(errorCode, errorMessage);
            }
        });
    }

    private void finishLogin(User profile) {
        // The user is stored before LoginEvent is posted. Otto delivers the event synchronously on
        // the posting thread, so subscribers reading SessionState already see the new profile.
        userStore.setUser(profile);
        bus.post(new LoginEvent());
        onLoginComplete();
    }

    @Override
    public void onResetCodeSent() {
        onIntSet("", View.INVISIBLE);
        onEnabledChanged(true);
        Toast toast = Toast.makeText(this, stringProvider.getString(R.string.verify_code_toast, authManager.getCurrentEmail()), Toast.LENGTH_SHORT);
        // The toast's message is centered only when its default view contains the standard
        // android.R.id.message TextView; otherwise it is shown unchanged.
        TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
        if( v != null) v.setGravity(Gravity.CENTER);
        toast.show();
    }

    @Override
    public void onResetFailed(String errorCode, String errorMessage) {
        onStringSet(errorCode,errorMessage);
    }

    @Override
    public AWSScreenType getScreenType() {
        return AWSScreenType.SCROLL_VIEW;
    }
}
