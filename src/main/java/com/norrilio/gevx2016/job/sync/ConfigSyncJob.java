/*
 * Fetches three event configuration objects (agenda, company and people) for one event id from
 * ApiService and saves each successful body into CachePrefs. It runs as a background job that
 * needs network and is persisted. onRun() calls the three sync methods in a fixed order, and each
 * method catches its own exceptions, so one failed fetch does not stop the next. The two services
 * are transient and are filled through inject(AppComponent). eventId is the only state kept when
 * the job is persisted.
 */
package com.norrilio.gevx2016.job.sync;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.common.CachePrefs;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.model.config.agenda.AgendaConfig;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;
import com.norrilio.gevx2016.model.config.people.PeopleConfig;

import retrofit2.Response;

public class ConfigSyncJob extends BaseJob {

    public ConfigSyncJob(String eventId) {
        // The job has priority 1 and shares the "FeaturedItemGetJob" group with SessionSyncJob, so
        // the job queue runs jobs of that group one after another rather than in parallel.
        super(new Params(1).groupBy("FeaturedItemGetJob").requireNetwork().persist());
        this.eventId = eventId;

    }


    @Override
    public void onAdded() {

    }

    /**
     * Transient fields are not kept when the job is persisted, so inject must set them again
     * before onRun.
     */
    transient ApiService apiService;

    transient CachePrefs cachePrefs;

    private String eventId;

    @Override
    public void onRun() {
        syncAgendaConfig();
        syncCompanyConfig();
        syncPeopleConfig();
    }
    @Override
    protected void onCancel() {

    }

    private void syncAgendaConfig() {
        try {
            Response<AgendaConfig> response = apiService.getAgendaConfig(eventId).execute();
            // Only a 2xx response is saved; any other status leaves CachePrefs untouched.
            if (response != null && response.isSuccessful()) {
                cachePrefs.saveAgendaConfig(response.body());
            }
        } catch (Exception e) {
            // Exceptions are swallowed here, so onRun() never throws and the retry policy below does
            // not see these failures.
            e.printStackTrace();
        }
    }

    private void syncPeopleConfig() {
        try {
            Response<PeopleConfig> response = apiService.getPeopleConfig(eventId).execute();
            if (response != null && response.isSuccessful()) {
                cachePrefs.savePeopleConfig(response.body());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void syncCompanyConfig() {
        try {
            Response<CompanyConfig> response = apiService.getCompanyConfig(eventId).execute();
            if (response != null && response.isSuccessful()) {
                cachePrefs.saveCompanyConfig(response.body());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // BaseJob.shouldRetry decides whether to retry; when it accepts, the delay starts at 1000
        // ms and grows exponentially with runCount.
        return shouldRetry(throwable) ? RetryConstraint.createExponentialBackoff(runCount, 1000L) : RetryConstraint.CANCEL;
    }

    @Override
    protected int getRetryLimit() {
        return 1;
    }

    @Override
    public void inject(AppComponent component) {
        super.inject(component);

        // Runs after the base injection and fills apiService and cachePrefs, which onRun needs.
        component.inject(this);
    }
}
