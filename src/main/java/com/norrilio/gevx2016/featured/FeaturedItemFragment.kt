/*
 * Shows one featured item as a banner image, an upper-cased title and a description, with a bottom
 * panel that opens the item's linked content when tapped. newInstance puts the item id in the
 * arguments, onCreateView reads it and asks the repository for the item, and a successful result
 * is drawn by showFeaturedItem, which also keeps the item for getSubtitle. The repository, image
 * options and job manager sit in nullable fields filled through setters; while one is null, the
 * step that uses it is skipped. refreshContent reloads using the stored id.
 */
package com.norrilio.gevx2016.featured

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.path.android.jobqueue.JobManager
import com.norrilio.gevx2016.activity.theme.ThemedView
import com.norrilio.gevx2016.agenda.SessionListFragment
import com.norrilio.gevx2016.fragment.MenuLinkFragments
import com.norrilio.gevx2016.fragment.BaseContentFragment
import com.norrilio.gevx2016.fragment.BaseFragment
import com.norrilio.gevx2016.common.MenuManager
import com.norrilio.gevx2016.helper.model.MenuItemTransformer
import com.norrilio.gevx2016.helpers.LinkItemValidator
import com.norrilio.gevx2016.model.FeaturedItem
import com.norrilio.gevx2016.screens.ResourceEventJob
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener
import sg.org.isca.isca_practitioners_conference.R

public class FeaturedItemFragment : BaseFragment() {


    private var repository: FeaturedRepository? = null
    fun setRepository(repository: FeaturedRepository?) {
        this.repository = repository
    }

    private var imageOptions: DisplayImageOptions? = null
    fun setImageOptions(imageOptions: DisplayImageOptions?) {
        this.imageOptions = imageOptions
    }

    private var jobManager: JobManager? = null
    /**
     * The job manager stored here is what onItemClicked uses to queue ResourceEventJob entries.
     */
    fun setEventBus(eventBus: JobManager?) {
        this.jobManager = eventBus
    }

    private var bannerView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var bottomLayout: ViewGroup? = null
    private var progressBar: ProgressBar? = null
    private var featuredItem: FeaturedItem? = null
    /**
     * Kept so that refreshContent can repeat the load without reading the arguments again.
     */
    private var featuredItemId : String? = null


