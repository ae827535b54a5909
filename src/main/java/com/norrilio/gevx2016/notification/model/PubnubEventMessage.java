/*
 * Gson target for a published message body. It can carry a use case with the timetoken and
 * original message it refers to, plus separate push sections for the pn_gcm and pn_apns gateways.
 */
package com.norrilio.gevx2016.notification.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PubnubEventMessage {

	@Expose
	@SerializedName("usecase")
	private NotificationUseCase usecase;

	@SerializedName("timetoken")
	private Long timetoken;

	@SerializedName("origmessage")
	private String origmessage;

	/**
	 * Both gateway sections share one type, so either is read through getPubnubEventGcmData in the
	 * same way.
	 */
	@SerializedName("pn_gcm")
	private PubnubEventGatewayData pubnubGcmEventMessageContent;

	@SerializedName("pn_apns")
	private PubnubEventGatewayData pubnubApnsEventMessageContent;

	public NotificationUseCase getUsecase() {
		return usecase;
	}

	public Long getTimetoken() {
		return timetoken;
	}

	public String getOrigmessage() {
		return origmessage;
	}

	public PubnubEventGatewayData getPubnubGcmEventMessageContent() {
		return pubnubGcmEventMessageContent;
	}

	public PubnubEventGatewayData getPubnubApnsEventMessageContent() {
		return pubnubApnsEventMessageContent;
	}


}
