/*
 * Loads the company logos from the cached sponsor content that are not yet in the image loader's
 * disk cache. Each loaded bitmap goes into both the memory and disk caches, and CachePrefs then
 * records whether every one of those logos is now on disk. The job always finishes by posting the
 * cached content as a SUCCESS SponsorsResultEvent, even when some logos failed; onCancel posts a
 * FAIL event with no content. Only bus is injected; sponsor storage, prefs and the image loader
 * are reached through static accessors.
 */
package com.norrilio.gevx2016.job.tasks;

import android.graphics.Bitmap;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.events.SponsorsResultEvent;
import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.fragment.sponsor.data.SponsorStorage;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Company;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SponsorLogoDownloadJob2 extends BaseJob
{
  transient com.squareup.otto.Bus bus;

  public SponsorLogoDownloadJob2() {
    // Grouped under SponsorLogoDownloadJob, so such downloads run one at a time. The job needs a
    // network connection and is persisted.
    super(new Params(1).groupBy("SponsorLogoDownloadJob").requireNetwork().persist());
  }

  @Override public void onAdded()
  {

  }

  @Override public void onRun() throws IOException
  {
    //Load the logos missing from the disk cache and put them into the memory and disk caches.
    SponsorsContent contentForCache = SponsorStorage.getCachedContent();
    // Only URLs missing from disk are loaded, so a rerun after partial success fetches just the
    // remainder.
    List<String> uncachedLogoUrls = findUncachedLogos(contentForCache);
    Bitmap bitmap;
    for (String notCachedLogoUrl : uncachedLogoUrls){
      bitmap = ImageLoader.getInstance().loadImageSync(
              notCachedLogoUrl);
      // A logo that fails to load is skipped here; allLogosCached later reports it as still
      // missing.
      if (bitmap == null) {
        continue;
      }
      ImageLoader.getInstance().getMemoryCache().put(notCachedLogoUrl, bitmap);
      ImageLoader.getInstance().getDiskCache().save(notCachedLogoUrl, bitmap);
    }

    //Record whether every logo is now on disk.
    CachePrefs.requireInstance().setSponsorLogosDownloaded(allLogosCached(uncachedLogoUrls));

    // The success event carries the content read at the start, not anything built from the
    // downloaded bitmaps.
    SponsorsResultEvent resultEvent = new SponsorsResultEvent(contentForCache, ResponseStatus.SUCCESS);
    bus.post(resultEvent);
  }

  @Override protected void onCancel()
  {    bus.post(new SponsorsResultEvent(null, ResponseStatus.FAIL));

  }

  @Override public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount)
  {
    // Retries with exponential backoff on a 1000 ms base when BaseJob.shouldRetry accepts the
    // throwable; otherwise the job is cancelled, which posts the FAIL event.
    return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
  }

  @Override protected int getRetryLimit()
  {
    return 1;
  }

  @Override public void inject(AppComponent appComponent)
  {
    super.inject(appComponent);
    appComponent.inject(this);
  }

  /**
   * Adds a company's logo URL when the disk cache returns no file, or a file that no longer
   * exists. Duplicate URLs across companies are kept, so the same logo can be loaded more than
   * once.
   */
  private List<String> findUncachedLogos(SponsorsContent cachedContents){
    List<String> notCachedLogoUrls = new ArrayList<>();
    //Find all parts that are not cached.
    for (Company c : cachedContents.getCompanies()){
      String companyLogoUrl = c.getCompanyLogo();
      File singleImageCache = ImageLoader.getInstance().getDiskCache().get(companyLogoUrl);
      if (singleImageCache == null || !singleImageCache.exists()){
        notCachedLogoUrls.add(companyLogoUrl);
      }
    }
    return notCachedLogoUrls;
  }

  /**
   * Returns true only when none of the given URLs is still missing from disk, and it returns true
   * for an empty list, as when every logo was already cached. For example, three missing URLs of
   * which two were saved leave one in cacheLeftOutLogoUrls, so the method returns false.
   */
  private boolean allLogosCached(List<String> notCachedLogoUrls){
    List<String> cacheLeftOutLogoUrls = new ArrayList<>();
    for (String notCachedLogoUrl : notCachedLogoUrls){
      File singleImageCache = ImageLoader.getInstance().getDiskCache().get(notCachedLogoUrl);
      if (singleImageCache == null || !singleImageCache.exists()){
        cacheLeftOutLogoUrls.add(notCachedLogoUrl);
      }
    }

    return cacheLeftOutLogoUrls.size() == 0;
  }
}
