/*
 * Holds the message, title and link that Gson fills from a gateway's data object, matched by field
 * name.
 */
package com.norrilio.gevx2016.notification.model;

import com.norrilio.gevx2016.model.LinkItem;

public class PubnubEventGcmData {

	private String message;
	private String title;

	private LinkItem link;

	public String getMessage() {
		return message;
	}

	public LinkItem getLink() {
		return link;
	}

	public String getTitle() {
		return title;
	}

}
