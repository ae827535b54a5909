package com.norrilio.gevx2016.notification.ui;

import com.norrilio.gevx2016.notification.model.NotificationItem;

import java.util.List;

public interface NotificationContract {

    /**
     * User actions
     */
    interface Presenter {
        void loadLatest();
        void reloadNotifications();
        void refreshList();
        void onEmpty();
        void onFailure();
        /**
         * notSelect is true when the row's text is cut off or the notification has a link.
         */
        void onNotificationClicked(NotificationItem notification, boolean notSelect);
        /**
         * The callback runs only once the presenter confirms; the adapter removes the row then.
         */
        void markAsRead(NotificationItem notification, ConfirmCallback callback);
    }


    /**
     * Used for showing data on the screen
     */
    interface View2{
        void showProgress();

        void setRefreshing(boolean refreshing);

        void hideProgress();

        void setItems(List<NotificationItem> items);

        int getCount();

        void markRead(NotificationItem item);

        /**
         * markAsRead tells the view whether the update should also set the item's read state.
         */
        void updateItem(NotificationItem item, boolean markAsRead);
    }

    interface ConfirmCallback {
        void onConfirmed();
    }

}
