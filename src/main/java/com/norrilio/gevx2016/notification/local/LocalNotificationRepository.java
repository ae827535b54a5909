package com.norrilio.gevx2016.notification.local;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.model.NotificationItem;

import java.sql.SQLException;
import java.util.List;

/**
 * Serves stored pages and follows the event channel the device registered for: new items go to
 * the item listener, deletions (by key) to the string listener. Storing is left to the remote
 * source.
 */
public class LocalNotificationRepository implements NotificationContract {

    private final DataRepository database;
    private final UIConfigManager configManager;
    private final AppExecutors executors;
    private final CachePrefs cachePrefs;

    private ItemListener itemListener;
    private StringListener stringListener;

    public LocalNotificationRepository(DataRepository database, UIConfigManager configManager,
                                       AppExecutors executors, CachePrefs cachePrefs) {
        this.database = database;
        this.configManager = configManager;
        this.executors = executors;
        this.cachePrefs = cachePrefs;
    }

    @Override
    public void loadNotifications(LoadCallback<List<NotificationItem>> callback) {
        // key and page are ignored, so every load returns the whole stored list.
        loadPage(null, null, callback);
    }

    /**
     * The callback is never called, so a caller waiting on it gets no answer.
     */
    @Override
    public void loadItem(String id, ResultCallback<NotificationItem> callback) {
        //NO-OP
    }

    /**
     * Never answers, so a presenter on this source keeps the count it last published.
     */
    @Override
    public void loadCount(ResultCallback<Integer> callback) {
        //NO-OP
    }

    @Override
    public void loadPage(String key, Long page, final LoadCallback<List<NotificationItem>> callback) {
        // Read on the disk executor and handed to the main thread, with onEmpty instead of
        // onSuccess when there are no rows.
        executors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<NotificationItem> items = database.getNotifications();
                    executors.getMainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (items.isEmpty()) {
                                callback.onEmpty();
                            } else {
                                callback.onSuccess(items);
                            }
                        }
                    });
                } catch (SQLException e) {
                    e.printStackTrace();
                    callback.onError(e);
                }
            }
        });
    }

    @Override
    public void saveAll(List<NotificationItem> items) {
        //NO-OP
    }

    /**
     * Subscribes to the event channel with the device token once the token is registered.
     */
    @Override
    public void setPreference(String channel, String token) {
        PubnubManager pubnub = PubnubManager.getInstance();
        // Without a PubnubManager instance or a channel nothing is subscribed. The token is passed
        // on as given, even when null.
        if (pubnub == null || channel == null) return;
        pubnub.subscribeDeleteNotifications(channel, token, database, executors, new KeyedCallback<NotificationItem>() {
            @Override
            public void onResult(String id, NotificationItem result) {
                // The listener is read when the event arrives, so one set after subscribing still
                // gets events.
                if (itemListener != null) {
                    itemListener.onItem(result);
                }
            }

            @Override
            public void onErrorDetail(String id, Exception error) {
                error.printStackTrace();
            }

            // The id reported here is what the string listener receives.
            @Override
            public void onError(String id) {
                if (stringListener != null) {
                    stringListener.onSelected(id);
                }
            }
        });
    }

    @Override
    public void save(NotificationItem item) {
        //NO-OP
    }

    @Override
    public void saveWithAction(NotificationItem item, Action action) {
        //NO-OP
    }

    @Override
    public void removeWithAction(String id, Action action) {
        //NO-OP
    }

    @Override
    public void registerAction(Action action) {
        //NO-OP
    }

    @Override
    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    @Override
    public void setStringListener(StringListener listener) {
        stringListener = listener;
    }

    @Override
    public void setCountListener(CountListener listener) {
        //NO-OP
    }

    @Override
    public void subscribeList(ListCallback listener) {
        //NO-OP
    }

    @Override
    public void setFlag(String id, boolean flag) {
        //NO-OP
    }

    @Override
    public void setSyncListener(SyncListener listener) {
        //NO-OP
    }

    @Override
    public void clear() {
        //NO-OP
    }

    @Override
    public void refresh(LoadCallback<List<NotificationItem>> listCallback) {
        // This source never fetches, so a refresh ends at once as empty.
        listCallback.onEmpty();
    }
}
