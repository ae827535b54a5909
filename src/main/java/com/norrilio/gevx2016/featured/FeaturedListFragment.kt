/*
 * Acts as a host for the featured screen: it inflates a plain frame-layout container and, on
 * attach, places the fragment from FeaturedFragment.create() into itself through the inherited
 * showFragment. Its title and screen name come from the FEATUREDS resource type. Its menu type and
 * subtitle are null, and refreshContent does nothing, so any refreshing belongs to the hosted
 * child.
 */
package com.norrilio.gevx2016.featured

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrilio.gevx2016.activity.theme.ThemedView
import com.norrilio.gevx2016.common.MenuManager
import com.norrilio.gevx2016.di.FragmentVisitor
import com.norrilio.gevx2016.fragment.MenuLinkFragments
import com.norrilio.gevx2016.fragment.BaseContentFragment
import sg.org.isca.isca_practitioners_conference.R

public class FeaturedListFragment : BaseContentFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component visits this fragment; inject does the same for any FragmentVisitor it is
        // given.
        appComponent.visit(this)
    }

    override fun inject(component: FragmentVisitor) {
        component.visit(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.root_container_framelayout, container, false)
        return v
    }

    override fun onAttach(activity: Context?) {
        super.onAttach(activity)
        // onAttach runs before onCreate and onCreateView, so the child is requested before this
        // fragment has a view, and each new attach requests a fresh child.
        showFragment(FeaturedFragment.create(), false)
    }

    override fun getPrimaryItems(): List<ThemedView>? { return null }

    override fun getSecondaryItems(): List<ThemedView>? { return null }

    override fun getMenuType(): MenuLinkFragments.ResourceType? { return null }

    override fun getScreenName(): String {
        return MenuLinkFragments.ResourceType.FEATUREDS.resourceName
    }

    override fun getSubtitle(): String? { return null }

    override fun getTitle(): String {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.FEATUREDS)
    }

    companion object {
        private const val linkIdColumn = "link_id"
    }

    override fun refreshContent() { }
}
