/*
 * View contract the sponsor list presenter drives: show content, toggle the empty state, and open
 * a company.
 */
package com.norrilio.gevx2016.fragment.sponsor.list;

import com.norrilio.gevx2016.fragment.sponsor.model.SponsorsContent;
import com.norrilio.gevx2016.model.Company;

public class SponsorContracts {
    interface SponsorListView {
        void showSponsors(SponsorsContent companies);

        void showEmptyState(boolean isEmpty);
        void openCompany(Company company);
    }
}
