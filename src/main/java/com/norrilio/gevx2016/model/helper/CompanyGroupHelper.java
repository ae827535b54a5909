/*
 * Builds the exhibitor tabs from ExhibitorsContent and the shared company config read from
 * UIConfigManager.
 */
package com.norrilio.gevx2016.model.helper;

import com.norrilio.gevx2016.common.UIConfigManager;
import com.norrilio.gevx2016.fragment.exhibitor.model.ExhibitorsContent;
import com.norrilio.gevx2016.model.Company;
import com.norrilio.gevx2016.model.CompanyCategory;
import com.norrilio.gevx2016.model.CompanyGroup;
import com.norrilio.gevx2016.model.config.company.CompanyConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Splits exhibitors into one group per category (by category order) plus an "All" group, which
 * the company config may hide or put first; without categories there is only the "All" group.
 */
public class CompanyGroupHelper {

    public static List<CompanyGroup> splitExhibitorContentToGroups(ExhibitorsContent content) {
        // A null list becomes empty, so the loops below need no null checks.
        List<Company> companies = content.getCompanies() != null ? content.getCompanies() : new ArrayList<Company>();
        List<CompanyCategory> categories = content.getCompanyCategories() != null
                ? new ArrayList<>(content.getCompanyCategories()) : new ArrayList<CompanyCategory>();
        Collections.sort(categories, new Comparator<CompanyCategory>() {
            @Override
            public int compare(CompanyCategory a, CompanyCategory b) {
                // Sorts categories in ascending order. For example, "Gold" with order 2 and
                // "Silver" with order 1 give Silver first, then Gold.
                return a.getOrder() - b.getOrder();
            }
        });

        List<CompanyGroup> groups = new ArrayList<>();
        for (CompanyCategory category : categories) {
            CompanyGroup group = new CompanyGroup();
            group.setTitle(category.getName());
            for (Company company : companies) {
                // Matches ids ignoring case. A company in several categories appears in each of
                // those groups, and a category with no companies still gets an empty group.
                if (company.getCategories() != null && containsIgnoreCase(company.getCategories(), category.getId())) {
                    group.getCompanies().add(company);
                }
            }
            groups.add(group);
        }

        CompanyConfig config = UIConfigManager.getInstance().getCompanyConfig();
        // With no category groups, the "All" group is added even when the config hides it, so the
        // result is never empty.
        if (groups.isEmpty() || !config.isHideAllCategoryExhibitors()) {
            CompanyGroup all = new CompanyGroup();
            all.setTitle("All");
            all.getCompanies().addAll(companies);
            // Index 0 puts "All" before the categories; groups.size() appends it after the last
            // one.
            groups.add(config.isShowAllCategoryFirstExhibitors() ? 0 : groups.size(), all);
        }
        return groups;
    }

    private static boolean containsIgnoreCase(List<String> ids, String id) {
        for (String item : ids) {
            // A null id never matches, because equalsIgnoreCase returns false for null.
            if (item.equalsIgnoreCase(id)) return true;
        }
        return false;
    }
}
