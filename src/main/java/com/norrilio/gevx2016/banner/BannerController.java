/*
 * Contract for the sponsor banner: its current Sponsor config, its view, height and pinned state,
 * refresh and per-fragment hooks, and listeners told when the config changes.
 */
package com.norrilio.gevx2016.banner;

import android.support.v4.app.Fragment;
import android.view.View;

import com.norrilio.gevx2016.banner.model.Sponsor;

public interface BannerController {
	void refresh();
	void onFragmentChanged(Fragment fragment);
	void addListener(ConfigListener listener);
	void setBanner(Sponsor bannerConfig);
	void setPinned(boolean pinned);
	View getView();
	void removeListener(ConfigListener listener);
	Sponsor getBanner();
	boolean hasListener(ConfigListener listener);
	int getHeight();
	boolean hasBannerConfig();
	boolean isSponsorsLoaded();
	boolean isPinned();

	interface ConfigListener {
		void onBannerConfigChanged(Sponsor bannerConfig);
	}
}
