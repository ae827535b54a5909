/*
 * Themes each screen after creation and, for screens that opt in, enforces the event's private-app
 * gate on every resume. onPostCreate paints the views returned by the abstract hooks through
 * ThemeManager. onResume retints the tracked top-bar images and, unless a gate dialog is already
 * up, starts checkPrivateApp. That check fetches the event's private-app settings and sends
 * LOGIN-type events to AWSLoginActivity when the session is not authorized. For passcode types it
 * checks the stored passcode and opens PrivateAppDialog when that fails. A successful submit
 * dismisses the dialog and posts PrivateAppDialogDismissEvent on the bus.
 */
package com.norrilio.gevx2016.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.agenda.repository.AgendaRepository;
import com.norrilio.gevx2016.aws.AWSLoginActivity;
import com.norrilio.gevx2016.aws.auth.AuthService;
import com.norrilio.gevx2016.aws.model.AWSLoginScreenLaunchType;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.ActivityComponent;
import com.norrilio.gevx2016.di.AppComponent2;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.HeaderInterceptor;
import com.norrilio.gevx2016.events.PrivateAppDialogDismissEvent;
import com.norrilio.gevx2016.helper.UpdateTracker;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse;
import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;
import com.norrilio.gevx2016.privacy.model.PrivateAppType;
import com.norrilio.gevx2016.privacy.model.ValidatePasscodeResponse;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.widget.PrivateAppDialog;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Base of the app's screens: themes the views the subclass hands over through the hooks, and,
 * when {@link #isPrivateAppEnabled()} is true, keeps the screen behind the event's private-app
 * gate (passcode dialog or sign-in). Fields are filled by the subclass injectors.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These are written by ActivityFieldInjector after construction, so they are null until
     * injection runs. The gate logic below reads privateAppRepository, userSession, sessionState
     * and bus.
     */
    @Inject public PrivateAppRepository privateAppRepository;
    @Inject public JobDispatcher jobDispatcher;
    @Inject public AgendaRepository agendaRepository;
    @Inject public Bus bus;
    @Inject public PrivateAppStateMachine privateAppStateMachine;
    /**
     * Holds the EventManager despite its name; here only its event id is read, for both the
     * settings fetch and validatePasscode.
     */
    @Inject public EventManager userSession;
    /**
     * Holds the AnalyticsManager.
     */
    @Inject public AnalyticsManager appSettings;
    @Inject public SessionState sessionState;
    @Inject public AuthService authService;
    /**
     * Holds the HeaderInterceptor.
     */
    @Inject public HeaderInterceptor syncClient;
    @Inject public UpdateTracker updateTracker;
    @Inject public HelloRepository helloRepository;
    @Inject public HelloPresenter helloPresenter;
    @Inject public NotificationContract notificationContract;
    @Inject public NotificationView notificationView;
    @Inject public CounterStore counterStore;
    @Inject public DeviceTokenManager deviceTokenManager;

    /**
     * Built lazily by getActivityComponent and then kept for the activity's lifetime.
     */
    private ActivityComponent activityComponent;
    /**
     * Top-bar icons registered through trackTopNavImage. Each one is retinted on every onResume
     * and is held for the activity's life.
     */
    private final List<ImageView> navImages = new ArrayList<>();
    /**
     * The gate dialog most recently created, or null. onResume and showPrivateAppDialog test
     * isShowing() on it so that only one gate dialog is up at a time.
     */
    private PrivateAppDialog privateAppDialog;

    /**
     * Builds the component on the first call and returns the same one afterwards. The application
     * object must be an ActigageApplication, or the cast throws ClassCastException.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = AppComponent2.builder()
                    .module(((ActigageApplication) getApplication()).getAppComponent()).build();
        }
        return activityComponent;
    }

    /** Whether this screen sits behind the private-app gate. */
    protected abstract boolean isPrivateAppEnabled();

    /** Extra views to colour, each with its colour role. */
    protected abstract List<ThemedView> getActivityItemList();

    /** Called when the user backs out of the private-app passcode dialog. */
    protected abstract void onPasscodeCancel();

    /**
     * Gets the primary background colour in onPostCreate.
     */
    protected abstract View getNavBarView();

    /**
     * Receives the event logo through ThemeManager.loadLogo.
     */
    protected abstract ImageView getTopNavImage();

    /**
     * May return null; when it returns a view, that view's name view gets the primary text colour.
     */
    protected abstract SimplePersonInfoView getChatPersonView();

    /**
     * Gets the primary background colour.
     */
    protected abstract View getPanelOne();

    /**
     * Gets the secondary background colour.
     */
    protected abstract View getPanelTwo();

    public View getContentAnchor() {
        return null;
    }

    /**
     * Null by default. BaseSessionActivity shows or hides the header view when a subclass returns
     * one and skips it when this returns null.
     */
    public View getHeaderView() {
        return null;
    }

    public View getOverlayView() {
        return null;
    }

    public View getFooterView() {
        return null;
    }

    /**
     * onPostCreate runs after the subclass's onCreate, so the hook views already exist when they
     * are themed. Only the person view is null-checked here; whatever the other hooks return, null
     * included, goes straight to ThemeManager.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ThemeManager theme = ThemeManager.getInstance();
        theme.applyStatusBarColor(getWindow(), true);
        theme.applyBackgroundColor(getNavBarView(), ThemeManager.ColorRole.Primary);
        theme.loadLogo(getTopNavImage());
        theme.applyBackgroundColor(getPanelOne(), ThemeManager.ColorRole.Primary);
        theme.applyBackgroundColor(getPanelTwo(), ThemeManager.ColorRole.Secondary);
        theme.applyBackgroundColors(getActivityItemList());
        SimplePersonInfoView personView = getChatPersonView();
        if (personView != null) {
            theme.applyTextColor(personView.getNameView(), ThemeManager.ColorRole.Primary);
        }
    }

    /**
     * Retints every tracked image on each resume, so a tint that appears in the event config after
     * an image was tracked still takes effect.
     */
    @Override
    protected void onResume() {
        super.onResume();
        for (ImageView image : navImages) {
            tintNavImage(image);
        }
        // The gate runs only on opted-in screens, only once injection has supplied the repository,
        // and not while a gate dialog is showing, so returning with the dialog up starts no second
        // fetch. After a dismiss the next resume checks again, and a passcode stored by
        // savePasscode then passes without a dialog.
        if (isPrivateAppEnabled() && privateAppRepository != null
                && (privateAppDialog == null || !privateAppDialog.isShowing())) {
            checkPrivateApp();
        }
    }

    /** Keeps a top-bar icon tinted with the event's top-nav tint colour. */
    protected void trackTopNavImage(ImageView image) {
        if (image != null) {
            navImages.add(image);
            tintNavImage(image);
        }
    }

    /**
     * Reads the tint from the event config each time it runs. With no config or a blank tint the
     * image keeps whatever filter it already had. Color.parseColor accepts forms such as #RRGGBB
     * and throws IllegalArgumentException for a string it does not recognise.
     */
    private void tintNavImage(ImageView image) {
        String tint = UIConfigManager.getInstance().getEventConfig() != null
                ? UIConfigManager.getInstance().getEventConfig().getTopNavTintColour() : null;
        if (!Validator.isBlank(tint)) {
            image.setColorFilter(Color.parseColor(tint));
        }
    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    protected void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * The gate check takes two asynchronous steps: fetch the event's private-app settings, then,
     * for passcode types, read the stored passcode.
     */
    private void checkPrivateApp() {
        privateAppRepository.fetchPrivateApp(true, userSession.getEventId(), new PrivateAppRepository.DataCallback<PrivateAppResponse>() {
            @Override
            public void onSuccess(final PrivateAppResponse app) {
                // Null, disabled, untyped or NONE settings mean there is no gate at all.
                if (app == null || !app.isEnabled() || app.getPrivateAppType() == null
                        || app.getPrivateAppType() == PrivateAppType.NONE) {
                    return;
                }
                // LOGIN gates on the account session, not a passcode. An unauthorized user is sent
                // to AWSLoginActivity and an authorized one passes; in both cases no passcode is
                // checked.
                if (app.getPrivateAppType() == PrivateAppType.LOGIN) {
                    if (!sessionState.isAuthorized()) {
                        Intent intent = new Intent(BaseActivity.this, AWSLoginActivity.class);
                        // The launch type travels as the enum's ordinal int. The receiver must
                        // read it as an int, and reordering AWSLoginScreenLaunchType changes the
                        // value sent.
                        intent.putExtra("LAUNCH_TYPE", AWSLoginScreenLaunchType.PRIVATE_APP_LOGIN_ENABLED_FLOW.ordinal());
                        startActivity(intent);
                    }
                    return;
                }
                // Any other type is a passcode gate. The settings object is captured final so the
                // nested callbacks, the dialog and submitPasscode all use these same settings.
                privateAppRepository.getPasscode(new PrivateAppRepository.DataCallback<String>() {
                    @Override
                    public void onSuccess(String passcode) {
                        // USER_PASSCODE accepts any non-blank stored passcode without comparing it
                        // here. Other types compare the stored passcode with the event's passcode,
                        // ignoring case: a stored "abc1" against "ABC1" passes, and no dialog
                        // opens.
                        boolean valid = app.getPrivateAppType() == PrivateAppType.USER_PASSCODE
                                ? !Validator.isBlank(passcode) : passcode != null && passcode.equalsIgnoreCase(app.getPasscode());
                        if (!valid) {
                            showPrivateAppDialog(app);
                        }
                    }

                    @Override
                    public void onEmpty() {
                        showPrivateAppDialog(app);
                    }

                    @Override
                    public void onError(Exception e) {
                        showPrivateAppDialog(app);
                    }
                });
            }

            // Empty results and errors from the settings fetch are ignored, and the screen stays
            // usable without a gate.
            @Override
            public void onEmpty() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * The dialog is built inside runOnUiThread so it works whichever thread the repository
     * callback uses; runOnUiThread runs at once when already on the main thread.
     */
    private void showPrivateAppDialog(final PrivateAppResponse app) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when the activity is finishing or a gate dialog is already showing, so
                // overlapping checks cannot stack two dialogs.
                if (isFinishing() || (privateAppDialog != null && privateAppDialog.isShowing())) {
                    return;
                }
                ThemeManager theme = ThemeManager.getInstance();
                // The dialog takes the gate type and uses the theme's primary colour for its
                // background and button text, with fixed white and black elsewhere.
                privateAppDialog = new PrivateAppDialog.Builder(BaseActivity.this)
                        .dialogType(app.getPrivateAppType())
                        .backgroundTint(theme.getColor(ThemeManager.ColorRole.Primary))
                        .titleTextColor(Color.WHITE)
                        .passcodeStrokeColor(Color.WHITE)
                        .inputTextColor(Color.BLACK)
                        .inputBackgroundColor(Color.WHITE)
                        .buttonBackgroundColor(Color.WHITE)
                        .buttonTextColor(theme.getColor(ThemeManager.ColorRole.Primary))
                        .buttonStrokeColor(Color.WHITE)
                        .submitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the field at click time. By then the field refers to this
                                // dialog, because it is replaced only when no dialog is showing.
                                submitPasscode(app, privateAppDialog.getPasscode());
                            }
                        })
                        .build();
                // Backing out hands control to the subclass through onPasscodeCancel. The gate
                // itself stays unresolved, so the next resume checks again.
                privateAppDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onPasscodeCancel();
                    }
                });
                privateAppDialog.show();
            }
        });
    }

    /**
     * USER_PASSCODE entries are checked by the repository's validatePasscode for this event.
     * Success closes the dialog; an error shows a toast and leaves the dialog open.
     */
    private void submitPasscode(PrivateAppResponse app, final String passcode) {
        if (app.getPrivateAppType() == PrivateAppType.USER_PASSCODE) {
            privateAppRepository.validatePasscode(passcode, userSession.getEventId(), new PrivateAppRepository.ResultCallback<ValidatePasscodeResponse>() {
                @Override
                public void onSuccess(ValidatePasscodeResponse response) {
                    closePrivateAppDialog();
                }

                @Override
                public void onError(Exception e) {
                    showInvalidPasscode();
                }
            });
        } else if (passcode.equalsIgnoreCase(app.getPasscode())) {
            // Other types compare locally, ignoring case. A match is saved before closing, so the
            // next check's getPasscode finds it and passes without a dialog.
            privateAppRepository.savePasscode(passcode);
            closePrivateAppDialog();
        } else {
            // A mismatch keeps the dialog open so the user can try again.
            showInvalidPasscode();
        }
    }

    /**
     * The toast is posted through runOnUiThread so it works from whichever thread the callback
     * uses.
     */
    private void showInvalidPasscode() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, R.string.private_app_invalid_passcode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Dismisses the dialog and then posts PrivateAppDialogDismissEvent, both on the main thread;
     * the event is posted even if no dialog exists. dismiss() does not fire the cancel listener,
     * so onPasscodeCancel is not called on success.
     */
    private void closePrivateAppDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (privateAppDialog != null) {
                    privateAppDialog.dismiss();
                }
                bus.post(new PrivateAppDialogDismissEvent());
            }
        });
    }
}
