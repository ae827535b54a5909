/*
 * Chooses a push source from the keys in a push Bundle and passes it the shared presenter,
 * session, message repository and notifier.
 */
package com.norrilio.gevx2016.notification.push;

import android.os.Bundle;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.account.SessionState;

public class PushNotificationSourceFactory {

    private final HelloPresenter helloRepository;
    private final SessionState session;
    private MessageRepository messageRepository;
    private final NotificationContract notifier;

    public PushNotificationSourceFactory(HelloPresenter helloRepository,
            SessionState session,
            MessageRepository messageRepository, NotificationContract notifier) {
        this.helloRepository = helloRepository;
        this.session = session;
        this.messageRepository = messageRepository;
        this.notifier = notifier;
    }

    // Picks the source based on which keys the push payload carries
    public PushNotificationSource createSource(Bundle extras) {
        // The checks run in order and the first match wins: a helloId beats everything, so a
        // bundle with both helloId and meeting yields a chat source.
        if (extras.get("helloId") != null) {
            return new ChatPushSource(helloRepository, session, messageRepository, extras.getString("helloId"), extras.getString("message"));
        } else if (extras.get("hello") != null && Validator.isNull(extras.get("meeting"))) {
            return new HelloPushSource(session, helloRepository, extras.getString("hello"), extras.getString("message"), HelloConfig.Type.MESSAGE);
        } else if (extras.get("meeting") != null) {
            return new HelloPushSource(session, helloRepository, extras.getString("meeting"), extras.getString("message"), HelloConfig.Type.MEETING);
        } else if (extras.getString("message") != null) {
            return new LinkPushSource(notifier, extras.getString("title"), extras.getString("message"), extras.getString("link"));
        }
        // A bundle with none of these keys, such as one with only a title, gets a source that
        // sends nothing.
        return new NoOpPushSource();
    }
}
