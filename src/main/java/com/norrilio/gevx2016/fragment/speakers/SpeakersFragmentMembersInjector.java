/*
 * A Dagger `MembersInjector` for `PeoplePagerFragment`. It stores nine providers and copies them
 * onto the fragment's fields in `injectFields`. Base `BaseFragment` fields are injected first
 * through `BaseFragment_MembersInjector` with the `ThemeManager` provider. The banner controller
 * is then set through `BaseContentFragmentInjector`, and each remaining field takes one provider's
 * `get()`. Provider names such as `helloProvider` or `listingProvider` are kept as given and do
 * not name the field they fill.
 */
package com.norrilio.gevx2016.fragment.speakers;

import dagger.MembersInjector;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.fragment.BaseContentFragmentInjector;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.hello.utils.PersonFilter;
import com.norrilio.gevx2016.people.PeopleDataSource;
import com.squareup.otto.Bus;

import javax.inject.Provider;

/**
 * Each field is a provider stored under its constructor parameter name, which does not always
 * match the type it supplies.
 */
public final class SpeakersFragmentMembersInjector implements MembersInjector<PeoplePagerFragment> {
    private final Provider<ThemeManager> commonDependency;
    private final Provider<EventManager> fragmentHelper;
    private final Provider<AnalyticsManager> analyticsHelper;
    private final Provider<Bus> eventBus;
    private final Provider<BannerController> bannerProvider;
    private final Provider<PeopleDataSource> personRepository;
    private final Provider<PersonFilter> helloProvider;
    private final Provider<UIConfigManager> listingProvider;
    private final Provider<JobManager> trackerProvider;

    /**
     * All nine parameter types differ, so a misordered argument list fails at compile time.
     */
    public SpeakersFragmentMembersInjector(Provider<ThemeManager> commonDependency,
                                                   Provider<EventManager> fragmentHelper,
                                                   Provider<AnalyticsManager> analyticsHelper, Provider<Bus> eventBus,
                                                   Provider<BannerController> bannerProvider, Provider<PeopleDataSource> personRepository,
                                                   Provider<PersonFilter> helloProvider, Provider<UIConfigManager> listingProvider, Provider<JobManager> trackerProvider) {

        // These checks only run when Java assertions are enabled. Otherwise a null provider
        // surfaces later, on its `get()` call in `injectFields`.
        assert commonDependency != null;
        this.commonDependency = commonDependency;
        assert fragmentHelper != null;
        this.fragmentHelper = fragmentHelper;
        assert analyticsHelper != null;
        this.analyticsHelper = analyticsHelper;
        assert eventBus != null;
        this.eventBus = eventBus;

        assert bannerProvider != null;
        this.bannerProvider = bannerProvider;
        assert personRepository != null;
        this.personRepository = personRepository;
        assert helloProvider != null;
        this.helloProvider = helloProvider;
        assert listingProvider != null;
        this.listingProvider = listingProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static factory that passes the nine providers to the constructor in the same order.
     */
    public static MembersInjector<PeoplePagerFragment> create(
            Provider<ThemeManager> commonDependency,
            Provider<EventManager> fragmentHelper,
            Provider<AnalyticsManager> analyticsHelper,
            Provider<Bus> eventBus,
            Provider<BannerController> bannerProvider, Provider<PeopleDataSource> personRepository,
            Provider<PersonFilter> helloProvider, Provider<UIConfigManager> listingProvider, Provider<JobManager> trackerProvider) {
        return new SpeakersFragmentMembersInjector(commonDependency, fragmentHelper,
                analyticsHelper, eventBus, bannerProvider, personRepository, helloProvider, listingProvider, trackerProvider);
    }

    @Override
    public void injectMembers(PeoplePagerFragment instance) {
        // Dagger's entry point, which delegates all work to `injectFields`.
        injectFields(instance);
    }

    public void injectFields(PeoplePagerFragment instance) {
        // Rejects a null fragment before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs first, so the base-class fields are set before the pager's own fields.
        BaseFragment_MembersInjector.injectFields(instance, this.commonDependency);

        instance.dataStore = this.fragmentHelper.get();
        // The AnalyticsManager provider feeds networkMonitor here, and analyticsManager below; two get()
        // calls can return two instances unless that provider is scoped.
        instance.networkMonitor = this.analyticsHelper.get();
        instance.eventBus = this.eventBus.get();
        // The banner controller is handed over as a provider to a shared helper rather than
        // assigned here with `get()`.
        BaseContentFragmentInjector.injectBannerController(instance, this.bannerProvider);
        instance.analyticsManager = this.analyticsHelper.get();
        instance.peopleRepository = this.personRepository.get();
        // The `PersonFilter` provider, named `helloProvider`, fills `personFilter`. The
        // `UIConfigManager` provider, named `listingProvider`, fills `preferences`.
        instance.personFilter = this.helloProvider.get();
        instance.preferences = this.listingProvider.get();
        // The `JobManager` provider, named `trackerProvider`, fills `jobManager`.
        instance.jobManager = this.trackerProvider.get();
    }
}
