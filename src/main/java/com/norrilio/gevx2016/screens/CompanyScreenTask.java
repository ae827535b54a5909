/*
 * Reports a screen view to the analytics tracker and Firebase, either for the exhibitor or sponsor
 * list or for one company's detail page. The constructor fills the repositories and tracker
 * through the component, then loads cached sponsor content and clears exhibitor data. track picks
 * the company kind from the resource name. With no item id it reports the list; otherwise it
 * fetches the company and reports its name. Titles come from TrackedScreen.getScreenTitle, which
 * combines getBaseTitle with the injected ScreenTracker.
 */
package com.norrilio.gevx2016.screens;

import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorDataSource;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyGroup;
import com.norrilio.gevx2016.repository.Repository;

import java.util.List;

public class CompanyScreenTask extends TrackedScreen
{
    /**
     * Compared case-insensitively with the exhibitor and sponsor resource names to pick the
     * company kind.
     */
    private final String resourceName;
    /**
     * These five fields are filled by CompanyScreenTaskMembersInjector through appComponent.inject
     * in the constructor.
     */
    Repository companyRepository;
    SponsorDataSource sponsorsRepository;
    ExhibitorContract exhibitorsRepository;
    AnalyticsManager analytics;
    ScreenTracker tracker;

    public CompanyScreenTask(AppComponent appComponent, String resourceName, String itemId)
    {
        this.resourceName = resourceName;
        this.detail = itemId;
        // Injection must come before the two calls below, which use the injected repositories.
        appComponent.inject(this);

        sponsorsRepository.loadCachedContent();
        exhibitorsRepository.clear();
    }

    @Override
    public void track()
    {
        // Any name other than the exhibitor one is treated as sponsors here, so a name matching
        // neither type reports as sponsors.
        final MenuLinkFragments.ResourceType type = (resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.EXHIBITORS.getResourceName())) ? MenuLinkFragments.ResourceType.EXHIBITORS :
                MenuLinkFragments.ResourceType.SPONSORS;

        // A null or empty id means the list screen. TrackedScreen.hasDetail tests only for null,
        // so an empty id still gets the singular title with the " Detail" suffix.
        if(detail == null || detail.isEmpty())
        {
            if(type == MenuLinkFragments.ResourceType.EXHIBITORS)
            {
                // Exhibitor lists are labelled with the first group's title; an empty group list
                // reports nothing, and load errors are ignored.
                exhibitorsRepository.loadGroups(false, new ExhibitorContract.ContractCallback<List<CompanyGroup>>()
                {
                    @Override
                    public void onSuccess(List<CompanyGroup> groups)
                    {
                        if(!Validator.isEmptyCollection(groups))
                        {
                            String label = groups.get(0).getTitle();
                            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), label);

                            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                    AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), label);
                        }
                    }

                    @Override
                    public void onError(Exception e)
                    {

                    }
                });
            }
            else
            {
                // Sponsor lists report with no label and without loading anything.
                AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), null);

                AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                        AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), null);
            }

            return;
        }

        // The company is looked up by id with the DIRTY_CLEAN policy. The handled flag lets only
        // the first non-null company report, so a later onSuccess on the same callback sends
        // nothing more.
        companyRepository.fetchCompany(Repository.CachePolicy.DIRTY_CLEAN, type, detail, new Repository.ResultCallback<Company>()
        {
            private boolean handled;

            @Override
            public void onSuccess(Company company)
            {
                if(company != null && !handled)
                {
                    handled = true;
                    String label = company.getCompanyName();

                    if(type == MenuLinkFragments.ResourceType.SPONSORS)
                    {
                        // Sponsors follow the display config's link mode. DETAILS reports the bare
                        // name; any other mode reports name, colon and website, so a company named
                        // N with website W gives "N: W".
                        if(AppConfigHolder.DisplayLookup.find("isca_pc_conf_2019").linkMode == AppConfigHolder.DisplayLookup.DisplayLinkMode.DETAILS)
                        {
                            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), label);

                            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                    AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), label);
                        }
                        else
                        {
                            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), label + ": " + company.getWebsite());

                            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                    AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), label + ": " + company.getWebsite());
                        }
                    }
                    else if(type == MenuLinkFragments.ResourceType.EXHIBITORS)
                    {
                        // Exhibitors follow the session-type config's link mode instead, with the
                        // same choice between the bare name and "name: website".
                        if(AppConfigHolder.SessionTypeLookup.find("isca_pc_conf_2019").linkMode == AppConfigHolder.SessionTypeLookup.LinkMode.DETAILS)
                        {
                            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), label);

                            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                    AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), label);
                        }
                        else
                        {
                            AnalyticsHelper.sendScreenViewReport(analytics.getTracker(), getScreenTitle(), label + ": " + company.getWebsite());

                            AnalyticsHelper.logFirebaseEvent(analytics.getFirebaseAnalytics(), analytics.getAppName(),
                                    AnalyticsEventType.SCREEN_VIEW, getScreenTitle(), label + ": " + company.getWebsite());
                        }
                    }
                }

            }

            @Override
            public void onError(Exception e)
            {

            }
        });
    }

    @Override
    String getBaseTitle()
    {
        // Unlike track, a name matching neither type leaves rt null, and that null is passed on to
        // getTabTitle.
        MenuLinkFragments.ResourceType rt = null;
        if(resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.EXHIBITORS.getResourceName()))
        {
            rt = MenuLinkFragments.ResourceType.EXHIBITORS;
        }
        else if(resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.SPONSORS.getResourceName()))
        {
            rt = MenuLinkFragments.ResourceType.SPONSORS;
        }

        return MenuManager.getInstance().getTabTitle(rt);
    }

    @Override
    ScreenTracker getTracker()
    {
        return tracker;
    }
}
