/*
 * Shows featured items as an auto-sliding banner pager and opens the linked screen when a page is
 * tapped. A FeaturedPresenter built in onCreate is asked to load with FeaturedRepository ViewState
 * values. It reports back through onItemsLoaded and onLoadingChanged, which move onto the UI
 * thread and do nothing once the fragment is detached. The loaded list in featuredItems is shared
 * by the pager adapter, getSubtitle and updateAutoScroll, so pages, subtitle and sliding all
 * depend on it being set first. Auto-scroll is started only by updateAutoScroll, which runs when
 * the activity reports private apps disabled, when the private-app lookup passes its passcode
 * check, or when the private-app dialog is dismissed.
 */
package com.norrilio.gevx2016.featured

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.android.caij.autoslideviewpager.AutoSlideViewPager
import com.path.android.jobqueue.JobManager
import com.norrilio.gevx2016.activity.MainActivity
import com.norrilio.gevx2016.activity.theme.ThemedView
import com.norrilio.gevx2016.agenda.SessionListFragment
import com.norrilio.gevx2016.common.CachePrefs
import com.norrilio.gevx2016.common.MenuManager
import com.norrilio.gevx2016.common.ThemeManager
import com.norrilio.gevx2016.events.PrivateAppDialogDismissEvent
import com.norrilio.gevx2016.fragment.BaseContentFragment
import com.norrilio.gevx2016.fragment.BaseFragment
import com.norrilio.gevx2016.fragment.MenuLinkFragments
import com.norrilio.gevx2016.fragment.callback.Refreshable
import com.norrilio.gevx2016.helper.model.MenuItemTransformer
import com.norrilio.gevx2016.helpers.LinkItemValidator
import com.norrilio.gevx2016.helpers.SwipeTouchListener
import com.norrilio.gevx2016.model.FeaturedItem
import com.norrilio.gevx2016.privacy.model.PrivateAppResponse
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository
import com.norrilio.gevx2016.screens.ResourceEventJob
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener
import com.squareup.otto.Subscribe
import sg.org.isca.isca_practitioners_conference.R
import java.util.UUID
import javax.inject.Inject

/**
 * Implements FeaturedView.Callback so the presenter can push items and loading state back, and
 * Refreshable so callers can request a CLEAN reload.
 */
class FeaturedFragment : BaseFragment(), Refreshable, FeaturedView.Callback {
    companion object Factory {
        fun create(): FeaturedFragment = FeaturedFragment()
    }

    /**
     * Assumes the parent fragment is a FeaturedListFragment; the cast runs on every access and
     * throws if the parent is anything else.
     */
    val featuredContainer: FeaturedListFragment
        get() = parentFragment as FeaturedListFragment

    /**
     * Supplies the stored passcode that the private-app check compares against; while it is null,
     * a non-null passcode from the lookup never matches.
     */
    var settings: CachePrefs? = null

    @set:Inject var imageOptions: DisplayImageOptions? = null
    /**
     * This injected repository is handed to FeaturedPresenter as its data source.
     */
    @set:Inject var presenterView: FeaturedRepository? = null
    private var presenter: FeaturedPresenter? = null
    private var jobManager: JobManager? = null
    /**
     * Setter injection stores the JobManager, which onItemClicked uses to queue ResourceEventJob
     * records.
     */
    @Inject fun setEventBus(eventBus: JobManager?) {
        jobManager = eventBus
    }

