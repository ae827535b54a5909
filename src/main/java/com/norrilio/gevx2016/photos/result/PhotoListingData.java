/*
 * Carries the photo categories from a listing job plus the job's status; both are null until their
 * setters run.
 */
package com.norrilio.gevx2016.photos.result;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.photos.model.PhotoCategory;

import java.util.List;

public class PhotoListingData {
   private List<PhotoCategory> categories;
   private ResponseStatus job;
   
   public List<PhotoCategory> getCategories() {
      return categories;
   }
   
   public void setCategories(List<PhotoCategory> categories) {
      this.categories = categories;
   }
   
   public ResponseStatus getJob() {
      return job;
   }
   
   public void setJob(ResponseStatus job) {
      this.job = job;
   }
}
