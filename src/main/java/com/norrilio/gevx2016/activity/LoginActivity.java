/*
 * Reads the e-mail and password fields and queues a login through the job dispatcher, tagged with
 * a random id made for this activity instance. Auth responses arrive over the event bus, and only
 * the one carrying that id is handled. On success the screen closes with RESULT_OK; otherwise a
 * dialog shows the message from the response. The screen opts out of the private-app gate and
 * gives the base class no themed views, nav bar, chat view or panels.
 */
package com.norrilio.gevx2016.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.AuthResponseWrapper;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Legacy e-mail and password sign-in: posts both through LogInPostJob, which authenticates the app
 * client with the encoded credential of its static headers (no client id or secret fields) and
 * keeps the access token; closes with RESULT_OK, or shows the refusal.
 */
public class LoginActivity extends BaseActivity {

    @Inject
    ApiService apiService;

    /**
     * Made once per instance. It tags every queued login so onAuthResponse can ignore responses
     * meant for other screens.
     */
    private final String requestId = UUID.randomUUID().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectLoginActivity(this);
        setContentView(R.layout.activity_login);
        // Registered here and unregistered in onDestroy, so the bus stops delivering to this
        // activity once it is destroyed.
        bus.register(this);
        findViewById(R.id.button_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail is trimmed of surrounding spaces, while the password is passed
                // exactly as typed.
                String email = ((EditText) findViewById(R.id.edit_text_email_id)).getText().toString().trim();
                String password = ((EditText) findViewById(R.id.edit_text_pass_code)).getText().toString();
                // Each tap queues a new request under the same id, so whichever of those responses
                // arrives is accepted.
                jobDispatcher.enqueueLogInPost(email, password, null, null, requestId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onAuthResponse(final AuthResponseWrapper response) {
        // A response with any other id belongs to another sender and is dropped.
        if (!requestId.equals(response.getId())) {
            return;
        }
        // Bus events can be posted from a background thread, so the result and the dialog are
        // handled on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (response.getResponseStatus() == ResponseStatus.SUCCESS) {
                    setResult(RESULT_OK);
                    finish();
                } else if (!isFinishing()) {
                    // The dialog is built only while the activity is not finishing, so nothing is
                    // shown over a closing window.
                    new AlertDialog.Builder(LoginActivity.this).setTitle(R.string.dialog_title_login_failed)
                            .setMessage(response.getAuthResponse().getMessage())
                            .setPositiveButton(android.R.string.ok, null).show();
                }
            }
        });
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        // False keeps the base class's private-app gate off for this sign-in screen.
        return false;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return null;
    }

    @Override
    protected void onPasscodeCancel() {
        finish();
    }

    @Override
    protected View getNavBarView() {
        return null;
    }

    @Override
    protected ImageView getTopNavImage() {
        return null;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
        return null;
    }

    @Override
    protected View getPanelOne() {
        return null;
    }

    @Override
    protected View getPanelTwo() {
        return null;
    }
}
