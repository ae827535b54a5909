/*
 * Runs event login for an EventView. login shows loading and progress, then asks EventLoginStore
 * to log in the username. On success it saves the username and app type, applies the event detail
 * and moves the view on. On error it hides progress and shows the message.
 */
package com.norrilio.gevx2016.activity.event;

import com.norrilio.gevx2016.common.EventManager;
import com.norrilio.gevx2016.eventlogin.EventLoginStore;
import com.norrilio.gevx2016.engine.api.model.EventLoginResponse;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;

public class EventPresenter {
    private final EventContract.EventView view;
    private final EventLoginStore eventRepository;
    private final PrivateAppRepository privacyRepository;

    public EventPresenter(EventContract.EventView view, EventLoginStore eventRepository, PrivateAppRepository privacyRepository) {
        this.view = view;
        this.eventRepository = eventRepository;
        this.privacyRepository = privacyRepository;
    }

    public void login(final String username) {
        view.showLoading();
        view.setProgressVisible(true);

        eventRepository.requestEventLogin(username, new EventLoginStore.EventLoginCallback<EventLoginResponse>() {
            @Override public void onSuccess(EventLoginResponse eventDetailResponse) {
                // The username is saved only after the server accepts it, so a failed login leaves
                // the stored value unchanged.
                privacyRepository.saveUsername(username);
                eventRepository.storePrivateAppType(eventDetailResponse.getPrivateAppType());
                // The event detail goes to the process-wide EventManager from getInstance(), not
                // to an instance passed into this presenter.
                EventManager.getInstance().applyEventDetail(eventDetailResponse.getEventDetail());

                // Navigation starts only once the response has been stored, in this order: agenda,
                // finishLogin, then event detail.
                view.openAgenda();
                view.finishLogin();
                view.openEventDetail();
            }

            @Override public void onError(String errorTitle, String errorMessage) {
                view.setProgressVisible(false);
                view.showError(errorTitle, errorMessage);
            }
        });
    }
}
