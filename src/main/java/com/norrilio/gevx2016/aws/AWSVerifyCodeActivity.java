/*
 * Drives the verification-code screen for a VerificationPresenter. onCreate injects the
 * dependencies, reads the intent extras and builds the presenter with this activity as its
 * listener. The two click handlers forward the code or a resend request to the presenter. The
 * presenter reports back through the AwsFullCallbacks.Listener methods, which toggle the loading
 * panel and the submit button, show errors or a toast, save the signed-in user, or end the screen
 * with a result or a hand-off to the password step.
 */
package com.norrilio.gevx2016.aws;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.Tracker;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.callbacks.AwsFullCallbacks;
import com.norrilio.gevx2016.aws.model.AWSAccountStatus;
import com.norrilio.gevx2016.aws.model.AWSLogAction;
import com.norrilio.gevx2016.aws.model.AWSScreenName;
import com.norrilio.gevx2016.aws.model.AWSScreenType;
import com.norrilio.gevx2016.aws.presenter.VerificationPresenter;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.events.LoginEvent;
import com.norrilio.gevx2016.helpers.ResourceProvider;
import com.norrilio.gevx2016.model.User;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Asks for the code the user pool e-mailed. Opened from the email step with the account status
 * ("ACCOUNT_STATUS" ordinal) or after sign-up with the chosen password ("PASSWORD"); a confirmed
 * code then signs the user in with that password, while an account that only needed confirming
 * goes on to the password step.
 */
public class AWSVerifyCodeActivity extends AwsBaseActivity implements AwsFullCallbacks.Listener {

    /**
     * These three fields stay null until the inject call in onCreate.
     */
    @Inject
    AuthService awsManager;
    @Inject
    AnalyticsManager analyticsHelper;
    @Inject
    ResourceProvider stringProvider;

    private EditText codeField;
    private Button submitButton;
    private TextView loadingText;
    private LinearLayout loadingContainer;
    /**
     * Created in onCreate after injection, because its constructor takes awsManager and
     * stringProvider.
     */
    private VerificationPresenter presenter;
    /**
     * Null when the intent had no ACCOUNT_STATUS extra.
     */
    private AWSAccountStatus accountStatus;
    /**
     * The password from sign-up, or null when the intent had no PASSWORD extra.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything reads awsManager, analyticsHelper or stringProvider, starting
        // with the e-mail label and the presenter built just below.
        getActivityComponent().inject(this);
        setContentView(R.layout.activity_aws_verify_code);
        codeField = (EditText) findViewById(R.id.edit_text_verification_code);
        submitButton = (Button) findViewById(R.id.button_continue);
        loadingText = (TextView) findViewById(R.id.loading_text);
        loadingContainer = (LinearLayout) findViewById(R.id.loading_container);
        int status = getIntent().getIntExtra("ACCOUNT_STATUS", -1);
        // The default of -1 marks a missing extra and maps to null; any other value is used as an
        // index into AWSAccountStatus.values(), so the sender must pass a valid ordinal (for
        // example, 0 gives the first constant).
        accountStatus = status >= 0 ? AWSAccountStatus.values()[status] : null;
        password = getIntent().getStringExtra("PASSWORD");
        ((TextView) findViewById(R.id.text_email_id)).setText(awsManager.getCurrentEmail());
        presenter = new VerificationPresenter(this, awsManager, stringProvider);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail is read at click time rather than cached, and the code is trimmed, so
                // " 123456 " is sent as "123456".
                presenter.verifyCode(accountStatus, awsManager.getCurrentEmail(), password, codeField.getText().toString().trim());
            }
        });
        findViewById(R.id.text_resend_verification_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends to the current e-mail; on success the presenter calls onRetry.
                presenter.resendVerificationCode(awsManager.getCurrentEmail());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back ends the screen as cancelled and slides it down, rather than using the default back
        // behaviour.
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    public void onIntSet(String text, int visibility) {
        // Text and visibility come together, so one call can both show a message and hide the
        // panel.
        loadingText.setText(text);
        loadingContainer.setVisibility(visibility);
    }

    @Override
    public void onStringSet(String title, String message) {
        // Hides the loading panel and re-enables submit before showing the dialog, so the user can
        // retry once it closes.
        onIntSet("", View.GONE);
        onEnabledChanged(true);
        showErrorDialog(title, message);
    }

    @Override
    public void onLogAction(AWSLogAction action) {
        // Only delegates to the base class.
        super.onLogAction(action);
    }

    @Override
    public void onUserLoaded(User user) {
        // The user is stored before LoginEvent is posted, so subscribers to the event find the
        // session already set; sessionState and bus are inherited fields.
        sessionState.setUser(user);
        bus.post(new LoginEvent());
    }

    /** An empty code was submitted. */
    @Override
    public void onSignedOut() {
        codeField.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
    }

    /** A new code was sent. */
    @Override
    public void onRetry() {
        Toast.makeText(this, getString(R.string.verify_code_toast, awsManager.getCurrentEmail()), Toast.LENGTH_SHORT).show();
    }

    /** The account is confirmed but not signed in: continue with the password step. */
    @Override
    public void onFailure() {
        // FORWARD_RESULT makes the password activity's result go back to this screen's caller,
        // which is why this activity finishes without setting one.
        Intent intent = new Intent(this, AWSEnterPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.stay);
        finish();
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        // A disabled button is drawn at half opacity, and enabling it restores full opacity.
        submitButton.setAlpha(enabled ? 1.0f : 0.5f);
        submitButton.setEnabled(enabled);
    }

    /** Sign-in finished: RESULT_OK when signed in, RESULT_CANCELED otherwise. */
    @Override
    public void onVisibleChanged(boolean visible) {
        // Finishing right after setResult hands that result straight to the caller.
        setResult(visible ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    protected SimplePersonInfoView getPersonInfoView() {
        // This screen has no person info view.
        return null;
    }

    @Override
    public ImageView getLogoImageView() {
        // This getter and the view getters after it look up their view on every call instead of
        // caching it.
        return (ImageView) findViewById(R.id.image_view_logo);
    }

    @Override
    public LinearLayout getLoginView() {
        return (LinearLayout) findViewById(R.id.ll_login_view);
    }

    @Override
    public LinearLayout getLogoBackground() {
        return (LinearLayout) findViewById(R.id.logo_background);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) findViewById(R.id.page_header_title);
    }

    @Override
    public LinearLayout getUnderLine() {
        return (LinearLayout) findViewById(R.id.ll_bottom);
    }

    @Override
    public LinearLayout getParentBackground() {
        return (LinearLayout) findViewById(R.id.parent_background);
    }

    @Override
    public LinearLayout getLoginContainer() {
        return (LinearLayout) findViewById(R.id.login_container);
    }

    @Override
    public Button getSubmitButton() {
        // Returns the field set in onCreate, so it is null if called earlier.
        return submitButton;
    }

    @Override
    public EditText getInputField() {
        return codeField;
    }

    @Override
    public ImageView getBackButton() {
        return (ImageView) findViewById(R.id.btn_back);
    }

    @Override
    public Tracker getTracker() {
        // Tracker comes from the injected analytics helper.
        return analyticsHelper.getTracker();
    }

    @Override
    public AWSScreenName getScreenName() {
        return AWSScreenName.VERIFY_CODE;
    }

    @Override
    public AWSScreenType getScreenType() {
        return AWSScreenType.NORMAL;
    }
}
