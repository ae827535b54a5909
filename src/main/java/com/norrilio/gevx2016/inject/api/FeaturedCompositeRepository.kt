/*
 * Chooses between a local and an API featured repository for each load and keeps the local cache
 * and its dates in step. A DIRTY_CLEAN load is answered from local data first. When that source
 * reports onComplete, the same request is repeated as CLEAN, which goes to the API only when
 * shouldRefresh finds the local copy stale. Successful CLEAN loads record the server's
 * last-updated time through setDate. setDate also marks the resource in the UpdateTracker, so
 * later shouldRefresh calls compare dates instead of always refreshing.
 */
package com.norrilio.gevx2016.inject.api

import com.norrilio.gevx2016.common.MenuManager
import com.norrilio.gevx2016.featured.FeaturedRepository
import com.norrilio.gevx2016.featured.FeaturedRepository.Callback
import com.norrilio.gevx2016.fragment.MenuLinkFragments
import com.norrilio.gevx2016.helper.UpdateTracker
import com.norrilio.gevx2016.model.FeaturedItem
import java.util.Date

class FeaturedCompositeRepository(
        featuredLocalRepository: FeaturedRepository,
        featuredApiRepository: FeaturedRepository,
        apiResourceUpdateDateHelper: UpdateTracker
) : FeaturedRepository {

    private val localRepository: FeaturedRepository
    private val apiRepository: FeaturedRepository
    private val updateDateHelper: UpdateTracker

    init {
        this.localRepository = featuredLocalRepository
        this.apiRepository = featuredApiRepository
        this.updateDateHelper = apiResourceUpdateDateHelper
    }

    override fun loadFeaturedList(viewState: FeaturedRepository.ViewState?, callback: Callback<List<FeaturedItem>>?) {
        selectRepository(viewState).loadFeaturedList(viewState, object : Callback<List<FeaturedItem>> {
            override fun onSuccess(item: List<FeaturedItem>?) {
                // Every received list, from either source, replaces the local table:
                // saveFeaturedItems clears it with refresh and then inserts the items.
                item?.let { saveFeaturedItems(it) }
                callback?.onSuccess(item)
                if (viewState == FeaturedRepository.ViewState.CLEAN) {
                    setDate(MenuManager.getInstance().getLastUpdated(MenuLinkFragments.ResourceType.FEATUREDS))
                }

            }

            // Example: a DIRTY_CLEAN load with an empty local table gets onComplete from the local
            // repository, so the list is requested again as CLEAN with the caller's own callback.
            // That second pass then forwards onComplete to the caller. Any other view state,
            // including null, is not forwarded.
            override fun onComplete() {
                if (viewState == FeaturedRepository.ViewState.DIRTY_CLEAN) {
                    loadFeaturedList(FeaturedRepository.ViewState.CLEAN, callback)
                } else if(viewState == FeaturedRepository.ViewState.CLEAN) {
                    callback?.onComplete()
                }
            }

            override fun onError(e: Exception) {
                callback?.onError(e)
            }

        })
    }

    override fun loadFeaturedItem(viewState: FeaturedRepository.ViewState?, id: String?, callback: Callback<FeaturedItem>?) {
        // a dirty-clean item is read locally, anything else from the api
        (if (viewState == FeaturedRepository.ViewState.DIRTY_CLEAN) localRepository else apiRepository).loadFeaturedItem(viewState, id, object : Callback<FeaturedItem> {
            override fun onSuccess(item: FeaturedItem?) {
                callback?.onSuccess(item)
                if (viewState == FeaturedRepository.ViewState.CLEAN) {
                    setDate(MenuManager.getInstance().getLastUpdated(MenuLinkFragments.ResourceType.FEATUREDS))
                }
            }

            override fun onComplete() {
                if (viewState == FeaturedRepository.ViewState.DIRTY_CLEAN) {
                    // The lookup is repeated as CLEAN, which sends it to the API repository.
                    loadFeaturedItem(FeaturedRepository.ViewState.CLEAN, id, callback)
                }
            }

            override fun onError(e: Exception) {
                callback?.onError(e)
            }
        })
    }

    override fun saveFeaturedItems(list: List<FeaturedItem>?) {
        //always save to local repository
        localRepository.refresh()
        localRepository.saveFeaturedItems(list)
    }

    override fun refresh() {
        localRepository.refresh()
    }

    /**
     * Uses the api repository when the view state is clean and a refresh is due, otherwise the local one.
     */
    fun selectRepository(viewState: FeaturedRepository.ViewState?): FeaturedRepository {
        if (viewState == FeaturedRepository.ViewState.CLEAN && shouldRefresh()) {
            return apiRepository
        }
        return localRepository
    }

    override fun getDate(): Date? = localRepository.getDate()

    override fun setDate(date: Date?) { localRepository.setDate(date); updateDateHelper.markUpdated(MenuLinkFragments.ResourceType.FEATUREDS) }

    /**
     * Returns true until the tracker reports the resource as updated, which setDate arranges.
     * After that, the decision rests on UpdateTracker.shouldUpdate comparing the local cache date
     * with the server date from MenuManager.
     */
    fun shouldRefresh(): Boolean {
        val cloudDate = MenuManager.getInstance().getLastUpdated(getResourceKey())
        val localCacheDate = getDate()
        UpdateTracker.logUpdate(getResourceKey(), localCacheDate, cloudDate)
        return if (!updateDateHelper.isUpdated(getResourceKey())) {
            true;
        } else {
            UpdateTracker.shouldUpdate(localCacheDate, cloudDate);
        }
    }

    fun getResourceKey(): MenuLinkFragments.ResourceType {
        return MenuLinkFragments.ResourceType.FEATUREDS
    }
}
