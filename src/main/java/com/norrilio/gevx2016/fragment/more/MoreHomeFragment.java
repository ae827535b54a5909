package com.norrilio.gevx2016.fragment.more;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrilio.gevx2016.ActigageApplication;
import com.norrilio.gevx2016.AppConfigHolder;
import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.activity.theme.ThemedView;
import cn.nekocode.badge.BadgeDrawable;
import com.norrilio.gevx2016.banner.BannerController;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.ColorUtils;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.events.TabItemsEvent;
import com.norrilio.gevx2016.hello.HelloRepository;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.helpers.ItemTouchListener;
import com.norrilio.gevx2016.helpers.UrlUtils;
import com.norrilio.gevx2016.helpers.VersionHelper;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.LogoutResponseWrapper;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.TabItem;
import com.norrilio.gevx2016.model.UserResponseWrapper;
import com.norrilio.gevx2016.model.WebUrlResponse;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.badge.BadgeFactory;
import com.norrilio.gevx2016.notification.presenter.NotificationView;
import com.norrilio.gevx2016.widget.decoration.SpacingDecoration;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sg.org.isca.isca_practitioners_conference.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen of the More tab: one row per overflow tab item plus a version footer, with unread
 * badges on the messaging and notifications rows.
 */
public class MoreHomeFragment extends BaseFragment {

  private RecyclerView recyclerView;
  private MoreAdapter adapter;

  Bus bus;
  JobDispatcher jobDispatcher;
  NotificationContract notificationContract;
  HelloRepository helloRepository;
  MessageRepository messageRepository;
  BannerController bannerController;
  SessionState sessionState;
  CounterStore counterStore;
  HelloPresenter helloPresenter;
  NotificationView notificationBus;
  ApiService api;
  CachePrefs sessionManager;

  private List<TabItem> tabItems = new ArrayList<>();
  /**
   * Set by the notification count callback but not read by any of the binding code.
   */
  private Integer unreadCount = new Integer(0);
  private final String className = MoreHomeFragment.class.getName();

