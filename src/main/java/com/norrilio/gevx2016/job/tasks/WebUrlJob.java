package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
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

/**
 * Posts a cached web url at once if there is one, then fetches a fresh one, saves it and posts it,
 * so listeners can get two SUCCESS events.
 */
public class WebUrlJob extends BaseJob
{
  transient ApiService api;

  transient com.squareup.a.b_2 bus;

  transient CachePrefs appCache;

  private String webUrlId;

  public WebUrlJob(String webUrlId)
  {
    // Shares the "AppInitializationJob" group with AppInitJob.
    super(new f_2(1).a("AppInitializationJob").b());

    this.webUrlId = webUrlId;
  }

  @Override public void onAdded()
  {
    //Post the cached WebURL right away if we have it.
    //If we dont have it, nothing is posted to the bus.
    HashMap<String, WebUrlResponse> cachedWebUrls = appCache.getWebUrlMap();
    if (cachedWebUrls != null && cachedWebUrls.containsKey(webUrlId))
    {
      bus.c(new WebUrlResultEvent(cachedWebUrls.get(webUrlId), ResponseStatus.SUCCESS));
    }
  }

  @Override public void onRun() throws IOException
  {
    d.p<WebUrlResponse> webUrlResponse = api.getWebUrl(webUrlId).a();
    if (!webUrlResponse.c())
    {
      // The failure is posted before throwing, so listeners hear about every failed attempt, not
      // only the last.
      bus.c(new WebUrlResultEvent(null, ResponseStatus.FAIL));
      throw new NetworkException(webUrlResponse.a());
    }

    WebUrlResponse webUrl = webUrlResponse.d();
    //Now save the WebURLConfig...
    appCache.saveWebUrl(webUrlId, webUrl);
    bus.c(new WebUrlResultEvent(webUrl, ResponseStatus.SUCCESS));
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
