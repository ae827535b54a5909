/*
 * Persistent job that downloads the list of event web URLs for a config id and stores each entry
 * in the injected app cache under its own id. The api, bus and appCache fields are transient, so
 * after the queue restores a persisted job, inject must run before onRun to fill them again.
 * Nothing is posted to the bus on success or on failure.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.model.WebUrlResponse;

import java.io.IOException;
import java.util.List;

public class AppInitJob extends BaseJob
{
  transient ApiService api;

  transient com.squareup.otto.Bus bus;

  transient CachePrefs appCache;

  private String configId;

  public AppInitJob(String configId)
  {
    // Priority 1 and grouped under AppInitializationJob, so the queue runs jobs of that group one
    // at a time. The job waits for a network connection and is persisted across restarts.
    super(new Params(1).groupBy("AppInitializationJob").requireNetwork().persist());

    this.configId = configId;
  }

  @Override public void onAdded()
  {

  }

  @Override public void onRun() throws IOException
  {
    retrofit2.Response<List<WebUrlResponse>> webUrlsResponse =
        api.getEventWebUrls(configId).execute();
    if (!webUrlsResponse.isSuccessful())
    {
      // A non-2xx reply throws NetworkException before anything is written, so the cache is left
      // unchanged and the queue's failure handling takes over.
      throw new NetworkException(webUrlsResponse.code());
    }

    List<WebUrlResponse> webUrls = webUrlsResponse.body();
    for (WebUrlResponse front : webUrls)
    {
      appCache.saveWebUrl(front.getId(), front);
    }
  }

  @Override protected void onCancel() {}

  @Override public void inject(AppComponent appComponent)
  {
    super.inject(appComponent);
    appComponent.inject(this);
  }
}
