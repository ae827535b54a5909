/*
 * Fragment that carries one menu item's link and derives page title, id, type, subtitle and
 * analytics screen name from it. A factory packs the item as a string, the analytics mode as an
 * enum ordinal and the source menu resource name into the argument bundle. onCreate unpacks these
 * into fields, and the getters then read them, so the getters are meant to run after onCreate.
 */
package com.norrilio.gevx2016.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.FragmentVisitor;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.MenuItem;

/**
 * Fragment showing the link of a menu item.
 */
public class LinkFragment extends BasePageDetailFragment {

    /**
     * The type Analytics handler constants.
     */
    public enum AnalyticsMode{
                /**
                 * Allow analytics handler mode.
                 */
        ALLOW,
                /**
                 * Deny analytics handler mode.
                 */
        DENY
    }

    /**
     * Restored in onCreate from the ordinal stored under ANALYTICS_ALLOW and returned by
     * getLinkHandler.
     */
    private AnalyticsMode analyticsMode;
    private String sourceMenuResourceName;

    /**
     * Creates a new instance of LinkFragment with specified analytics mode.
     *
     * @param menuItem the menu item
     * @param analyticsMode the analytics mode
     * @param currentResourceType the current resource type
     * @return the link fragment
     */
    public static Fragment newInstanceWithMode(MenuItem menuItem, AnalyticsMode analyticsMode, String currentResourceType){
        LinkFragment fragment = new LinkFragment();
        Bundle args = new Bundle();
        args.putString("MENU_ITEM", menuItem.toString());
        // The mode is stored as its ordinal, so ALLOW maps to 0 and DENY to 1; reordering the enum
        // constants changes how existing bundles are read back.
        args.putInt("ANALYTICS_ALLOW", analyticsMode.ordinal());
        args.putString("SOURCE_MENU_RESOURCE_NAME", currentResourceType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates a new instance of LinkFragment with analytics handler mode set to ALLOW
     * @param menuItem the menu item
     * @param currentResourceType the current resource type
     * @return the link fragment.
     */
    public static LinkFragment newInstance(MenuItem menuItem, String currentResourceType){
        LinkFragment fragment = new LinkFragment();
        Bundle args = new Bundle();
        args.putString("MENU_ITEM", menuItem.toString());
        // Same bundle layout as newInstanceWithMode, with the mode fixed to ALLOW.
        args.putInt("ANALYTICS_ALLOW", AnalyticsMode.ALLOW.ordinal());
        args.putString("SOURCE_MENU_RESOURCE_NAME", currentResourceType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // getArguments is not checked for null here, so the fragment must be built by one of the
       // factories; the string from menuItem.toString() must be JSON that fromJson can read back
       // into a MenuItem.
       menuItem = JsonHelper.getInstance().fromJson(getArguments().getString("MENU_ITEM"), MenuItem.class);
       analyticsMode = AnalyticsMode.values()[getArguments().getInt("ANALYTICS_ALLOW")];
        sourceMenuResourceName = getArguments().getString("SOURCE_MENU_RESOURCE_NAME");

    }

    @Override
    protected void inject(FragmentVisitor visitor) {
    }

    @Override
    public String getPageTitle() {
        // Prefers the item's own name, falls back to the menu name looked up by link id, and
        // uppercases the result; for example the name "Venue" gives "VENUE", and with no name and
        // no link the result is null.
        String result = null;
        String title = null;
        if(menuItem != null)
            title = menuItem.getName();

        if(title == null && menuItem != null && menuItem.getLink() != null)
            title = MenuManager.getInstance().getMenuNameById(menuItem.getLink().id);
        result = title;

        if(result != null){
            result = result.toUpperCase();
        }
        return result;
    }

    @Override
    public String getPageId() {
        return menuItem.getLink().id;
    }

    @Override
    public String getPageType() {
        return menuItem.getLink().resourceName;
    }

    @Override
    public AnalyticsMode getLinkHandler() {
        return analyticsMode;
    }

    @Override
    public String getTitle() {
        // Unlike getPageTitle, this ignores the item's own name and does not uppercase.
        return MenuManager.getInstance().getMenuNameById(getPageId());
    }

    @Override
    public String getScreenName() {
        // A blank source gives the WEB name, and a source equal to the SPONSORS name ignoring case
        // is returned as passed in, keeping its casing; any other value also gives WEB.
        if(Validator.isBlank(sourceMenuResourceName))
            return MenuLinkFragments.ResourceType.WEB.getResourceName();
        else
        if(sourceMenuResourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.SPONSORS.getResourceName())) {
            return sourceMenuResourceName;
        }
        else
            return MenuLinkFragments.ResourceType.WEB.getResourceName();
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected MenuLinkFragments.ResourceType getMenuType() {
        return MenuLinkFragments.ResourceType.WEB;
    }

    @Override
    public String getSubtitle() {
        // The link URL is returned only when the page type equals the WEB resource name ignoring
        // case; other types get a null subtitle.
        return getPageType().equalsIgnoreCase(MenuLinkFragments.ResourceType.WEB.getResourceName()) ? menuItem.getLink().url : null;
    }
}
