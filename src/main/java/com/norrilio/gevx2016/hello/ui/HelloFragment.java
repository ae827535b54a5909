/*
 * Hosts the messaging screen: it only holds a frame layout that shows the pager fragment. onCreate
 * first runs injection through the app component and then registers with the bus. Each call to
 * onCreateView inflates the container, binds views and shows a new HelloViewPagerFragment. Screen
 * name and menu type both come from the MESSAGING resource type, and title, subtitle and theme
 * item lists are all null.
 */
package com.norrilio.gevx2016.hello.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.fragment.BaseContentFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.hello.presenter.HelloConfigProvider;
import com.norrilio.gevx2016.hello.ui.pager.HelloViewPagerFragment;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class HelloFragment extends BaseContentFragment {
  HelloConfigProvider helloManager;
  com.squareup.otto.Bus bus;

  public static HelloFragment newInstance() {
    return new HelloFragment();
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The bus field is assigned by injection, for example by HelloFragmentMembersInjector, so this
    // call has to come before bus.register below.
    getAppComponent().visit(this);
    // Registered here and unregistered in onDestroy(), so every registration has a matching removal.
    bus.register(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.root_container_framelayout, container, false);
    ButterKnife.bind(this, view);
    // This runs on every view creation, so a recreated view gets a new pager fragment instance.
    showViewPager();
    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    bus.unregister(this);
  }

  private void showViewPager() {
    showFragment(HelloViewPagerFragment.newInstance(), false);
  }

  @Override
  protected void inject(FragmentVisitor fragmentVisitor) {
    fragmentVisitor.visit(this);
  }

  @Override
  protected List<ThemedView> getPrimaryItems() {
    // These return null, not empty lists, so any caller in the base class receives null for both
    // theme item lists.
    return null;
  }

  @Override
  protected List<ThemedView> getSecondaryItems() {
    return null;
  }

  @Override
  public String getTitle() {
    return null;
  }

  @Override
  public String getScreenName() {
    // The screen name uses the same MESSAGING resource type that getMenuType returns.
    return MenuLinkFragments.ResourceType.MESSAGING.getResourceName();
  }

  @Override
  public String getSubtitle() {
    return null;
  }

  @Override
  protected void refreshContent() {

  }

  @Override
  protected MenuLinkFragments.ResourceType getMenuType() {
    return MenuLinkFragments.ResourceType.MESSAGING;
  }
}
