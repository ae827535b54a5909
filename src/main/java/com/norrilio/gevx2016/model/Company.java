/*
 * Represents an exhibitor or sponsor as a Gson-serialisable SearchItem. Search reads the name and
 * booth number, and the view type is chosen from companyTypes. Equality depends on both id and
 * categories, so the same company split per category gives distinct, hashable entries. toJson,
 * toString and serializedJson all return the same Gson JSON, so a company can travel between
 * screens as a string and be parsed back.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.search.SearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * An exhibitor or sponsor. companyTypes holds the resource names ("exhibitors", "sponsors") it is
 * listed under; categories the ids of its CompanyCategory entries.
 */
public class Company implements SearchItem {

    private String id;
    private String eventId;
    private String companyName;
    private String companyLogo;
    private String boothNumber;
    private String profile;
    private String website;
    private String contactEmail;
    private String contactNumber;
    private String address;
    private String country;
    private int order;
    private List<String> categories;
    private List<String> companyTypes;
    private List<Object> pinLocations;
    private CompanyCategory companyCategory;
    /**
     * Public and without accessors, unlike the other fields. Gson still fills it from JSON, so it
     * appears in the toJson output.
     */
    public List<Tag> tags;

    @Override
    public String getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getBoothNumber() {
        return boothNumber;
    }

    public String getProfile() {
        return profile;
    }

    public String getWebsite() {
        return website;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public int getOrder() {
        return order;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getCompanyTypes() {
        return companyTypes;
    }

    public List<Object> getPinLocations() {
        return pinLocations;
    }

    public CompanyCategory getCompanyCategory() {
        return companyCategory;
    }

    public void setCompanyCategory(CompanyCategory companyCategory) {
        this.companyCategory = companyCategory;
    }

    public String toJson() {
        return JsonHelper.getGson().toJson(this, Company.class);
    }

    /** The JSON form: screens pass a company to the next one as its toString(). */
    @Override
    public String toString() {
        return toJson();
    }

    @Override
    public String serializedJson() {
        return toJson();
    }

    @Override
    public List<String> searchableContent() {
        // Returns a new list on each call. It may hold null entries when the name or booth number
        // is missing from the JSON.
        List<String> data = new ArrayList<>();
        data.add(companyName);
        data.add(boothNumber);
        return data;
    }

    @Override
    public String getSearchableTitle() {
        return companyName;
    }

    @Override
    public int getItemViewType() {
        // Sponsor wins when the company has both types. For example, companyTypes ["exhibitors",
        // "sponsors"] gives SPONSOR, while a null or empty list gives EXHIBITOR.
        return companyTypes != null && companyTypes.contains(MenuLinkFragments.ResourceType.SPONSORS.getResourceName())
                ? SearchType.SPONSOR.ordinal() : SearchType.EXHIBITOR.ordinal();
    }

    @Override
    public boolean shouldShowWhenUnauthenticated() {
        return true;
    }

    /** Same company in the same categories (copies made per category differ). */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Company)) return false;
        Company other = (Company) o;
        return (id == null ? other.id == null : id.equals(other.id))
                && (categories == null ? other.categories == null : categories.equals(other.categories));
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal companies always hash alike;
        // a null field contributes 0.
        return (id == null ? 0 : id.hashCode()) * 31 + (categories == null ? 0 : categories.hashCode());
    }
}
