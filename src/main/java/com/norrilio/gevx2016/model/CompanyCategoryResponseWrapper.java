/*
 * Bundles a list of company categories with a ResponseStatus and a sourceType string. There is no
 * explicit constructor, so each field is null until its setter runs.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.job.ResponseStatus;

import java.util.List;

public class CompanyCategoryResponseWrapper {

    private List<CompanyCategory> companyCategories;
    private ResponseStatus responseStatus;
    /**
     * Free-form string; nothing here limits its values.
     */
    private String sourceType;

    public List<CompanyCategory> getCompanyCategories() {
        return companyCategories;
    }

    public void setCompanyCategories(List<CompanyCategory> companyCategories) {
        this.companyCategories = companyCategories;
    }

    public ResponseStatus getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
