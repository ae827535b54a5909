/*
 * Static predicates over stored notification items, testing the link's resource name or the item
 * type.
 */
package com.norrilio.gevx2016.notification.push;

import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.model.NotificationType;

public class NotificationFilters {

	public static boolean isChatLink(NotificationItem item) {
		String resourceName = ResourceType.CHAT.getResourceName();
		// Each part is null-checked before use, so an item with no link or a partial link simply
		// returns false.
		return item.linkItem != null && item.linkItem.id != null
				&& item.linkItem.resourceName != null && item.linkItem.resourceName.equals(resourceName);
	}

	public static boolean isPeopleLink(NotificationItem item) {
		String resourceName = ResourceType.PEOPLE.getResourceName();
		// Same checks as isChatLink, against the people resource name.
		return item.linkItem != null && item.linkItem.id != null
				&& item.linkItem.resourceName != null && item.linkItem.resourceName.equals(resourceName);
	}

	public static boolean isEventType(NotificationItem item) {
		// Case-insensitive comparison; item.type must be non-null or this throws.
		return item.type.equalsIgnoreCase(NotificationType.EVENT.getTypeString());
	}
}
