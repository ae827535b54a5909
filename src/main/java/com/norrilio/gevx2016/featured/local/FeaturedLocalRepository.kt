/*
 * Serves featured items from the local Room database and keeps their last-updated date in cache
 * preferences. Each database call is queued on the disk IO executor, and list and item results are
 * posted back through the main-thread executor. saveFeaturedItems only inserts, so replacing the
 * table needs a refresh first, which is what the composite repository does.
 */
package com.norrilio.gevx2016.featured.local

import com.norrilio.gevx2016.common.CachePrefs
import com.norrilio.gevx2016.database.ActigageRoomDatabase
import com.norrilio.gevx2016.featured.FeaturedRepository
import com.norrilio.gevx2016.featured.FeaturedRepository.Callback
import com.norrilio.gevx2016.fragment.MenuLinkFragments
import com.norrilio.gevx2016.helpers.AppExecutors
import com.norrilio.gevx2016.model.FeaturedItem
import java.util.Date

class FeaturedLocalRepository(roomDatabase: ActigageRoomDatabase, prefsWrapper: CachePrefs, appExecutors: AppExecutors) : FeaturedRepository {
    private val database: ActigageRoomDatabase
    private val prefsWrapper: CachePrefs
    private val appExecutors: AppExecutors

    init {
        this.database = roomDatabase
        this.prefsWrapper = prefsWrapper
        this.appExecutors = appExecutors
    }

    public fun getDatabase(): ActigageRoomDatabase {
        return database
    }

    public fun getAppExecutors(): AppExecutors {
        return appExecutors
    }

    /**
     * An empty table yields only onComplete and never onSuccess, which the composite repository
     * treats as its cue to request a clean list. A non-empty result is passed as a copy made by
     * toList and is not followed by onComplete.
     */
    override fun loadFeaturedList(viewState: FeaturedRepository.ViewState?, callback: Callback<List<FeaturedItem>>?) {
        appExecutors.getDiskIO().execute(object : Runnable {
            override fun run() {
                val items: List<FeaturedItem> = getDatabase().featuredDao().getAll()
                getAppExecutors().getMainThread().execute(object : Runnable {
                    override fun run() {
                        if (items.isNotEmpty()) {
                            callback?.onSuccess(items.toList())
                        } else {
                            callback?.onComplete()
                        }
                    }
                })
            }
        })
    }

    override fun loadFeaturedItem(viewState: FeaturedRepository.ViewState?, id: String?, callback: Callback<FeaturedItem>?) {
        appExecutors.getDiskIO().execute(object : Runnable {
            override fun run() {
                // getById gives null when no row matches, and that null is still delivered through
                // onSuccess rather than as an error.
                val item: FeaturedItem? = getDatabase().featuredDao().getById(id)
                getAppExecutors().getMainThread().execute(object : Runnable {
                    override fun run() {
                        callback?.onSuccess(item)
                    }
                })
            }
        })
    }

    override fun saveFeaturedItems(list: List<FeaturedItem>?) {
        appExecutors.getDiskIO().execute(object : Runnable {
            override fun run() {
                // A null list queues a task that does nothing; otherwise each item is inserted
                // with its own call.
                list?.let {
                    for (item in list) {
                        getDatabase().featuredDao().insert(item)
                    }
                }
            }
        })
    }

    override fun refresh() {
        appExecutors.getDiskIO().execute(object : Runnable {
            override fun run() {
                // Queued on the same disk executor as saveFeaturedItems, so a refresh submitted
                // just before a save reaches the executor first.
                getDatabase().featuredDao().deleteAll()
            }
        })
    }

    override fun getDate(): Date? {
            val map = prefsWrapper.loadResourceLastUpdated()
            // Null is returned both when no timestamps are stored and when the map has no
            // FEATUREDS entry.
            if (map != null) {
                return map[com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType.FEATUREDS]
            } else {
                return null;
            }
    }

    override fun setDate(date: Date?) { prefsWrapper.setLastUpdated(MenuLinkFragments.ResourceType.FEATUREDS, date) }

}
