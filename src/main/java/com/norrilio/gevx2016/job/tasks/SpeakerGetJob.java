package com.norrilio.gevx2016.job.tasks;

import com.f.a.a.f_2;
import com.f.a.a.h_2;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.events.PersonEvent;
import com.norrilio.gevx2016.job.BaseJob;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.account.SessionState;
import com.squareup.a.b_2;

import java.io.IOException;

import d.p;

/**
 * Fetches one person by id and posts a PersonEvent for requestId.
 */
public class SpeakerGetJob extends BaseJob {
    private String requestId;
    private String speakerId;

    transient ApiService api;
    transient b_2 bus;
    transient SessionState speakerStore;

    public SpeakerGetJob(String requestId, String speakerId) {
        super(new f_2(1).a("Speakers").a().b());
        this.requestId = requestId;
        this.speakerId = speakerId;
    }

    // Nothing to do when the job is queued.
    @Override
    public void a() {
    }


    // Loads the person and refreshes the stored one if it is the current user.
    @Override
    public void b() throws IOException {
        final p<Person> wr = api.getPerson(speakerId).a();
        if (wr.c()) {
            final Person speaker = wr.d();
            // Stored session data changes only when the fetched person is the current user; others
            // are just posted.
            if (speaker != null && speakerStore.isCurrentUser(speaker.id)) {
                // Verification is set before the person is stored, both from the same response.
                speakerStore.setVerified(speaker.isTester);
                speakerStore.setPerson(speaker);
            }
            bus.c(new PersonEvent(requestId, speaker, ResponseStatus.SUCCESS));
        } else {
            // Unlike PeopleGetJob, no FAIL event is posted here; listeners hear of failure only
            // through c.
            throw new NetworkException(wr.a());
        }
    }

    @Override
    protected void c() {
        // The FAIL event carries a null person, as does a success whose body was null.
        bus.c(new PersonEvent(requestId, null, ResponseStatus.FAIL));
    }

    @Override
    public h_2 a(final Throwable throwable, final int runCount, final int maxRunCount) {
        if (shouldRetry(throwable)) {
            return h_2.a(runCount, 1000);
        } else {
            return h_2.b;
        }
    }

    @Override
    protected int d() {
        return 1;
    }

    @Override
    public void inject(final AppComponent appComponent) {
        super.inject(appComponent);
        appComponent.inject(this);
    }
}
