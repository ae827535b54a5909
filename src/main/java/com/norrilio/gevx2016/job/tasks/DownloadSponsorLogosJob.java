/*
 * Persisted, network-bound job that downloads company logos missing from the image loader's disk
 * cache. onRun reads the exhibitor content from ExhibitorCache, collects logo urls whose cached
 * file is absent, then loads each one synchronously and stores the bitmap in both the memory and
 * disk caches. Retries follow the shared BaseJob test with exponential backoff starting at one
 * second.
 */
package com.norrilio.gevx2016.job.tasks;

import android.graphics.Bitmap;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.fragment.exhibitor.presenter.ExhibitorCache;
import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.model.Company;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Bus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownloadSponsorLogosJob extends BaseJob {
    /**
     * Transient, so it is not written out when the persisted job is saved; it is set through
     * inject.
     */
    transient Bus bus;

    public DownloadSponsorLogosJob() {
        // Priority 1; jobs sharing the group name run one after another, and persist keeps the job
        // on disk across app restarts.
        super(new Params(1)
                .groupBy("SponsorLogoDownloadJob")
                .requireNetwork()
                .persist()
        );
    }

    @Override
    public void onAdded() {
        Logger.log("EX_LOGO_DOWNLOAD", "onAdded: ");
    }

    @Override
    public void onRun() throws IOException {
        List<String> urls = collectMissingLogos(ExhibitorCache.getContent());
        for (String url : urls) {
            // Runs synchronously on the job thread; a failed load can give null, and that url is
            // then skipped.
            Bitmap bmp = ImageLoader.getInstance().loadImageSync(url);
            if (bmp == null) {
                continue;
            }
            ImageLoader.getInstance().getMemoryCache().put(url, bmp);
            // An IOException from save leaves onRun and goes to shouldReRunOnThrowable; logos
            // saved before it stay cached.
            ImageLoader.getInstance().getDiskCache().save(url, bmp);
            Logger.log("EX_LOGO_DOWNLOAD", "saved: " + url);
        }
        Logger.log("EX_LOGO_DOWNLOAD", "========DONE=========");
    }

    @Override
    protected void onCancel() {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Backoff doubles from 1000 ms: run 1 waits 1000 ms, run 2 waits 2000 ms; a 4xx
        // NetworkException cancels instead.
        return shouldRetry(throwable)
                ? RetryConstraint.createExponentialBackoff(runCount, 1000)
                : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }


    @Override
    public void inject(AppComponent component) {
        super.inject(component);
        component.inject(this);
    }

    // logo urls that are not in the disk cache yet
    private List<String> collectMissingLogos(ExhibitorsContent content) {
        List<String> companies = new ArrayList<>();
        for (Company company : content.getCompanies()) {
            String url = company.getCompanyLogo();
            // A url with no cache entry, or whose entry file was deleted, counts as missing;
            // cached urls are skipped, so a rerun downloads only what is left.
            File file = ImageLoader.getInstance().getDiskCache().get(url);
            if (file == null || !file.exists()) {
                companies.add(url);
            }
        }
        return companies;
    }
}
