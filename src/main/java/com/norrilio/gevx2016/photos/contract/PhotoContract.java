/*
 * Defines the view side of the photo listing: show photo groups and toggle loading.
 */
package com.norrilio.gevx2016.photos.contract;

import com.norrilio.gevx2016.photos.model.PhotoGroup;

import java.util.List;

public interface PhotoContract {
   interface PhotoView {
      void showPhotoGroups(List<PhotoGroup> photoGroups);
      void setLoading(boolean loading);
   }
}
