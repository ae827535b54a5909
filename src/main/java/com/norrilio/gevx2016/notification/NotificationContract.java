/*
 * Declares the notification data operations shared by NotificationRepository and the remote and
 * local sources it wraps, so one source can stand in for another. Loads report back through
 * callback interfaces, and live changes reach the caller through listener setters. The nested
 * interfaces are the callback and listener shapes those methods accept.
 */
package com.norrilio.gevx2016.notification;

import com.norrilio.gevx2016.notification.model.NotificationItem;

import java.util.List;

public interface NotificationContract
{
    void loadNotifications(LoadCallback<List<NotificationItem>> callback);

    void loadItem(String id, ResultCallback<NotificationItem> callback);

    void loadCount(ResultCallback<Integer> callback);

    /**
     * The page argument is passed through as a timestamp by NotificationRepository.
     */
    void loadPage(String key, Long page, LoadCallback<List<NotificationItem>> callback);

    void saveAll(List<NotificationItem> items);

    void setPreference(String key, String val);

    void save(NotificationItem item);

    /**
     * The action is handed to the source with the item, for the source to run once the save is
     * handled.
     */
    void saveWithAction(NotificationItem item, Action action);

    void removeWithAction(String id, Action action);

    void registerAction(Action action);

    void setItemListener(ItemListener listener);

    void setStringListener(StringListener listener);

    void setCountListener(CountListener listener);

    void subscribeList(ListCallback listener);

    void setFlag(String id, boolean flag);

    void setSyncListener(SyncListener listener);

    void clear();

    void refresh(LoadCallback<List<NotificationItem>> listCallback);

    public interface KeyedCallback<T>
    {
        void onResult(String id, T result);
        void onErrorDetail(String id, Exception error);
        void onError(String id);
    }

    public interface StringListener
    {
        void onSelected(String id);
    }


    public interface ItemListener
    {
        void onItem(NotificationItem item);
    }


    public interface CountListener
    {
        void onProgress(int count);
    }

    public interface ListCallback
    {
        void onSuccess(List<NotificationItem> items);
        void onEmpty();
        void onFailure();
    }


    public interface ResultCallback<T>
    {
        void onSuccess(T result);
        void onEmpty();
        void onError(Exception e);
    }

    /**
     * Unlike ResultCallback, adds onComplete, which a list load can signal separately from its
     * success or empty outcome.
     */
    public interface LoadCallback<T>
    {
        void onSuccess(T result);
        void onEmpty();
        void onComplete();
        void onError(Exception e);
    }

    public interface Action
    {
        void run();
    }

    public interface SyncListener
    {
        void onSuccess();
        void onFailure();
    }

}
