/*
 * Holds nothing beyond PrivateAppState: the constructor just forwards the state machine it belongs
 * to.
 */
package com.norrilio.gevx2016.privacy.states;

import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;

public class ExitedPrivateAppState extends PrivateAppState {

    public ExitedPrivateAppState(PrivateAppStateMachine stateMachine) {
        super(stateMachine);
    }
}
