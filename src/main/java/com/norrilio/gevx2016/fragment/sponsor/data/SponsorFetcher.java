/*
 * Contract for fetching sponsor content asynchronously, with the outcome reported through
 * FetchCallback as content or as an exception.
 */
package com.norrilio.gevx2016.fragment.sponsor.data;

import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;

public interface SponsorFetcher {
    void fetch(FetchCallback<SponsorsContent> callback);

    interface FetchCallback<T> {
        void onSuccess(T company);
        void onError(Exception e);
    }
}
