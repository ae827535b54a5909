/*
 * Sorts a caller's list of companies in place, ordering first by each company's numeric order
 * value and, where those are equal, by company name compared case-insensitively. Concrete
 * subclasses must supply setCompanies to receive a list.
 */
package com.norrilio.gevx2016.fragment.exhibitor;

import android.support.v7.widget.RecyclerView;

import com.norrilio.gevx2016.model.Company;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    abstract void setCompanies(List<Company> companies);

    /**
     * Sorts the given list itself rather than a copy. For example, orders 1 and 3 compare as 1 - 3
     * = -2, so order 1 comes first. Two companies with order 2 named "beta" and "Alpha" compare as
     * "alpha" before "beta".
     */
    public void sortCompanies(List<Company> companies) {
        Collections.sort(companies, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                return compareCompanies( (Company) a, (Company) b);
            }
            public int compareCompanies(Company a, Company b) {
                if(a.getOrder()==b.getOrder()) {
                    return a.getCompanyName().toLowerCase().compareTo(b.getCompanyName().toLowerCase());
                } else {
                    return a.getOrder() - b.getOrder();
                }
            }
        });
    }
}
