/*
 * Holds the companies from one API fetch together with a ResponseStatus that is set after
 * construction. The list reference is final, but its contents are not copied.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;

import java.util.List;

/** Companies (exhibitors or sponsors) fetched from the API, with their ResponseStatus. */
public class CompaniesResponseWrapper {

    private final List<Company> companies;
    /**
     * Not final and not set by the constructor, so this stays null until setResponseStatus is
     * called.
     */
    private ResponseStatus responseStatus;

    public CompaniesResponseWrapper(List<Company> companies) {
        this.companies = companies;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
