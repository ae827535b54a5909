/*
 * Filters an event's companies and categories down to exhibitors, keeping the input order. A null
 * list gives an empty result.
 */
package com.norrilio.gevx2016.model.helper;

import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;

import java.util.ArrayList;
import java.util.List;

/** Picks the exhibitors (and their categories) out of all companies of an event. */
public class ExhibitorHelper {

    /**
     * Reads the "exhibitors" resource name once and uses it for both filters.
     */
    private static final String EXHIBITORS = MenuLinkFragments.ResourceType.EXHIBITORS.getResourceName();

    public static List<Company> extractExhibitors(List<Company> companies) {
        List<Company> result = new ArrayList<>();
        if (companies != null) {
            for (Company company : companies) {
                // An exact, case-sensitive list lookup, unlike the category filter below. A
                // company tagged as both exhibitor and sponsor is included.
                if (company.getCompanyTypes() != null && company.getCompanyTypes().contains(EXHIBITORS)) {
                    result.add(company);
                }
            }
        }
        return result;
    }

    public static List<CompanyCategory> extractExhibitorCategories(List<CompanyCategory> categories) {
        List<CompanyCategory> result = new ArrayList<>();
        if (categories != null) {
            for (CompanyCategory category : categories) {
                // Compares the type ignoring case, and a null type is simply skipped.
                if (EXHIBITORS.equalsIgnoreCase(category.getType())) {
                    result.add(category);
                }
            }
        }
        return result;
    }
}
