package com.norrilio.gevx2016.fragment.callback;

import android.widget.ImageView;

/**
 * A contract for fragments able to show avatars.
 *
 * @see ImageView
 */
public interface AvatarViewHolder {

    /**
     * Gets avatar view.
     *
     * @return the avatar view
     */
    public ImageView getAvatarView();

}
