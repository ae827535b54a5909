/*
 * Wraps a list of photos from a job together with its status, which is null until setJob.
 */
package com.norrilio.gevx2016.photos.result;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.photos.model.Photo;

import java.util.List;

public class PhotoJobResult {
   private List<Photo> photos;
   private ResponseStatus job;
   
   public PhotoJobResult(List<Photo> photos) {
      this.photos = photos;
   }
   
   public ResponseStatus getJob() {
      return job;
   }
   
   public void setJob(ResponseStatus job) {
      this.job = job;
   }
   
   public List<Photo> getPhotos() {
      return photos;
   }
}
