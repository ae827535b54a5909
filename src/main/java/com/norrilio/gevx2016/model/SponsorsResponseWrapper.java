/*
 * Turns a companies reply into a sponsor list at construction time by passing its companies to
 * SponsorHelper.extractSponsors. The status is not taken from that reply; it stays null until
 * setResponseStatus is called.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;
import com.norrilio.gevx2016.model.helper.SponsorHelper;

import java.util.List;

public class SponsorsResponseWrapper {
    private final List<Company> sponsors;
    private ResponseStatus responseStatus;

    public SponsorsResponseWrapper(CompaniesResponseWrapper response) {
        sponsors = SponsorHelper.extractSponsors(response.getCompanies());
    }

    public List<Company> getSponsors() {
        return sponsors;
    }

    public boolean hasContent() {
        // False both when extraction gave null and when it gave an empty list.
        return sponsors != null && !sponsors.isEmpty();
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }
}