    private var pager: AutoSlideViewPager? = null
    private var adapter: FeaturedPagerAdapter? = null
    private var emptyView: ViewGroup? = null
    /**
     * Index of the selected page, updated by pageListener and read by getSubtitle.
     */
    private var position: Int = 0
    private var featuredItems: List<FeaturedItem>? = null
    @set:Inject var repository: PrivateAppRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the presenter is built, because presenterView is passed to
        // its constructor.
        appComponent.visit(this)
        presenter = FeaturedPresenter(this, presenterView)
    }

    override fun onStart() {
        super.onStart()
        // On first display this comes after the DIRTY_CLEAN load issued in onCreateView, so the
        // presenter receives both requests.
        presenter?.load(FeaturedRepository.ViewState.CLEAN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_featured, container, false)
        initViews(view)
        // DIRTY_CLEAN is used on view creation and on content refresh, while CLEAN is used for onStart()
        // and refresh().
        presenter?.load(FeaturedRepository.ViewState.DIRTY_CLEAN)
        return view
    }

    override fun refresh() {
        presenter?.load(FeaturedRepository.ViewState.CLEAN)
    }

    /**
     * Wires the pager and empty view, then decides when auto-scroll may start: at once if the
     * activity reports private apps disabled, otherwise after the private-app lookup resolves.
     */
    private fun initViews(view: View?) {
        adapter = FeaturedPagerAdapter()
        pager = view?.findViewById(R.id.view_pager)
        emptyView = view?.findViewById(R.id.emptyView)
        pager?.setShowPoint(true)
        // Pages advance every 5000 ms; automatic transitions use a 5x duration factor, while
        // swipes keep 1x.
        pager?.setIntervalTime(5000)
        pager?.setAutoScrollDurationFactor(5.0)
        pager?.setSwipeScrollDurationFactor(1.0)
        pager?.setSelectedColor(ThemeManager.getInstance().getColorHex(ThemeManager.ColorRole.White))
        pager?.setUnselectedColor(ThemeManager.getInstance().getColorHex(ThemeManager.ColorRole.White))
        // Sliding stays off until updateAutoScroll decides the private-app gate is open.
        pager?.stopAutoScroll()

        if(activity is MainActivity) {
            val mainActivity = activity as MainActivity
            // Only an explicit false starts scrolling here; any other value waits for the lookup
            // below.
            if(mainActivity.isPrivateAppsEnabled == false) {
                updateAutoScroll()
            }
        }


        // Each lookup passes a fresh random UUID string; onEmpty and onError leave auto-scroll
        // stopped.
        repository?.fetchPrivateApp(false, UUID.randomUUID().toString(), object: PrivateAppRepository.DataCallback<PrivateAppResponse> {
            override fun onSuccess(item: PrivateAppResponse) {
                // The callback can arrive after the fragment is gone, so it returns early when isAdded
                // is false.
                if(!isAdded)
                    return

                // Scrolling is enabled when private apps are off, when no passcode is set, or when
                // the passcode equals settings?.passcode ignoring case, e.g. "AbC" matches a
                // stored "abc"; a null isEnabled falls into the passcode branch.
                activity?.runOnUiThread { if(item.isEnabled == false) {
                    updateAutoScroll()
                } else {
                    if(item.passcode == null)
                        updateAutoScroll()
                    else if(item.passcode.equals(settings?.passcode, ignoreCase =true))
                        updateAutoScroll()
                } }
            }

            override fun onEmpty() {
            }

            override fun onError(e: Exception) {
            }

        })
    }

    override fun getPrimaryItems(): List<ThemedView>? = null

    override fun getSecondaryItems(): List<ThemedView>? = null

    override fun getContentView(): View? = null

    override fun getTitle(): String {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.FEATUREDS)
    }

    override fun getScreenName(): String {
        return MenuLinkFragments.ResourceType.FEATUREDS.resourceName
    }

    override fun refreshContent() {
        presenter?.load(FeaturedRepository.ViewState.DIRTY_CLEAN)
    }

    override fun getMenuType(): MenuLinkFragments.ResourceType {
        return MenuLinkFragments.ResourceType.FEATUREDS
    }

    /**
     * Returns the selected page's title, or null before items load or when position is past the
     * end, e.g. position 3 with 2 items gives null.
     */
    override fun getSubtitle(): String? {
        val items = featuredItems
        if (items != null && !items.isEmpty() && position < items.size) {
            return items[position].title
        }
        return null
    }

    /**
     * A non-null title decides alone, so a title of "  " with desc "Info" gives false; desc is
     * only checked when title is null.
     */
    internal fun hasText(text: String?, desc: String?): Boolean {
        if (text != null) {
            return text.trim().length > 0
        }
        return if (desc != null) {
            desc.trim().length > 0
        } else false

    }

    /**
     * Does nothing unless LinkItemValidator accepts the link and the item is non-null; both
     * branches queue a ResourceEventJob before navigating.
     */
    fun onItemClicked(item: FeaturedItem?) {
        if (LinkItemValidator.hasResourceName(item?.link) && item != null) {
            // Session sets open in the parent container instead of the generic linked-item screen
            if (item.link?.resourceName.equals("sessionsets", ignoreCase = true)) {
                // Session-set taps record the SESSION_SETS resource name rather than the link's
                // own name.
                jobManager?.addJobInBackground(ResourceEventJob(MenuLinkFragments.ResourceType.SESSION_SETS.resourceName, item.link?.id))
                // If the parent is not a BaseContentFragment, the event is still queued but no
                // screen opens.
                if (parentFragment is BaseContentFragment) {
                    (parentFragment as BaseContentFragment).showFragment(SessionListFragment.newInstanceForSessionSet(item.link?.id), true)
                }
            } else {
                jobManager?.addJobInBackground(ResourceEventJob(item.link?.resourceName, item.link?.id))
                // Other links are turned into a menu item, built as a LINKED_ITEM fragment and
                // shown by the FeaturedListFragment parent.
                val fragment = MenuLinkFragments.createFragment(MenuItemTransformer.transfom(item), MenuLinkFragments.LinkSource.LINKED_ITEM)
                featuredContainer.showFragment(fragment, true)
            }
        }
    }

    override fun onItemsLoaded(items: List<FeaturedItem>?) {
        // Results that arrive once isAdded is false are dropped so no detached views are touched.
        if(!isAdded)
            return
        activity?.runOnUiThread(object: Runnable {
            override fun run() {
                // A null or empty result keeps the previous list and adapter instead of clearing
                // the pager.
                if(items == null || items.isEmpty())
                    return

                featuredItems = items
                // Every non-empty load reattaches the adapter and resets the pager to page 0, so a
                // reload returns to the first banner.
                pager?.setAdapter(adapter)
                pager?.setOnPageChangeListener(pageListener)
                pager?.setCurrentItem(0, false)
                adapter?.notifyDataSetChanged()
                // Stopped again so that only updateAutoScroll can restart sliding once the new
                // list is in place.
                pager?.stopAutoScroll()

                if(activity is MainActivity) {
                    val mainActivity = activity as MainActivity
                    if(mainActivity.isPrivateAppsEnabled == false) {
                        updateAutoScroll()
                    }
                }
            }
        })
    }

    /**
     * Only an explicit true hides the pager behind the empty view; false or null shows the pager.
     */
    override fun onLoadingChanged(loading: Boolean?) {
        if(!isAdded)
            return
        activity?.runOnUiThread(object: Runnable {
            override fun run() {
                if(loading == true) {
                    pager?.setVisibility(View.GONE)
                    emptyView?.setVisibility(View.VISIBLE)
                } else {
                    pager?.setVisibility(View.VISIBLE)
                    emptyView?.setVisibility(View.GONE)
                }
            }
        })
    }

    /**
     * With more than one item the pager slides and accepts swipes, with zero or one item swipes
     * are turned off, and before any list has loaded nothing changes.
     */
    internal fun updateAutoScroll() {
        val items = featuredItems
        if (items != null) {
            if (items.size > 1) {
                pager?.startAutoScroll()
                pager?.setSwipeable(true)
            } else {
                pager?.setSwipeable(false)
            }
        }
    }

    private val pageListener = object: ViewPager.OnPageChangeListener {
        override fun onPageScrolled(index: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(index: Int) {
            position = index
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * The page count follows featuredItems, so the adapter has no pages until onItemsLoaded sets
     * the list.
     */
    inner class FeaturedPagerAdapter : com.android.caij.autoslideviewpager.InfinitePagerAdapter() {
        /**
         * The inflater comes from the activity at the moment initViews constructs the adapter.
         */
        private var inflater: LayoutInflater? = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        override fun getPageCount(): Int = featuredItems?.size ?: 0

        override fun createPageView(position: Int): View? {
            // Pages are inflated without a parent, and a position past the end of the list returns
            // the bare layout.
            val view = inflater?.inflate(R.layout.view_featured_page, null)
            val list = featuredItems
            if (list != null && list.size > position) {
                val item = list[position]
                // The non-null cast throws here if the layout has no progress bar.
                val progressBar = view?.findViewById<View>(R.id.featured_progress_bar) as ProgressBar
                val title: TextView? = view?.findViewById(R.id.fragment_page_header_title)
                val description: TextView? = view?.findViewById(R.id.tv_desc)
                val banner: ImageView? = view?.findViewById(R.id.iv_banner)

                val bottomTextInfo: ViewGroup? = view?.findViewById(R.id.rl_bottom)
                // The spinner is visible while the banner loads and is hidden on failure,
                // completion or cancellation.
                ImageLoader.getInstance().displayImage(item.banner, banner, imageOptions, object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String?, view: View?) {
                        progressBar.setVisibility(View.VISIBLE)
                    }

                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                        progressBar.setVisibility(View.GONE)
                    }

                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                        progressBar.setVisibility(View.GONE)
                    }

                    override fun onLoadingCancelled(imageUri: String?, view: View?) {
                        progressBar.setVisibility(View.GONE)
                    }
                }, object : ImageLoadingProgressListener {
                    override fun onProgressUpdate(imageUri: String?, view: View?, current: Int, total: Int) {
                        // Progress is a percentage, e.g. 300 of 1200 gives round(25.0) = 25.
                        progressBar.setProgress(Math.round(100.0f * current / total))
                    }
                })

                title?.setText(item.title?.toUpperCase() ?:"")
                description?.setText(item.desc?:"")

                // Tapping the text strip goes through SwipeTouchListener.onTap and tapping the
                // banner through a click listener; both open the item at this page's position.
                bottomTextInfo?.setOnTouchListener(object : SwipeTouchListener(activity) {
                    override fun onTap() {
                        super.onTap()
                        onItemClicked(list.get(position))
                    }

                })

                banner?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        onItemClicked(list.get(position))
                    }
                })

                // The text strip is hidden when hasText finds no usable title or description.
                val hasText = hasText(item.title, item.desc)
                bottomTextInfo?.setVisibility(if (hasText) View.VISIBLE else View.GONE)
            }

            return view
        }
    }

    /**
     * Otto delivers this when the private-app dialog closes; it reruns the auto-scroll check
     * without the passcode comparison.
     */
    @Subscribe
    fun onPrivateAppDialogDismissed(event: PrivateAppDialogDismissEvent) {
        updateAutoScroll()
    }
}
