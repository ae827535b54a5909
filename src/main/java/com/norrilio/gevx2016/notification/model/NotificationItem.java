/*
 * ORMLite maps this class to the notifications table, keyed by id, with a linked LinkItem row.
 * Items sort newest first by timestamp, and equality and hashing use only id.
 */
package com.norrilio.gevx2016.notification.model;

import com.norrilio.gevx2016.model.LinkItem;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "notifications") public class NotificationItem
		implements Comparable<NotificationItem> {
	@DatabaseField
	public String icon;
	@DatabaseField
	public String title;
	@DatabaseField(id = true)
	public String id;
	@DatabaseField
	public long timestamp;
	/**
	 * ORMLite creates the LinkItem row on insert if needed and reloads it when this item is read.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	public LinkItem linkItem;
	@DatabaseField
	public String type;
	@DatabaseField
	public String description;
	@DatabaseField
	public boolean isRead;
	@DatabaseField
	public boolean isDeleted;

	// Newest first
	@Override public int compareTo(NotificationItem another) {
		// For this.timestamp 100 and another.timestamp 200 the difference is 100, so this returns
		// 1 and the older item sorts after the newer one.
		long difference = another.timestamp - timestamp;

		if (difference == 0) {
			return 0;
		}

		return difference > 0 ? 1 : -1;
	}

	@Override public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		NotificationItem that = (NotificationItem) o;

		// Only id is compared, so two items with the same id but different read or deleted flags
		// are equal; id must be non-null here.
		return id.equals(that.id);
	}

	@Override public int hashCode() {
		return id.hashCode();
	}
}
