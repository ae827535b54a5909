/*
 * Lists the use cases a message may declare; Gson maps the JSON string "delete" to DELETE.
 */
package com.norrilio.gevx2016.notification.model;

import com.google.gson.annotations.SerializedName;

public enum NotificationUseCase {

	@SerializedName("delete")
	DELETE
}