    /**
     * Throws ClassCastException if the parent is not a BaseContentFragment. onItemClicked uses
     * this in the non-session-set branch without checking the parent type.
     */
    val container: BaseContentFragment get() = parentFragment as BaseContentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.view_featured_page, container, false)
        bannerView = view.findViewById(R.id.iv_banner) as ImageView?
        progressBar = view.findViewById(R.id.featured_progress_bar) as ProgressBar?

        titleView = view.findViewById(R.id.fragment_page_header_title) as TextView?
        descriptionView = view.findViewById(R.id.tv_desc) as TextView?
        bottomLayout = view.findViewById(R.id.rl_bottom) as ViewGroup?

        featuredItemId = arguments?.getString(featuredItemIdArg)
        // The views are looked up before the load starts, so showFeaturedItem has targets even if
        // the callback runs at once.
        loadFeaturedItem(featuredItemId)


        return view
    }

    private fun loadFeaturedItem(featuredId: String?) {
        // Errors and completion are ignored and a null result is dropped, so a failed load leaves
        // the views unfilled.
        repository?.loadFeaturedItem(FeaturedRepository.ViewState.DIRTY_CLEAN, featuredId, object : FeaturedRepository.Callback<FeaturedItem> {
            override fun onSuccess(result: FeaturedItem?) {
                result?.let {
                    showFeaturedItem(it)
                }
            }

            override fun onError(e: Exception) {

            }

            override fun onComplete() {

            }
        })
    }

    public fun showFeaturedItem(featuredItem_: FeaturedItem?) {
        this.featuredItem = featuredItem_
            // A null item only clears the stored item; the views keep whatever they showed before.
            featuredItem_?.run {
                // The progress bar appears when loading starts and hides on success, failure or
                // cancel; progress is a percentage, e.g. 512 of 2048 bytes gives round(25.0) = 25.
                ImageLoader.getInstance().displayImage(this.banner, this@FeaturedItemFragment.bannerView, this@FeaturedItemFragment.imageOptions, object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String?, view: View?) { this@FeaturedItemFragment.progressBar?.visibility = View.VISIBLE }

                    override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) { this@FeaturedItemFragment.progressBar?.visibility = View.GONE }

                    override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) { this@FeaturedItemFragment.progressBar?.visibility = View.GONE }

                    override fun onLoadingCancelled(imageUri: String?, view: View?) { this@FeaturedItemFragment.progressBar?.visibility = View.GONE }
                }
                        , ImageLoadingProgressListener { imageUri, view, current, total -> this@FeaturedItemFragment.progressBar?.progress = Math.round(current * 100.0f / total) })

                // A null title or description shows as an empty string rather than the text
                // "null".
                titleView?.setText(title?.toUpperCase() ?: "")
                descriptionView?.setText(desc ?: "")
                // The listener captures the item passed in, so a later call to showFeaturedItem
                // installs a new listener for the new item.
                bottomLayout?.setOnClickListener { onItemClicked(featuredItem_) }
                val hasContent = hasContent(title, desc)
                // The panel is hidden unless hasContent finds both texts non-blank, which also
                // leaves it impossible to tap.
                bottomLayout?.visibility = if (hasContent) View.VISIBLE else View.GONE
            }
    }

    /**
     * Both values must be non-null and non-blank after trimming; e.g. title "Keynote" with
     * description "  " gives false.
     */
    fun hasContent(title: String?, desc: String?): Boolean {
        return title != null && desc != null && title.trim().isNotEmpty() && desc.trim().isNotEmpty()
    }

    override fun getPrimaryItems(): List<ThemedView>? {
        return null
    }

    override fun getSecondaryItems(): List<ThemedView>? { return null }

    override fun getMenuType(): MenuLinkFragments.ResourceType? { return MenuLinkFragments.ResourceType.FEATUREDS }

    override fun getScreenName(): String {
        return MenuLinkFragments.ResourceType.FEATUREDS.resourceName
    }

    /**
     * Returns null until a load has succeeded and showFeaturedItem has stored the item.
     */
    override fun getSubtitle(): String? {
        return featuredItem?.title
    }

    override fun getTitle(): String {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.FEATUREDS)
    }

    override fun getContentView(): View? { return null }


    /**
     * Nothing happens unless the item is non-null and LinkItemValidator reports a resource name on
     * its link.
     */
    fun onItemClicked(item: FeaturedItem?) {
        if (LinkItemValidator.hasResourceName(item?.link) && item != null) {
            // The match ignores case, so "SessionSets" also takes this branch; the event is
            // recorded under the SESSION_SETS resource name rather than the link's own.
            if (item.link?.resourceName?.equals("sessionsets", true) == true) {
                this.jobManager?.addJobInBackground(ResourceEventJob(MenuLinkFragments.ResourceType.SESSION_SETS.resourceName, item.link?.id))
                // If the parent is not a BaseContentFragment, the event job is still queued but no
                // navigation happens.
                if (parentFragment is BaseContentFragment) {
                    (parentFragment as BaseContentFragment).showFragment(SessionListFragment.newInstanceForSessionSet(item.link?.id), true)
                }
            } else {
                // Any other link records its own resource name, then turns the item into a menu
                // item so MenuLinkFragments can build the target fragment.
                this.jobManager?.addJobInBackground(ResourceEventJob(item.link?.resourceName, item.link?.id))
                container.showFragment(MenuLinkFragments.createFragment(MenuItemTransformer.transfom(item), MenuLinkFragments.LinkSource.LINKED_ITEM), true)
            }
        }
    }

    override fun refreshContent() {
        loadFeaturedItem(featuredItemId)
    }

    companion object {
        /**
         * The same key is written by newInstance and read in onCreateView, so both must agree.
         */
        private var featuredItemIdArg = "featured-item-id"

        /**
         * Only this factory puts the id into the arguments; an instance built any other way loads
         * with a null id.
         */
        fun newInstance(featuredId: String) : FeaturedItemFragment {
            val fragment = FeaturedItemFragment()
            var bundle = Bundle()
            bundle.putString(featuredItemIdArg, featuredId)
            fragment.arguments = bundle
            return fragment
        }


    }
}
