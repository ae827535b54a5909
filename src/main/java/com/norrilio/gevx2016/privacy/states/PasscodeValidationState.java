/*
 * A PrivateAppState with no added logic; the constructor passes the state machine upward.
 */
package com.norrilio.gevx2016.privacy.states;

import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;

public class PasscodeValidationState extends PrivateAppState {

    public PasscodeValidationState(PrivateAppStateMachine stateMachine) {
        super(stateMachine);
    }
}
