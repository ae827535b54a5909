/*
 * Turns the server's menu responses into the tab bar, its More overflow and the drawer data, and
 * answers lookups over them. initialize validates the responses and picks the main and drawer
 * menus. It then persists them through CachePrefs, stores them in static fields, creates the
 * singleton and calls initTabs. initTabs derives the primary, tab and overflow lists, in that
 * order. All lists are static, so they are shared by all callers until the next initialize or
 * reset.
 */
package com.norrilio.gevx2016.common;

import android.content.Context;

import com.norrilio.gevx2016.activity.exceptions.NoMenuItemsException;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.menu.MenuInitResult;
import com.norrilio.gevx2016.menu.MenuInitResult.MenuInitStatus;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.MenusResponse;
import com.norrilio.gevx2016.model.TabItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.org.isca.isca_practitioners_conference.R;

public class MenuManager {

  private static List<MenuItem> drawerMenuItems;

  /**
   * Maps a submenu response id to that response's items, for each drawer item whose link id
   * matches a response id.
   */
  private static Map<String, List<MenuItem>> menuItemsByLocation;

  private static List<MenusResponse> menuResponses;

  private static Map<String, MenuItem> menuItemsByName;

  private static List<TabItem> tabItems;

  private static List<MenuItem> tabMenuItems;

  private static List<MenuItem> overflowMenuItems;

  private static List<TabItem> overflowTabItems;

  private static List<MenuItem> footerMenuItems;

  private static List<MenuItem> primaryMenuItems;

  private static MenuManager instance;

  /**
   * Determines whether or not the menu items have been initialized.
   */
  public static boolean isInitialized() {
    return instance != null;
  }

  /**
   * Nulls every list but keeps the instance, so isInitialized still returns true while the getters
   * return null until initialize runs again.
   */
  public void reset() {
    primaryMenuItems = null;
    tabMenuItems = null;
    tabItems = null;
    overflowMenuItems = null;
    overflowTabItems = null;
    footerMenuItems = null;
    drawerMenuItems = null;
    menuItemsByLocation = null;
    menuResponses = null;
    menuItemsByName = null;
  }

  /**
   * Initialize the tabpager and drawer items.
   */
  private void initTabs(List<MenuItem> menuItems) {

    // primaryMenuItems must be set before buildTabs runs, because hasOverflow reads its size. This
    // call also applies the session flags again.
    this.primaryMenuItems = buildPrimaryTabs(menuItems).menuItems;

    TabMenuPair tabMenuPair = buildTabs(menuItems);
    this.tabMenuItems = tabMenuPair.menuItems;
    this.tabItems = tabMenuPair.tabs;


    // Overflow is cut from the primary list, not from the five-item tab list. Example: with seven
    // visible items, the tabs show items 1-4 plus More, and overflow holds items 5, 6 and 7.
    TabMenuPair overflowMenuPair = buildOverflow(primaryMenuItems);
    overflowMenuItems = overflowMenuPair.menuItems;
    overflowTabItems = overflowMenuPair.tabs;
  }

  public static MenuManager getInstance() {
    if (instance == null) {
      throw new IllegalStateException(
          "Please call MenuManager.initialize(Context, List<MenuItems>) to initialize");
    }
    return instance;
  }

  /**
   * Keeps the visible items in their original order, each with a matching TabItem. As a side
   * effect it applies the session flags for every kept item, so each call re-applies them.
   */
  public static TabMenuPair buildPrimaryTabs(List<MenuItem> menuItems) {
    List<TabItem> tabs = new ArrayList<>();
    List<MenuItem> visibleItems = new ArrayList<>();

    for (MenuItem menuItem : menuItems) {
      if (UiUtils.isMenuItemVisible(menuItem)) {
        TabItem tabItem = new TabItem();
        tabItem.setTitle(menuItem.getName());
        tabItem.setIconUrl(menuItem.getIcon());
        tabs.add(tabItem);
        visibleItems.add(menuItem);

        applySessionFlags(menuItem);
      }
    }

    return new TabMenuPair(tabs, visibleItems);
  }

