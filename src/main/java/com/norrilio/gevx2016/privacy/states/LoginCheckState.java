/*
 * Behaviour-free PrivateAppState subclass whose constructor only hands its machine to the
 * superclass.
 */
package com.norrilio.gevx2016.privacy.states;

import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;

public class LoginCheckState extends PrivateAppState {

    public LoginCheckState(PrivateAppStateMachine stateMachine) {
        super(stateMachine);
    }
}
