package com.norrilio.gevx2016.events;

import com.norrilio.gevx2016.hello.model.Hello;
import com.norrilio.gevx2016.hello.model.HelloReaction;

/**
 * Posted when a hello was sent or answered; the reaction is null for a sent hello.
 */
public class HelloEvent {

    private final Hello hello;

    private final HelloReaction reaction;

    /**
     * Subscribers must null-check getReaction, because a sent hello carries no reaction.
     */
    public HelloEvent(Hello hello, HelloReaction reaction) {
        this.hello = hello;
        this.reaction = reaction;
    }

    public Hello getHello() {
        return hello;
    }

    public HelloReaction getReaction() {
        return reaction;
    }
}