  /**
   * Only the three resource types below change a flag. When both session types appear, the later
   * visible item wins, because SESSION_SETS sets flag one and SESSIONS clears it. Flag two is only
   * ever set to true here.
   */
  private static void applySessionFlags(MenuItem menuItem) {
    if (Validator.isNull(menuItem)
        || Validator.isNull(menuItem.getLink())
        || Validator.isBlank(menuItem.getLink().resourceName)) {
      return;
    }

    String resourceName = menuItem.getLink().resourceName;

    if (resourceName.equalsIgnoreCase(ResourceType.SESSION_SETS.getResourceName())) {
      UIConfigManager.getInstance().setEnabledFlagOne(true);

    } else if (resourceName.equalsIgnoreCase(ResourceType.SESSIONS.getResourceName())) {
      UIConfigManager.getInstance().setEnabledFlagOne(false);

    } else if (resourceName.equalsIgnoreCase(ResourceType.MESSAGING.getResourceName())) {
      UIConfigManager.getInstance().setEnabledFlagTwo(true);
    }
  }

  /**
   * Build the {@link TabItem}s for the first five visible menu items; the fifth becomes the
   * More tab when there is overflow.
   */
  private TabMenuPair buildTabs(List<MenuItem> menuItems) {

    List<TabItem> tabs = new ArrayList<>();
    List<MenuItem> visibleItems = new ArrayList<>();
    for (MenuItem menuItem : menuItems) {
      if (UiUtils.isMenuItemVisible(menuItem)) {
        TabItem tabItem = new TabItem();
        tabItem.setTitle(menuItem.getName());
        tabItem.setIconUrl(menuItem.getIcon());
        tabs.add(tabItem);
        visibleItems.add(menuItem);
      }
      // Checked after every item, visible or not, so the loop stops as soon as five visible items
      // are collected.
      if (tabs.size() == 5) {
        break;
      }
    }

    //If there are more than 4 items, overflow.
    if (hasOverflow()) {
      // With exactly five visible items, the tabs show items 1-4 plus More, and the fifth item is
      // reached through the overflow list.
      TabItem moreTab = createMoreTab();
      MenuItem moreItem = createMoreMenuItem();

      tabs.set(4, moreTab);  //Replace the 5th tab with our overflow menu item
      visibleItems.set(4, moreItem); //Replace the 5th item with the More item
    }

    return new TabMenuPair(tabs, visibleItems);
  }

  public List<TabItem> getTabItems() {
    return tabItems;
  }

  public List<MenuItem> getMenuItems() {
    return tabMenuItems;
  }

  public List<TabItem> getOverflowTabItems() {
    return overflowTabItems;
  }

  public List<MenuItem> getOverflowMenuItems() {
    return overflowMenuItems;
  }

  private boolean hasOverflow() {
    // Reads primaryMenuItems, so it needs initTabs to have set that list.
    return primaryMenuItems.size() >= 5;
  }

  /**
   * When there are more than 4 menu items, we need to create a more tab as a holder for
   * the overflow menu items.
   */
  private static TabItem createMoreTab() {
    TabItem tabItem = new TabItem();
    tabItem.setTitle("More");
    tabItem.setIcon(R.mipmap.ic_more);
    tabItem.setIconUrl("");
    return tabItem;
  }

  /**
   * This name-only item sits at index 4 of tabMenuItems, matching the More tab.
   */
  private static MenuItem createMoreMenuItem() {
    MenuItem menuItem = new MenuItem();
    menuItem.setName("More");
    return menuItem;
  }

