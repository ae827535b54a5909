/*
 * Carries a delete request: the use case, the timetoken and the original message it applies to,
 * all set once in the constructor and read back through getters.
 */
package com.norrilio.gevx2016.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteNotificationItem {

	/**
	 * Only this field carries Gson annotations; the other two fields keep their Java names.
	 */
	@Expose
	@SerializedName("usecase")
	private NotificationUseCase usecase;

	private Long timetoken;
	private String origmessage;

	public DeleteNotificationItem(NotificationUseCase usecase, Long timetoken, String origmessage){
		this.usecase = usecase;
		this.timetoken = timetoken;
		this.origmessage = origmessage;
	}

	public NotificationUseCase getUsecase() {
		return usecase;
	}

	public Long getTimetoken() {
		return timetoken;
	}

	public String getOrigmessage() {
		return origmessage;
	}

}
