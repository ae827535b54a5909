/*
 * Holds one photo as mapped from JSON field names by Gson: id, image and thumbnail URLs, caption,
 * category ids, a sort order and an update time. Sorting goes by order, then by update time with
 * newer first.
 */
package com.norrilio.gevx2016.photos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class Photo implements Serializable, Comparable {
   @SerializedName("id")
   private String photoId;
   @SerializedName("imageUrl")
   private String imageUrl;
   @SerializedName("thumbUrl")
   private String thumbUrl;
   @SerializedName("caption")
   private String caption;
   @SerializedName("categories")
   private ArrayList<String> categories;
   @SerializedName("order")
   private Integer order;
   @SerializedName("updatedAt")
   @Expose
   private Date updatedAt;

   @Override
   public int compareTo(Object another) {
      return compareByOrderThenDate((Photo) another);
   }

   public String getPhotoId() {
      return photoId;
   }

   public String getImageUrl() {
      return imageUrl;
   }

   public String getThumbUrl() {
      return thumbUrl;
   }

   public String getCaption() {
      return caption;
   }

   public ArrayList<String> getCategories() {
      return categories;
   }

   public Date getUpdatedAt() {
      return updatedAt;
   }

   /**
    * Orders 1 and 3 give a negative result, so order 1 sorts first; with equal or missing orders,
    * the later updatedAt sorts first.
    */
   public int compareByOrderThenDate(Photo photo) {
      int result = compareOrders(this, photo);
      // Equal order: newest first
      return (result == 0)
         ? photo.getUpdatedAt().compareTo(getUpdatedAt())
         : result;
   }

   /**
    * Returns 0 when either order is null, which hands the decision to the date comparison.
    */
   private static int compareOrders(Photo current, Photo opposing) {
      return (current.order != null && opposing.order != null)
         ? current.order.compareTo(opposing.order)
         : 0;
   }
}
