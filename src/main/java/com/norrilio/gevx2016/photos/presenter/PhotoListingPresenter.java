/*
 * Loads photo groups from the repository and pushes them to the view, turning the loading state on
 * before the request and off after each outcome. Empty and failed loads both show an empty list,
 * so the view has a single no-photos path.
 */
package com.norrilio.gevx2016.photos.presenter;

import com.norrilio.gevx2016.photos.contract.PhotoContract;
import com.norrilio.gevx2016.photos.model.PhotoGroup;
import com.norrilio.gevx2016.photos.repo.PhotoDataSource;

import java.util.ArrayList;
import java.util.List;

public class PhotoListingPresenter {
   private PhotoDataSource repository;
   private PhotoContract.PhotoView view;
   /**
    * Ensures the repository is invalidated only on the first load by this presenter.
    */
   private boolean firstLoad = true;
   
   public PhotoListingPresenter(PhotoContract.PhotoView view, PhotoDataSource repository) {
      this.view = view;
      this.repository = repository;
   }

   /**
    * force=false calls repository.init() first; the fragment calls true then false, so the first
    * load invalidates and loads forced, the second inits and loads unforced.
    */
   public void loadPhotos(boolean force) {
      if (!force) {
         repository.init();
      }
      
      view.setLoading(true);
      if (firstLoad) {
         repository.invalidate();
         firstLoad = false;
      }
      
      repository.loadPhotos(force, new PhotoDataSource.Callback<List<PhotoGroup>>() {
         @Override
         public void onSuccess(List<PhotoGroup> photoGroups) {
            view.setLoading(false);
            view.showPhotoGroups(photoGroups);
         }
         
         @Override
         public void onEmpty() {
            view.setLoading(false);
            view.showPhotoGroups(new ArrayList<PhotoGroup>());
         }
         
         @Override
         public void onError(Exception cause) {
            view.setLoading(false);
            view.showPhotoGroups(new ArrayList<PhotoGroup>());
         }
      });
   }
}
