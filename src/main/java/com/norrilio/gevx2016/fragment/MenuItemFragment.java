/*
 * Container fragment for a web menu item. It receives the item and the source menu resource name
 * as arguments, and when its view is created it shows a LinkFragment for them inside a frame
 * layout. onCreate first has the app component inject it, then parses the item back from JSON.
 * onCreateView hands the parsed values to LinkFragment.newInstance, so onCreate must have run with
 * arguments set by newInstance. Title, screen name and menu type are all fixed to the WEB resource
 * type.
 */
package com.norrilio.gevx2016.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.MenuItem;

import java.util.List;

public class MenuItemFragment extends BaseContentFragment {

    /**
     * These bundle keys are the same strings LinkFragment uses for these values.
     */
    private static final String MENU_ITEM = "MENU_ITEM";
    private static final String SOURCE_MENU_RESOURCE_NAME = "SOURCE_MENU_RESOURCE_NAME";

    private MenuItem menuItem;
    private String sourceMenuResourceName;

    public MenuItemFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the arguments are read.
        getAppComponent().visit(this);

        if (getArguments() != null) {
            menuItem = JsonHelper.getInstance().fromJson(getArguments().getString(MENU_ITEM), MenuItem.class);
            sourceMenuResourceName = getArguments().getString(SOURCE_MENU_RESOURCE_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

      // The child LinkFragment is requested before this fragment's own layout is inflated and
      // returned.
      showContent();
      return inflater.inflate(sg.org.isca.isca_practitioners_conference.R.layout.root_container_framelayout, container, false);
    }

    private void showContent(){
        // newInstance sets the child's analytics mode to ALLOW; a null menuItem, as when no
        // arguments were given, fails at its toString call.
        Fragment fragment = LinkFragment.newInstance(menuItem, sourceMenuResourceName);
        showFragment(fragment, false);
    }

    public static MenuItemFragment newInstance(MenuItem item, String sourceMenuResourceName) {
        MenuItemFragment fragment = new MenuItemFragment();
        Bundle args = new Bundle();
        args.putString(MENU_ITEM, item.toString());
        args.putString(SOURCE_MENU_RESOURCE_NAME, sourceMenuResourceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.WEB);
    }

    @Override
    public String getSubtitle() {
        return null;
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
    protected void inject(FragmentVisitor visitor) {

    }

    @Override
    public String getScreenName() {
        return MenuLinkFragments.ResourceType.WEB.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType(){
        return MenuLinkFragments.ResourceType.WEB;
    }

    @Override
    public boolean isAtFirstTab() {
        // True whenever the back stack holds at least one entry.
        return getBackStackCount() > 0;
    }
}
