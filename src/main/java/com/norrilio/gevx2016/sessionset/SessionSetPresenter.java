/*
 * Connects the session-set repository to the list screen. loadSessionSets asks the repository for
 * sets, passes each non-empty delivery to the list listener, and then asks the repository to fetch
 * sessions for those sets. Row taps come in through the SessionSetSelectedListener interface and
 * are passed unchanged to the same list listener.
 */
package com.norrilio.gevx2016.sessionset;

import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.sessionset.data.SessionSetRepository;
import com.norrilio.gevx2016.sessionset.entity.SessionSet;

import java.util.List;

public class SessionSetPresenter implements SessionSetCallbacks.SessionSetSelectedListener {

    private SessionSetRepository repository;

    private SessionSetCallbacks.SessionSetListListener listener;

    public SessionSetPresenter(SessionSetRepository repository, SessionSetCallbacks.SessionSetListListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onSessionSetSelected(SessionSet sessionSet) {
        listener.onSessionSetSelected(sessionSet);
    }

    /**
     * The repository may call onLoaded more than once per request, for example from memory and
     * then from the network or cache, and each non-empty delivery repeats both the listener call
     * and the session fetch.
     */
    public void loadSessionSets(boolean refresh){
        repository.loadSessionSets(refresh,new SessionSetRepository.ListCallback<SessionSet>() {
            @Override
            public void onLoaded(List<SessionSet> data) {
                // Null and empty results are dropped, so the listener never receives an empty
                // list.
                if(data != null && data.size() != 0){
                    boolean newValue = false;
                    // The scan only decides which log line is written; data is passed on
                    // unchanged.
                    for(int i=0; i<data.size(); i++){
                        String sscheck = data.get(i).getName();
                        if (sscheck.equalsIgnoreCase("new new track")) {
                            newValue = true;
                        }
                    }
                    if (newValue){
                        Logger.log("SESSION_SET_D","New new track is in the list. It better show");
                    }else{
                        Logger.log("SESSION_SET_D","It's not here");
                    }

                    Logger.log("SESSION_SET_D","onSessionSetItemsLoaded: showSessionSet()");
                    listener.onSessionSetsLoaded(data);
                    // The callback ignores the returned sessions; only the fetch itself is
                    // triggered here.
                    repository.fetchSessions(data,new SessionSetRepository.ListCallback<Session>(){

                        @Override
                        public void onLoaded(List<Session> data) {

                        }

                    });
                }
            }
        });
    }
}
