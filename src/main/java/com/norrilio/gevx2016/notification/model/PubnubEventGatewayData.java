/*
 * Wraps one gateway's push section, whose "data" object Gson reads into a PubnubEventGcmData.
 */
package com.norrilio.gevx2016.notification.model;

import com.google.gson.annotations.SerializedName;

public class PubnubEventGatewayData {

	@SerializedName("data")
	private PubnubEventGcmData pubnubEventGcmData;

	public PubnubEventGcmData getPubnubEventGcmData() {
		return pubnubEventGcmData;
	}

}
