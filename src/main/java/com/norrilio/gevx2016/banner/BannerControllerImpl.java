/*
 * Keeps the current sponsor banner config, loading it lazily from the CachePrefs store and falling
 * back to a disabled default, and relays config responses from the event bus to registered
 * listeners. When the visible fragment changes, it saves the root fragment's tag, and the screen
 * name when the banner is enabled, to the store as the resource name. Store writes go through the
 * disk-IO executor, while the in-memory config is updated at once. refresh only enqueues a fetch
 * for the current event's banner config, and the result later arrives through the bus subscriber.
 */
package com.norrilio.gevx2016.banner;

import android.support.v4.app.Fragment;
import android.view.View;

import com.norrilio.gevx2016.banner.model.BannerSettings;
import com.norrilio.gevx2016.banner.model.Sponsor;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BannerControllerImpl implements BannerController {
	private List<ConfigListener> listeners;
	private Sponsor bannerConfig;
	private boolean pinned;
	private final CachePrefs bannerStore;
	private final JobDispatcher tracker;
	private final AppExecutors executors;
	private View view;
	private int height;

	public BannerControllerImpl(Bus bus, CachePrefs bannerStore,
	                            JobDispatcher tracker, AppExecutors executors) {
		this.bannerStore = bannerStore;
		this.tracker = tracker;
		this.executors = executors;
		// Registering in the constructor lets Sponsor posts on the bus reach
		// onBannerConfigResponseReceived.
		bus.register(this);
		// Primes the cached config, so later reads skip the store.
		bannerConfig = getBanner();
	}

	@Override
	public void refresh() {
		tracker.enqueueBannerConfigGet(EventManager.getInstance().getEventId());
	}

	@Override
	public void onFragmentChanged(Fragment fragment) {
		// getBanner never returns null, because it falls back to a default. The null checks that
		// matter are on the fragment and on the sponsor banner section.
		if (!Validator.isNull(fragment) && fragment.isAdded() &&
				  !Validator.isNull(getBanner()) && !Validator.isNull(getBanner().getSponsorBanner())) {
			// The root fragment's tag is queued first, whatever the enabled flag. The screen name
			// is queued after it, and only when the banner is enabled.
			openUrl(getRootFragment(fragment).getTag());
			if(getBanner().getSponsorBanner().isEnabled()){
				openUrl(getFragmentTitle(fragment));
			}
		}
	}

	private void openUrl(final String url) {
		// Blank or null names are dropped. Any other name is saved as the resource name on the
		// disk-IO executor.
		if(!Validator.isBlank(url)){
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					bannerStore.saveResourceName(url);
				}
			};
			executors.getDiskIO().execute(runnable);
		}
	}

	/**
	 * Walks up parent fragments recursively. For example, a child inside a pager inside a
	 * top-level fragment resolves to the top-level fragment.
	 */
	protected Fragment getRootFragment(Fragment fragment) {
		if (fragment.getParentFragment() != null) {
			return getRootFragment(fragment.getParentFragment());
		}
		return fragment;
	}

	/**
	 * Returns an empty string for any fragment that is not a BaseFragment. For a BaseFragment, it
	 * looks up the top child fragment and uses that child's screen name when the child is also a
	 * BaseFragment, otherwise its own.
	 */
	protected String getFragmentTitle(Fragment fragment) {
		String route = "";
		if(fragment instanceof BaseFragment) {
			Fragment routeFragment = ((BaseFragment) fragment).findTopFragment(fragment.getChildFragmentManager());

			fragment = routeFragment instanceof BaseFragment ? routeFragment : fragment;
			route = ((BaseFragment) fragment).getScreenName();
		}
		return route;
	}

	@Override
	public boolean isPinned() {
		return pinned;
	}

	@Override
	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	@Override
	public boolean hasBannerConfig() {
		// True only when the config, its sponsor banner and that banner's enabled flag are all
		// present. It reads the field directly, so it does not trigger the lazy load in getBanner.
		return !Validator.isNull(bannerConfig) && !Validator.isNull(bannerConfig.getSponsorBanner()) && bannerConfig.getSponsorBanner().isEnabled();
	}

	@Override
	public boolean isSponsorsLoaded() {
		return bannerStore.isSponsorLogosDownloaded();
	}

	@Override
	public void addListener(ConfigListener listener) {
		// The list is created on the first add. The contains check keeps duplicates out, so each
		// listener is called once per config.
		if (listeners == null) {
			listeners = new ArrayList<>();
		}
		if(!listeners.contains(listener)){
			listeners.add(listener);
		}
	}

	@Override
	public void removeListener(ConfigListener listener) {
		if (listeners != null && listeners.contains(listener)) {
			listeners.remove(listener);
		}
	}

	@Override
	public boolean hasListener(ConfigListener listener) {
		return listeners != null && listeners.contains(listener);
	}

	public void setView(View view) {
		if (!Validator.isNull(view)) {
			// Padding is zeroed before the view is kept. A null view leaves the earlier view in
			// place.
			view.setPadding(0, 0, 0, 0);
			this.view = view;
		}
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public Sponsor getBanner() {
		// bannerStore is final and set only in the constructor. So if a null store was passed,
		// this branch runs on every call and replaces any config with a new default.
		if (Validator.isNull(bannerStore)) {
			bannerConfig = createDefaultConfig();
		}
		if (bannerConfig != null) {
			return bannerConfig;
		}
		// The store is consulted only while nothing is cached. A missing stored config yields a
		// default, which is then cached and stops further store reads.
		bannerConfig = bannerStore.getBannerConfig();
		if (bannerConfig == null) {
			bannerConfig = createDefaultConfig();
		}
		return bannerConfig;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public void setBanner(final Sponsor banner) {
		// Null banners are ignored. The field is set right after the save is queued, so callers
		// see the new banner before it is written.
		if (!Validator.isNull(banner)) {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					bannerStore.saveSponsor(banner);
				}
			};
			executors.getDiskIO().execute(runnable);
			this.bannerConfig = banner;
		}
	}

	@Subscribe
	public void onBannerConfigResponseReceived(Sponsor bannerConfig) {
		// Forwards the config to listeners, iterating by index over the live list, but does not
		// store it. getBanner keeps returning the old value until setBanner is called.
		if(!Validator.isNull(bannerConfig) && listeners != null) {
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).onBannerConfigChanged(bannerConfig);
			}
		}
	}

	/**
	 * The default is a Sponsor whose settings are built with only enabled set to false.
	 */
	private Sponsor createDefaultConfig() {
		BannerSettings options = createDefaultOptions();
		return new Sponsor(options);
	}

	private BannerSettings createDefaultOptions() {
		BannerSettings options = new BannerSettings.Builder()
				  .setEnabled(false)
				  .build();
		return options;
	}

}