  /**
   * Unread-count and notification-count callbacks may arrive off the main thread, so the redraw is
   * posted to the UI thread and is skipped once the fragment is detached.
   */
  HelloPresenter.UnreadListener badgeListener = new HelloPresenter.UnreadListener() {
    @Override
    public void onUnreadCount(String userId, int count) {
      if (isAdded()) {
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            adapter.notifyDataSetChanged();
          }
        });
      }
    }
  };
  private NotificationView.CountListener notificationListener = new NotificationView.CountListener() {
    @Override
    public void onCountChanged(int count) {
      if (isAdded()) {
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            adapter.notifyDataSetChanged();
          }
        });
      }
    }
  };


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fields must be injected before bus is registered and before onCreateView uses the
    // presenters.
    getAppComponent().visit(this);
    // Registered in onCreate with no matching unregister, so the bus keeps this fragment past
    // onDestroy.
    bus.register(this);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_more_home, container, false);
    setupRecyclerView(view);
    // Listeners are added here and removed in onDestroyView, so each view lifetime gets exactly
    // one registration.
    notificationBus.addCountListener(notificationListener);
    helloPresenter.addUnreadListener(badgeListener);

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    recyclerView.requestLayout();
  }
  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    helloPresenter.removeUnreadListener(badgeListener);
    notificationBus.removeCountListener(notificationListener);
    super.onDestroyView();
  }

  private void setupRecyclerView(View view) {
    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Rows are drawn from the tab items, but taps and badges index into the parent's menu items by
    // the same position, so both lists must stay in the same order.
    tabItems = MenuManager.getInstance().getOverflowTabItems();
    adapter = new MoreAdapter(getActivity(), tabItems);
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new SpacingDecoration());
    recyclerView.addOnItemTouchListener(new ItemTouchListener(
        getActivity(),
        new ItemTouchListener.ItemClickListener() {
          @Override
          public void onItemClick(View view, int position) {
            View v = recyclerView.getLayoutManager().findViewByPosition(position);
            // only menu rows (tag 0) react, not the version footer
            if (v != null && (Integer) v.getTag() == 0) {
              onMenuItemClicked(position);
            }
          }
        }));

    NotificationContract.ResultCallback<Integer> callback =
        new NotificationContract.ResultCallback<Integer>() {
          @Override
          public void onSuccess(Integer result) {
            unreadCount = result;
            if (adapter != null)
              adapter.notifyDataSetChanged();
          }

          @Override
          public void onEmpty() {
          }

          @Override
          public void onError(final Exception ex) {
          }
        };
    notificationContract.loadCount(callback);

  }

  /**
   * Tries a direct URL first, then asks the server for a URL for non-web link ids. It falls back
   * to the in-app fragment on any failure or when the returned URL is not a document.
   */
  private void onMenuItemClicked(final int pos) {

    // Guards against taps on positions past the parent's menu list, such as when the tab and menu
    // lists differ in length.
    if (pos >= getMoreFragment().getMenuItems().size())
      return;
    MenuItem menuItem = getMoreFragment().getMenuItems().get(pos);

    String urlStr = UrlUtils.getMenuItemUrl(menuItem);
    if (!Validator.isBlank(urlStr)) {
      UrlUtils.openInAppBrowser(getActivity(), urlStr);
    } else if (!Validator.isBlank(menuItem.getLink().id) && UrlUtils.isNotWebLink(menuItem.getLink().id)) {
      api.getWebUrl(menuItem.getLink().id).enqueue(new Callback<WebUrlResponse>() {
        @Override
        public void onResponse(Call<WebUrlResponse> call, Response<WebUrlResponse> result) {
          // The callback can run after the fragment is detached; it then does nothing.
          if (!isAdded()) return;
          if (result.isSuccessful()) {
            WebUrlResponse response = result.body();
            if (UrlUtils.isDocumentUrl(response.getUrl())) {
              UrlUtils.openInAppBrowser(getActivity(), response.getUrl());
            } else {

              openFragmentAt(pos);

            }
          } else {
            openFragmentAt(pos);
          }
        }

        @Override
        public void onFailure(Call<WebUrlResponse> call, Throwable throwable) {
          if (!isAdded()) return;
          openFragmentAt(pos);
        }
      });
    } else {
      openFragmentAt(pos);
    }


  }

  private void openFragmentAt(int pos) {
    Fragment selectedFragment = getMoreFragment().openMenuItem(pos);
    if (selectedFragment != null) {
      bannerController.onFragmentChanged(selectedFragment);
    }
  }



  public MoreFragment getMoreFragment() {
    // Only valid while this fragment is hosted inside MoreFragment; the cast fails under any other
    // parent.
    return (MoreFragment) getParentFragment();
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
  public String getTitle() {
    return "More";
  }

  @Override
  public String getScreenName() {
    return "More";
  }

  @Override
  protected void refreshContent() {
    if (adapter != null) {
      adapter.setTabItems(MenuManager.getInstance().getOverflowTabItems());
      adapter.notifyDataSetChanged();
    }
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
   * Receives the tab items MoreFragment posts. Before the view is created the adapter is null and
   * the event is dropped; setupRecyclerView reads MenuManager directly instead.
   */
  @Subscribe
  public void onListTabItemReceived(TabItemsEvent menus) {
    if (adapter != null) {
      adapter.setTabItems(menus.tabItems);
      adapter.notifyDataSetChanged();
    }

  }

  @Subscribe
  public void onGetUserProfileEvent(UserResponseWrapper event) {
    if (event.getResponseStatus() == ResponseStatus.SUCCESS) {
      if (!isAdded()) {
      }
    }
  }

  @Subscribe
  public void onLogoutEvent(LogoutResponseWrapper event) {
    if (event.getResponseStatus() == ResponseStatus.SUCCESS) {
      if (isAdded()) {
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            refreshAdapter();
          }
        });

      }
    }
  }

  private void refreshAdapter() {
    adapter.notifyDataSetChanged();
  }


  /**
   * Rows 0..n-1 are tab items and row n is the version footer, giving n+1 rows for a non-null list
   * and 0 for null.
   */
  public class MoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TabItem> tabItems = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MoreAdapter(Context context, List<TabItem> tabs) {
      super();
      this.context = context;
      this.tabItems = tabs;
      this.inflater = LayoutInflater.from(context);
    }

    /**
     * Notifies on its own, so callers that also call notifyDataSetChanged redraw twice.
     */
    public void setTabItems(List<TabItem> tab) {
      this.tabItems = tab;
      notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view;
      RecyclerView.ViewHolder holder = null;

      if (viewType == 1) {
        view = inflater.inflate(R.layout.layout_version_text, parent, false);
        view.setTag(1);
        holder = new VersionViewHolder(view);
      } else {

        view = inflater.inflate(R.layout.layout_item_more, parent, false);
        view.setTag(0);
        holder = new ItemViewHolder(view);
      }
      return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder1, int position) {
      // Any binding error, such as an index mismatch with the parent's menu list, is printed and
      // leaves the row partly bound.
      try {
        if (holder1 instanceof ItemViewHolder) {
          final ItemViewHolder holder = (ItemViewHolder) holder1;
          TabItem tabItem = tabItems.get(position);
          bindItem(holder, tabItem, position);
        } else if (holder1 instanceof VersionViewHolder) {
          final VersionViewHolder holder = (VersionViewHolder) holder1;
          bindVersion(holder);
        }


      } catch (Exception ex) {
        ex.printStackTrace();
      }

    }

    // the row after the last tab item is the version footer
    @Override
    public int getItemViewType(int position) {
      if (tabItems != null && position == tabItems.size()) {
        return 1;
      } else {
        return 0;
      }
    }

    @Override
    public int getItemCount() {
      return tabItems == null ? 0 : tabItems.size() + 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
      private ImageView icon;
      private TextView titleText;
      private final TextView badgeText;

      public ItemViewHolder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(ru.egslava.blurredview.R.id.icon);
        titleText = (TextView) itemView.findViewById(R.id.more_item_title);
        badgeText = (TextView) itemView.findViewById(R.id.more_item_badge);
      }
    }

    class VersionViewHolder extends RecyclerView.ViewHolder {
      private final TextView versionText;
      private final TextView appModeText;

      public VersionViewHolder(View itemView) {
        super(itemView);
        versionText = (TextView) itemView.findViewById(R.id.more_version);
        appModeText = (TextView) itemView.findViewById(R.id.more_app_mode);
      }
    }


    private void bindVersion(VersionViewHolder holder) {
      try {
        // The "HOD" label shows only when this visibility entry is PRIVATE.
        if (AppConfigHolder.VisibilityLookup.VisibilityEntry.find("isca_pc_conf_2019").visibility
            == AppConfigHolder.VisibilityLookup.Visibility.PRIVATE) {
          holder.appModeText.setVisibility(View.VISIBLE);
          holder.appModeText.setText("HOD");
        } else {
          holder.appModeText.setVisibility(View.GONE);
        }
        String versionName = VersionHelper.getVersionName(holder.versionText.getContext());
        holder.versionText.setText(versionName);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }

    private void bindItem(final ItemViewHolder holder, TabItem tab, int position) {

      holder.titleText.setText(tab.getTitle());
      if (!UiUtils.isEmptyString(tab.getIconUrl())) {
        try {
          // Decodes the icon at about 90x90 without binding it to the view, so the listener sets
          // the bitmap itself.
          ImageSize targetSize = new ImageSize(90, 90);
          NonViewAware imageAware = new NonViewAware(targetSize,
              ViewScaleType.CROP);
          // The URL tag lets a late callback tell whether this recycled holder still shows the
          // same item; stale loads are dropped.
          holder.icon.setTag(tab.getIconUrl());

          ImageLoader.getInstance().displayImage(tab.getIconUrl(), imageAware, new
              SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri,
                View view,
                Bitmap loadedImage) {
              if (imageUri.equalsIgnoreCase((String) holder.icon.getTag())) {
                super.onLoadingComplete(imageUri, view, loadedImage);

                holder.icon.setImageBitmap(loadedImage);
                // Throws if the theme's base colour cannot be parsed; the surrounding catch only
                // prints it.
                ColorUtils.applyTint(Color.parseColor(
                    ThemeManager.getInstance().getEventConfig(ActigageApplication.appContext)
                        .getBaseColour()),
                    holder.icon.getDrawable());
              }
            }
          });
        } catch (Exception ex) {
          ex.printStackTrace();

        }
      }

      // Reads the parent's menu list by the adapter position, so it assumes the menu list is at
      // least as long as the tab list.
      MenuItem linkItem = getMoreFragment().getMenuItems().get(position);
      String linkId = linkItem.getLink() != null ? linkItem.getLink().resourceName : null;
      if (linkId == null) {
        holder.badgeText.setVisibility(View.GONE);
      } else {
        bindBadge(holder, linkId);
      }
    }

    /**
     * Only messaging and notification rows get a count badge. Counts above 99 use the overflow
     * badge, for example 150 shows the overflow label rather than the number. Counts of 0 or less
     * hide the badge.
     */
    private void bindBadge(ItemViewHolder holder, String linkId) {

      if (linkId == null) {
        holder.badgeText.setVisibility(View.GONE);
      } else {
        MenuLinkFragments.ResourceType resourceType = MenuLinkFragments.resourceTypeFor(linkId);
        int count = 0;
        if (resourceType == MenuLinkFragments.ResourceType.MESSAGING) {
          count = counterStore.getMapTotal();
        } else if (resourceType == MenuLinkFragments.ResourceType.NOTIFICATIONS) {
          count = counterStore.getCount();

        } else {
          // Other types keep count at 0, so the final branch hides the badge again.
          holder.badgeText.setVisibility(View.GONE);
        }
        if (count > 99) {
          BadgeDrawable badgeLabel = BadgeFactory.createBadge(2, -1);
          holder.badgeText.setText(badgeLabel.toSpannable());
          holder.badgeText.setVisibility(View.VISIBLE);
        } else if (count > 0) {
          BadgeDrawable badgeLabel = BadgeFactory.createBadge(1,
              count);
          holder.badgeText.setText(badgeLabel.toSpannable());
          holder.badgeText.setVisibility(View.VISIBLE);
        } else {
          holder.badgeText.setVisibility(View.GONE);
        }
      }
    }
  }
}