  private static TabMenuPair buildOverflow(List<MenuItem> menuItems) {
    List<MenuItem> overflowMenuItems = new ArrayList<>();
    List<TabItem> overflowTabItems = new ArrayList<>();

    //Skip the first 4 menu items; they are shown as tabs
    for (int i = 4; i < menuItems.size(); i++) {
      MenuItem menuItem = menuItems.get(i);
      if (UiUtils.isMenuItemVisible(menuItem)) {
        overflowMenuItems.add(menuItem);
        TabItem overflowTabItem = new TabItem();
        overflowTabItem.setIconUrl(menuItem.getIcon());
        overflowTabItem.setTitle(menuItem.getName());
        overflowTabItems.add(overflowTabItem);
      }
    }

    return new TabMenuPair(overflowTabItems, overflowMenuItems);
  }

  public static void setDrawerItems(List<MenuItem> drawerItems) {
    MenuManager.drawerMenuItems = drawerItems;
  }

  public static void setItemsByLocation(Map<String, List<MenuItem>> itemsByLocation) {
    MenuManager.menuItemsByLocation = itemsByLocation;
  }

  public static void setMenuResponses(List<MenusResponse> menuResponses) {
    // Items are keyed by name. A duplicate name anywhere replaces the earlier item, and a null
    // items list is skipped.
    MenuManager.menuResponses = menuResponses;
    menuItemsByName = new HashMap<>();

    for (MenusResponse response : menuResponses) {
      if (response.getItems() == null) {
        continue;
      }
      for (MenuItem item : response.getItems()) {
        menuItemsByName.put(item.getName(), item);
      }
    }
  }

  public List<MenusResponse> getMenuResponses() {
    return menuResponses;
  }

  /**
   * Returns the position of the first tab item linked to the resource. A resource found only in
   * overflow returns 4, the More tab's index; for example, with seven visible items, a resource on
   * the sixth item gives 4. Returns -1 before initTabs, after reset, or when nothing matches.
   */
  public int indexOfResource(ResourceType resourceType) {
    if (tabMenuItems != null) {
      for (int i = 0; i < tabMenuItems.size(); i++) {
        MenuItem item = tabMenuItems.get(i);
        if (item.getLink() != null
            && item.getLink().resourceName != null
            && item.getLink().resourceName.equalsIgnoreCase(resourceType.getResourceName())) {
          return i;
        }
      }
    } else {
      return -1;
    }

    // initTabs sets overflowMenuItems together with tabMenuItems, so it is non-null whenever this
    // point is reached.
    for (int i = 0; i < overflowMenuItems.size(); i++) {
      MenuItem item = overflowMenuItems.get(i);
      if (item.getLink() != null
          && item.getLink().resourceName != null
          && item.getLink().resourceName.equalsIgnoreCase(resourceType.getResourceName())) {
        return 4;
      }
    }

    return -1;
  }

