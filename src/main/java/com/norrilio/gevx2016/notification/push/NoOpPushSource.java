/*
 * Fallback source whose deliver never calls the callback, so no notification results.
 */
package com.norrilio.gevx2016.notification.push;

public class NoOpPushSource implements PushNotificationSource {
	@Override
	public void deliver(PushNotificationCallback callback) {

	}
}
