/*
 * Hosts the overflow "More" screen: its view is an empty container that first shows a
 * MoreHomeFragment, and openMenuItem later shows the fragment for a chosen menu entry. The menu
 * and tab lists are seeded from MenuManager when it is initialized, and they are replaced whenever
 * a MoreTabsEvent arrives. Both times, the tab list is re-posted as a TabItemsEvent. The bus and
 * tracker fields are set by MoreFragmentMembersInjector.
 */
package com.norrilio.gevx2016.fragment.more;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.events.MoreTabsEvent;
import com.norrilio.gevx2016.events.TabItemsEvent;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.TabItem;
import com.norrilio.gevx2016.screens.ResourceEventJob;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import sg.org.isca.isca_practitioners_conference.R;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends BaseContentFragment {

  private Fragment selectedFragment;
  /**
   * These start empty, so they stay non-null while MenuManager is uninitialized and no
   * MoreTabsEvent has arrived.
   */
  public List<TabItem> tabItems = new ArrayList<>();
  public List<MenuItem> menuItems = new ArrayList<>();
  Bus bus;
  JobManager tracker;

  @Override
  protected void inject(FragmentVisitor visitor) {
    visitor.visit(this);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.root_container_framelayout,container,false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // If MenuManager is not initialized, the lists keep their current values.
    if (MenuManager.isInitialized()) {
      menuItems = MenuManager.getInstance().getOverflowMenuItems();
      tabItems = MenuManager.getInstance().getOverflowTabItems();
    }
    showFragment(new MoreHomeFragment(), false);
    // MenuManager may hand back a null tab list, and then nothing is posted. Posting does not need
    // this fragment to be registered.
    if (tabItems != null)
    bus.post(new TabItemsEvent(tabItems));
  }



  @Override
  public String getTitle() {
    return "More";
  }

  @Override
  public String getScreenName() {
    return "More";
  }

  @Override
  protected List<ThemedView> getPrimaryItems() {
    return null;
  }

  @Override
  protected List<ThemedView> getSecondaryItems() {
    return null;
  }

  @Override
  protected void refreshContent() {

  }

  @Override
  protected MenuLinkFragments.ResourceType getMenuType() {
    return null;
  }

  @Override
  public String getSubtitle() {
    return null;
  }
  /**
   * Otto calls this only while the fragment is registered, which is between onResume and onPause.
   */
  @Subscribe
  public void onMoreTabWrapperReceived(MoreTabsEvent menus) {
    this.menuItems = menus.menuItems;
    this.tabItems = menus.tabItems;
    bus.post(new TabItemsEvent(tabItems));
  }
  public Fragment openMenuItem(int pos) {
    // A position of -1 returns null and opens nothing.
    if (pos == -1 && pos < menuItems.size()) {
      return null;
    }
    MenuItem menuItem = menuItems.get(pos);
    selectedFragment = MenuLinkFragments.createFragment(menuItem, MenuLinkFragments.LinkSource.MORE);
    // A background job is queued only for links with a non-blank resource name, but the fragment
    // is shown either way.
    if (menuItem.getLink() != null && !Validator.isBlank(menuItem.getLink().resourceName)) {
      tracker.addJobInBackground(new ResourceEventJob(menuItem.getLink().resourceName, menuItem
          .getLink().id));
    }

    showFragment(selectedFragment, true);
    return selectedFragment;
  }

  public List<MenuItem> getMenuItems() {
    return menuItems;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registration and unregistration are paired across onResume and onPause, because Otto throws
    // when unregistering an object that is not registered.
    bus.register(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    bus.unregister(this);
  }


}
