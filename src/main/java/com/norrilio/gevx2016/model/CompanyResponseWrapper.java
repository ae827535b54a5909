/*
 * Both fields come from the constructor and can be replaced later through the setters. Nothing
 * checks them for null, so a null company can travel alongside a status.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;

/**
 * Pairs a ResponseStatus with a Company.
 */
public class CompanyResponseWrapper {

    private Company company;
    private ResponseStatus responseStatus;

    public CompanyResponseWrapper(Company company, ResponseStatus responseStatus) {
        this.company = company;
        this.responseStatus = responseStatus;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }
}
