/*
 * Featured item model that is inserted into the local database and passed to repository callbacks.
 * Items sort by their order field, and toString renders the item as JSON.
 */
package com.norrilio.gevx2016.model

import com.norrilio.gevx2016.helpers.GsonProvider
import com.norrilio.gevx2016.model.interfaces.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.Date

class FeaturedItem : BaseModel, Comparable<FeaturedItem> {
    /**
     * Sorts ascending by order. An item with order 2 compared against one with order 5 returns -1,
     * and equal orders return 0.
     */
    override fun compareTo(another: FeaturedItem) : Int {
        if (order > another.order) return 1 else if (order == another.order) return 0 else return -1
    }

    var id: String = ""
    var title: String? = null
    /**
     * In JSON this field is named description.
     */
    @SerializedName("description")
    var desc: String? = null
    var eventId: String? = null
    var link: LinkItemRoom? = null
    @Transient
    private val tags = ArrayList<TagWrapper>()
    var order: Int = 0
    var banner: String? = null
    var status: String? = null
    var scheduledPublishDateTime: String? = null
    var scheduledUnpublishDateTime: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null

    private class TagWrapper(val tag: String = "") {
        private var featuredItem: FeaturedItem? = null
    }

    override fun toString(): String {
        val gson = GsonProvider.newDateFormattedGson()
        return gson.toJson(this)
    }
}
