/*
 * One history entry: Gson reads its "message" object into a PubnubEventMessage and its timetoken
 * by field name.
 */
package com.norrilio.gevx2016.notification.model;

import com.google.gson.annotations.SerializedName;

public class PubnubEventHistory {

	@SerializedName("message")
	private PubnubEventMessage pubnubEventMessage;

	private Long timetoken;

	public PubnubEventMessage getPubnubEventMessage() {
		return pubnubEventMessage;
	}

	public Long getTimetoken() {
		return timetoken;
	}

}
