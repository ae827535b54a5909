/*
 * Shows the photo groups as swipeable pages, one PhotosGridFragment per group, driven by
 * PhotoListingPresenter, which loads groups from the repository and calls back into setLoading and
 * showPhotoGroups. Those callbacks move to the UI thread and pick a layout: an empty list shows
 * the no-photos message, one group shows the header with its title, and several groups show the
 * tab strip. Setup order matters: photoRepository must be set before onCreate builds the
 * presenter, and onCreateView creates the pager adapter before the first load because the
 * callbacks and getSubtitle read it. Back presses step to the previous page, and photo taps open
 * PhotoDetailActivity.
 */
package com.norrilio.gevx2016.photos.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.AnalyticsManager;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.ThemeManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BackPressHandler;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.AnalyticsEventType;
import com.norrilio.gevx2016.helpers.AnalyticsHelper;
import com.norrilio.gevx2016.photos.activity.PhotoDetailActivity;
import com.norrilio.gevx2016.photos.contract.PhotoContract;
import com.norrilio.gevx2016.photos.model.PhotoClickListener;
import com.norrilio.gevx2016.photos.model.PhotoGroup;
import com.norrilio.gevx2016.photos.presenter.PhotoListingPresenter;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;
import com.norrilio.gevx2016.widget.ActigageResourceHeaderView;
import com.norrilio.gevx2016.widget.ActigageSmartTitleTabLayout;

