/*
 * Mutable holder for the exhibitor list and its categories, plus a selected position. The setters
 * store the given list references directly, without copying them, so a later change to a passed
 * list shows through the getters.
 */
package com.norrilio.gevx2016.fragment.exhibitor.model;

import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;

import java.util.List;

/**
 * Exhibitors with their categories and the index of the selected exhibitor; cached as JSON.
 */
public class ExhibitorsContent {
    private List<Company> companies;
    private List<CompanyCategory> companyCategories;
    /**
     * Int field, so it reads 0 until setIndex is called. No getter is shown; the value is only
     * reachable through serialization.
     */
    private int index;

    public List<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public List<CompanyCategory> getCompanyCategories() {
        return companyCategories;
    }

    public void setCompanyCategories(List<CompanyCategory> companyCategories) {
        this.companyCategories = companyCategories;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
