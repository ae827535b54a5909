/*
 * Dagger members injector that fills BannerService's package-visible bus and bannerController
 * fields. It fetches a fresh value from each provider on every injection.
 */
package com.norrilio.gevx2016.banner;

import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerServiceMembersInjector implements MembersInjector<BannerService> {
    private final Provider<Bus> busProvider;
    private final Provider<BannerController> controllerProvider;

    public BannerServiceMembersInjector(Provider<Bus> busProvider, Provider<BannerController> controllerProvider) {
        // These asserts run only when assertions are enabled, so null providers may otherwise
        // surface later as a NullPointerException during injection.
        assert busProvider != null;
        this.busProvider = busProvider;
        assert controllerProvider != null;
        this.controllerProvider = controllerProvider;
    }

    public static MembersInjector<BannerService> create(
            Provider<Bus> busProvider, Provider<BannerController> controllerProvider) {
        return new BannerServiceMembersInjector(busProvider, controllerProvider);
    }

    @Override
    public void injectMembers(BannerService instance) {
        // A null service fails fast here with a descriptive message, instead of failing on the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.bus = busProvider.get();
        instance.bannerController = controllerProvider.get();
    }
}
