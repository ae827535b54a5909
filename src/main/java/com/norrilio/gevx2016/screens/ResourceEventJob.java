package com.norrilio.gevx2016.screens;

import com.f.a.a.f_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.job.BaseJob;

/**
 * Background job that hands a resource key and title to ScreenTracker.
 */
public class ResourceEventJob extends BaseJob
{
    private final String resourceKey;
    private final String title;

    ScreenTracker tracker;

    public ResourceEventJob(String resourceKey, String title)
    {
        super(new f_2(1)
                .a("AnalyticsResourceJob")
                .a()
                .b());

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
       // tracker is only set by inject, so the job must be injected before it runs.
       tracker.trackScreen(resourceKey, title);
    }

    @Override
    protected void onCancel()
    {
    }



    @Override
    public void inject(AppComponent appComponent)
    {
        // Base dependencies are injected first, then this job's own fields.
        super.inject(appComponent);
        appComponent.inject(this);
    }

}
