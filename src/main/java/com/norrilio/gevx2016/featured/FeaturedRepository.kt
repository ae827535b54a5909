/*
 * Defines the data source the featured presenter loads from: list and single-item loads by
 * ViewState, saving, refresh, and a success, error and completion callback.
 */
package com.norrilio.gevx2016.featured

import com.norrilio.gevx2016.Dated
import com.norrilio.gevx2016.model.FeaturedItem

interface FeaturedRepository: Dated {
    enum class ViewState {
        DIRTY_CLEAN,
        CLEAN,
        DIRTY;
    }

    fun loadFeaturedList(viewState: ViewState?, callback: Callback<List<FeaturedItem>>?)

    fun loadFeaturedItem(viewState: ViewState?, id: String?, callback: Callback<FeaturedItem>?)

    fun saveFeaturedItems(items: List<FeaturedItem>?)

    fun refresh()

    interface Callback<T> {
        fun onSuccess(t: T?)

        fun onError(e: Exception)

        fun onComplete()
    }
}
