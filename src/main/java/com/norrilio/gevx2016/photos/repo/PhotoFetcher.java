package com.norrilio.gevx2016.photos.repo;

import com.norrilio.gevx2016.photos.model.PhotoGroup;

import java.util.List;

/**
 * Specifies how to fetch data from any source.
 *
 */
public interface PhotoFetcher {
    /**
     * Fetch photo groups from a source.
     */
    void fetchPhotos(LoadCallback<List<PhotoGroup>> callback);

    /**
     * Callback for fetch results.
     */
    interface LoadCallback<T> {

        /**
         * Handle non-null, non-empty data.
         */
        void onSuccess(T data);

        /**
         * Data might be null, or empty.
         */
        void onEmpty();

        /**
         * Error from fetch operation.
         */
        void onError(Exception e);
    }
}
