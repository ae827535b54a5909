/*
 * Turns a chat push into a notification through two asynchronous steps. deliver asks the presenter
 * to check the channel for helloId, handing it a ChannelHolder whose channel key comes from the
 * callback's getHelloKey. When the presenter supplies a channel, the latest message on it is
 * fetched, and only if the session is authorized and someone else sent it is a chat-linked
 * notification built from the pushed text and sent.
 */
package com.norrilio.gevx2016.notification.push;

import com.norrilio.gevx2016.fragment.MenuLinkFragments.ResourceType;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter;
import com.norrilio.gevx2016.hello.presenter.HelloPresenter.ChannelHolder;
import com.norrilio.gevx2016.hello.repository.BaseRepository.ResultCallback;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.notification.model.PushNotification;
import com.norrilio.gevx2016.notification.model.PushNotificationBuilder;
import com.norrilio.gevx2016.account.SessionState;

public class ChatPushSource implements PushNotificationSource {

    private HelloPresenter helloRepository;
    private SessionState session;
    private MessageRepository messageRepository;
    private String helloId;
    private String message;

    public ChatPushSource(HelloPresenter helloRepository, SessionState session,
            MessageRepository messageRepository, String helloId, String message) {
        this.helloRepository = helloRepository;
        this.session = session;
        this.messageRepository = messageRepository;
        this.helloId = helloId;
        this.message = message;
    }

    @Override
    public void deliver(final PushNotificationCallback callback) {
        // Nothing else happens until the presenter calls setChannel; if it never does, no
        // notification is sent.
        helloRepository.checkChannelForLatestMessages(helloId, new ChannelHolder() {
            @Override
            public void setChannel(String channel) {
                // The fetched message is used only to check the sender; the notification text
                // comes from the push payload, not from the result.
                messageRepository.fetchMessage(channel, new ResultCallback<Message>() {
                    @Override
                    public void onResult(Message result) {
                        // Messages sent by the current user do not trigger a notification
                        if (session.isAuthorized() && !result.getSenderId().equalsIgnoreCase(session.getUser().getId())) {
                            // No id is set, so the notification id is the hash of the pushed
                            // message text.
                            PushNotification notification = new PushNotificationBuilder()
                                    .setMessage(message)
                                    .setLinkId(helloId)
                                    .setLinkResource(ResourceType.CHAT.getResourceName())
                                    .createPushNotification();

                            callback.send(notification);
                        }
                    }

                    // Errors are swallowed, so a failed fetch produces no notification and no
                    // further call.
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


            }

            @Override
            public String getChannel() {
                // Reads the key from the callback each time the presenter asks.
                return callback.getHelloKey();
            }
        });

    }
}
