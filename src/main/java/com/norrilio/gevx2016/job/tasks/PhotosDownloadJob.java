/*
 * Background job that makes sure every full-size and thumbnail image URL listed in the cached
 * photo groups has a copy in Universal Image Loader's disk cache. onRun reads the groups from
 * PhotoCache, and collectMissingUrls picks the non-blank URLs that have no existing disk file.
 * Each of those URLs is then loaded synchronously and stored in the memory and disk caches. It
 * posts nothing on the bus and onCancel does nothing, so its only effects are the cached images
 * and log lines.
 */
package com.norrilio.gevx2016.job.tasks;

import android.graphics.Bitmap;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.photos.model.Photo;
import com.norrilio.gevx2016.photos.model.PhotoGroup;
import com.norrilio.gevx2016.photos.repo.PhotoCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotosDownloadJob extends BaseJob {


    transient Bus bus;

    public PhotosDownloadJob() {
        // Has no arguments to persist. Each run recomputes its work from PhotoCache and the disk
        // cache, so a restarted job skips whatever already reached disk.
        super(new Params(1).groupBy("PhotosDownloadJob").requireNetwork().persist());
    }

    @Override
    public void onAdded() {
        Logger.log("EX_LOGO_DOWNLOAD", "onAdded: ");
    }

    // Downloads every photo image that is not yet in the disk cache and caches it.
    @Override
    public void onRun() throws IOException {

        final List<PhotoGroup> groups = PhotoCache.loadGroups();
        final List<String> missingUrls = collectMissingUrls(groups);

        for (final String missingUrl : missingUrls) {
            // Each URL is loaded, then, if it loaded, put in the memory cache and saved to disk,
            // in that order.
            final Bitmap bitmap = ImageLoader.getInstance().loadImageSync(missingUrl);
            // loadImageSync returns null when loading fails. That URL is skipped without failing
            // the job, and a later run finds it missing again.
            if (bitmap == null) {
                Logger.log("PHOTO_DOWNLOAD", "failed: "+ missingUrl);
                continue;
            }
            ImageLoader.getInstance().getMemoryCache().put(missingUrl, bitmap);
            // save can throw IOException. That ends the loop and leaves the remaining URLs for a
            // retry or the next run.
            ImageLoader.getInstance().getDiskCache().save(missingUrl, bitmap);

            Logger.log("PHOTO_DOWNLOAD", "saved: "+ missingUrl);

        }

        Logger.log("PHOTO_DOWNLOAD", "========DONE=========");
    }

    @Override
    protected void onCancel() {
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected int getRetryLimit() {
        // Allows the job queue a single run of this job.
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }

    /**
     * Example: a group with two photos, where the first has its full image cached and a blank
     * thumb, and the second has neither file on disk, yields two URLs: the second photo's full
     * URL, then its thumb URL. Duplicates are not merged, so a URL shared by several photos is
     * downloaded once per occurrence.
     */
    private List<String> collectMissingUrls(final List<PhotoGroup> groups) {
        final List<String> missingUrls = new ArrayList<>();

        for (PhotoGroup group : groups) {
            for (Photo photo : group.getPhotos()) {
                final String fullUrl = photo.getImageUrl();
                if (!Validator.isBlank(fullUrl)) {
                    File diskFile = ImageLoader.getInstance().getDiskCache().get(fullUrl);
                    // A cache entry whose file was removed counts as missing, just like having no
                    // entry at all.
                    if (diskFile == null || !diskFile.exists()) {
                        missingUrls.add(fullUrl);
                    }
                }
                final String thumbUrl = photo.getThumbUrl();
                if (!Validator.isBlank(thumbUrl)) {
                    File thumbFile = ImageLoader.getInstance().getDiskCache().get(thumbUrl);
                    if (thumbFile == null || !thumbFile.exists()) {
                        missingUrls.add(thumbUrl);
                    }
                }
            }
        }

        return missingUrls;
    }
}
