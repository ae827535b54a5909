/*
 * Shows one photo group as a grid: the group title and category id come from the fragment
 * arguments, and once the view exists the repository is asked for that group's photos. A
 * successful result is stored and drawn, while an empty or failed result empties the stored list.
 * populateGrid only builds a layout manager and adapter when the list holds photos, sizing the
 * columns by screen size.
 */
package com.norrilio.gevx2016.photos.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norrilio.gevx2016.activity.theme.ThemedView;
import com.norrilio.gevx2016.common.MenuManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.fragment.BaseFragment;
import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.photos.adapter.PhotosAdapter;
import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.model.PhotoClickListener;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;

import java.util.List;

import sg.org.isca.isca_practitioners_conference.R;

public class PhotosGridFragment extends BaseFragment {
   @Bind(R.id.photo_list) RecyclerView mPhotosGridView;
   /**
    * Kept static rather than in the arguments Bundle, so every newInstance call replaces it for
    * all instances.
    */
   private static PhotoClickListener clickListener;
   private String photoTitle;
   private String categoryId;
   /**
    * Not set in this class; it must be non-null by onViewCreated, after
    * getAppComponent().visit(this) in onCreate.
    */
   PhotoDataSource photoRepository;
   private List<Photo> photos;
   private PhotosAdapter adapter;

   /**
    * Title and category id survive recreation through the arguments; the listener does not.
    */
   public static PhotosGridFragment newInstance(String photoTitle, String categoryId, PhotoClickListener listener) {
      PhotosGridFragment fragment = new PhotosGridFragment();
      Bundle args = new Bundle();
      args.putString("photo-title", photoTitle);
      args.putString("photo-category-id", categoryId);
      fragment.setArguments(args);
      clickListener = listener;
      return fragment;
   }

   public PhotosGridFragment() {
      // Required empty public constructor
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getAppComponent().visit(this);

      if (getArguments() != null) {
         photoTitle = getArguments().getString("photo-title");
         categoryId = getArguments().getString("photo-category-id");
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_photos_grid, container, false);
      ButterKnife.bind(this, view);

      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Photos are looked up by group title; categoryId is only handed to the adapter.
      photoRepository.getGroupPhotos(photoTitle, new PhotoDataSource.Callback<List<Photo>>() {
         @Override
         public void onSuccess(List<Photo> data) {
            photos = data;
            populateGrid();
         }

         @Override
         public void onEmpty() {
            // Cleared in place rather than replaced, so any holder of this list sees it emptied.
            if (!Validator.isEmptyCollection(photos)) {
               photos.clear();
            }
            populateGrid();
         }

         @Override
         public void onError(Exception cause) {
            if (!Validator.isEmptyCollection(photos)) {
               photos.clear();
            }
            populateGrid();
         }
      });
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
      return MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.PHOTOS);
   }

   /**
    * Same value as getTitle; the conditional returns subtitle unchanged in both cases.
    */
   @Override
   public String getSubtitle() {
      String subtitle = MenuManager.getInstance().getTabTitle(MenuLinkFragments.ResourceType.PHOTOS);

      return subtitle == null ? null : subtitle;
   }
   
   @Override
   public String getScreenName() {
      return MenuLinkFragments.ResourceType.PHOTOS.getResourceName();
   }

   @Override
   protected void refreshContent() {}

   @Override
   protected MenuLinkFragments.ResourceType getMenuType() {
      return MenuLinkFragments.ResourceType.PHOTOS;
   }

   /**
    * Rebuilds the layout manager and adapter on each call; with 3 columns, a view-type-1 item
    * spans all 3 and others take 1, giving 3 photos per row.
    */
   private void populateGrid() {
      if (!Validator.isEmptyCollection(photos)) {
         final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getSpanCount());
         layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
               // Items of view type 1 take the whole row
               return (adapter.getItemViewType(position) == 1) ? layoutManager.getSpanCount() : 1;
            }
         });

         mPhotosGridView.setLayoutManager(layoutManager);
         adapter = new PhotosAdapter(getActivity(), photos, categoryId, clickListener);
         mPhotosGridView.setAdapter(adapter);
         adapter.notifyDataSetChanged();
      }
   }

   private int getSpanCount() {
      // 5 columns for the large size buckets, 3 for all others.
      return isTablet(getActivity()) ? 5 : 3;
   }

   private boolean isTablet(Context context) {
      // Masks the configured size bucket and tests it against 4 and against
      // SCREENLAYOUT_SIZE_LARGE.
      boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
      boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
      return (xlarge || large);
   }
}
