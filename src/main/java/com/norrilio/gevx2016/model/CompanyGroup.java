/*
 * Holds a title and a list of companies, writes itself as JSON through the shared Gson, and counts
 * as equal to another group by title alone. deepCopy adds JSON round-tripped copies, so the added
 * companies are new objects and not the caller's instances.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.helpers.JsonHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CompanyGroup {
    private String title;
    private List<Company> companies;

    public CompanyGroup() {
        companies = new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    /**
     * A copy is skipped when an equal company is already in the list, judged by Company.equals.
     * Duplicates within the argument collapse the same way, because each copy is checked after the
     * earlier ones were added. A null argument throws NullPointerException.
     */
    public void deepCopy(List<Company> companies) {
        Gson gson = JsonHelper.getGson();

        for (Company company: companies) {
            Company newCompany = gson.fromJson(company.toJson(), Company.class);

            if (!this.companies.contains(newCompany)) {
                this.companies.add(newCompany);
            }
        }
    }

    @Override
    public String toString() {
        return JsonHelper.getGson().toJson(this);
    }

    /**
     * Groups with the same title are equal whatever companies they hold. hashCode agrees by
     * hashing only the title, with a null title hashing to 0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompanyGroup)) return false;

        CompanyGroup that = (CompanyGroup) o;

        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
    }
}
