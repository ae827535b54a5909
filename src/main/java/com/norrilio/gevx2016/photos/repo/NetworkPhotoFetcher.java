/*
 * Fetches photo groups in two stages driven by job results on the bus. fetchPhotos stores the
 * caller's callback under the lock and enqueues a photos job for the current event id.
 * onPhotosReceived keeps the raw photos and, when there are any, enqueues a categories job.
 * onPhotoCategoriesReceived then splits the kept photos into groups and hands them to the stored
 * callback. A failed result at either stage reports an error, and an empty photo list skips
 * straight to an empty delivery.
 */
package com.norrilio.gevx2016.photos.repo;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.helper.PhotoGroupHelper;
import com.norrilio.gevx2016.photos.result.PhotoJobResult;
import com.norrilio.gevx2016.photos.result.PhotoListingData;
import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.model.PhotoGroup;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fetches photos through jobs whose results arrive on the bus.
 */
public class NetworkPhotoFetcher implements PhotoFetcher {

    /**
     * Guards pendingCallback between fetchPhotos and the two delivery methods; rawPhotos is read
     * and written outside it.
     */
    private final Object lock = new Object();

    @Inject
    JobDispatcher store;

    @Inject
    Bus bus;

    @Inject
    EventManager settings;

    private List<Photo> rawPhotos;
    private LoadCallback<List<PhotoGroup>> pendingCallback;

    public NetworkPhotoFetcher(AppComponent deps) {
        // Injection has to come first because bus is null until injected; registering then
        // subscribes both result handlers.
        deps.inject(this);

        // Receive job results from the bus.
        bus.register(this);
    }

    @Override
    public void fetchPhotos(LoadCallback<List<PhotoGroup>> callback) {
        synchronized (lock) {
            // Overwrites any earlier callback, so only the latest caller hears the result; the
            // callback is not cleared after delivery, so later results reach it too.
            pendingCallback = callback;

            store.enqueuePhotosGet(settings.getEventId());
        }
    }

    @Subscribe
    public void onPhotosReceived(PhotoJobResult result) {
        if (Validator.isNull(result)) return;

        if (result.getJob() == ResponseStatus.SUCCESS) {
            // Kept because the categories result carries only categories, and the next stage needs
            // these photos to build groups.
            rawPhotos = result.getPhotos();

            // An empty list skips the categories job; deliverPhotos then calls onEmpty.
            if (Validator.isEmptyCollection(rawPhotos)) {
                deliverPhotos(new ArrayList<PhotoGroup>());
            } else {
                store.enqueuePhotoCategoriesGet(settings.getEventId());
            }
        } else {
            deliverError();
        }
    }

    @Subscribe
    public void onPhotoCategoriesReceived(PhotoListingData groups) {
        if (Validator.isNull(groups)) return;

        if (groups.getJob() == ResponseStatus.SUCCESS) {
            // Uses rawPhotos from the last successful photos result, so a categories result only
            // makes sense after one.
            List<PhotoGroup> photos = PhotoGroupHelper.splitPhotosToGroups(rawPhotos, groups.getCategories());

            // Both branches end in deliverPhotos, which itself chooses onEmpty or onSuccess.
            if (!Validator.isEmptyCollection(photos)) {
                deliverPhotos(photos);
            } else {
                deliverPhotos(new ArrayList<PhotoGroup>());
            }
        } else {
            deliverError();
        }
    }

    private void deliverPhotos(List<PhotoGroup> photos) {
        synchronized (lock) {
            // With no callback stored, the result is dropped.
            if (pendingCallback != null) {
                LoadCallback<List<PhotoGroup>> callback = pendingCallback;

                if (Validator.isEmptyCollection(photos)) {
                    callback.onEmpty();
                } else {
                    callback.onSuccess(photos);
                }
            }
        }
    }

    private void deliverError() {
        synchronized (lock) {
            if (pendingCallback != null) {
                // The error carries no message or cause.
                pendingCallback.onError(new Exception());
            }
        }
    }
}
