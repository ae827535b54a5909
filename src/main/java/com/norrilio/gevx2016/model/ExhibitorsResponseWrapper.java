/*
 * Keeps the result of ExhibitorHelper.extractExhibitors on a companies response. The list is fixed
 * at construction, and hasContent is false when it is null or empty.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.model.helper.ExhibitorHelper;

import java.util.List;

public class ExhibitorsResponseWrapper {

    private final List<Company> exhibitors;

    public ExhibitorsResponseWrapper(CompaniesResponseWrapper wrapper) {
        this.exhibitors = ExhibitorHelper.extractExhibitors(wrapper.getCompanies());
    }

    public List<Company> getExhibitors() {
        return exhibitors;
    }

    public boolean hasContent() {
        return exhibitors != null && !exhibitors.isEmpty();
    }
}
