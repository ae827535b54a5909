/*
 * Bundles a batch of notification items with a list of timestamp strings for deletions and a size
 * value, all fixed at construction and exposed only through getters.
 */
package com.norrilio.gevx2016.notification.model;

import java.util.List;

public class PubnubNotificationsModel {

	private List<NotificationItem> notificationItems;

	private List<String> deleteNotificationItemsTimeStampList;

	/**
	 * Stored exactly as passed; nothing here ties it to the length of either list.
	 */
	private int arraySize;

	public PubnubNotificationsModel(List<NotificationItem> notificationItems, List<String> deleteNotificationItemsTimeStampList, int arraySize){
		this.notificationItems = notificationItems;
		this.deleteNotificationItemsTimeStampList = deleteNotificationItemsTimeStampList;
		this.arraySize = arraySize;
	}

	public List<NotificationItem> getNotificationItems() {
		return notificationItems;
	}

	public List<String> getDeleteNotificationItemsTimeStampList() {
		return deleteNotificationItemsTimeStampList;
	}

	public int getArraySize() {
		return arraySize;
	}

}
