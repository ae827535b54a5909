/*
 * Tracks the current step of the private-app access flow by holding one instance of each state
 * class and switching between them. Each state is built with a back-reference to this machine,
 * through which it can reach the repository, the Otto bus and the other states, and move the
 * machine on via setState. A single optional listener hears each change made after it is
 * registered.
 */
package com.norrilio.gevx2016.privacy.model;

import com.norrilio.gevx2016.helpers.Logger;
import com.norrilio.gevx2016.privacy.repository.PrivateAppRepository;
import com.norrilio.gevx2016.privacy.states.DisabledState;
import com.norrilio.gevx2016.privacy.states.ExitedPrivateAppState;
import com.norrilio.gevx2016.privacy.states.LoginCheckState;
import com.norrilio.gevx2016.privacy.states.PasscodeCheckState;
import com.norrilio.gevx2016.privacy.states.PasscodeRequestState;
import com.norrilio.gevx2016.privacy.states.PasscodeValidationState;
import com.norrilio.gevx2016.privacy.states.PrivateAppState;
import com.squareup.otto.Bus;

public class PrivateAppStateMachine {
    private PrivateAppState state;
    private PrivateAppRepository repository;
    private Bus bus;
    private PrivateAppStateListener listener;
    /**
     * Holds the PasscodeCheckState instance, which the constructor sets as the initial state. Each
     * state field is created once and reused, so switching never builds new state objects.
     */
    private PasscodeCheckState idlePrivateAppState;
    private LoginCheckState loggedInPrivateAppState;
    private PasscodeRequestState pollingPrivateAppState;
    private PasscodeValidationState userInputPrivateAppState;
    private ExitedPrivateAppState exitedPrivateAppState;
    private DisabledState userPasscodeAuthorizedPrivateAppState;

    public PrivateAppStateMachine(PrivateAppRepository repository, Bus bus) {
        this.repository = repository;
        this.bus = bus;
        this.idlePrivateAppState = new PasscodeCheckState(this);
        this.loggedInPrivateAppState = new LoginCheckState(this);
        this.pollingPrivateAppState = new PasscodeRequestState(this);
        this.userInputPrivateAppState = new PasscodeValidationState(this);
        this.exitedPrivateAppState = new ExitedPrivateAppState(this);
        this.userPasscodeAuthorizedPrivateAppState = new DisabledState(this);
        // Runs after all states exist, so the getter returns a non-null state. No listener is
        // registered yet at this point, so this first change is never reported, and a listener
        // added later must read getState to learn it.
        this.setState(getIdlePrivateAppState());
    }

    public PrivateAppState getState() {
        return state;
    }

    public void setState(PrivateAppState state) {
        this.state = state;
        // A null state is logged but still stored and passed to the listener, so listeners must
        // handle null.
        if (state == null) Logger.log("PrivateAppStateMachine", "setState: ");
        if (listener != null) listener.onStateChanged(state);
    }

    /**
     * Replaces any earlier listener, since only one is kept; passing null stops notifications.
     */
    public void setStateListener(PrivateAppStateListener stateListener) {
        listener = stateListener;
    }

    public PrivateAppRepository getRepository() {
        return repository;
    }

    public Bus getBus() {
        return bus;
    }

    public PasscodeCheckState getIdlePrivateAppState() {
        return idlePrivateAppState;
    }

    public LoginCheckState getLoggedInPrivateAppState() {
        return loggedInPrivateAppState;
    }

    public PasscodeRequestState getPollingPrivateAppState() {
        return pollingPrivateAppState;
    }

    public PasscodeValidationState getUserInputPrivateAppState() {
        return userInputPrivateAppState;
    }

    public ExitedPrivateAppState getExitedPrivateAppState() {
        return exitedPrivateAppState;
    }

    public DisabledState getUserPasscodeAuthorizedPrivateAppState() {
        return userPasscodeAuthorizedPrivateAppState;
    }

    public interface PrivateAppStateListener {
        void onStateChanged(PrivateAppState state);
    }
}
