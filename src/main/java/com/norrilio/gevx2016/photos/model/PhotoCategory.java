/*
 * Holds a photo category mapped from JSON (id, name, order) and sorts ascending by order.
 */
package com.norrilio.gevx2016.photos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhotoCategory implements Serializable, Comparable {
   @SerializedName("id")
   private String categoryId;
   @SerializedName("name")
   private String name;
   @SerializedName("order")
   private Integer order;
   
   @Override
   public int compareTo(Object o) {
      return this.compareByOrder((PhotoCategory) o);
   }
   
   public String getCategoryId() {
      return categoryId;
   }
   
   public String getName() {
      return name;
   }
   
   public Integer getOrder() {
      return order;
   }
   
   /**
    * Returns the difference of the two orders: 2 against 5 gives -3, so order 2 sorts first.
    */
   public int compareByOrder(PhotoCategory category) {
      return getOrder().intValue() - category.getOrder().intValue();
   }
}
