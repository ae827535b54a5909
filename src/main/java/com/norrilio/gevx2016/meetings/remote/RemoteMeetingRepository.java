/*
 * Implements MeetingRepository against the server. Each slot or meeting load gets a unique tag,
 * and its callback is parked in a map under that tag before a job is enqueued. The job's result
 * arrives on the bus, moves to the main thread, is matched back by tag and is delivered once.
 * Create, accept, decline and cancel go straight through ApiCaller. Live meeting changes from
 * PubnubManager go to the single registered listener, and the cache methods do nothing.
 */
package com.norrilio.gevx2016.meetings.remote;

import com.norrilio.gevx2016.common.PubnubManager;
import com.norrilio.gevx2016.di.AppComponent;
import com.norrilio.gevx2016.dispatch.JobDispatcher;
import com.norrilio.gevx2016.engine.api.ApiService;
import com.norrilio.gevx2016.helpers.AppExecutors;
import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.meetings.MeetingInfo;
import com.norrilio.gevx2016.meetings.MeetingLoadResult;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.meetings.repository.MeetingRepository;
import com.norrilio.gevx2016.network.ApiCaller;
import com.norrilio.gevx2016.network.ResponseCallback;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Meetings and slots loaded by the meeting jobs, whose results come back on the bus under the
 * request's tag; live meeting changes come from PubNub.
 */
public class RemoteMeetingRepository implements MeetingRepository {

    JobDispatcher jobDispatcher;

    Bus bus;

    AppExecutors appExecutors;

    ApiCaller apiCaller;

    ApiService apiService;

    /**
     * One counter serves both kinds of request, so tags never repeat: the first calls give
     * "slots-1", then "meetings-2", and so on.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * Concurrent maps, because callers add entries from their threads while deliveries remove them
     * on the main thread. A callback stays here until a result with its tag arrives.
     */
    private final Map<String, ListCallback<List<Meeting>>> meetingRequests = new ConcurrentHashMap<>();
    private final Map<String, SuccessCallback<List<MeetingSlot>>> slotRequests = new ConcurrentHashMap<>();
    /**
     * Holds one listener at a time; addListener replaces any earlier one.
     */
    private ObjectCallback<Meeting> listener;

    public RemoteMeetingRepository(AppComponent component, PubnubManager realtime) {
        // Injection must come first: bus stays null until the fields are filled, and register
        // would then throw a NullPointerException.
        component.inject(this);
        bus.register(this);
        // Installed once; it reads listener on every event, so later addListener and
        // removeListener calls take effect without touching PubnubManager.
        realtime.setMeetingsListener(new ObjectCallback<Meeting>() {
            @Override
            public void onSuccess(Meeting meeting) {
                if (listener != null) {
                    listener.onSuccess(meeting);
                }
            }

            @Override
            public void onError(Exception ex) {
                if (listener != null) {
                    listener.onError(ex);
                }
            }
        });
    }

    @Override
    public void loadSlots(String id, SuccessCallback<List<MeetingSlot>> callback) {
        String tag = "slots-" + requests.incrementAndGet();
        // Stored before the job is enqueued, so even a fast result finds its callback.
        slotRequests.put(tag, callback);
        jobDispatcher.enqueueMeetingSlotsGet(tag, id);
    }

    // the jobs post from their own threads; callers get their results on the main thread
    @Subscribe
    public void onMeetingSlots(final MeetingInfo info) {
        appExecutors.getMainThread().execute(new Runnable() { public void run() { deliverSlots(info); } });
    }

    private void deliverSlots(MeetingInfo info) {
        // remove makes each callback fire at most once. Events whose tag is unknown or already
        // used, including ones for other requesters, stop here.
        SuccessCallback<List<MeetingSlot>> callback = info == null ? null : slotRequests.remove(info.getName());
        if (callback == null) return;
        // A failed job, null slots and an empty list all go to onEmpty, so a slot caller cannot
        // tell an error from having no slots.
        if (info.getJob() == ResponseStatus.SUCCESS && info.getMeetings() != null && !info.getMeetings().isEmpty()) {
            callback.onSuccess(info.getMeetings());
        } else {
            callback.onEmpty();
        }
    }

    @Override
    public void loadMeetings(String id, ListCallback<List<Meeting>> callback) {
        String tag = "meetings-" + requests.incrementAndGet();
        meetingRequests.put(tag, callback);
        jobDispatcher.enqueueMeetingsGet(tag, id);
    }

    @Subscribe
    public void onMeetingsLoaded(final MeetingLoadResult result) {
        appExecutors.getMainThread().execute(new Runnable() { public void run() { deliverMeetings(result); } });
    }

    private void deliverMeetings(MeetingLoadResult result) {
        // Meeting results carry their tag in getMessage; slot results carry it in getName.
        ListCallback<List<Meeting>> callback = result == null ? null : meetingRequests.remove(result.getMessage());
        if (callback == null) return;
        // Unlike slots, a failed meeting load reaches onError with the result's error. Only a
        // successful load with no meetings gives onEmpty.
        if (result.getJob() != ResponseStatus.SUCCESS) {
            callback.onError(result.getError());
        } else if (result.getMeetings() == null || result.getMeetings().isEmpty()) {
            callback.onEmpty();
        } else {
            callback.onSuccess(result.getMeetings());
        }
    }

    @Override
    public void createMeeting(String invitation, String who, String where, String when, MeetingCallback<Meeting> callback) {
        send(apiService.createMeeting(invitation, who, where, when), callback);
    }

    @Override
    public void acceptMeeting(String meetingId, MeetingCallback<Meeting> callback) {
        // Accept, decline and cancel all call answerMeeting and differ only in the action string
        // sent with the meeting id.
        send(apiService.answerMeeting(meetingId, "accept"), callback);
    }

    @Override
    public void declineMeeting(String meetingId, MeetingCallback<Meeting> callback) {
        send(apiService.answerMeeting(meetingId, "decline"), callback);
    }

    @Override
    public void cancelMeeting(String meetingId, MeetingCallback<Meeting> callback) {
        send(apiService.answerMeeting(meetingId, "cancel"), callback);
    }

    private void send(Call<Meeting> call, final MeetingCallback<Meeting> callback) {
        apiCaller.enqueue(call, new ResponseCallback<Meeting>() {
            @Override
            public void onSuccess(Meeting meeting) {
                callback.onSuccess(meeting);
            }

            @Override
            public void onError(Response<Meeting> response, String message) {
                // Only the message string is kept in the Exception; the response itself is
                // dropped.
                callback.onError(new Exception(message));
            }
        });
    }

    @Override
    public void addListener(ObjectCallback<Meeting> listener) {
        this.listener = listener;
    }

    @Override
    public void removeListener(ObjectCallback<Meeting> listener) {
        // Clears the listener only when the same instance is passed, so a stale caller cannot
        // remove a listener that someone else registered later.
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public Meeting getMeeting(String meetingId) {
        // There is no local store here: lookups always return null, and the save and cache methods
        // below do nothing.
        return null;
    }

    @Override
    public void saveMeeting(Meeting meeting) {
        //NO-OP
    }

    @Override
    public void invalidate() {
        //NO-OP
    }

    @Override
    public void refresh(boolean force) {
        //NO-OP
    }

    @Override
    public void cacheMeetings(List<Meeting> meetings) {
        //NO-OP
    }
}
