/*
 * Pairs a HelloReaction with a ResponseStatus so that callers receive the result and its status
 * together as one object. Both fields can be replaced after construction through the setters.
 */
package com.norrilio.gevx2016.hello.model;

import com.norrilio.gevx2016.job.ResponseStatus;

public class HelloReactionWrapper {

    private HelloReaction helloReaction;

    private ResponseStatus responseStatus;

    /**
     * Neither argument is checked, so either field may hold null.
     */
    public HelloReactionWrapper(HelloReaction helloReaction, ResponseStatus responseStatus) {

        this.helloReaction = helloReaction;

        this.responseStatus = responseStatus;
    }

    public HelloReaction getHelloReaction() {
        return helloReaction;
    }

    public void setHelloReaction(HelloReaction helloReaction) {
        this.helloReaction = helloReaction;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
