/*
 * Repository that combines a remote and a local message source. Reads of single messages, pages,
 * unread counts and read state go to the local store. History loads, sends and live updates go to
 * the remote source, and each message they return is written into the local store before the
 * caller hears of it. Background writes report their errors only to the stack trace, so callers
 * see remote failures but never local save failures.
 */
package com.norrilio.gevx2016.hello.datasource;

import com.norrilio.gevx2016.hello.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages come from PubNub (remote) and are kept in the local store, which serves pages, counts
 * and read state.
 */
public class CachedMessageRepository implements MessageRepository {

    /**
     * Network side: history fetches, publishing, deletion and the live subscription.
     */
    private final MessageDataSource remote;

    /**
     * Persistent side: the only source of paged reads, single-message lookups, unread counts and
     * sync flags.
     */
    private final MessageDataSource local;

    /**
     * Shared callback for saves started by this class. Success is ignored and an error is only
     * printed, so a failed local write never reaches the caller's callback.
     */
    private final VoidCallback ignore = new VoidCallback() {
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
        }
    };

    public CachedMessageRepository(MessageDataSource remote, MessageDataSource local) {
        this.remote = remote;
        this.local = local;
    }

    @Override
    public void unregisterListener(ChangeListener<List<Message>> changeListener) {
        local.unregisterListener(changeListener);
    }

    @Override
    public void fetchMessage(String key, ResultCallback<Message> callback) {
        // Served from local storage only, so a message that was never saved through this
        // repository is not found here.
        local.fetchMessage(key, callback);
    }

    @Override
    public void loadMessagesSince(String key, Long time, ListCallback<List<Message>> callback) {
        // Each batch the remote returns is saved under key before it is forwarded to callback.
        remote.loadMessagesSince(key, time, saving(key, callback));
    }

    @Override
    public void loadMessagesBefore(String key, Long time, ListCallback<List<Message>> callback) {
        remote.loadMessagesBefore(key, time, saving(key, callback));
    }

    /**
     * Paging reads only the local store, so it returns just what earlier remote loads, sends and
     * live updates have saved.
     */
    @Override
    public void loadMessages(String channel, int page, int size, ListCallback<List<Message>> callback) {
        local.loadMessages(channel, page, size, callback);
    }

    @Override
    public void sendMessage(final String key, Message message, final ResultCallback<Message> callback) {
        // The message the remote reports back, not the one passed in, is what gets stored. That
        // stored copy carries whatever the remote filled in.
        remote.sendMessage(key, message, new ResultCallback<Message>() {
            @Override
            public void onResult(Message result) {
                // The save is started before the caller's onResult, and its outcome goes to the
                // ignore callback.
                save(key, result);
                callback.onResult(result);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Live messages are stored before the listener hears of them.
     */
    @Override
    public void registerListener(final ChangeListener<Message> changeListener) {
        // The caller's listener is wrapped, so every live message is first queued for local
        // storage under its channel. Errors pass through without any store write.
        remote.registerListener(new ChangeListener<Message>() {
            @Override
            public void onResult(String channel, Message message) {
                save(channel, message);
                changeListener.onResult(channel, message);
            }

            @Override
            public void onError(String channel, Exception e) {
                changeListener.onError(channel, e);
            }
        });
    }

    @Override
    public void deleteMessage(String key, String token) {
        // Only the remote source is asked to delete; this method does not touch the local copy.
        remote.deleteMessage(key, token);
    }

    @Override
    public void saveMessages(String key, List<Message> messages, VoidCallback callback) {
        // Straight to local storage, with the caller's own callback, unlike the internal saves
        // that use ignore.
        local.saveMessages(key, messages, callback);
    }

    @Override
    public void clear() {
        local.clear();
    }

    @Override
    public void countUnread(String key, ResultCallback<Integer> callback) {
        local.countUnread(key, callback);
    }

    @Override
    public void setSynced(String key, boolean synced) {
        local.setSynced(key, synced);
    }

    @Override
    public void setReactionListener(ReactionCallback reactionListener) {
        local.setReactionListener(reactionListener);
    }

    /**
     * A channel that was just opened: its history is fetched into the local store.
     */
    @Override
    public void recordPendingKey(String key) {
        // A null time asks the remote for history with no upper bound. The inner callback does
        // nothing, so the only lasting effect is the local save done by saving.
        remote.loadMessagesBefore(key, null, saving(key, new ListCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> data) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Exception e) {
            }
        }));
    }

    private void save(String key, Message message) {
        // saveMessages takes a list, so a single message is wrapped in a one-element list.
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        local.saveMessages(key, messages, ignore);
    }

    /**
     * Decorator for remote list callbacks. Each batch in onResult is handed to the local store and
     * then to the original callback, in that order. onComplete and onError pass straight through
     * without touching storage.
     */
    private ListCallback<List<Message>> saving(final String key, final ListCallback<List<Message>> callback) {
        return new ListCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> data) {
                local.saveMessages(key, data, ignore);
                callback.onResult(data);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        };
    }
}
