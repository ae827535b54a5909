/*
 * A push source builds a notification, now or later, and passes it to the callback's send;
 * getHelloKey lets a source ask the receiver for a channel key.
 */
package com.norrilio.gevx2016.notification.push;

import com.norrilio.gevx2016.notification.model.PushNotification;

public interface PushNotificationSource {

	void deliver(PushNotificationCallback callback);

	interface PushNotificationCallback {

		String getHelloKey();

		void send(PushNotification pushNotification);
	}
}
