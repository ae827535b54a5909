package com.norrilio.gevx2016.privacy.states;

import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;

/**
 * A state of the private app flow; each state keeps the machine it belongs to.
 */
public abstract class PrivateAppState {
    /**
     * This is set once at construction, and subclasses reach the machine through it.
     */
    protected final PrivateAppStateMachine stateMachine;

    protected PrivateAppState(PrivateAppStateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }
}
