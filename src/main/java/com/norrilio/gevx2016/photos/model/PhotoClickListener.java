/*
 * Callback for a photo tap, with its position, category and group title.
 */
package com.norrilio.gevx2016.photos.model;

public interface PhotoClickListener {
   void onPhotoClicked(int position, String categoryId, String photoGroupTitle);
}