import java.util.ArrayList;
import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class PhotoListingPagerFragment extends BaseFragment implements BackPressHandler, PhotoClickListener, PhotoContract.PhotoView {
   @Bind(R.id.pager) ViewPager mViewPager;
   @Bind(R.id.slidingTab) ActigageSmartTitleTabLayout mTabLayout;
   @Bind(R.id.titleBar) ActigageResourceHeaderView mHeaderView;
   @Bind(R.id.no_photos_container) LinearLayout mNoPhotosContainer;
   @Bind(R.id.progress_bar) ProgressBar mProgressBar;
   /**
    * Rebuilt in onCreate from the ordinal stored by newInstance.
    */
   private MenuLinkFragments.LinkSource listingType;
   private PhotoListingPresenter presenter;
   private PhotoPagerAdapter pagerAdapter;
   /**
    * Index of the last page reported by onPageSelected; reapplied to the pager after each reload
    * and used by getSubtitle.
    */
   private int currentPosition = 0;
   /**
    * Neither field is set in this class; photoRepository must be non-null by the time onCreate
    * builds the presenter, after getAppComponent().visit(this).
    */
   PhotoDataSource photoRepository;
   AnalyticsManager tracker;
   
   public PhotoListingPagerFragment() {
      // Required empty public constructor
   }

   private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
         currentPosition = position;
         AnalyticsHelper.sendScreenViewReport(tracker.getTracker(), getTitle(),  pagerAdapter.getPhotoGroups().get(position).getTitle());
         AnalyticsHelper.logFirebaseEvent(tracker.getFirebaseAnalytics(), tracker.getAppName(), AnalyticsEventType.SCREEN_VIEW, getTitle(), pagerAdapter.getPhotoGroups().get(position).getTitle());
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
   };

   /**
    * The enum is stored by ordinal under "type" and read back with values()[...], so reordering
    * LinkSource constants changes what saved arguments mean.
    */
   public static PhotoListingPagerFragment newInstance(MenuLinkFragments.LinkSource listingType) {
      PhotoListingPagerFragment fragment = new PhotoListingPagerFragment();
      Bundle args = new Bundle();
      args.putInt("type", listingType.ordinal());
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Runs before the presenter is built, because the presenter receives photoRepository.
      getAppComponent().visit(this);

      if (getArguments() != null) {
         listingType = MenuLinkFragments.LinkSource.values()[getArguments().getInt("type")];
      }
      
      presenter = new PhotoListingPresenter(this, photoRepository);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_photo_listing_pager, container, false);
      // Must run before the bound views below are used; they are null until then.
      ButterKnife.bind(this, view);
      
      mTabLayout.setTabTextAppearance(R.style.MyCustomTabText);
      mHeaderView.bindHeader(ThemeManager.getInstance(), getTitle().toUpperCase());
      
      mViewPager.addOnPageChangeListener(pageChangeListener);
      // Created before loadPhotos so a callback that arrives fast finds an adapter to fill.
      pagerAdapter = new PhotoPagerAdapter(getChildFragmentManager(), this);
      // force=true skips repository.init(); being the presenter's first call, it also invalidates
      // the repository before loading.
      presenter.loadPhotos(true);

      // Empty title: no group has been chosen yet.
      trackCategoryView("");
      
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Second load, with force=false, so the presenter calls repository.init() first.
      presenter.loadPhotos(false);
   }

   @Override
   public String getTitle() {
      return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.PHOTOS);
   }

   @Override
   public String getSubtitle() {
      // currentPosition comes from the last selected page and may be past the end of a shorter new
      // list, so it is limited to the last group.
      return (!Validator.isEmptyCollection(pagerAdapter.getPhotoGroups())) ? pagerAdapter.getPhotoGroups().get(Math.min(currentPosition, pagerAdapter.getPhotoGroups().size() - 1)).getTitle() : null;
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
   public String getScreenName() {
      return MenuLinkFragments.ResourceType.PHOTOS.getResourceName();
   }

   @Override
   protected void refreshContent() {
      // Same non-forced path as onViewCreated, including repository.init().
      presenter.loadPhotos(false);
   }

   @Override
   protected MenuLinkFragments.ResourceType getMenuType() {
      return MenuLinkFragments.ResourceType.PHOTOS;
   }

   @Override
   public boolean handleBackPressed() {
      boolean result = true;

      // Local value read from the pager; it shadows the field, which only onPageSelected writes.
      int currentPosition = mViewPager.getCurrentItem();
      if (currentPosition > 0) {
         mViewPager.setCurrentItem(--currentPosition);
         mTabLayout.setScrollPosition(currentPosition, 0f, true);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public void showPhotoGroups(final List<PhotoGroup> photoGroups) {
      // Repository callbacks may arrive after the fragment is detached, when getActivity() returns
      // null.
      if (!isAdded()) {
         return;
      }
      
      // Views may only be changed on the main thread, and the callback may come from another
      // thread.
      getActivity().runOnUiThread(new Runnable() {
         @Override
         public void run() {
            // The presenter sends an empty list for both onEmpty and onError, so both land here.
            if (Validator.isEmptyCollection(photoGroups)) {
               mHeaderView.setVisibility(View.VISIBLE);
               mNoPhotosContainer.setVisibility(View.VISIBLE);
               mTabLayout.setVisibility(View.GONE);
               mViewPager.setVisibility(View.GONE);
            } else {
               mNoPhotosContainer.setVisibility(View.GONE);
               mTabLayout.setVisibility(View.VISIBLE);
               mViewPager.setVisibility(View.VISIBLE);

               // Setting the adapter again after swapping the list, together with POSITION_NONE in
               // the adapter, makes every page be rebuilt for the new groups.
               pagerAdapter.setPhotoGroups(photoGroups);
               mViewPager.setAdapter(pagerAdapter);
               
               // ViewPager limits an index past the end to the last page, so a shorter new list is
               // handled.
               mViewPager.setCurrentItem(currentPosition);
               // More than one group shows tabs; exactly one shows the header with that group's
               // title; zero groups never reach this branch.
               if (pagerAdapter.getCount()  > 1) {
                  showTabs(true);
               } else {
                  if (pagerAdapter.getCount() == 1) {
                     mHeaderView.setHeaderTitle(pagerAdapter.getPhotoGroups().get(0).getTitle());
                  }
                  showTabs(false);
               }
               pagerAdapter.notifyDataSetChanged();
            }
         }
      });
   }

   @Override
   public void setLoading(final boolean loading) {
      if (!isAdded()) {
         return;
      }

      getActivity().runOnUiThread(new Runnable() {
         @Override
         public void run() {
            mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
         }
      });
   }

   /**
    * true shows the tab strip linked to the pager and hides the header; false does the reverse
    * without touching the pager.
    */
   private void showTabs(boolean value) {
      if (value) {
         mTabLayout.setVisibility(View.VISIBLE);
         mHeaderView.setVisibility(View.GONE);
         
         mTabLayout.setupWithViewPager(mViewPager);
         mTabLayout.setTabMinWidth(pagerAdapter.getCount());
      } else {
         mTabLayout.setVisibility(View.GONE);
         mHeaderView.setVisibility(View.VISIBLE);
      }
   }
   
   @Override
   public void onPhotoClicked(int position, String categoryId, String title) {
      trackCategoryView(title);
      
      String photoGroupTitle = pagerAdapter.getPhotoGroups().get(mViewPager.getCurrentItem()).getTitle();
      
      Intent intent = new Intent(getActivity(), PhotoDetailActivity.class);
      // Forwards any result this activity was asked for to the launched detail screen.
      intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
      // The detail screen gets the group title, the photo's position in the grid and its category
      // id.
      intent.putExtra("photo-group-title", photoGroupTitle);
      intent.putExtra("selected-photo-position", position);
      intent.putExtra("selected-photo-category-id", categoryId);
      startActivity(intent);
      getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
   }

   /**
    * Sends the same screen view to both analytics services, with this screen's title and title as
    * the detail.
    */
   private void trackCategoryView(String title) {
      AnalyticsHelper.sendScreenViewReport(networkMonitor.getTracker(), getTitle(), title);
      AnalyticsHelper.logFirebaseEvent(tracker.getFirebaseAnalytics(), tracker.getAppName(), AnalyticsEventType.SCREEN_VIEW, getTitle(), title);
   }
   
   /**
    * Pages are built from photoGroups on demand, one PhotosGridFragment per group, keyed by its
    * title and category id.
    */
   private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
      /**
       * Starts empty so getCount and getSubtitle work before the first load.
       */
      private List<PhotoGroup> photoGroups = new ArrayList<>();
      private PhotoClickListener clickListener;

      public PhotoPagerAdapter(FragmentManager fm, PhotoClickListener clickListener) {
         super(fm);
         this.clickListener = clickListener;
      }

      @Override
      public Fragment getItem(int position) {
         return PhotosGridFragment.newInstance(
            photoGroups.get(position).getTitle(),
            photoGroups.get(position).getCategoryId(),
            clickListener
         );
      }

      @Override
      public int getCount() {
         // Guarded because setPhotoGroups accepts any list reference, null included.
         return (photoGroups == null) ? 0 : photoGroups.size();
      }

      @Override
      public int getItemPosition(Object object) {
         // Tells the pager every existing page is stale, so notifyDataSetChanged drops and
         // recreates them all.
         return POSITION_NONE;
      }

      @Override
      public CharSequence getPageTitle(int position) {
         return photoGroups.get(position).getTitle();
      }

      public List<PhotoGroup> getPhotoGroups() {
         // Returns the held list itself; the fragment reads titles from it by page index.
         return photoGroups;
      }

      public void setPhotoGroups(List<PhotoGroup> photoGroups) {
         this.photoGroups = photoGroups;
      }
   }
}
