package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.model.WebUrlResponse;

import java.io.IOException;
import java.util.List;

/**
 * Fetches every web url of a config and stores each one in the app cache under its own id; it
 * posts no event.
 */
public class AppInitJob extends BaseJob
{
  transient ApiService api;

  transient com.squareup.a.b_2 bus;

  transient CachePrefs appCache;

  private String configId;

  public AppInitJob(String configId)
  {
    super(new f_2(1).a("AppInitializationJob").a().b());

    this.configId = configId;
  }

  @Override public void onAdded()
  {

  }

  @Override public void onRun() throws IOException
  {
    d.p<List<WebUrlResponse>> webUrlsResponse =
        api.getEventWebUrls(configId).a();
    if (!webUrlsResponse.c())
    {
      // Thrown without posting; as the job sets no retry policy, what happens next is left to
      // BaseJob.
      throw new NetworkException(webUrlsResponse.a());
    }

    List<WebUrlResponse> webUrls = webUrlsResponse.d();
    for (WebUrlResponse front : webUrls)
    {
      // Entries are saved one by one, so a failure partway leaves the earlier ones stored; a
      // repeated id overwrites the previous one.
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
