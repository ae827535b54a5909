/*
 * Coordinates hellos between a local and a remote HelloRepository, and keeps two in-memory
 * indexes: helloById by hello id, and helloByKey by the other party that ConversationFilter
 * reports for the current user. loadHellos answers from memory when the cache is filled and not
 * stale; otherwise it reads local storage and then refreshes from remote, and a remote result
 * replaces both indexes and the local store. saveHello and saveHellos write to memory and local
 * storage. send, accept and decline go to remote first and update the cache on success. Remote
 * pushes reach the listener only through internalListener, which saves each hello first.
 */
package com.norrilio.gevx2016.hello;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.datasource.MessageRepository;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloReaction;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HelloRepositoryImpl
        implements
        HelloRepository {
    /**
     * This is the outside listener; while it is null, remote pushes are not forwarded. Set it only
     * through setListener, which also decides whether internalListener is registered with remote.
     */
    HelloChannelCallback<Hello> listener;

    /**
     * This stays null until the first save or replace, and a null map sends loadHellos to local
     * storage. Because it is a LinkedHashMap, loadHellos returns hellos in the order they were
     * inserted.
     */
    Map<String, Hello> helloById;

    /**
     * This is keyed by other party, so two hellos with ids a and b for the same other party leave
     * two entries in helloById but only b here.
     */
    Map<String, Hello> helloByKey;

    private HelloRepository remote;

    private HelloRepository local;

    private MessageRepository channelManager;

    private PeopleDataSource peopleStore;

    private NotificationContract notificationManager;

    /**
     * For each remote push, the hello is saved to both indexes and to local storage before the
     * listener sees it, so getHelloById already finds it inside the listener's onSuccess. Errors
     * are only forwarded.
     */
    HelloChannelCallback<Hello> internalListener = new HelloChannelCallback<Hello>() {
        @Override
        public void onSuccess(
                String channel, Hello data) {
            saveHello(data);
            if (listener != null) {
                listener.onSuccess(channel, data);
            }
        }

        @Override
        public void onError(String channel, Exception e) {
            if (listener != null) {
                listener.onError(channel, e);
            }
        }
    };

    private final SessionState userSession;

    /**
     * When true, the next signed-in loadHellos re-reads local and remote storage instead of
     * answering from memory. invalidate, signing out and a local-data replaceHellos set it; only a
     * remote refresh clears it.
     */
    boolean stale = false;

    public HelloRepositoryImpl(
            NotificationContract notificationManager, HelloRepository local,
            HelloRepository remote, MessageRepository channelManager,
            PeopleDataSource peopleStore, SessionState userSession) {
        this.remote = remote;
        this.local = local;
        this.channelManager = channelManager;
        this.peopleStore = peopleStore;
        this.notificationManager = notificationManager;
        this.userSession = userSession;
    }

    @Override
    public void loadHellos(final String key, final ListCallback<List<Hello>> callback) {
        // When the user is signed out, the cache is emptied and marked stale, so the next
        // signed-in load rebuilds from storage instead of reusing these entries.
        if (!userSession.isAuthorized()) {
            stale = true;
            if (!Validator.isEmptyMap(helloById)) {
                helloById.clear();
            }
            if (!Validator.isEmptyMap(helloByKey)) {
                helloByKey.clear();
            }
            callback.onEmpty();
        }
        else if (stale || helloById == null) {
            local.loadHellos(key, new ListCallback<List<Hello>>() {
                @Override
                public void onSuccess(List<Hello> result) {
                    // If the session ends while the local load is running, the callback gets no
                    // call at all.
                    if (HelloRepositoryImpl.this.userSession.isAuthorized()) {
                        List<Hello> items = ConversationFilter.filterHellos(
                                HelloRepositoryImpl.this.userSession.getUser()
                                        .getId(), HelloStatus.NONE,
                                new ArrayList<>(result), peopleStore);

                        // Non-empty local data is delivered at once and marked stale, and
                        // refreshHellos follows. The same callback can therefore get onSuccess
                        // twice: first from local data, then from remote (or onEmpty or onError
                        // from the remote step).
                        if (!Validator.isEmptyCollection(items)) {
                            replaceHellos(items, true);
                            callback.onSuccess(items);
                            refreshHellos(key, callback);
                        }
                        else {
                            refreshHellos(key, callback);
                        }
                    }
                }

                @Override
                public void onEmpty() {
                    refreshHellos(key, callback);
                }

                // Local failures fall back to a remote refresh.
                @Override
                public void onError(Exception e) {
                    refreshHellos(key, callback);
                }
            });
        }
        else {
            // A copy is returned, so callers can change the list without altering the cache.
            if (!Validator.isEmptyCollection(helloById.values())) {
                callback.onSuccess(new ArrayList<>(helloById.values()));
            }
            else {
                callback.onEmpty();
            }
        }
    }

    @Override
    public void refreshHellos(final String key, final ListCallback<List<Hello>> callback) {
        remote.loadHellos(key, new ListCallback<List<Hello>>() {
            @Override
            public void onSuccess(List<Hello> result) {
                if (HelloRepositoryImpl.this.userSession.isAuthorized()) {
                    List<Hello> items = ConversationFilter.filterHellos(
                            HelloRepositoryImpl.this.userSession.getUser()
                                    .getId(), HelloStatus.NONE,
                            new ArrayList<>(result), HelloRepositoryImpl.this.peopleStore);

                    // Passing false clears stale, so later loads are served from memory until
                    // invalidate is called or the user signs out.
                    replaceHellos(items, false);
                    syncStore(items);
                    if (!items.isEmpty()) {
                        callback.onSuccess(items);
                    }
                    else {
                        // An empty filtered list has already cleared memory and the local store
                        // before onEmpty is called.
                        callback.onEmpty();
                    }
                }
            }

            @Override
            public void onEmpty() {
                // A remote onEmpty leaves memory and local storage unchanged.
                callback.onEmpty();
            }

            @Override
            public void onError(Exception e) {
                // Every remote error reaches the caller as NetworkException(503); the original
                // exception is not passed on.
                callback.onError(new NetworkException(503));
            }
        });
    }

    @Override
    public void saveHellos(List<Hello> response) {
        // A null list throws here; an empty list creates no maps but is still passed to
        // local.saveHellos.
        for (int i = 0; i < response.size(); i++) {
            if (helloById == null) {
                helloById = new LinkedHashMap<>();
            }
            Hello h = response.get(i);
            helloById.put(h.getId(), h);
            indexHello(h);
        }
        local.saveHellos(response);
    }

    /**
     * This calls getUser().getId(), so the session must hold a user. It returns the hello that was
     * previously under the same key, or null.
     */
    private Hello indexHello(Hello h) {
        if (helloByKey == null) {
            helloByKey = new LinkedHashMap<>();
        }
        String helloOtherParty = ConversationFilter.getHelloOtherParty(h,
                this.userSession.getUser().getId());
        return helloByKey.put(helloOtherParty, h);
    }

    @Override
    public void saveHello(Hello hello) {
        if (helloById == null) {
            helloById = new LinkedHashMap<>();
        }
        // An existing id is overwritten in place, so the LinkedHashMap keeps that hello at its
        // first position.
        helloById.put(hello.getId(), hello);
        indexHello(hello);
        local.saveHello(hello);
    }

    /**
     * This clears only the local store; both in-memory indexes and the stale flag are untouched.
     */
    @Override
    public void reset() {
        local.reset();
    }

    /**
     * Resetting before saving makes local storage mirror the remote list exactly, dropping hellos
     * the remote no longer returns.
     */
    private void syncStore(List<Hello> items) {
        local.reset();
        local.saveHellos(items);
    }

    /**
     * Both maps are cleared and rebuilt, so neither keeps entries missing from items, and i
     * becomes the new stale value. Unlike saveHellos, this does not write to local storage.
     */
    private void replaceHellos(List<Hello> items, boolean i) {
        if (helloById == null) {
            helloById = new LinkedHashMap<>();
        }
        if (helloByKey == null) {
            helloByKey = new LinkedHashMap<>();

        }
        helloById.clear();
        helloByKey.clear();

        for (Hello h : items) {
            helloById.put(h.getId(), h);
            indexHello(h);
        }
        stale = i;
    }

    /**
     * Pages come only from remote and are relayed unchanged; nothing is cached in memory or local
     * storage.
     */
    @Override
    public void loadHelloPage(String targetPerson, int page,
            ListLoadingCallback<List<Hello>> callback) {
        remote.loadHelloPage(targetPerson, page,
                new ListLoadingCallback<List<Hello>>() {

                    @Override
                    public void onSuccess(List<Hello> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onEmpty() {
                        callback.onEmpty();
                    }

                    @Override
                    public void onLoading() {
                        callback.onLoading();
                    }

                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }
                });
    }

    @Override
    public Hello getHelloByKey(String helloKey) {
        // This returns null when the index was never built or is empty, as well as for an unknown
        // key.
        return (Validator.isEmptyMap(helloByKey)) ? null : helloByKey.get(helloKey);
    }

    @Override
    public Hello getHelloById(String helloId) {
        return (!Validator.isEmptyMap(helloById)) ? helloById.get(helloId) : null;
    }

    @Override
    public void sendHello(String recipientId, String message,
            final SingleCallback<Hello> callback) {
        remote.sendHello(recipientId, message, new SingleCallback<Hello>() {
            @Override
            public void onSuccess(Hello data) {
                // Only a hello with a non-empty id is cached, but the caller's callback still gets
                // data even when it is null or was not saved.
                if (data != null && data.getId() != null
                        && !data.getId().isEmpty()) {
                    saveHello(data);
                }
                callback.onSuccess(data);
                // The listener is told after the caller, on the hello's own channel, even if the
                // hello was not cached.
                if (listener != null && data != null) {
                    listener.onSuccess(data.getChannel(), data);
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);

            }
        });
    }

    @Override
    public void acceptHello(final String helloId,
            final SingleCallback<HelloReaction> callback) {
        remote.acceptHello(helloId, new SingleCallback<HelloReaction>() {
            @Override
            public void onSuccess(HelloReaction data) {
                // The reaction is applied only to a hello already in memory; when there is none,
                // the listener is skipped but the callback still runs.
                Hello hello = getHelloById(helloId);
                if (hello != null) {
                    hello.setStatus(HelloStatus.CONNECTED.getStatusValue());
                    hello.setChannel(data.getChannel());
                    hello.setMessage(data.getMessage());
                    saveHello(hello);
                }
                if (listener != null && hello != null) {
                    listener.onSuccess(hello.getChannel(),
                            hello);
                }
                callback.onSuccess(data);
                // The channel is recorded with channelManager only after the callback has run, and
                // blank channels are skipped.
                if (!Validator.isBlank(data.getChannel())) {
                    channelManager.recordPendingKey(data.getChannel());
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void declineHello(final String helloId,
            final SingleCallback<HelloReaction> callback) {
        remote.declineHello(helloId, new SingleCallback<HelloReaction>() {
            @Override
            public void onSuccess(HelloReaction data) {
                // Unlike acceptHello, the callback runs before the listener, and no channel is
                // recorded.
                Hello hello = getHelloById(helloId);
                if (hello != null) {
                    hello.setStatus(HelloStatus.DECLINED.getStatusValue());
                    hello.setChannel(data.getChannel());
                    hello.setMessage(data.getMessage());
                    saveHello(hello);
                }
                callback.onSuccess(data);
                if (listener != null && hello != null) {
                    listener.onSuccess(hello.getChannel(),
                            hello);
                }
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void updateHelloChannel(String helloId, String newChannelName) {
        // This goes to remote only; the cached hello keeps its old channel until a later push or
        // refresh.
        remote.updateHelloChannel(helloId, newChannelName);
    }

    @Override
    public void setListener(HelloChannelCallback<Hello> listener) {
        // Only a non-null listener hooks internalListener into remote, and null detaches remote
        // pushes entirely.
        if (listener == null) {
            remote.setListener(null);
        }
        else {
            remote.setListener(internalListener);
        }
        this.listener = listener;
    }

    @Override
    public void deleteHello(String helloId) {
        // This goes to remote only; the hello stays in both indexes and in local storage until a
        // remote refresh replaces them.
        remote.deleteHello(helloId);

    }

    @Override
    public void invalidate() {
        // This only sets the flag; getHelloById and getHelloByKey keep answering from memory until
        // the next load replaces it.
        stale = true;
    }
}
