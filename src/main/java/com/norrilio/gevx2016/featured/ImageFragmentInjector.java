/*
 * Resolves seven Providers into a FeaturedItemFragment each time Dagger calls injectMembers. The
 * injector keeps only provider references and calls get on each of them for every injection, so it
 * never holds a resolved object itself. Base fragment state is written through the
 * BaseFragment_MembersInjector helper and direct field writes, and the fragment-specific values go
 * in through setter calls.
 */
package com.norrilio.gevx2016.featured;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Member injector for FeaturedItemFragment: it sets the base fragment fields first, then the
 * presenter, the image options and the JobManager instance.
 */
public final class ImageFragmentInjector
        implements
        MembersInjector<FeaturedItemFragment> {
    private final Provider<ThemeManager> controllerProvider;

    private final Provider<EventManager> preferencesProvider;

    private final Provider<AnalyticsManager> settingsProvider;

    private final Provider<Bus> busProvider;

    private final Provider<FeaturedRepository> imageProvider;

    private final Provider<DisplayImageOptions> imageOptionsProvider;

    private final Provider<JobManager> cacheProvider;

    public ImageFragmentInjector(
            Provider<ThemeManager> controllerProvider,
            Provider<EventManager> preferencesProvider,
            Provider<AnalyticsManager> settingsProvider,
            Provider<Bus> busProvider,
            Provider<FeaturedRepository> imageProvider,
            Provider<DisplayImageOptions> imageOptionsProvider,
            Provider<JobManager> cacheProvider) {
        // These checks are active only with assertions enabled; without them a null provider is
        // kept and fails once injectFragment calls it.
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert imageProvider != null;
        this.imageProvider = imageProvider;
        assert imageOptionsProvider != null;
        this.imageOptionsProvider = imageOptionsProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    public static MembersInjector<FeaturedItemFragment> create(
            Provider<ThemeManager> controllerProvider,
            Provider<EventManager> preferencesProvider,
            Provider<AnalyticsManager> settingsProvider,
            Provider<Bus> busProvider,
            Provider<FeaturedRepository> imageProvider,
            Provider<DisplayImageOptions> imageOptionsProvider,
            Provider<JobManager> cacheProvider) {
        // The seven provider types all differ, so passing them in the wrong order is a compile
        // error rather than a wrong injection.
        return new ImageFragmentInjector(
                controllerProvider, preferencesProvider, settingsProvider, busProvider,
                imageProvider, imageOptionsProvider, cacheProvider);
    }

    /**
     * This only delegates, so calling injectFragment directly gets the same null check and order.
     */
    @Override
    public void injectMembers(FeaturedItemFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(FeaturedItemFragment instance) {
        // The check comes before any provider is touched, so a null fragment triggers no get
        // calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The ThemeManager provider goes to the shared base helper unresolved, the same way it
        // does for the other fragment injectors.
        BaseFragment_MembersInjector.injectThemeManager(instance, controllerProvider);
        instance.dataStore = preferencesProvider.get();
        instance.networkMonitor = settingsProvider.get();
        instance.eventBus = busProvider.get();
        // The setters run after every base member is filled, so by the time they are called the
        // fragment's fields are already set.
        instance.setRepository(imageProvider.get());
        instance.setImageOptions(imageOptionsProvider.get());
        // The JobManager instance from cacheProvider is what goes in as the event bus; the bus field
        // above is filled separately with Bus.
        instance.setEventBus(cacheProvider.get());
    }
}
