/*
 * Holds one named photo group with its category id and photos, as consumed by the listing screens.
 * Equality and hash use only the title, so groups with the same title but different category or
 * photos count as equal. The photo list starts empty and the setter replaces it outright.
 */
package com.norrilio.gevx2016.photos.model;

import com.norrilio.gevx2016.helpers.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoGroup {
   private String title;
   private String categoryId;
   private List<Photo> photos = new ArrayList<>();

   public String getTitle() {
      return title;
   }
   
   public void setTitle(String title) {
      this.title = title;
   }
   
   public List<Photo> getPhotos() {
      return photos;
   }
   
   public void setPhotos(List<Photo> photos) {
      this.photos = photos;
   }
   
   public String getCategoryId() {
      return categoryId;
   }
   
   public void setCategoryId(String categoryId) {
      this.categoryId = categoryId;
   }
   
   @Override
   public String toString() {
      // Renders the group as JSON through the shared JsonHelper.
      return JsonHelper.getInstance().toJson(this);
   }
   
   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PhotoGroup)) {
         return false;
      }
      
      PhotoGroup that = (PhotoGroup) o;
      
      return title != null ? title.equals(that.title) : that.title == null;
   }

   @Override
   public int hashCode() {
      return title != null ? title.hashCode() : 0;
   }
}