  /**
   * Initialize the MenuManager from the raw menu responses.
   */
  public static MenuInitResult initialize(Context context, List<MenusResponse> rawMenuResponses)
      throws NoMenuItemsException {

    // Throws before anything is stored if the list is null or empty, or if its first response is
    // null or has no items.
    validateMenuResponses(rawMenuResponses);

    Map<String, List<MenuItem>> secondaryMenuModel = new HashMap<>();

    MenusResponse mainMenuResponse = null;
    List<MenuItem> drawerMenuItems = new ArrayList<>();

    for(MenusResponse menuResponse : rawMenuResponses) {
      //Identify main menu
      if (menuResponse.getLocation().equalsIgnoreCase("main") && mainMenuResponse == null) {
        mainMenuResponse = menuResponse;
      }

      if (menuResponse.getLocation().equalsIgnoreCase("drawer")) {

        // Each drawer response replaces the previous one, so the last drawer response wins. If its
        // items are null, drawerMenuItems stays null and is saved and stored as null.
        drawerMenuItems = menuResponse.getItems();

        if (drawerMenuItems == null) {
          continue;
        }

        //Associate drawer menu with submenus
        for (MenuItem drawerItem : drawerMenuItems) {

          // Every drawer item needs a link with a non-null id, or this throws
          // NullPointerException. The items of a matching response are stored under that
          // response's id, and a duplicate id overwrites the earlier entry.
          for (MenusResponse possibleSubmenu : rawMenuResponses) {
            if (drawerItem.getLink().id.equals(possibleSubmenu.getId())) {
              secondaryMenuModel.put(possibleSubmenu.getId(), possibleSubmenu.getItems());
            }
          }
        }
      }
    }

    // Both early returns use status SUCCESS but carry an error message. They leave the prefs, the
    // static lists and the singleton untouched.
    if (mainMenuResponse == null) {
      return new MenuInitResult(MenuInitStatus.SUCCESS,
          context.getString(R.string.error_dialog_unable_to_load_app));
    }

    // menuItems is the visible subset of the main menu's items.
    List<MenuItem> menuItems = mainMenuResponse.getItems() == null ? null
        : buildPrimaryTabs(mainMenuResponse.getItems()).getMenuItems();

    if (menuItems == null) {
      return new MenuInitResult(MenuInitStatus.SUCCESS,
          context.getString(R.string.error_dialog_unable_to_load_app_data_missing));
    }

    // These saves happen before the empty check, so a main menu with no visible items still
    // overwrites the cached menus before the exception below is thrown.
    CachePrefs.requireInstance().saveProfileDrawerItems(drawerMenuItems);
    CachePrefs.requireInstance().saveProfileDrawerSubItems(secondaryMenuModel);
    CachePrefs.requireInstance().saveMenuItems(menuItems);
    CachePrefs.requireInstance().saveAllMenuItems(rawMenuResponses);

    MenuManager.setDrawerItems(drawerMenuItems);
    MenuManager.setItemsByLocation(secondaryMenuModel);
    MenuManager.setMenuResponses(rawMenuResponses);

    if (Validator.isEmptyCollection(menuItems)) {
      throw new IllegalArgumentException("Failed to initialize MenuManager. List<MenuItems> cannot be null or empty");
    }

    if (instance == null) {
      instance = new MenuManager();
    }

    instance.initTabs(menuItems);

    //A single visible menu item means the menus are not published
    if (menuItems.size() == 1) {
      return new MenuInitResult(MenuInitStatus.MENUS_NOT_PUBLISHED);
    }

    return new MenuInitResult(MenuInitStatus.SUCCESS);
  }

  public Map<String, MenuItem> getMenuItemsByName() {
    return menuItemsByName;
  }

  /**
   * Gets the date this resource was last updated.
   */
  public Date getLastUpdated(ResourceType resourceType) {

    // Scans the responses in order and returns the first match. For SESSIONS, whichever of a
    // SESSION_SETS item or a SESSIONS item comes first answers; a SESSION_SETS item gives its
    // sessions date. Every linked item needs a non-null resourceName. Returns null when the
    // responses are unset or nothing matches.
    if (getMenuResponses() != null) {
      for (MenusResponse response : getMenuResponses()) {
        if (response.getItems() == null) {
          continue;
        }
        for (MenuItem menuItem : response.getItems()) {
          if (menuItem.getLink() != null) {
            //Sessions take their date from the session sets resource
            if (menuItem.getLink().resourceName.equalsIgnoreCase(ResourceType.SESSION_SETS.getResourceName()) && resourceType == ResourceType.SESSIONS ) {
              return menuItem.getLink().getSessionsLastUpdated();
            } else if (menuItem.getLink().resourceName.equalsIgnoreCase(resourceType.getResourceName())) {
              return menuItem.getLink().getLastUpdated();
            }
          }
        }
      }
    }

    return null;
  }

