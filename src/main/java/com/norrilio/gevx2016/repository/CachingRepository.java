/*
 * Repository that picks between a dirty and a clean source by cache policy and forwards company
 * lookups for sponsors and exhibitors. With DIRTY_CLEAN it reads the dirty source first, passes on
 * any non-null company, then repeats the lookup with CLEAN, so the callback can fire twice. Other
 * resource types never invoke the callback.
 */
package com.norrilio.gevx2016.repository;

import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.Company;

public class CachingRepository implements Repository {

    private final Repository dirtySource;
    private final Repository cleanSource;

    public CachingRepository(Repository dirtySource, Repository cleanSource) {
        this.dirtySource = dirtySource;
        this.cleanSource = cleanSource;
    }

    @Override
    public <T> void fetchCompany(final CachePolicy policy, final MenuLinkFragments.ResourceType type, final String id, final ResultCallback<T> callback) {
        if (type == MenuLinkFragments.ResourceType.SPONSORS ||
                type == MenuLinkFragments.ResourceType.EXHIBITORS) {
            selectSource(policy).fetchCompany(policy, type, id, new ResultCallback<Company>() {
                @Override
                public void onSuccess(Company entity) {
                    // A null from the first source is dropped rather than reported.
                    if (entity != null) {
                        //noinspection unchecked
                        callback.onSuccess((T) entity);
                    }

                    if (policy == CachePolicy.DIRTY_CLEAN) {
                        //now go fetch from the clean source
                        fetchCompany(CachePolicy.CLEAN, type, id, callback);
                    }
                }

                @Override
                public void onError(Exception e) {
                    // An error stops the chain, so the clean lookup is not made.
                    callback.onError(e);
                }
            });
        }
    }

    private Repository selectSource(CachePolicy policy) {
        // CLEAN goes to the clean source; DIRTY and DIRTY_CLEAN both go to the dirty one.
        return policy == CachePolicy.CLEAN ? cleanSource : dirtySource;
    }


}
