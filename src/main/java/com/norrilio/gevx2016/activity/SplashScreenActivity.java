package com.norrilio.gevx2016.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norrilio.gevx2016.activity.event.EventContainerPasscodeActivity;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.helpers.ConferenceCheck;
import com.norrilio.gevx2016.menu.MenuInitResult;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

/**
 * Launcher screen: runs the app initialization for the event, then opens the main screen, or the
 * error screen when the event or its menus could not be loaded (and the main screen once a retry succeeds). A container app without an
 * event asks for the event code first.
 */
public class SplashScreenActivity extends BaseActivity {

    @Inject
    ApiService apiService;
    @Inject
    EventLoginStore eventLoginStore;
    @Inject
    BannerController bannerController;

    /**
     * Set only after bus.register, so onDestroy unregisters only what was registered. The passcode
     * branch returns first, and Otto throws when an object that was never registered is
     * unregistered.
     */
    private boolean registered;
    /**
     * Opens the error screen at most once per splash instance, so repeated failures don't stack
     * copies.
     */
    private boolean errorShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before userSession is read below.
        getActivityComponent().injectSplashScreenActivity(this);
        setContentView(R.layout.activity_splash_screen);
        ImageView splash = (ImageView) findViewById(R.id.splash_image);
        if (!Validator.isBlank(userSession.getSplashImage())) {
            ImageLoader.getInstance().displayImage(userSession.getSplashImage(), splash);
        } else {
            ThemeManager.getInstance().loadLogo(splash);
        }

        // A container app with no event goes to the event code screen and finishes here, before
        // any bus registration or job is queued.
        if (ConferenceCheck.isConferenceApp() && Validator.isBlank(userSession.getEventId())) {
            startActivity(new Intent(this, EventContainerPasscodeActivity.class));
            finish();
            return;
        }
        bus.register(this);
        registered = true;
        bannerController.refresh();
        jobDispatcher.enqueueAccessTokenGet();
        // The agenda, company and people configs, before the main screen reads them.
        jobDispatcher.enqueueConfigSync(userSession.getEventId());
        jobDispatcher.enqueueAppInitialization(userSession.getEventId());
    }

    @Subscribe
    public void onAppInitialized(final MenuInitResult result) {
        // Otto delivers on the posting thread, which may be a job thread, so the work moves to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity may have finished between the post and this run.
                if (isFinishing()) {
                    return;
                }
                // SUCCESS alone is not enough: menus not initialized also leads to the error
                // screen.
                if (result.getStatus() == MenuInitResult.MenuInitStatus.SUCCESS && MenuManager.isInitialized()) {
                    // Also closes the error screen when its retry brought the app up.
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Passes the "link-item" extra on to the main screen only when the splash was
                    // started with it.
                    if (getIntent().getStringExtra("link-item") != null) {
                        intent.putExtra("link-item", getIntent().getStringExtra("link-item"));
                    }
                    startActivity(intent);
                    finish();
                } else if (!errorShown) {
                    // Stays below the error screen (back is disabled there) to open the main screen after a retry.
                    errorShown = true;
                    startActivity(new Intent(SplashScreenActivity.this, ErrorScreenActivity.class));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (registered) {
            bus.unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected boolean isPrivateAppEnabled() {
        return false;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return null;
    }

    /**
     * Cancelling the passcode closes the splash.
     */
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
