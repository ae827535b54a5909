/*
 * Builds a notification for a hello or meeting push, choosing the path by helloType. For MESSAGE
 * the payload text is parsed as a Hello and passed through the presenter, and the notification is
 * sent from its onHello callback with a people link. For any other type the text is parsed as a
 * Meeting and a meeting-linked notification is sent at once. Both paths send only when the session
 * is authorized.
 */
package com.norrilio.gevx2016.notification.push;

import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloConfig;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter.HelloCallback;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.hello.utils.HelloJsonParser;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.notification.model.PushNotification;
import com.norrilio.gevx2016.notification.model.PushNotificationBuilder;
import com.norrilio.gevx2016.account.SessionState;

public class HelloPushSource implements PushNotificationSource {

    private SessionState session;
    private HelloPresenter helloRepository;
    /**
     * Holds the JSON text of the hello or meeting taken from the push extras, not a plain id.
     */
    private String helloId;
    private String message;
    private com.norrilio.gevx2016.hello.model.HelloConfig.Type helloType;

    public HelloPushSource(SessionState session, HelloPresenter helloRepository,
                           String helloId, String message,
                           HelloConfig.Type helloType) {
        this.session = session;
        this.helloRepository = helloRepository;
        this.helloId = helloId;
        this.message = message;
        this.helloType = helloType;
    }

    @Override
    public void deliver(final PushNotificationCallback callback) {
        // Any type other than MESSAGE, such as MEETING, falls to the meeting branch.
        if (helloType == HelloConfig.Type.MESSAGE) {
            Hello hello = HelloJsonParser.deserializeHello(helloId);

            // The notification is built inside onHello, so it depends on the presenter calling
            // back.
            helloRepository.handleHelloWithCallback(hello, new HelloCallback() {

                @Override
                public void onHello(Hello hello) {
                    // The authorization check guards getUser, whose id picks the other party of
                    // the conversation as the link target.
                    if (session.isAuthorized()) {
                        // The link points at the other party's profile under the people resource;
                        // the id comes from the message hash.
                        PushNotification notification = new PushNotificationBuilder()
                                .setMessage(message)
                                .setLinkId(
                                        ConversationFilter.getHelloOtherParty(hello, session.getUser().getId()))
                                .setLinkResource(ResourceType.PEOPLE.getResourceName()).createPushNotification();
                        callback.send(notification);
                    }
                }
            });


        } else {
            // Parsed before the authorization check, so parsing runs even when nothing is sent.
            Meeting meeting = HelloJsonParser.deserializeMeeting(helloId);
            if (session.isAuthorized()) {
                // Links to the meeting resource with the meeting's other party as id.
                PushNotification notification = new PushNotificationBuilder().setMessage(message)
                        .setLinkId(
                                ConversationFilter.getMeetingOtherParty(meeting, session.getUser().getId()))
                        .setLinkResource(ResourceType.MEETING.getResourceName()).createPushNotification();
                callback.send(notification);
            }

        }
    }
}
