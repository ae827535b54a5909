package com.norrilio.gevx2016.repository;

import com.norrilio.gevx2016.fragment.MenuLinkFragments;

import java.util.List;

/**
 * Repository is a pattern that abstracts the data source on a high-ish level.
 * CachingRepository picks the source to fetch from according to the cache policy.
 */
public interface Repository {

    <T> void fetchCompany(CachePolicy clean, MenuLinkFragments.ResourceType type, String id, ResultCallback<T> callback);

    /**
     * DIRTY reads the dirty source, CLEAN the clean one, and DIRTY_CLEAN reads dirty first and
     * then clean.
     */
    enum CachePolicy {
        DIRTY,
        CLEAN,
        DIRTY_CLEAN // fetch from the dirty source, then from the clean one
    }

    interface ListCallback<T> {
        void onLoaded(List<T> entities);
    }

    /**
     * In CachingRepository onSuccess may run twice for one request under DIRTY_CLEAN, first with
     * the dirty result and then with the clean one.
     */
    interface ResultCallback<T> {
        void onSuccess(T entity);

        void onError(Exception e);
    }
}
