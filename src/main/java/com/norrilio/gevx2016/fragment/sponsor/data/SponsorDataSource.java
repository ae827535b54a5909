/*
 * Contract for a sponsor content source: loadCachedContent primes it from cache, then load
 * delivers content or an exception through DataCallback.
 */
package com.norrilio.gevx2016.fragment.sponsor.data;

import com.norrilio.gevx2016.Dated;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;

public interface SponsorDataSource extends Dated {
    void loadCachedContent();

    void load(boolean forceRefresh, SponsorDataSource.DataCallback<SponsorsContent> callback);

    interface DataCallback<T> {
        void onSuccess(T companies);

        void onError(Exception e);
    }
}
