/*
 * Declares no members of its own; construction just stores the machine via PrivateAppState.
 */
package com.norrilio.gevx2016.privacy.states;

import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;

public class PasscodeRequestState extends PrivateAppState {

    public PasscodeRequestState(PrivateAppStateMachine stateMachine) {
        super(stateMachine);
    }
}
