package com.norrilio.gevx2016.photos.repo;

import com.norrilio.gevx2016.Dated;
import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.model.PhotoGroup;

import java.util.List;

/**
 * Photos data source to fetch data from any source.
 *
 */
public interface PhotoDataSource extends Dated {

    /**
     * Load the cached photos.
     */
    void init();

    /**
     * Load photos.
     */
    void loadPhotos(boolean invalidated, Callback<List<PhotoGroup>> callback);

    /**
     * Get photos from a group.
     */
    void getGroupPhotos(String groupTitle, Callback<List<Photo>> callback);

    /**
     * Mark photos as not updated, so the next load fetches them again.
     */
    void invalidate();

    /**
     * Callback delivering the loaded data.
     */
    interface Callback<T> {
        /**
         * Called with the loaded data when there is some to show.
         */
        void onSuccess(T data);

        /**
         * Called when loading succeeded but returned no items.
         */
        void onEmpty();

        /**
         * Called when loading failed and there is nothing to show.
         */
        void onError(Exception e);
    }
}
