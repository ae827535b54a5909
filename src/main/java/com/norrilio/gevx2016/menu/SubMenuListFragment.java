/*
 * Lists the published items of one menu and sends a tapped item either to a browser or to a deeper
 * menu screen. onCreate injects the services and then builds a MenuController with this fragment
 * as its listener. onViewCreated starts a forced load, and onItemsLoaded filters and shows the
 * result. A tap goes from onItemClick to MenuController.handleItemClick and then to
 * onItemSelected. That method opens a direct URL in the in-app browser, resolves a web link
 * through ApiService, or asks the parent MenuPageFragment to show the linked screen.
 */
package com.norrilio.gevx2016.menu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.path.android.jobqueue.JobManager;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.LinkSource;
import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.helpers.UrlUtils;
import com.norrilio.gevx2016.menu.repository.MenuRepository;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.WebUrlResponse;
import com.norrilio.gevx2016.screens.ResourceEventJob;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class SubMenuListFragment extends BaseFragment implements MenuItemAdapter.OnItemClickListener , MenuListeners.MenuListener {

    private RecyclerView recyclerView;
    private MenuItemAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private MenuController menuController;
    private LinkSource linkSource = null;
    private String menuId = null;
    /**
     * The published items of the last load; each load starts a new list.
     */
    private List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Package-private so the injector in this package can set it; this field and the three below
     * are null until onCreate runs the injection.
     */
    MenuRepository menuRepository;
    JobManager analyticsTracker;
    BannerController bannerController;
    ApiService apiService;

    public static SubMenuListFragment newInstance(MenuLinkFragments.LinkSource linkSource, String idToLoad) {
        SubMenuListFragment f = new SubMenuListFragment();
        Bundle b = new Bundle();
        b.putString("menu-id", idToLoad);
        b.putInt("type", linkSource.ordinal());
        f.setArguments(b);
        return f;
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
    protected View getContentView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the controller is made because the MenuController constructor
        // captures menuRepository as it is at that moment.
        getAppComponent().inject(this);
        if (getArguments() != null) {
            menuId = getArguments().getString("menu-id");
            linkSource = LinkSource.values()[getArguments().getInt("type")];

        }
        menuController = new MenuController(menuRepository, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sub_menu_listing, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.sub_menu_listing_items);
        // An empty adapter is attached at once so the list has an adapter before any load
        // finishes; onItemsLoaded later replaces it.
        adapter = new MenuItemAdapter(new ArrayList<MenuItem>(), this);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        return v;


    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Runs after onCreateView, so recyclerView and adapter already exist when the result
        // arrives; true is passed as forcedRefresh.
        menuController.loadMenus(menuId, true);
    }

    @Override
    public void onItemsLoaded(List<MenuItem> items) {
        if (!Validator.isEmptyCollection(items)) {
            menuItems = new ArrayList<>();
            for (MenuItem menuItem : items) {
                // The status match ignores case: "Published" and "PUBLISHED" are kept, while a
                // null status or "draft" is dropped. If nothing matches, an empty list is shown.
                if (menuItem.getStatus() != null && menuItem.getStatus().equalsIgnoreCase("published"))
                    menuItems.add(menuItem);
            }
            // The UI is updated only while isAdded() holds; the loaded items are still added to the list
            // when it does not.
            if (isAdded())
                this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A new adapter is set instead of notifying the old one. runOnUiThread
                        // puts the swap on the main thread whichever thread the repository
                        // callback used, and the Runnable reads menuItems when it runs.
                        adapter = new MenuItemAdapter(menuItems, SubMenuListFragment.this);
                        recyclerView.setAdapter(adapter);
                    }
                });
        }

    }

    @Override
    public void onItemClick(View v) {

        // The row view is mapped to its adapter position through the layout manager, because the
        // click callback carries no position.
        int position = layoutManager.getPosition(v);
        MenuItem clickedItem = adapter.getItem(position);
        if (clickedItem.getLink() != null && !Validator.isBlank(clickedItem.getLink().resourceName)) {
            // The analytics job is queued before navigation, and only for links with a non-blank
            // resource name.
            analyticsTracker.addJobInBackground(new ResourceEventJob(clickedItem.getLink().resourceName,
                    clickedItem.getLink().id));

        }

        menuController.handleItemClick(clickedItem);


    }

    @Override
    public void onItemSelected(final MenuItem item) {
        String url = UrlUtils.getMenuItemUrl(item);

        // There are three routes, tried in order. A non-blank item URL opens in the in-app
        // browser. A link id that is a web URL is first resolved through the API. Anything else
        // opens the linked screen in the parent.
        if (!Validator.isBlank(url)) {
            UrlUtils.openInAppBrowser(getActivity(), url);
        } else if (!Validator.isBlank(item.getLink().id) && UrlUtils.isWebUrl(item.getLink().id)) {
            apiService.getWebUrl(item.getLink().id).enqueue(new Callback<WebUrlResponse>() {
                @Override
                public void onResponse(Call<WebUrlResponse> call, Response<WebUrlResponse> response) {
                    // The response can arrive after the fragment is detached, when getActivity()
                    // returns null, so such results are dropped.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        WebUrlResponse body = response.body();
                        // Only a URL that UrlUtils treats as a document opens in the browser;
                        // other resolved URLs, error statuses and failures all fall back to
                        // openSubMenu.
                        if (UrlUtils.isDocumentUrl(body.getUrl())) {
                            UrlUtils.openInAppBrowser(getActivity(), body.getUrl());
                        } else {
                            openSubMenu(item);
                        }
                    } else {
                        openSubMenu(item);
                    }
                }

                @Override
                public void onFailure(Call<WebUrlResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    openSubMenu(item);
                }
            });
        }else{
            openSubMenu(item);
        }
    }

    /**
     * Requires the parent to be a MenuPageFragment, or the cast throws ClassCastException; the new
     * fragment is built with source MORE.
     */
    private void openSubMenu(MenuItem item) {
        ((MenuPageFragment)getParentFragment()).showFragment(MenuLinkFragments.createFragment(item, MenuLinkFragments.LinkSource.MORE), true);
    }



    @Override
    public String getTitle() {
        return MenuManager.getInstance().getTabTitle(ResourceType.MENUS);
    }

    @Override
    public String getScreenName() {
        return ResourceType.MENUS.getResourceName();
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    protected void refreshContent() {

    }

    @Override
    protected ResourceType getMenuType() {
        return ResourceType.MENUS;
    }
}
