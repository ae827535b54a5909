/*
 * Serves one web URL by id. onAdded posts the entry from appCache right away if it is there. onRun
 * then fetches the URL from the API, saves it under the same id and posts it as a SUCCESS
 * WebUrlResultEvent. A non-2xx reply posts a FAIL event and then throws NetworkException, so a
 * listener can receive a cached success followed by a failure. onCancel posts nothing.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.WebUrlResultEvent;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.WebUrlResponse;

import java.io.IOException;
import java.util.HashMap;

public class WebUrlJob extends BaseJob
{
  transient ApiService api;

  transient com.squareup.otto.Bus bus;

  transient CachePrefs appCache;

  private String webUrlId;

  public WebUrlJob(String webUrlId)
  {
    // Shares the AppInitializationJob group with AppInitJob, so the two never run at the same
    // time. The job is persisted but has no network requirement.
    super(new Params(1).groupBy("AppInitializationJob").persist());

    this.webUrlId = webUrlId;
  }

  @Override public void onAdded()
  {
    //Post the cached WebURL right away if we have it.
    //If we dont have it, nothing is posted to the bus.
    HashMap<String, WebUrlResponse> cachedWebUrls = appCache.getWebUrlMap();
    // Both the map and the key are checked, so a missing map or id just skips the early post.
    if (cachedWebUrls != null && cachedWebUrls.containsKey(webUrlId))
    {
      bus.post(new WebUrlResultEvent(cachedWebUrls.get(webUrlId), ResponseStatus.SUCCESS));
    }
  }

  @Override public void onRun() throws IOException
  {
    retrofit2.Response<WebUrlResponse> webUrlResponse = api.getWebUrl(webUrlId).execute();
    if (!webUrlResponse.isSuccessful())
    {
      // The FAIL event is posted before the throw, because onCancel posts nothing for this job.
      bus.post(new WebUrlResultEvent(null, ResponseStatus.FAIL));
      throw new NetworkException(webUrlResponse.code());
    }

    WebUrlResponse webUrl = webUrlResponse.body();
    //Now save the WebURLConfig...
    appCache.saveWebUrl(webUrlId, webUrl);
    bus.post(new WebUrlResultEvent(webUrl, ResponseStatus.SUCCESS));
  }

  @Override protected void onCancel()
  {

  }

  @Override public void inject(AppComponent appComponent)
  {
    super.inject(appComponent);
    appComponent.inject(this);
  }
}
