/*
 * Filters an event's companies down to sponsors, keeping the input order.
 */
package com.norrilio.gevx2016.model.helper;

import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.model.Company;

import java.util.ArrayList;
import java.util.List;

/** Picks the sponsors out of all companies of an event. */
public class SponsorHelper {

    /**
     * A null list gives an empty result. Matching is exact and case-sensitive, and companies
     * without types are skipped.
     */
    public static List<Company> extractSponsors(List<Company> companies) {
        String sponsors = MenuLinkFragments.ResourceType.SPONSORS.getResourceName();
        List<Company> result = new ArrayList<>();
        if (companies != null) {
            for (Company company : companies) {
                if (company.getCompanyTypes() != null && company.getCompanyTypes().contains(sponsors)) {
                    result.add(company);
                }
            }
        }
        return result;
    }
}
