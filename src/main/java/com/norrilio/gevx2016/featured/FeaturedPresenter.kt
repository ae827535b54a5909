/*
 * Loads featured items from the repository for a given view state, keeps only those that
 * UiUtils.isFeaturedItemVisible accepts, sorts them and passes them to the view callback along
 * with loading flags.
 */
package com.norrilio.gevx2016.featured

import com.norrilio.gevx2016.common.UiUtils
import com.norrilio.gevx2016.model.FeaturedItem
import java.util.ArrayList

class FeaturedPresenter(private val listener: FeaturedView.Callback?, private val repository: FeaturedRepository?)  {

    fun load(state: FeaturedRepository.ViewState) {
        // Shared between onSuccess and onComplete, so the final loading flag reflects whether this
        // load delivered anything.
        var delivered = false
        repository?.loadFeaturedList(state, object: FeaturedRepository.Callback<List<FeaturedItem>> {
            override fun onSuccess(items_: List<FeaturedItem>?) {
                // A null list skips both callbacks, so only onComplete reports, and it reports
                // true.
                if (items_ != null) {
                    val items = ArrayList<FeaturedItem>()
                    items_.forEach {featured ->
                        if (UiUtils.isFeaturedItemVisible(featured)) items.add(featured)
                    }
                    // The sort uses FeaturedItem's natural ordering, so FeaturedItem must
                    // implement Comparable.
                    items.sort()

                    delivered = items.isNotEmpty()
                    listener?.onLoadingChanged(false)
                    listener?.onItemsLoaded(items)
                }
            }

            override fun onComplete() {
                // The empty view stays only when this load delivered no items.
                listener?.onLoadingChanged(!delivered)
            }

            override fun onError(e: Exception) {

            }
        })
    }
}
