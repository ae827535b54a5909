/*
 * Pairs a Hello with a ResponseStatus so that both travel together as one object. Neither value is
 * checked for null, and either can be replaced through its setter.
 */
package com.norrilio.gevx2016.hello.model;

import com.norrilio.gevx2016.job.ResponseStatus;

public class HelloRequestWrapper {

    private Hello hello;

    private ResponseStatus responseStatus;

    public HelloRequestWrapper(Hello hello, ResponseStatus responseStatus) {
        this.hello = hello;
        this.responseStatus = responseStatus;
    }

    public Hello getHello() {
        return hello;
    }

    public void setHello(Hello hello) {
        this.hello = hello;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
