/*
 * Carries a list of Hello objects together with a ResponseStatus, so a list result and its status
 * travel as one object.
 */
package com.norrilio.gevx2016.hello.model;

import com.norrilio.gevx2016.job.ResponseStatus;

import java.util.List;

public class HelloResponseWrapper {

    private List<Hello> helloResponse;

    private ResponseStatus responseStatus;

    /**
     * Leaves both fields null; the setters must fill them before the getters return anything.
     */
    public HelloResponseWrapper() {

    }

    public HelloResponseWrapper(List<Hello> helloResponse, ResponseStatus responseStatus) {
        this.helloResponse = helloResponse;
        this.responseStatus = responseStatus;
    }

    public List<Hello> getHelloResponse() {
        return helloResponse;
    }

    public void setHelloResponse(List<Hello> helloResponse) {
        this.helloResponse = helloResponse;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
