package com.norrilio.gevx2016.hello.datasource.local;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.hello.datasource.MessageDataSource;
import com.norrilio.gevx2016.hello.model.Message;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Local message store backed by the DataRepository; queries run on the disk executor and most
 * results are delivered on the main thread.
 */
public class LocalMessageDataSource implements MessageDataSource {

    private DataRepository database;

    private AppExecutors executors;

    private SessionState userSession;

    private ChangeListener<List<Message>> callback;

    private MessageDataSource.ReactionCallback listener;

    public LocalMessageDataSource(DataRepository database, AppExecutors executors, SessionState userSession){
        this.database = database;
        this.executors = executors;
        this.userSession = userSession;
    }

    @Override
    public void unregisterListener(ChangeListener<List<Message>> changeListener) {
        // Stores the given listener rather than clearing it; saveMessages reports newly created
        // messages to whatever is held here.
        this.callback = changeListener;
    }

    @Override
    public void fetchMessage(final String id, final ResultCallback<Message> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the main thread; a missing message is reported through onComplete
                    // instead of onResult.
                    final Message message = database.getLatestMessage(id);
                    executors.getMainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (message != null) {
                                callback.onResult(message);
                            } else {
                                callback.onComplete();
                            }
                        }
                    });
                } catch (SQLException e) {
                    e.printStackTrace();
                    // This error path calls back on the disk thread, not the main thread as the
                    // success path does.
                    callback.onError(e);
                }
            }
        };
        executors.getDiskIO().execute(runnable);
    }

    @Override
    public void loadMessagesSince(String key, Long time, ListCallback<List<Message>> callback) {
        throw new IllegalStateException("Should use Messages Remote Datasource");
    }

    @Override
    public void loadMessagesBefore(String key, Long time, ListCallback<List<Message>> callback) {
        throw new IllegalStateException("Should use Messages Remote Datasource");
    }

    @Override
    public void loadMessages(final String channel, final int page, final int size, final ListCallback<List<Message>> callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The query orders rows by the "timestamp" column; the false flag is passed
                    // straight to getMessages.
                    final List<Message> list = database.getMessages(channel, page, size, "timestamp", false);
                    executors.getMainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // An empty page ends with onComplete; a non-empty list larger than the
                            // page number gets no callback at all.
                            if(list.isEmpty()) {
                                callback.onComplete();
                            } else if(list.size() <= page) {
                                callback.onResult(list);
                            }
                        }
                    });
                } catch (SQLException e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            }
        };
        executors.getDiskIO().execute(runnable);
    }

    @Override
    public void sendMessage(String key, Message message, ResultCallback<Message> callback) {
        //NO-OP
    }

    @Override
    public void registerListener(ChangeListener changeListener) {
        //No-OP
    }

    @Override
    public void deleteMessage(String key, String timetoken) {
        //NO-OP
    }

    //Stores the given messages and notifies listeners about newly created ones

    @Override
    public void saveMessages(final String key, final List<Message> messages, final VoidCallback callback) {

        // Nothing is written and the callback never fires when the list is empty or the session is
        // not authorized.
        if(Validator.isEmptyCollection(messages)) return;
        if(!userSession.isAuthorized()) return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    List<Message> filtered = new ArrayList<Message>();
                    for (Message message : messages) {

                        // A stored copy that equals the incoming message passes its read flag on,
                        // so a re-save keeps the read state.
                        Message existing = database.getMessage(message.getId());

                        if(existing != null && message.equals(existing)) {
                            message.setRead(existing.isRead());
                        }

                        // Only rows reported as created are collected; updates to rows already
                        // stored are not passed to listeners.
                        if (database.saveMessage(message).isCreated()) {
                            filtered.add(message);
                        }
                    }

                    if (listener != null && !filtered.isEmpty()) {
                        if (userSession.getUser() != null) {
                            // The unread count is only recomputed when something new was stored
                            // and a user is present.
                            long unread = database.countUnreadMessages(key, userSession.getUser().getId());
                            listener.onReaction(key, (int) unread);
                        }
                    }

                    if(LocalMessageDataSource.this.callback != null) {
                        // Change notifications and onComplete are called on the disk thread.
                        if(!filtered.isEmpty()) LocalMessageDataSource.this.callback.onResult(key, filtered);
                    }

                    callback.onComplete();
                } catch (SQLException e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            }
        };

        executors.getDiskIO().execute(runnable);
    }

    @Override
    public void clear() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Deletes every Message row, not only those for one key; failures are only
                    // printed.
                    TableUtils.clearTable(database.getHelper().getConnectionSource(), Message.class);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
        executors.getDiskIO().execute(runnable);
    }

    @Override
    public void countUnread(final String key, final ResultCallback<Integer> callback) {
        // With no authorized session, or no user inside the runnable, the callback is never
        // called.
        if(!userSession.isAuthorized()) return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    if (userSession.getUser() != null) {
                        final long unread = database.countUnreadMessages(key, userSession.getUser().getId());
                        executors.getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The long count is narrowed to int, so counts above
                                // Integer.MAX_VALUE would wrap.
                                callback.onResult((int) unread);
                            }
                        });
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
        executors.getDiskIO().execute(runnable);
    }

    //Updates the stored state for the key and reports the new unread count

    @Override
    public void setSynced(final String key, final boolean synced) {
        if(!userSession.isAuthorized()) return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike saveMessages, this does not check getUser() for null before reading
                    // the user's id.
                    database.markMessagesRead(key, synced);
                    if (listener != null) {
                        long unread = database.countUnreadMessages(key, userSession.getUser().getId());
                        listener.onReaction(key, (int) unread);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
        executors.getDiskIO().execute(runnable);
    }

    @Override
    public void setReactionListener(ReactionCallback reactionListener) {
        this.listener = reactionListener;
    }
}
