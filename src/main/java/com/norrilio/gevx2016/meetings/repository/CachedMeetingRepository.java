/*
 * Keeps two in-memory maps of meetings in front of a local and a remote MeetingRepository: one
 * keyed by meeting id, one keyed by the other party for the signed-in user. A load with a fresh,
 * non-empty cache answers from the maps. Otherwise it reads local storage first and delivers that,
 * then fetches remote, replaces the maps and writes the result back locally. Create, accept,
 * decline and cancel go to the remote repository, and on success update the maps, local storage
 * and the registered listeners. The stale flag and both maps are shared by all these paths.
 */
package com.norrilio.gevx2016.meetings.repository;

import com.norrilio.gevx2016.account.SessionState;
import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.utils.ConversationFilter;
import com.norrilio.gevx2016.job.NetworkException;
import com.norrilio.gevx2016.meetings.MeetingStatus;
import com.norrilio.gevx2016.meetings.model.Meeting;
import com.norrilio.gevx2016.meetings.model.MeetingSlot;
import com.norrilio.gevx2016.people.PeopleDataSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CachedMeetingRepository implements MeetingRepository {
    private MeetingRepository localRepository;
    private MeetingRepository remoteRepository;
    private List<ObjectCallback<Meeting>> listeners;
    /**
     * Stays null until the first write through cacheMeetings, saveMeeting or clearCache.
     */
    private Map<String, Meeting> meetingsById;
    /**
     * Keyed by keyOf, so two meetings with the same other party share one entry and the later put
     * wins.
     */
    private Map<String, Meeting> meetingsByKey;
    private PeopleDataSource peopleStore;
    private final SessionState session;
    /**
     * When true, the next loadMeetings rereads local and remote even if the maps hold entries. It
     * is set by an unauthorized load, by invalidate and by a local load, and cleared by a remote
     * load.
     */
    private boolean stale = false;
    /**
     * Guards only the listeners list.
     */
    private final Object lock = new Object();

    public CachedMeetingRepository(MeetingRepository localRepository, MeetingRepository remoteRepository,
            PeopleDataSource peopleDataSource, SessionState session) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        this.session = session;
        this.peopleStore = peopleDataSource;
    }

    @Override
    public void loadSlots(String id, SuccessCallback<List<MeetingSlot>> callback) {
        remoteRepository.loadSlots(id, callback);
    }

    @Override
    public void loadMeetings(final String id, final ListCallback<List<Meeting>> callback) {
        // Without an authorized session the maps are emptied and marked stale, so the next
        // authorized load fetches again; the caller gets onEmpty.
        if (!session.isAuthorized()) {
            stale = true;
            if (!Validator.isEmptyMap(meetingsById)) {
                meetingsById.clear();
            }
            if (!Validator.isEmptyMap(meetingsByKey)) {
                meetingsByKey.clear();
            }
            callback.onEmpty();
            return;
        }
        if (stale || Validator.isEmptyMap(meetingsById)) {
            // In this branch a remote load always follows, whatever the local result.
            localRepository.loadMeetings(id, new ListCallback<List<Meeting>>() {
                @Override
                public void onSuccess(List<Meeting> meetings) {
                    // If the session ended while loading, the callback is never called.
                    if (!session.isAuthorized()) return;

                    List<Meeting> filtered = ConversationFilter.filterMeetings(session.getUser().getId(),
                            MeetingStatus.NONE, new ArrayList<>(meetings), peopleStore);
                    // A non-empty local result reaches the callback first and the remote result
                    // follows, so onSuccess can run twice for one load. Keeping stale true sends a
                    // load made before the remote reply back through this path.
                    if (!Validator.isEmptyCollection(filtered)) {
                        replaceAll(filtered, true);
                        callback.onSuccess(filtered);
                        loadMeetingsRemote(id, callback);
                    } else {
                        loadMeetingsRemote(id, callback);
                    }
                }

                @Override
                public void onEmpty() {
                    loadMeetingsRemote(id, callback);
                }

                @Override
                public void onError(Exception ex) {
                    // A local read failure falls through to the remote load.
                    loadMeetingsRemote(id, callback);
                }
            });
        } else {
            if (!Validator.isEmptyCollection(meetingsById.values())) {
                // The caller gets a new list, so changing it does not alter the map; the Meeting
                // objects are the cached ones.
                callback.onSuccess(new ArrayList<>(meetingsById.values()));
            } else {
                callback.onEmpty();
            }
        }
    }

    private void loadMeetingsRemote(final String id, final ListCallback<List<Meeting>> callback) {
        remoteRepository.loadMeetings(id, new ListCallback<List<Meeting>>() {
            @Override
            public void onSuccess(List<Meeting> meetings) {
                if (!session.isAuthorized()) {
                    return;
                }
                List<Meeting> filtered = ConversationFilter.filterMeetings(session.getUser().getId(),
                        MeetingStatus.NONE, new ArrayList<>(meetings), peopleStore);
                // An empty remote list also replaces the maps. With stale false and empty maps,
                // the next load still goes through the local path.
                replaceAll(filtered, false);
                // Local storage gets refresh(false) and then the filtered list.
                persistMeetings(filtered);
                if (!filtered.isEmpty()) {
                    callback.onSuccess(filtered);
                } else {
                    callback.onEmpty();
                }
            }

            @Override
            public void onEmpty() {
                // The maps are left as the local load set them, and stale keeps its value.
                callback.onEmpty();
            }

            @Override
            public void onError(Exception ex) {
                // The remote exception is not passed on; callers always see a NetworkException
                // built with 503.
                callback.onError(new NetworkException(503));
            }
        });
    }

    @Override
    public void createMeeting(String title, String description, String who, String when,
            final MeetingCallback<Meeting> callback) {
        remoteRepository.createMeeting(title, description, who, when, new MeetingCallback<Meeting>() {
            @Override
            public void onSuccess(Meeting meeting) {
                // Only a meeting with a non-empty id is stored. The callback and listeners still
                // get the result, which may be null.
                if (meeting != null && meeting.getId() != null && !meeting.getId().isEmpty()) {
                    saveMeeting(meeting);
                }
                callback.onSuccess(meeting);
                notifyListeners(meeting);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });
    }

    @Override
    public void addListener(final ObjectCallback<Meeting> listener) {
        // A null listener is passed on to the remote repository as null, and the local list is
        // left unchanged. Otherwise remoteListener is registered with the remote repository on
        // every call, and a listener already in the list is not added twice.
        if (listener == null) {
            remoteRepository.addListener(null);
        } else {
            remoteRepository.addListener(remoteListener);
            synchronized (lock) {
                if (Validator.isEmptyCollection(listeners)) {
                    listeners = new ArrayList<>();
                }
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }

    /**
     * Receives meetings pushed by the remote repository, stores them and fans them out. A
     * cancelled meeting is dropped from the maps by saveMeeting, but listeners still receive it.
     */
    private ObjectCallback<Meeting> remoteListener = new ObjectCallback<Meeting>() {
        @Override
        public void onSuccess(Meeting meeting) {
            saveMeeting(meeting);
            notifyListeners(meeting);
        }

        @Override
        public void onError(Exception ex) {
            notifyError(ex);
        }
    };

    @Override
    public void removeListener(ObjectCallback<Meeting> listener) {
        if (listeners != null) {
            synchronized (lock) {
                if(listeners.contains(listener)) {
                    listeners.remove(listener);
                }
            }
        }
    }

    @Override
    public void acceptMeeting(final String meetingId, final MeetingCallback<Meeting> callback) {
        remoteRepository.acceptMeeting(meetingId, new MeetingCallback<Meeting>() {
            @Override
            public void onSuccess(Meeting meeting) {
                // The cached copy gets the new status and the server's revision and is stored
                // again. If no copy is cached, listeners get null, while the callback always gets
                // the server's meeting.
                Meeting local = meetingsById.get(meetingId);
                if (!Validator.isNull(local)) {
                    local.setStatus(MeetingStatus.CONNECTED);
                    local.setRevision(meeting.getRevision());
                    saveMeeting(local);
                }
                notifyListeners(local);
                callback.onSuccess(meeting);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });
    }

    @Override
    public void declineMeeting(final String meetingId, final MeetingCallback<Meeting> callback) {
        remoteRepository.declineMeeting(meetingId, new MeetingCallback<Meeting>() {
            @Override
            public void onSuccess(Meeting meeting) {
                // Same flow as acceptMeeting, with DECLINED.
                Meeting local = meetingsById.get(meetingId);
                if (!Validator.isNull(local)) {
                    local.setStatus(MeetingStatus.DECLINED);
                    local.setRevision(meeting.getRevision());
                    saveMeeting(local);
                }
                notifyListeners(local);
                callback.onSuccess(meeting);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });

    }

    @Override
    public void cancelMeeting(final String meetingId, final MeetingCallback<Meeting> callback) {
        remoteRepository.cancelMeeting(meetingId, new MeetingCallback<Meeting>() {
            @Override
            public void onSuccess(Meeting meeting) {
                Meeting local = meetingsById.get(meetingId);
                // Saving a CANCELLED meeting removes it from both maps, and it is still forwarded
                // to local storage.
                if (!Validator.isNull(local)) {
                    local.setStatus(MeetingStatus.CANCELLED);
                    local.setRevision(meeting.getRevision());
                    saveMeeting(local);
                }
                notifyListeners(local);
                callback.onSuccess(meeting);
            }

            @Override
            public void onError(Exception ex) {
                callback.onError(ex);
            }
        });
    }

    @Override
    public Meeting getMeeting(String meetingId) {
        // The lookup uses the other-party map, so the argument must be a keyOf value, not a
        // meeting id.
        return Validator.isEmptyMap(meetingsByKey) ? null : meetingsByKey.get(meetingId);
    }

    @Override
    public void invalidate() {
        // The maps are kept; only the next loadMeetings reloads.
        stale = true;
    }

    @Override
    public void refresh(boolean clearCache) {
        // Clearing leaves stale unchanged, but the empty maps alone make the next loadMeetings
        // reload.
        if (clearCache) {
            clearCache();
        }
        localRepository.refresh(false);
    }

    @Override
    public void cacheMeetings(List<Meeting> meetings) {
        // Entries are added or overwritten without clearing and without the cancelled check in
        // saveMeeting; the whole list is then handed to local storage.
        for (int i = 0; i < meetings.size(); i++) {
            if (meetingsById == null) {
                meetingsById = new LinkedHashMap<>();
            }
            if (meetingsByKey == null) {
                meetingsByKey = new LinkedHashMap<>();
            }
            Meeting meeting = meetings.get(i);
            meetingsById.put(meeting.getId(), meeting);
            meetingsByKey.put(keyOf(meeting), meeting);
        }
        localRepository.cacheMeetings(meetings);
    }

    private String keyOf(Meeting meeting) {
        // Needs a signed-in user, because it reads session.getUser().getId().
        return ConversationFilter.getMeetingOtherParty(meeting, session.getUser().getId());
    }

    @Override
    public void saveMeeting(Meeting meeting) {
        if (meetingsById == null) {
            meetingsById = new LinkedHashMap<>();
        }
        if (meetingsByKey == null) {
            meetingsByKey = new LinkedHashMap<>();
        }
        // A cancelled meeting is removed under its id and its other-party key. Any other status
        // overwrites both entries.
        if (meeting.getStatus() == MeetingStatus.CANCELLED) {
            meetingsById.remove(meeting.getId());
            meetingsByKey.remove(keyOf(meeting));
        } else {
            meetingsById.put(meeting.getId(), meeting);
            meetingsByKey.put(keyOf(meeting), meeting);
        }
        localRepository.saveMeeting(meeting);
    }

    private void persistMeetings(List<Meeting> meetings) {
        localRepository.refresh(false);
        localRepository.cacheMeetings(meetings);
    }

    /**
     * The parameter shadows the field and becomes its new value after the maps are rebuilt.
     */
    private void replaceAll(List<Meeting> meetings, boolean stale) {
        clearCache();
        Iterator<Meeting> it = meetings.iterator();
        while (it.hasNext()) {
            Meeting meeting = it.next();
            meetingsById.put(meeting.getId(), meeting);
            meetingsByKey.put(keyOf(meeting), meeting);
        }
        this.stale = stale;
    }

    private void clearCache() {
        if (meetingsById == null) {
            meetingsById = new LinkedHashMap<>();
        }
        if (meetingsByKey == null) {
            meetingsByKey = new LinkedHashMap<>();
        }
        meetingsById.clear();
        meetingsByKey.clear();
    }

    private void notifyListeners(final Meeting meeting) {
        List<ObjectCallback<Meeting>> set = null;
        // The list is copied under the lock and the callbacks run outside it, so a listener may
        // add or remove listeners while being notified.
        synchronized (lock) {
            if (Validator.isEmptyCollection(listeners)) {
                return;
            }
            set = new ArrayList<>(listeners);
        }
        for (ObjectCallback<Meeting> l : set) {
            l.onSuccess(meeting);
        }
    }

    private void notifyError(Exception ex) {
        List<ObjectCallback<Meeting>> set = null;
        synchronized (lock) {
            if (Validator.isEmptyCollection(listeners)) {
                return;
            }
            set = new ArrayList<>(listeners);
        }
        for (ObjectCallback<Meeting> l : set) {
            l.onError(ex);
        }
    }
}
