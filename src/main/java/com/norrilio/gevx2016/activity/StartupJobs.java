package com.norrilio.gevx2016.activity;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.job.tasks.AppInitializationJob;

/**
 * Builds the jobs that bring the app up.
 */
public final class StartupJobs {

    /**
     * Static factory only; never instantiated.
     */
    private StartupJobs() {
    }

    /** The app initialization job for the current event. */
    public static AppInitializationJob createAppInitJob() {
        // The event id is read when this is called, so the job carries the event that is current
        // then.
        return new AppInitializationJob(EventManager.getInstance().getEventId());
    }
}
