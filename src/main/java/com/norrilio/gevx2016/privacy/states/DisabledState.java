/*
 * Adds no behaviour to PrivateAppState; its constructor only passes the owning machine up.
 */
package com.norrilio.gevx2016.privacy.states;

import com.norrilio.gevx2016.privacy.model.PrivateAppStateMachine;

public class DisabledState extends PrivateAppState {

    public DisabledState(PrivateAppStateMachine stateMachine) {
        super(stateMachine);
    }
}
