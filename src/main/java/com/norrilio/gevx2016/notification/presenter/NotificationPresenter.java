package com.norrilio.gevx2016.notification.presenter;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.notification.DeviceTokenManager;
import com.norrilio.gevx2016.notification.NotificationContract;
import com.norrilio.gevx2016.notification.model.NotificationItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listens to the notification store, keeps the unread count in the counter store and passes the
 * changes on to the registered screens.
 */
public class NotificationPresenter implements NotificationView {

    private final NotificationContract service;
    private final EventManager eventManager;
    private final DeviceTokenManager deviceTokenManager;
    private final UIConfigManager uiConfigManager;
    private final CounterStore unreadCounter;
    private final CachePrefs cachePrefs;

    /**
     * Copy-on-write lists let a listener add or remove itself while being notified, and each loop
     * sees the list as it was when the loop began.
     */
    private final List<DoneCallback> doneCallbacks = new CopyOnWriteArrayList<>();
    private final List<CountListener> countListeners = new CopyOnWriteArrayList<>();
    private final List<ItemListener> itemListeners = new CopyOnWriteArrayList<>();
    private final List<ItemsListener> listListeners = new CopyOnWriteArrayList<>();

    public NotificationPresenter(NotificationContract service, EventManager eventManager,
                                 DeviceTokenManager deviceTokenManager, UIConfigManager uiConfigManager,
                                 CounterStore unreadCounter, CachePrefs cachePrefs) {
        this.service = service;
        this.eventManager = eventManager;
        this.deviceTokenManager = deviceTokenManager;
        this.uiConfigManager = uiConfigManager;
        this.unreadCounter = unreadCounter;
        this.cachePrefs = cachePrefs;

        // The service keeps one listener of each kind (RemoteNotificationRepository replaces it on
        // every set), so a second presenter on the same service would take these over.
        service.setCountListener(new NotificationContract.CountListener() {
            @Override
            public void onProgress(int count) {
                publishCount(count);
            }
        });
        service.setItemListener(new NotificationContract.ItemListener() {
            @Override
            public void onItem(NotificationItem item) {
                for (ItemListener listener : itemListeners) {
                    listener.onItemReceived(item);
                }
                // A new item changes the unread total, so the count is reloaded from the store.
                loadCount();
            }
        });
        service.subscribeList(new NotificationContract.ListCallback() {
            @Override
            public void onSuccess(List<NotificationItem> items) {
                for (ItemsListener listener : listListeners) {
                    listener.onItemsChanged(items);
                }
            }

            @Override
            public void onEmpty() {
                for (ItemsListener listener : listListeners) {
                    listener.onCleared();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void addCallback(DoneCallback callback) {
        doneCallbacks.add(callback);
    }

    @Override
    public void removeCallback(DoneCallback callback) {
        doneCallbacks.remove(callback);
    }

    @Override
    public void addCountListener(CountListener listener) {
        countListeners.add(listener);
    }

    @Override
    public void removeCountListener(CountListener listener) {
        countListeners.remove(listener);
    }

    @Override
    public void addItemListener(ItemListener listener) {
        itemListeners.add(listener);
    }

    @Override
    public void removeItemListener(ItemListener listener) {
        itemListeners.remove(listener);
    }

    @Override
    public void addListListener(ItemsListener listener) {
        listListeners.add(listener);
    }

    @Override
    public void removeListListener(ItemsListener listener) {
        listListeners.remove(listener);
    }

    /**
     * Pulls the newest notifications into the store; the screens hear of the result and of the end.
     */
    @Override
    public void fetchNotifications() {
        // onSuccess can come once per stored page and does not end the fetch. done() runs on
        // empty, complete or error, and the exception itself is not passed on.
        service.refresh(new NotificationContract.LoadCallback<List<NotificationItem>>() {
            @Override
            public void onSuccess(List<NotificationItem> result) {
                for (ItemsListener listener : listListeners) {
                    listener.onItemsChanged(result);
                }
            }

            @Override
            public void onEmpty() {
                done();
            }

            @Override
            public void onComplete() {
                done();
            }

            @Override
            public void onError(Exception e) {
                done();
            }
        });
    }

    @Override
    public void setReadState(String channel, int count) {
        // Listeners get the counter store's total, not the count just put for this channel.
        unreadCounter.putCount(channel, count);
        for (CountListener listener : countListeners) {
            listener.onCountChanged(unreadCounter.getCount());
        }
    }

    /**
     * List listeners hear of the end before the done callbacks, and the count reload comes last.
     */
    private void done() {
        for (ItemsListener listener : listListeners) {
            listener.onUpdated();
        }
        for (DoneCallback callback : doneCallbacks) {
            callback.onDone();
        }
        loadCount();
    }

    private void loadCount() {
        // On empty or error the last published count stays.
        service.loadCount(new NotificationContract.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                publishCount(result);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    private void publishCount(int count) {
        // Stored before the listeners hear, so a listener reading the counter store sees the new
        // value.
        unreadCounter.setCount(count);
        for (CountListener listener : countListeners) {
            listener.onCountChanged(count);
        }
    }
}
