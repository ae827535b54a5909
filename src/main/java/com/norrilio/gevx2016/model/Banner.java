/*
 * Describes a banner: a type, the company it shows, a category string and whether it can be
 * dismissed. Gson maps each field to the JSON key named in its annotation, and toString writes the
 * banner back out through the shared Gson. Sorting goes through compareTo, which reads the
 * category from the company and not from the companyCategory string field.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.helpers.JsonHelper;
import com.google.gson.annotations.SerializedName;

public class Banner implements Comparable<Banner> {

    @SerializedName(value = "type")
    private String type;
    @SerializedName(value = "company")
    private Company company;
    /**
     * Plain string carried to and from JSON; compareTo never reads it.
     */
    @SerializedName(value = "companyCategory")
    private String companyCategory;
    @SerializedName(value = "isDismissible")
    private boolean isDismissible;

    public Banner(String type, Company company, String companyCategory, boolean isDismissible) {
        this.type = type;
        this.company = company;
        this.companyCategory = companyCategory;
        this.isDismissible = isDismissible;
    }

    @Override
    public String toString() {
        return JsonHelper.getGson().toJson(this);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public boolean isDismissible() {
        return isDismissible;
    }

    public void setDismissible(boolean dismissible) {
        isDismissible = dismissible;
    }

    public String getCompanyCategory() {
        return companyCategory;
    }

    public void setCompanyCategory(String companyCategory) {
        this.companyCategory = companyCategory;
    }

    /**
     * Orders by the company's category order, then by company name ignoring case. Banners whose
     * category is null sort after all others and among themselves by company name. A null
     * company or company name throws a NullPointerException.
     */
    @Override
    public int compareTo(Banner another) {

        // The null checks run first so that getOrder below is only reached when both categories
        // are present.
        if (another.getCompany().getCompanyCategory() == null
                || this.getCompany().getCompanyCategory() == null) {
            if (this.getCompany().getCompanyCategory() != null) {
                return -1;
            }
            if (another.getCompany().getCompanyCategory() != null) {
                return 1;
            }
            return this.getCompany().getCompanyName().toLowerCase()
                    .compareTo(another.getCompany().getCompanyName().toLowerCase());
        }

        // Same category: names are compared after lowercasing, so "acme" and "Acme" compare as 0.
        if (this.getCompany().getCompanyCategory().equals(another.getCompany().getCompanyCategory())) {
            return this.getCompany().getCompanyName().toLowerCase()
                    .compareTo(another.getCompany().getCompanyName().toLowerCase());
        } else {
            // Different categories: the result is the difference of the order values. Orders 2 and
            // 5 give 2 - 5 = -3, so the order-2 banner comes first.
            return this.getCompany().getCompanyCategory().getOrder() - another.getCompany().getCompanyCategory().getOrder();
        }
    }
}
