/*
 * Connects the notification service, the NotificationView repository and the list view. onEmpty
 * registers item and list listeners on the repository, starts a fetch and loads the current list;
 * onFailure removes those listeners, so the two calls bracket the view's life. Load results,
 * errors and clears end in showNotifications, which toggles the host's actions and the empty view
 * and then hands the list to the view. Taps and read marks set the service flag first and update
 * the view only from the service's callbacks.
 */
package com.norrilio.gevx2016.notification.ui;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.presenter.NotificationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NotificationPresenter implements NotificationContract.Presenter {

    private com.norrilio.gevx2016.notification.NotificationContract service;
    private NotificationView repository;
    private NotificationContract.View view;
    private UIConfigManager settings;
    private CachePrefs session;


    public NotificationPresenter(com.norrilio.gevx2016.notification.NotificationContract service, NotificationView repository,
                                 NotificationContract.View view, UIConfigManager settings,
                                 CachePrefs session) {
        this.service = service;
        this.repository = repository;
        this.view = view;
        this.settings = settings;
        this.session = session;
    }

    /**
     * Pushes a single received item to the view; items that are null or lack an id are ignored.
     */
    private NotificationView.ItemListener itemListener = new NotificationView.ItemListener() {
        @Override
        public void onItemReceived(NotificationItem item) {

            if (item == null || item.id == null) {
                return;
            }
            List<NotificationItem> items = new ArrayList<>(Arrays.asList(item));

            if (Validator.isEmptyCollection(items)) return;

            view.onNotificationUpdated(items.get(0));
        }
    };

    /**
     * Any list change, clear or update triggers a full reload from the service; the items passed
     * in are not used.
     */
    private NotificationView.ItemsListener listListener = new NotificationView.ItemsListener() {
        @Override
        public void onItemsChanged(List<NotificationItem> items) {

            reloadNotifications();
        }

        @Override
        public void onCleared() {
            reloadNotifications();
        }

        @Override
        public void onUpdated() {
            reloadNotifications();
        }
    };

    @Override
    public void onEmpty() {
        // The listeners go on before the fetch, so changes caused by the fetch reach this
        // presenter.
        repository.addItemListener(itemListener);
        repository.addListListener(listListener);

        repository.fetchNotifications();

        // Loads what the service holds now; later changes arrive through the list listener.
        reloadNotifications();
    }

    @Override
    public void onFailure() {
        repository.removeItemListener(itemListener);
        repository.removeListListener(listListener);
    }

    @Override
    public void reloadNotifications() {

        service.loadNotifications(new com.norrilio.gevx2016.notification.NotificationContract.LoadCallback<List<NotificationItem>>() {
            @Override public void onSuccess(List<NotificationItem> result) {

                // A null or empty result shows the empty view with an empty list rather than null.
                if (Validator.isEmptyCollection(result)) {
                    showNotifications(false, new ArrayList<NotificationItem>());
                    return;
                }

                // Sorts the service's list in place by NotificationItem's natural order before
                // display.
                Collections.sort(result);

                showNotifications(true, result);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onComplete() {
                // Completion without a result and errors both show the empty state, while onEmpty
                // leaves the screen unchanged.
                showNotifications(false, new ArrayList<NotificationItem>());
            }

            @Override
            public void onError(Exception e) {
                showNotifications(false, new ArrayList<NotificationItem>());
            }
        });
    }

    @Override
    public void onNotificationClicked(final NotificationItem item, final boolean openDetail) {

        // The read flag is set before the count reload, and the view hears of the tap only if
        // loadCount succeeds.
        service.setFlag(item.id, true);
        service.loadCount(new com.norrilio.gevx2016.notification.NotificationContract.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {

                view.onNotificationClicked(item, openDetail);
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @Override
    public void markAsRead(final NotificationItem item, final NotificationContract.ConfirmCallback callback) {

        service.setFlag(item.id, true);
        // After the save, the caller's callback runs first; then, if the view holds no items, the
        // empty state is shown. For example, if the callback removed the only row, getItemCount
        // returns 0, the empty view appears and the actions are restored.
        service.saveWithAction(item, new com.norrilio.gevx2016.notification.NotificationContract.Action() {
            @Override
            public void run() {

                callback.onConfirmed();

                if (view.getItemCount() == 0) {
                    showNotifications(false, new ArrayList<NotificationItem>());
                }
            }
        });
    }

    private void showNotifications(boolean exists, List<NotificationItem> items) {

        // With items, the host's actions are hidden through onPageShown; without them, they are
        // restored.
        if (exists) {
            view.onPageShown();
        } else {
            view.restoreActions();
        }
        view.setEmptyVisible(!exists);
        view.onNotificationsLoaded(items);
    }

    @Override public void loadLatest()
    {
        // Called from the delete-all confirmation; the list is cleared only when the service runs
        // the registered action.
        service.registerAction(new com.norrilio.gevx2016.notification.NotificationContract.Action() {
            @Override public void run()
            {
                showNotifications(false, new ArrayList<NotificationItem>());
            }
        });
    }

    @Override public void refreshList()
    {
        // Used after a successful logout: a later sync success reloads the list, and a sync
        // failure is ignored.
        service.setSyncListener(new com.norrilio.gevx2016.notification.NotificationContract.SyncListener() {
            @Override public void onSuccess() {
                reloadNotifications();
            }

            @Override public void onFailure() {

            }
        });
    }

}
