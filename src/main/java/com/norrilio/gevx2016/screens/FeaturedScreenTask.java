/*
 * Reports a screen view for the featured list or for one featured item to the analytics tracker
 * and Firebase. With no item id it loads the list and labels the view with the first item's title
 * under getScreenTitle. With an id it loads that item and labels the view with its title under the
 * plain featured tab title. Both loads use DIRTY_CLEAN and guard with a handled flag, so at most
 * one report is sent per callback.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.featured.FeaturedRepository;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.model.FeaturedItem;

import java.util.List;

public class FeaturedScreenTask extends TrackedScreen
{
    FeaturedRepository featuredRepository;
    AnalyticsManager analytics;
    ScreenTracker tracker;

    public FeaturedScreenTask(AppComponent appComponent, String itemId)
    {
        this.detail = itemId;
        appComponent.inject(this);
    }

    @Override
    public void track()
    {
        // A null or empty id means the list; any other id is loaded as a single item.
        if(detail == null || detail.isEmpty())
        {
            featuredRepository.loadFeaturedList(FeaturedRepository.ViewState.DIRTY_CLEAN, new FeaturedRepository.Callback<List<FeaturedItem>>()
            {
                private boolean handled;

                @Override
                public void onSuccess(List<FeaturedItem> items)
                {
                    // Needs a non-empty list with a non-null first item; errors and empty results
                    // send nothing.
                    if(items != null && !items.isEmpty() && items.get(0) != null && !handled)
                    {
                        handled = true;
                        String label = items.get(0).getTitle();
                        AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), label);

                        AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), label);
                    }
                }

                @Override
                public void onError(Exception e)
                {

                }

                @Override
                public void onComplete()
                {

                }
            });
        }
        else
        {
            featuredRepository.loadFeaturedItem(FeaturedRepository.ViewState.DIRTY_CLEAN, detail, new FeaturedRepository.Callback<FeaturedItem>()
            {
                private boolean handled;

                @Override
                public void onSuccess(FeaturedItem item)
                {
                    // Only the first non-null item reports; later onSuccess calls on this callback
                    // are ignored.
                    if(item != null && !handled)
                    {
                        handled = true;
                        // Detail views use the bare tab title, not getScreenTitle, so no singular name
                        // or " Detail" suffix is added.
                        String category = MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.FEATUREDS);
                        String label = item.getTitle();

                        AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), category, label);

                        AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                AnalyticsEventType.SCREEN_VIEW, category, label);
                    }
                }

                @Override
                public void onError(Exception e)
                {

                }

                @Override
                public void onComplete()
                {

                }
            });
        }
    }

    @Override
    String getBaseTitle()
    {
        // Used by getScreenTitle on the list path; with a null id the tab title is reported
        // unchanged.
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.FEATUREDS);
    }

    @Override
    ScreenTracker getTracker()
    {
        return tracker;
    }
}
