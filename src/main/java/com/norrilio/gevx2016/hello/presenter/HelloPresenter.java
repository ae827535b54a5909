package com.norrilio.gevx2016.hello.presenter;

import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.Message;

import java.util.List;

/**
 * App-wide hub of hello and chat events: screens register listeners here instead of on the
 * repositories.
 */
public interface HelloPresenter {

    void addHelloStatusListener(HelloStatusListener listener);

    void removeHelloStatusListener(HelloStatusListener listener);

    void addMessageListener(MessageListener listener);

    void removeMessageListener(MessageListener listener);

    void addMessagesListener(MessagesListener listener);

    void removeMessagesListener(MessagesListener listener);

    void addNewMessageListener(NewMessageListener listener);

    void removeNewMessageListener(NewMessageListener listener);

    void addUnreadListener(UnreadListener listener);

    void removeUnreadListener(UnreadListener listener);

    void setUserId(String userId);

    void checkChannelForLatestMessages(String helloId, ChannelHolder holder);

    void handleHelloWithCallback(Hello hello, HelloCallback callback);

    interface HelloStatusListener {
        void onHelloAdded(Hello hello);

        void onHelloRemoved(Hello hello);
    }

    interface MessageListener {
        void onMessage(Hello hello, Message message);
    }

    interface MessagesListener {
        void onMessages(List<Message> messages);
    }

    interface NewMessageListener {
        void onNewMessage(Message message);
    }

    interface UnreadListener {
        void onUnreadCount(String key, int count);
    }

    /**
     * Asks for the channel of a hello and receives it.
     */
    interface ChannelHolder {
        void setChannel(String channel);

        String getChannel();
    }

    interface HelloCallback {
        void onHello(Hello hello);
    }
}
