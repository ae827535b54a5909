/*
 * Reports a screen view for the notifications tab to both the tracker-based report and Firebase.
 * When a content id is present, the notification's title is added as detail. With an id, the item
 * is loaded asynchronously through the injected contract and the report is sent only from
 * onSuccess. Without an id, the report is sent at once with a null detail. The injected fields are
 * filled by appComponent.inject(this) during construction, and track() relies on them.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.model.NotificationItem;

public class NotificationScreen extends TrackedScreen {

    AnalyticsManager analytics;
    NotificationContract notifications;

    public NotificationScreen(AppComponent appComponent,
                              String contentId) {
        super();
        this.detail = contentId;
        // track() dereferences both injected fields without null checks, so they have to be set
        // before it is called.
        appComponent.inject(this);
    }

    @Override public void track() {
        if (!Validator.isBlank(detail)) {
            notifications.loadItem(detail, new NotificationContract.ResultCallback<NotificationItem>(){
                @Override public void onSuccess(NotificationItem data) {
                    String tab = MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.NOTIFICATIONS);
                    // The local shadows the inherited detail field, so the report uses the loaded
                    // item's title rather than the content id.
                    String detail = data.title;
                    AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), tab, detail);
                    AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                        AnalyticsEventType.SCREEN_VIEW, tab, detail);
                }

                // An empty load sends no report, and neither does a failed one.
                @Override public void onEmpty() {
                }

                @Override public void onError(Exception ex) {
                }
            });
        } else {
            String tab = MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.NOTIFICATIONS);
            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), tab, null);
            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                AnalyticsEventType.SCREEN_VIEW, tab, null);
        }
    }

    @Override String getBaseTitle() {
        return null;
    }

    @Override ScreenTracker getTracker() {
        return null;
    }
}
