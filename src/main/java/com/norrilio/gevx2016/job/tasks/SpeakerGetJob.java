/*
 * Queued job that loads one person by speakerId, updates the SessionState when that person is the
 * current user, and posts the person in a PersonEvent tagged with the requestId. inject must fill
 * the transient api, bus and speakerStore fields before onRun uses them. An unsuccessful response
 * throws NetworkException with the HTTP code and posts nothing from onRun. The FAIL event only
 * comes from onCancel, when the job queue gives up.
 */
package com.norrilio.gevx2016.job.tasks;

import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.RetryConstraint;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.PersonEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.account.SessionState;
import com.squareup.otto.Bus;

import java.io.IOException;

import retrofit2.Response;

public class SpeakerGetJob extends BaseJob {
    private String requestId;
    private String speakerId;

    transient ApiService api;
    transient Bus bus;
    transient SessionState speakerStore;

    public SpeakerGetJob(String requestId, String speakerId) {
        // Uses the "Speakers" group, so it runs in series with any other job queued under that
        // name.
        super(new Params(1).groupBy("Speakers").requireNetwork().persist());
        this.requestId = requestId;
        this.speakerId = speakerId;
    }

    // Nothing to do when the job is queued.
    @Override
    public void onAdded() {
    }


    // Loads the person and refreshes the stored one if it is the current user.
    @Override
    public void onRun() throws IOException {
        final Response<Person> wr = api.getPerson(speakerId).execute();
        if (wr.isSuccessful()) {
            final Person speaker = wr.body();
            // A null body skips the update but is still posted as SUCCESS with a null person.
            if (speaker != null && speakerStore.isCurrentUser(speaker.id)) {
                // The verified flag is set from isTester before the person is stored, and both
                // writes finish before the event is posted.
                speakerStore.setVerified(speaker.isTester);
                speakerStore.setPerson(speaker);
            }
            bus.post(new PersonEvent(requestId, speaker, ResponseStatus.SUCCESS));
        } else {
            // No FAIL is posted here. The subscriber learns of the failure only through onCancel.
            throw new NetworkException(wr.code());
        }
    }

    @Override
    protected void onCancel() {
        bus.post(new PersonEvent(requestId, null, ResponseStatus.FAIL));
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            // The backoff starts at 1000 ms and grows with runCount. Otherwise the job is
            // cancelled and onCancel posts FAIL.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        } else {
            return RetryConstraint.CANCEL;
        }
    }

    @Override
    protected int getRetryLimit() {
        // Allows the job queue a single run of this job.
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
