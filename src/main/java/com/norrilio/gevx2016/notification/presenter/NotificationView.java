package com.norrilio.gevx2016.notification.presenter;

import com.norrilio.gevx2016.notification.model.NotificationItem;

import java.util.List;

/**
 * App-wide hub of notification changes: new items, list changes, unread count and finished
 * fetches.
 */
public interface NotificationView {

    void addCallback(DoneCallback callback);

    void removeCallback(DoneCallback callback);

    void addCountListener(CountListener listener);

    void removeCountListener(CountListener listener);

    void addItemListener(ItemListener listener);

    void removeItemListener(ItemListener listener);

    void addListListener(ItemsListener listener);

    void removeListListener(ItemsListener listener);

    void fetchNotifications();

    /**
     * Stores the count under the channel, and count listeners then get the total from the counter
     * store.
     */
    void setReadState(String channel, int count);

    interface CountListener {
        void onCountChanged(int count);
    }

    interface DoneCallback {
        void onDone();
    }

    interface ItemListener {
        void onItemReceived(NotificationItem item);
    }

    /**
     * onItemsChanged may come once per fetched page, while onUpdated comes once when a fetch ends,
     * whatever its outcome.
     */
    interface ItemsListener {
        void onItemsChanged(List<NotificationItem> items);

        void onCleared();

        void onUpdated();
    }
}
