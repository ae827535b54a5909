/*
 * Dagger MembersInjector for ExhibitorListingFragment. It fills the inherited fields and the four
 * package-private fields that the fragment declares. Seven providers are stored by the constructor
 * or by create, and injectMembers pulls a value from each. The AnalyticsManager provider is
 * queried twice, once for networkMonitor and once for tracker. The fragment requests injection in
 * onCreate, before onViewCreated calls loadGroups on exhibitorRepository.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExhibitorListingFragmentMembersInjector implements
        MembersInjector<ExhibitorListingFragment> {

    private final Provider<ThemeManager> themeManagerProvider;
    private final Provider<EventManager> eventManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<com.squareup.otto.Bus> eventBusProvider;
    private final Provider<com.path.android.jobqueue.JobManager> analyticsTrackerProvider;
    private final Provider<BannerController> bannerManagerProvider;
    private final Provider<ExhibitorContract> exhibitorRepositoryProvider;

    public ExhibitorListingFragmentMembersInjector(
            Provider<ThemeManager> themeManagerProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<com.squareup.otto.Bus> eventBusProvider,
            Provider<com.path.android.jobqueue.JobManager> analyticsTrackerProvider,
            Provider<BannerController> bannerManagerProvider,
            Provider<ExhibitorContract> exhibitorRepositoryProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails later, at
        // injectMembers.
        assert themeManagerProvider != null;
        this.themeManagerProvider = themeManagerProvider;
        assert eventManagerProvider != null;
        this.eventManagerProvider = eventManagerProvider;
        assert analyticsManagerProvider != null;
        this.analyticsManagerProvider = analyticsManagerProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert bannerManagerProvider != null;
        this.bannerManagerProvider = bannerManagerProvider;
        assert exhibitorRepositoryProvider != null;
        this.exhibitorRepositoryProvider = exhibitorRepositoryProvider;
    }

    public static MembersInjector<ExhibitorListingFragment> create(
            Provider<ThemeManager> themeManagerProvider,
            Provider<EventManager> eventManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<com.squareup.otto.Bus> eventBusProvider,
            Provider<com.path.android.jobqueue.JobManager> analyticsTrackerProvider,
            Provider<BannerController> bannerManagerProvider,
            Provider<ExhibitorContract> exhibitorRepositoryProvider) {
        return new ExhibitorListingFragmentMembersInjector(
                themeManagerProvider, eventManagerProvider, analyticsManagerProvider,
                eventBusProvider, analyticsTrackerProvider, bannerManagerProvider,
                exhibitorRepositoryProvider);
    }

    @Override
    public void injectMembers(ExhibitorListingFragment instance) {
        // Rejects a null instance before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited theme manager first, then the fields that need package visibility.
        BaseFragment_MembersInjector.injectFields(instance, themeManagerProvider);
        instance.dataStore = eventManagerProvider.get();
        instance.networkMonitor = analyticsManagerProvider.get();
        instance.eventBus = eventBusProvider.get();
        instance.analyticsTracker = analyticsTrackerProvider.get();
        // This is a second get on the same provider, so tracker and networkMonitor hold one object
        // only if that provider returns a shared instance.
        instance.tracker = analyticsManagerProvider.get();
        instance.bannerManager = bannerManagerProvider.get();
        // The fragment's onViewCreated calls loadGroups on this value unless showEmptyView is set.
        instance.exhibitorRepository = exhibitorRepositoryProvider.get();
    }
}
