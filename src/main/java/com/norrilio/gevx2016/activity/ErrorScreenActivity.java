/*
 * Error screen from which the user retries app start-up. Refresh shows the loading container and
 * enqueues an app initialization job on the injected dispatcher. The activity listens on the event
 * bus for the initialization result. It hides the loading container again only when the event or
 * its menus are not published. It registers with the bus on create and unregisters on destroy, and
 * it ignores back presses.
 */
package com.norrilio.gevx2016.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.menu.MenuInitResult;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.widget.SimplePersonInfoView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import sg.org.isca.isca_practitioners_conference.R;

public class ErrorScreenActivity extends BaseActivity {

    @Bind(R.id.btnRefresh)
    Button btnRefresh;
    @Bind(R.id.loading_container)
    LinearLayout mLoadingContainer;
    @Inject
    JobDispatcher appInitializer;
    @Inject
    Bus eventBus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before the bus registration below, which relies on eventBus being set.
        getActivityComponent().injectErrorScreenActivity(this);
        setContentView(R.layout.activity_error_screen);
        ButterKnife.bind(this);
        // The button colour is fixed here rather than taken from the theme.
        btnRefresh.setBackgroundColor(Color.parseColor("#3e3f9a"));
        eventBus.register(this);
    }

    @OnClick(R.id.btnRefresh)
    public void onRefreshBtnClick(View v) {
        mLoadingContainer.setVisibility(View.VISIBLE);
        // Each tap enqueues another job. The container stays visible until a matching result
        // arrives.
        appInitializer.enqueueAppInitialization(StartupJobs.createAppInitJob());

    }

    @Override
    protected boolean isPrivateAppEnabled() {
        return false;
    }

    @Override
    protected List<ThemedView> getActivityItemList() {
        return null;
    }

    @Override
    protected SimplePersonInfoView getChatPersonView() {
        return null;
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
    public View getContentAnchor() {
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

    @Override
    protected void onPasscodeCancel() {}

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Subscribe
    public void onAppInitializationCompleted(final MenuInitResult result) {
        // The bus delivers on the posting thread, which may not be the UI thread, so the view
        // change is posted to it.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any other status leaves the loading container visible.
                if (result.getStatus() == MenuInitResult.MenuInitStatus.EVENT_NOT_PUBLISHED || result.getStatus() == MenuInitResult.MenuInitStatus.MENUS_NOT_PUBLISHED) {
                    mLoadingContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops further results from reaching the destroyed activity's
        // views.
        eventBus.unregister(this);
        super.onDestroy();
    }
}
