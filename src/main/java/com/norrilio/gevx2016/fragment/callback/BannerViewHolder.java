package com.norrilio.gevx2016.fragment.callback;

import android.widget.ImageView;

/**
 * A contract for fragments able to show banners.
 *
 * @see ImageView
 */
public interface BannerViewHolder {

    /**
     * Returns the image view that banner images are loaded into.
     */
    ImageView getBannerView();

}
