/*
 * Reports screen views for any resource key that TrackerFactory does not give a dedicated screen
 * class. A web resource reports its menu item's name with the link id as label. Any other resource
 * reports a title found by menu id or, failing that, the tab title of the matching resource type,
 * with no label.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.helpers.UrlUtils;
import com.norrilio.gevx2016.model.MenuItem;

public class ResourceScreenTask extends TrackedScreen
{
    private final String resourceName;
    AnalyticsManager app;
    ScreenTracker tracker;

    public ResourceScreenTask(AppComponent appComponent, String resourceName, String itemId)
    {
        this.resourceName = resourceName;
        this.detail = itemId;
        appComponent.inject(this);
    }

    @Override
    public void track()
    {
        // For web resources detail is a menu item id. Nothing is sent when the item or its link is
        // missing, or when UrlUtils.isNotWebLink rejects the link id.
        if(resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.WEB.getResourceName()))
        {
            MenuItem item = MenuManager.getInstance().getMenuItemById(detail);

            if(item != null && item.getLink() != null)
            {
                String url = item.getLink().id;
                if(!UrlUtils.isNotWebLink(url))
                {
                    AnalyticsHelper.sendScreenViewReport(app.getTracker(), item.getName(), item.getLink().id);

                    AnalyticsHelper.logFirebaseEvent(app.getFirebaseAnalytics(), app.getAppName(),
                            AnalyticsEventType.SCREEN_VIEW, item.getName(), item.getLink().id);
                }
            }
        }
        else
        {
            // The menu name by id takes precedence. Only when it is null is the resource name
            // matched case-insensitively against each ResourceType, and the first match wins.
            String title = MenuManager.getInstance().getMenuNameById(detail);

            if(title == null)
            {
                for(MenuLinkFragments.ResourceType rt : MenuLinkFragments.ResourceType.values())
                {
                    if(rt.getResourceName().equalsIgnoreCase(resourceName))
                    {
                        title = MenuManager.getInstance().getTabTitle(rt);
                        break;
                    }
                }

            }

            // If neither lookup yields a title, nothing is reported.
            if(title != null)
            {
                AnalyticsHelper.sendScreenViewReport(app.getTracker(), title, null);

                AnalyticsHelper.logFirebaseEvent(app.getFirebaseAnalytics(), app.getAppName(),
                        AnalyticsEventType.SCREEN_VIEW, title, null);
            }
        }
    }

    /**
     * Both return null, so getScreenTitle must not be called on this screen; track builds its titles
     * itself.
     */
    @Override
    String getBaseTitle()
    {
        return null;
    }

    @Override
    ScreenTracker getTracker()
    {
        return null;
    }
}
