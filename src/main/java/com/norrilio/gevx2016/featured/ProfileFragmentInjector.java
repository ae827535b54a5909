/*
 * Fills a FeaturedFragment from nine Providers whenever Dagger calls injectMembers. injectFragment
 * first writes the same base members as the other featured injectors, through
 * BaseFragment_MembersInjector and three direct field writes. It then passes the remaining values
 * through setters, in the same order as the constructor's parameters. Providers are kept as
 * references and asked again on every injection, so instance sharing depends on their bindings.
 */
package com.norrilio.gevx2016.featured;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileFragmentInjector
        implements
        MembersInjector<FeaturedFragment> {
    private final Provider<ThemeManager> controllerProvider;

    private final Provider<EventManager> preferencesProvider;

    private final Provider<AnalyticsManager> settingsProvider;

    private final Provider<Bus> busProvider;

    private final Provider<JobManager> cacheProvider;

    private final Provider<PrivateAppRepository> privacyRepositoryProvider;

    private final Provider<CachePrefs> deviceInfoProvider;

    private final Provider<DisplayImageOptions> imageOptionsProvider;

    private final Provider<FeaturedRepository> imageProvider;

    public ProfileFragmentInjector(
            Provider<ThemeManager> controllerProvider,
            Provider<EventManager> preferencesProvider,
            Provider<AnalyticsManager> settingsProvider,
            Provider<Bus> busProvider,
            Provider<JobManager> cacheProvider,
            Provider<PrivateAppRepository> privacyRepositoryProvider,
            Provider<CachePrefs> deviceInfoProvider,
            Provider<DisplayImageOptions> imageOptionsProvider,
            Provider<FeaturedRepository> imageProvider) {
        // These checks hold only with assertions enabled; otherwise a null provider is stored and
        // fails when injectFragment uses it.
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert privacyRepositoryProvider != null;
        this.privacyRepositoryProvider = privacyRepositoryProvider;
        assert deviceInfoProvider != null;
        this.deviceInfoProvider = deviceInfoProvider;
        assert imageOptionsProvider != null;
        this.imageOptionsProvider = imageOptionsProvider;
        assert imageProvider != null;
        this.imageProvider = imageProvider;
    }

    /**
     * Each of the nine parameters has its own Provider type, so a swapped pair is rejected at
     * compile time rather than injecting the wrong object.
     */
    public static MembersInjector<FeaturedFragment> create(
            Provider<ThemeManager> controllerProvider,
            Provider<EventManager> preferencesProvider,
            Provider<AnalyticsManager> settingsProvider,
            Provider<Bus> busProvider,
            Provider<JobManager> cacheProvider,
            Provider<PrivateAppRepository> privacyRepositoryProvider,
            Provider<CachePrefs> deviceInfoProvider,
            Provider<DisplayImageOptions> imageOptionsProvider,
            Provider<FeaturedRepository> imageProvider) {
        return new ProfileFragmentInjector(
                controllerProvider, preferencesProvider, settingsProvider, busProvider,
                cacheProvider, privacyRepositoryProvider, deviceInfoProvider,
                imageOptionsProvider, imageProvider);
    }

    /**
     * This only forwards to injectFragment, which does the null check and all the writes.
     */
    @Override
    public void injectMembers(FeaturedFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(FeaturedFragment instance) {
        // A null fragment is rejected before any get call, so no providers are resolved for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The ThemeManager provider is given to the base helper unresolved; the base members come
        // first, so they are in place before any setter below runs.
        BaseFragment_MembersInjector.injectThemeManager(instance, controllerProvider);
        instance.dataStore = preferencesProvider.get();
        instance.networkMonitor = settingsProvider.get();
        instance.eventBus = busProvider.get();
        // Here the JobManager reaches setEventBus before the repository setters, while
        // ImageFragmentInjector calls it last.
        instance.setEventBus(cacheProvider.get());
        // setRepository receives the PrivateAppRepository here, while the FeaturedRepository
        // arrives separately at the end; keep these two providers apart when changing the
        // parameter list.
        instance.setRepository(privacyRepositoryProvider.get());
        instance.setSettings(deviceInfoProvider.get());
        instance.setImageOptions(imageOptionsProvider.get());
        // The FeaturedRepository instance is handed over through setPresenterView.
        instance.setPresenterView(imageProvider.get());
    }
}
