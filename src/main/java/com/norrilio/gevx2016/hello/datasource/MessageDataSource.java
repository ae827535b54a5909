package com.norrilio.gevx2016.hello.datasource;

import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.hello.repository.BaseRepository;

import java.util.List;

/**
 * Chat message source, keyed by channel; implemented by a local store and by PubNub.
 */
public interface MessageDataSource extends BaseRepository {

    void unregisterListener(ChangeListener<List<Message>> changeListener);

    void fetchMessage(String key, ResultCallback<Message> callback);

    /**
     * time may be null. Results are in pages, ended by onComplete.
     */
    void loadMessagesSince(String key, Long time, ListCallback<List<Message>> callback);

    /**
     * recordPendingKey calls this with a null time.
     */
    void loadMessagesBefore(String key, Long time, ListCallback<List<Message>> callback);

    void loadMessages(String channel, int page, int size, ListCallback<List<Message>> callback);

    void sendMessage(String key, Message message, ResultCallback<Message> callback);

    void registerListener(ChangeListener<Message> changeListener);

    void deleteMessage(String key, String token);

    /**
     * Saves a batch under a channel key. The callback reports completion or failure.
     */
    void saveMessages(String key, List<Message> messages, VoidCallback callback);

    void clear();

    /**
     * Counts messages of a channel that are not read yet.
     */
    void countUnread(String key, ResultCallback<Integer> callback);

    void setSynced(String key, boolean synced);

    void setReactionListener(ReactionCallback reactionListener);

    /**
     * Changes on a channel.
     */
    interface ChangeListener<T> {
        void onResult(String channel, T data);

        void onError(String channel, Exception e);
    }

    /**
     * Pages of results; onComplete when no (more) results come.
     */
    interface ListCallback<T> {
        void onResult(T data);

        void onComplete();

        void onError(Exception e);
    }

    /**
     * The timetoken of a published message.
     */
    interface PublishCallback {
        void onComplete(long timetoken);

        void onError(Exception e);
    }

    /**
     * New unread count of a channel.
     */
    interface ReactionCallback {
        void onReaction(String key, int unreadCount);
    }

    /**
     * Reports completion or failure, with no result.
     */
    interface VoidCallback {
        void onComplete();

        void onError(Exception e);
    }
}
