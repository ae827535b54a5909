/*
 * Only forwards its owning state machine to PrivateAppState and declares nothing else.
 */
package com.norrilio.gevx2016.privacy.states;

import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;

public class PasscodeCheckState extends PrivateAppState {

    public PasscodeCheckState(PrivateAppStateMachine stateMachine) {
        super(stateMachine);
    }
}
