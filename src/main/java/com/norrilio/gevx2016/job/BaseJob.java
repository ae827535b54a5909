/*
 * Base for queued jobs, with a shared retry test and a no-op injection hook that subclasses
 * override.
 */
package com.norrilio.gevx2016.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.norrilio.gevx2016.di.AppComponent;

public abstract class BaseJob extends Job {

    public BaseJob(Params params) {
        super(params);
    }

    /**
     * False only for a NetworkException carrying a 4xx code; anything else, such as an
     * IOException, retries.
     */
    protected boolean shouldRetry(Throwable throwable) {
        if (throwable instanceof NetworkException) {
            return ((NetworkException) throwable).isRetryable();
        }
        return true;
    }


    public void inject(AppComponent component) {
    }
}
