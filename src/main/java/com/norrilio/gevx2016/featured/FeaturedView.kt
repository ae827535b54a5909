/*
 * Declares the callback that receives the featured loading state and the loaded items.
 */
package com.norrilio.gevx2016.featured

import com.norrilio.gevx2016.model.FeaturedItem

interface FeaturedView {
    interface Callback {
        fun onLoadingChanged(inProgress: Boolean?)
        fun onItemsLoaded(items: List<FeaturedItem>?)
    }
}
