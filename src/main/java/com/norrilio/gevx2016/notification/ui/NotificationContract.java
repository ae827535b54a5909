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
    interface View{
        void onPageShown();

        void setEmptyVisible(boolean visible);

        void restoreActions();

        void onNotificationsLoaded(List<NotificationItem> items);

        int getItemCount();

        void onNotificationUpdated(NotificationItem item);

        /**
         * openDetail tells the view whether to open the detail screen when the item has no link.
         */
        void onNotificationClicked(NotificationItem item, boolean openDetail);
    }

    interface ConfirmCallback {
        void onConfirmed();
    }

}