  /**
   * Determines whether or not the menu response list is in working order.
   */
  public static void validateMenuResponses(List<MenusResponse> menuResponses)
      throws NoMenuItemsException {

    // Only the first response is inspected. The method returns normally on success and signals
    // failure by exception: IllegalStateException for a null or empty list or a null first
    // response, and the checked NoMenuItemsException when the first response has no items.
    if (menuResponses == null) {
      throw new IllegalStateException("Cannot setup UI. Menu Response list is null");
    }

    if (menuResponses.isEmpty()) {
      throw new IllegalStateException("Cannot setup UI. Menu Response list is empty");
    }

    MenusResponse menusResponse = menuResponses.get(0);

    if (menusResponse == null) {
      throw new IllegalStateException("Cannot setup UI. Menu response is null.");

    } else if (menusResponse.getItems() == null) {
      throw new NoMenuItemsException("No menu items for this event. Show empty view");
    }
  }

  public String getTabTitle(ResourceType resourceType) {
    // Looks first in the tab items, then in every response. If neither matches, it falls back to
    // the resource name with its first letter capitalised, so "abc" gives "Abc"; an empty resource
    // name throws StringIndexOutOfBoundsException. Returns an empty string when the tab items are
    // unset.
    List<MenuItem> menuItems = getMenuItems();

    if (menuItems != null) {
      for (MenuItem item : menuItems) {
        if (item != null && item.getLink() != null &&
            resourceType.getResourceName().equalsIgnoreCase(item.getLink().resourceName)) {
          return item.getName();
        }
      }

      List<MenusResponse> responses = getMenuResponses();

      //Return text from these
      if (responses != null) {
        for (MenusResponse menusResponse : responses) {
          List<MenuItem> itemList = menusResponse.getItems();
          if (itemList != null) {
            for (MenuItem item : itemList) {
              if (item.getLink() != null &&
                  resourceType.getResourceName().equalsIgnoreCase(item.getLink().resourceName)) {
                return item.getName();
              }
            }
          }
        }
      }

      //Default to capitalizing first letter
      return resourceType.getResourceName().substring(0,1).toUpperCase() + resourceType.getResourceName().substring(1);
    }
    return "";
  }

  public String getMenuNameById(String id) {
    String label = null;

    // A null id returns null without scanning. Otherwise, the first item in response order whose
    // link id matches (ignoring case) supplies the name.
    if (id == null) {
      return label;
    }

    List<MenusResponse> menuItems = getMenuResponses();
    if (menuItems != null) {

      for (MenusResponse menuResponse : menuItems) {

        List<MenuItem> items = menuResponse.getItems();
        if  (items != null) {

          for (MenuItem menuItem : items) {
            if (menuItem.getLink() != null && id.equalsIgnoreCase(menuItem.getLink().id)) {
              label = menuItem.getName();
              return label;
            }
          }
        }
      }
    }
    return label;
  }

  public MenuItem getMenuItemById(String menuId) {
    // Requires setMenuResponses() to have been called. A null list throws NullPointerException.
    for (MenusResponse menusResponse : menuResponses) {
      if (menusResponse.getItems() == null) {
        continue;
      }

      // Matching ignores case. A null menuId throws NullPointerException once an item with a link
      // id is reached.
      for (MenuItem menuItem : menusResponse.getItems()) {
        if (menuItem.getLink() != null &&
            menuItem.getLink().id != null &&
            menuId.equalsIgnoreCase(menuItem.getLink().id)) {
          return menuItem;
        }
      }
    }
    return null;
  }

  /**
   * Pairs two parallel lists, where tabs.get(i) displays menuItems.get(i), as built by
   * buildPrimaryTabs, buildTabs and buildOverflow. MenuManager reads the private tabs field
   * directly.
   */
  public static class TabMenuPair {

    private List<TabItem> tabs;

    private List<MenuItem> menuItems;

    public TabMenuPair(List<TabItem> tabs, List<MenuItem> menuItems) {
      this.tabs = tabs;
      this.menuItems = menuItems;
    }

    public List<MenuItem> getMenuItems() {
      return menuItems;
    }
  }

}
