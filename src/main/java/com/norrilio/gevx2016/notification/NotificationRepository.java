/*
 * Fronts two NotificationContract sources for the rest of the app. Most calls go straight to
 * remoteSource. Paged reads come from localSource: a found page is written back through saveAll
 * into CachePrefs and remoteSource, and an empty page falls back to a remote refresh. Listeners
 * registered here are installed on localSource wrapped in forwarders, which apply each change to
 * remoteSource before passing it on.
 */
package com.norrilio.gevx2016.notification;

import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.helpers.CounterStore;
import com.norrilio.gevx2016.notification.model.NotificationItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationRepository implements NotificationContract {

    private static final String TAG = NotificationRepository.class.getSimpleName();
    private CounterStore api;
    private CachePrefs prefs;
    private NotificationContract remoteSource;
    private NotificationContract localSource;
    private NotificationContract.ItemListener itemListener;
    private NotificationContract.StringListener stringListener;

    /**
     * Saves each item from localSource to remoteSource before telling the registered listener, so
     * the remote copy is already updated when the listener runs.
     */
    private NotificationContract.ItemListener itemForwarder = new NotificationContract.ItemListener() {
        @Override
        public void onItem(NotificationItem item) {
            remoteSource.save(item);
            itemListener.onItem(item);
        }
    };

    /**
     * The listener is called from the completion action, so it hears the key only after
     * remoteSource has handled the removal.
     */
    private NotificationContract.StringListener stringForwarder = new NotificationContract.StringListener() {
        @Override
        public void onSelected(final String key) {
            remoteSource.removeWithAction(key, new Action() {
                @Override
                public void run() {
                    stringListener.onSelected(key);
                }
            });
        }
    };

    public NotificationRepository(CounterStore api, NotificationContract remoteSource, NotificationContract localSource, CachePrefs preferenceStore) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.api = api;
        this.prefs = preferenceStore;
    }

    /**
     * onEmpty from the remote load is not passed on; an empty result reaches the caller only as
     * onComplete.
     */
    @Override
    public void loadNotifications(final LoadCallback<List<NotificationItem>> callback) {
        remoteSource.loadNotifications(new LoadCallback<List<NotificationItem>>() {
            @Override
            public void onSuccess(List<NotificationItem> results) {
                callback.onSuccess(results);
            }

            @Override
            public void onEmpty() {
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    @Override
    public void loadItem(String key, final ResultCallback<NotificationItem> callback) {

        remoteSource.loadItem(key, new ResultCallback<NotificationItem>() {
            @Override
            public void onSuccess(NotificationItem result) {
                callback.onSuccess(result);
            }

            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Only a successful count reaches the caller; empty and error results end here with no
     * callback.
     */
    @Override
    public void loadCount(final ResultCallback<Integer> callback) {
        remoteSource.loadCount(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                callback.onSuccess(result);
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
     * The local page is tried first. On success it is saved through cacheItems before the caller
     * sees it, and on empty the same callback is handed to refresh, so the caller receives the
     * remote result instead.
     */
    @Override
    public void loadPage(String key, Long timestamp, final LoadCallback<List<NotificationItem>> callback) {
        localSource.loadPage(key, timestamp, new LoadCallback<List<NotificationItem>>() {
            @Override
            public void onSuccess(List<NotificationItem> results) {
                cacheItems(results);
                callback.onSuccess(results);
            }

            @Override
            public void onEmpty() {
                refresh(callback);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Items are written to CachePrefs first and then to remoteSource.
     */
    @Override
    public void saveAll(List<NotificationItem> items) {
        prefs.saveNotifications(items);
        remoteSource.saveAll(items);
    }

    @Override
    public void setPreference(String key, String val) {
        localSource.setPreference(key, val);
    }

    @Override
    public void save(NotificationItem item) {
        // Wraps the single item in a new list so it follows the same path as saveAll.
        saveAll(new ArrayList<NotificationItem>(Arrays.asList(item)));
    }

    @Override
    public void saveWithAction(NotificationItem item, Action action) {
        remoteSource.saveWithAction(item, action);
    }

    @Override
    public void removeWithAction(String key, Action action) {
        remoteSource.removeWithAction(key, action);
    }

    @Override
    public void registerAction(Action action) {
        remoteSource.registerAction(action);
    }

    /**
     * The listener is stored before the forwarder is installed, because the forwarder reads
     * itemListener on every item; passing null clears the local registration.
     */
    @Override
    public void setItemListener(ItemListener listener) {

        itemListener = listener;
        if (listener == null) {
            localSource.setItemListener(null);
        } else {
            localSource.setItemListener(itemForwarder);
        }
    }

    @Override
    public void setStringListener(StringListener listener) {
        // Stored first for the same reason as the item listener, since stringForwarder reads it
        // for each key.
        stringListener = listener;
        if (listener == null) {
            localSource.setStringListener(null);
        } else {
            localSource.setStringListener(stringForwarder);
        }
    }

    @Override
    public void setCountListener(CountListener listener) {
        remoteSource.setCountListener(listener);
    }

    @Override
    public void subscribeList(final ListCallback listener) {
        remoteSource.subscribeList(listener);
    }

    @Override
    public void setFlag(String key, boolean flag) {
        remoteSource.setFlag(key, flag);
    }

    /**
     * After a remote sync succeeds, the count is reloaded and the listener is told only if that
     * count arrives. Sync failure and an empty or failed count never reach it.
     */
    @Override
    public void setSyncListener(final SyncListener listener) {
        remoteSource.setSyncListener(new SyncListener() {
            @Override
            public void onSuccess() {
                loadCount(new ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        listener.onSuccess();
                    }

                    @Override
                    public void onEmpty() {
                    }

                    @Override
                    public void onError(Exception error) {
                    }
                });
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void clear() {
        remoteSource.clear();
    }

    @Override
    public void refresh(LoadCallback<List<NotificationItem>> listCallback) {
        remoteSource.refresh(listCallback);
    }

    /**
     * Used only by loadPage, so every page read from localSource is written back to CachePrefs and
     * remoteSource.
     */
    private void cacheItems(List<NotificationItem> results) {
        saveAll(results);
    }
}
