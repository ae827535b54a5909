package com.norrilio.gevx2016.notification.remote;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.model.DeviceToken;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.model.NotificationItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The notification store: rows in the database, filled from the event's PubNub channel. Database
 * work runs on the disk executor, callbacks on the main thread.
 */
public class RemoteNotificationRepository implements NotificationContract {

    private final PubnubManager pubnub;
    private final DataRepository database;
    private final AppExecutors executors;

    private CountListener countListener;
    private ListCallback listCallback;
    private SyncListener syncListener;
    private Action clearAction;

    public RemoteNotificationRepository(PubnubManager pubnub, DataRepository database, AppExecutors executors) {
        this.pubnub = pubnub;
        this.database = database;
        this.executors = executors;
    }

    /**
     * Lets disk work throw SQLException, which onDisk catches.
     */
    private interface DiskTask {
        void run() throws SQLException;
    }

    /**
     * Runs task on the disk executor, then done on the main thread. On SQLException the trace is
     * printed and done never runs, so the caller's callback is not called at all. done may be
     * null.
     */
    private void onDisk(final DiskTask task, final Action done) {
        executors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                    if (done != null) {
                        executors.getMainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                done.run();
                            }
                        });
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * An empty table still calls onSuccess with an empty list, never onEmpty.
     */
    @Override
    public void loadNotifications(final LoadCallback<List<NotificationItem>> callback) {
        // Filled on the disk thread and read only after the main-thread hand-off, once the task
        // has finished.
        final List<NotificationItem> items = new ArrayList<>();
        onDisk(new DiskTask() {
            @Override
            public void run() throws SQLException {
                items.addAll(database.getNotifications());
            }
        }, new Action() {
            @Override
            public void run() {
                callback.onSuccess(items);
            }
        });
    }

    @Override
    public void loadItem(final String id, final ResultCallback<NotificationItem> callback) {
        // A one-element array carries the result out of the anonymous task, because captured
        // locals must be final.
        final NotificationItem[] item = new NotificationItem[1];
        onDisk(new DiskTask() {
            @Override
            public void run() throws SQLException {
                item[0] = database.getNotification(id);
            }
        }, new Action() {
            @Override
            public void run() {
                if (item[0] != null) {
                    callback.onSuccess(item[0]);
                } else {
                    callback.onEmpty();
                }
            }
        });
    }

    @Override
    public void loadCount(final ResultCallback<Integer> callback) {
        final long[] count = new long[1];
        onDisk(new DiskTask() {
            @Override
            public void run() throws SQLException {
                count[0] = database.countUnreadNotifications();
            }
        }, new Action() {
            @Override
            public void run() {
                // Truncates to int, so a count above Integer.MAX_VALUE would wrap.
                callback.onSuccess((int) count[0]);
            }
        });
    }

    @Override
    public void loadPage(String key, Long page, LoadCallback<List<NotificationItem>> callback) {
        // Each fetched page is stored before the caller sees it (see storing).
        pubnub.fetchNotifications(key, page, storing(callback));
    }

    @Override
    public void saveAll(final List<NotificationItem> items) {
        onDisk(new DiskTask() {
            @Override
            public void run() throws SQLException {
                for (NotificationItem item : items) {
                    database.saveNotification(item);
                }
            }
        }, new Action() {
            @Override
            public void run() {
                // The list callback gets only the items just saved, not the whole stored list.
                if (listCallback != null) {
                    listCallback.onSuccess(items);
                }
                publishCount();
            }
        });
    }

    @Override
    public void setPreference(String key, String val) {
        //NO-OP
    }

    @Override
    public void save(NotificationItem item) {
        // Shares saveAll's path, so the list callback and the count hear of a single item too.
        List<NotificationItem> items = new ArrayList<>();
        items.add(item);
        saveAll(items);
    }

    /**
     * The list's Delete: the item is stored soft-deleted, so it stays gone when the list is read or
     * fetched again.
     */
    @Override
    public void saveWithAction(final NotificationItem item, final Action action) {
        // The action runs on the main thread after the write, and then the count is republished.
        onDisk(new DiskTask() {
            @Override
            public void run() throws SQLException {
                database.saveNotification(item);
                database.removeNotificationsByPrefix(item.id);
            }
        }, counted(action));
    }

    @Override
    public void removeWithAction(final String id, final Action action) {
        onDisk(new DiskTask() {
            @Override
            public void run() throws SQLException {
                // Removes every stored notification matched by this id as a prefix.
                database.removeNotificationsByPrefix(id);
            }
        }, counted(action));
    }

    /**
     * The action runs when the notifications are cleared.
     */
    @Override
    public void registerAction(Action action) {
        // One slot: a later registration replaces the earlier action.
        clearAction = action;
    }

    @Override
    public void setItemListener(ItemListener listener) {
        //NO-OP
    }

    @Override
    public void setStringListener(StringListener listener) {
        //NO-OP
    }

    @Override
    public void setCountListener(CountListener listener) {
        countListener = listener;
    }

    @Override
    public void subscribeList(ListCallback listener) {
        listCallback = listener;
    }

    @Override
    public void setFlag(final String id, final boolean flag) {
        // Has no action of its own, so counted(null) only republishes the unread count after the
        // write.
        onDisk(new DiskTask() {
            @Override
            public void run() throws SQLException {
                database.markNotificationRead(id, flag);
            }
        }, counted(null));
    }

    @Override
    public void setSyncListener(SyncListener listener) {
        syncListener = listener;
    }

    @Override
    public void clear() {
        onDisk(new DiskTask() {
            @Override
            public void run() throws SQLException {
                database.markAllNotificationsDeleted();
            }
        }, new Action() {
            @Override
            public void run() {
                // After all rows are marked deleted, the clear action runs first, then the list
                // callback hears onEmpty, then the count is republished.
                if (clearAction != null) {
                    clearAction.run();
                }
                if (listCallback != null) {
                    listCallback.onEmpty();
                }
                publishCount();
            }
        });
    }

    /**
     * Fetches the history of the event channel the device token was registered for.
     */
    @Override
    public void refresh(LoadCallback<List<NotificationItem>> listCallback) {
        // Without a token or its event channel the refresh ends as empty, and the sync listener is
        // not told.
        DeviceToken token = CachePrefs.requireInstance().getDeviceToken();
        if (token == null || token.getEventChannelId() == null) {
            listCallback.onEmpty();
            return;
        }
        // The subscribed list callback is not told of these pages; only the caller's callback is.
        pubnub.fetchNotifications(token.getEventChannelId(), null, storing(listCallback));
    }

    /**
     * Wraps an optional action so the unread count is republished after it.
     */
    private Action counted(final Action action) {
        return new Action() {
            @Override
            public void run() {
                if (action != null) {
                    action.run();
                }
                publishCount();
            }
        };
    }

    private void publishCount() {
        // Skips the database read when nobody listens for the count.
        if (countListener == null) return;
        loadCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // Checked again, because the listener may have been replaced or cleared while the
                // count was read.
                if (countListener != null) {
                    countListener.onProgress(result);
                }
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * Fetched pages are stored before the caller gets them; the end of the fetch counts as a sync.
     */
    private LoadCallback<List<NotificationItem>> storing(final LoadCallback<List<NotificationItem>> callback) {
        // Each page is written before the caller's onSuccess, so a caller reloading from the
        // database finds it. If the write fails, the caller never hears of the page.
        return new LoadCallback<List<NotificationItem>>() {
            @Override
            public void onSuccess(final List<NotificationItem> result) {
                onDisk(new DiskTask() {
                    @Override
                    public void run() throws SQLException {
                        for (NotificationItem item : result) {
                            database.saveNotification(item);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        callback.onSuccess(result);
                    }
                });
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
                // Only an empty end counts as sync success, and onComplete does not reach the sync
                // listener.
                if (syncListener != null) {
                    syncListener.onSuccess();
                }
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
                // The sync listener hears of the failure after the caller's error callback.
                if (syncListener != null) {
                    syncListener.onFailure();
                }
            }
        };
    }
}
