/*
 * Background job that records one screen view by handing its resource key and title to
 * ScreenTracker when the job runs.
 */
package com.norrilio.gevx2016.screens;

import com.path.android.jobqueue.Params;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;

public class ResourceEventJob extends BaseJob
{
    private final String resourceKey;
    private final String title;

    ScreenTracker tracker;

    public ResourceEventJob(String resourceKey, String title)
    {
        // Priority 1, run one at a time with the other jobs in its group, only when a network is
        // available, and persisted by the job queue across restarts.
        super(new Params(1)
                .groupBy("AnalyticsResourceJob")
                .requireNetwork()
                .persist());

        this.resourceKey = resourceKey;
        this.title = title;
    }

    @Override
    public void onAdded()
    {
    }

    @Override
    public void onRun()
    {
       // tracker is set only by inject, so the queue must call inject before onRun; the title
       // travels on as the item id of the created screen.
       tracker.trackScreen(resourceKey, title);
    }

    @Override
    protected void onCancel()
    {
    }



    @Override
    public void inject(AppComponent appComponent)
    {
        super.inject(appComponent);
        appComponent.inject(this);
    }

}
