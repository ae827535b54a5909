/*
 * Injects a PhotosGridFragment by first running a BaseFragment_MembersInjector built from the
 * theme, event, analytics and bus providers, then setting photoRepository from its own provider.
 * Here the analytics provider reaches only the base injector.
 */
package com.norrilio.gevx2016.photos.fragments;

import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.BaseFragment_MembersInjector;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.squareup.otto.Bus;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the injected fields of {@link PhotosGridFragment} and of BaseFragment.
 */
public final class PhotosGridFragmentMembersInjector implements MembersInjector<PhotosGridFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<PhotoDataSource> photoDataSource;

  public PhotosGridFragmentMembersInjector(
      Provider<ThemeManager> themeManager,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Bus> bus,
      Provider<PhotoDataSource> photoDataSource) {
    // Built once per injector and reused by each injectMembers call.
    this.baseInjector = BaseFragment_MembersInjector.create(themeManager, eventManager, analyticsManager, bus);
    this.photoDataSource = photoDataSource;
  }

  public static MembersInjector<PhotosGridFragment> create(
      Provider<ThemeManager> themeManager,
      Provider<EventManager> eventManager,
      Provider<AnalyticsManager> analyticsManager,
      Provider<Bus> bus,
      Provider<PhotoDataSource> photoDataSource) {
    return new PhotosGridFragmentMembersInjector(themeManager, eventManager, analyticsManager, bus, photoDataSource);
  }

  @Override
  public void injectMembers(PhotosGridFragment instance) {
    if (instance == null) {
      // Null input throws before any field or provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, then the subclass field.
    baseInjector.injectMembers(instance);
    // Calls get() on every injection, so whether instances are shared depends on how the
    // PhotoDataSource provider is scoped.
    instance.photoRepository = photoDataSource.get();
  }
}
