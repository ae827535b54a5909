/*
 * Fetches featured data from the server: the list through a job dispatcher whose result comes back
 * as an Otto bus event, and a single item through a Retrofit call. The injector supplies
 * apiService, dataStore and bus. The constructor registers this object on the bus only if a bus is
 * set by then, and without registration onFeaturedListReceived is never delivered. The storage and
 * date methods do nothing, so caching is left to the local repository.
 */
package com.norrilio.gevx2016.inject.api

import com.norrilio.gevx2016.common.EventManager
import com.norrilio.gevx2016.di.AppComponent
import com.norrilio.gevx2016.dispatch.JobDispatcher
import com.norrilio.gevx2016.engine.api.ApiService
import com.norrilio.gevx2016.featured.FeaturedRepository
import com.norrilio.gevx2016.featured.FeaturedRepository.Callback
import com.norrilio.gevx2016.job.ResponseStatus
import com.norrilio.gevx2016.model.FeaturedItem
import retrofit2.Call
import retrofit2.Response
import java.util.Date

class FeaturedApiRepository(appComponent: AppComponent, private val eventConfigManager: EventManager) : FeaturedRepository {
    private var apiService: ApiService? = null
    private var dataStore: JobDispatcher? = null
    private var bus: com.squareup.otto.Bus? = null

    /**
     * Holds one callback at a time. A second loadFeaturedList call made before the event arrives
     * replaces the first callback, and the event then reaches only the newer one.
     */
    private var pendingCallback: Callback<List<FeaturedItem>>? = null

    init {
        appComponent.inject(this)
        bus?.register(this)
    }

    public fun setApiService(apiService: ApiService?) {
        this.apiService = apiService
    }

    public fun setDataStore(dataStore: JobDispatcher?) {
        this.dataStore = dataStore
    }

    public fun setBus(bus: com.squareup.otto.Bus?) {
        this.bus = bus
    }

    override fun loadFeaturedList(viewState: FeaturedRepository.ViewState?, callback: Callback<List<FeaturedItem>>?) {
        // the list arrives later through onFeaturedListReceived
        pendingCallback = callback
        dataStore?.enqueueFetchFeaturedItems(eventConfigManager.getEventId())
    }

    @com.squareup.otto.Subscribe fun onFeaturedListReceived(featuredItemsResponseWrapper: com.norrilio.gevx2016.events.FeaturedItemsResponseWrapper) {
        // Non-success responses are reported through onError; onComplete follows either way.
        if (featuredItemsResponseWrapper.status == ResponseStatus.SUCCESS)
            pendingCallback?.onSuccess(featuredItemsResponseWrapper.items)
        else
            pendingCallback?.onError(Exception("Featured list request failed: " + featuredItemsResponseWrapper.status))
        // pendingCallback is not cleared here, so any later list event on the bus is delivered
        // again to the same callback.
        pendingCallback?.onComplete()
    }

    override fun loadFeaturedItem(viewState: FeaturedRepository.ViewState?, id: String?, callback: Callback<FeaturedItem>?) {
        // With no apiService set, call is null, nothing is enqueued and the callback is never
        // invoked.
        val call = apiService?.getFeatured(id)
        call?.enqueue(FeaturedItemCallback(callback))
    }

    override fun saveFeaturedItems(featuredItemList: List<FeaturedItem>?) {
    }

    override fun refresh() {
    }

    override fun getDate(): Date? {
        return null
    }

    override fun setDate(date: Date?) {
    }

    class FeaturedItemCallback(private val callback: Callback<FeaturedItem>?) : retrofit2.Callback<FeaturedItem> {
        override fun onFailure(call: Call<FeaturedItem>, t: Throwable) {
            // Retrofit calls onFailure when the request fails without a usable response. The
            // throwable is wrapped so that callers always receive an Exception.
            callback?.onError(Exception(t))
        }

        override fun onResponse(call: Call<FeaturedItem>, response: Response<FeaturedItem>) {
            // Called for any HTTP response; a non-2xx status is reported through onError.
            if (response.isSuccessful)
                callback?.onSuccess(response.body())
            else
                callback?.onError(Exception("HTTP " + response.code()))
        }

    }

}
