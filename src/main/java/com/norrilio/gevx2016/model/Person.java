/*
 * Models one person at an event, stored by ORMLite in the people table, searchable through
 * SearchItem, and cloneable. The annotated columns hold the persisted profile; displayName, order,
 * the role flags, categories, interests, regId and the two transient lists live only in memory.
 * Search takes the title from PersonFormatter, matches on last name, first name and company, and
 * picks the person's kind from isSpeaker. clone gives three of the lists fresh element copies.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.helpers.PersonFormatter;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.norrilio.gevx2016.search.SearchItem;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = "people")
public class Person implements Updatable, BaseModel, SearchItem, Cloneable {
    public String displayName;
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String avatar;
    @DatabaseField
    public String firstName;
    @DatabaseField
    public String lastName;
    @DatabaseField
    public String company;
    @DatabaseField
    public String jobTitle;
    @DatabaseField
    public String profile;
    @DatabaseField
    public String publishStartDateTime;
    @DatabaseField
    public String publishEndDateTime;
    @DatabaseField
    public Date createdAt;
    @DatabaseField
    public Date updatedAt;
    @DatabaseField
    public String eventId;
    public Integer order;
    /**
     * The only private stored column; it is read and written through the accessors below and takes
     * part in both equals and hashCode.
     */
    @DatabaseField
    private boolean featuredOnHomeScreenTemp;

    public boolean isSpeaker;
    public boolean isTester;
    public boolean canBeRated;
    /**
     * Starts as an empty list, but setCategories may store null, which equals and hashCode treat
     * as a value of its own.
     */
    private List<String> categories = new ArrayList<>();
    public List<Tag> interests = new ArrayList<>(); //Interests are tags
    public String regId;

    /**
     * Returns the stored list itself, so changes made by the caller show up in this person.
     */
    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(final List<String> categories) {
        this.categories = categories;
    }

    public boolean isFeaturedOnHomeScreenTemp() {
        return featuredOnHomeScreenTemp;
    }

    public void setFeaturedOnHomeScreenTemp(final boolean featuredOnHomeScreenTemp) {
        this.featuredOnHomeScreenTemp = featuredOnHomeScreenTemp;
    }

    @Override
    public String getSearchableTitle() {
        return PersonFormatter.getDisplayName(this);
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Returns last name, first name and company in that order; any unset field appears as a null
     * entry in the list.
     */
    @Override
    public List<String> searchableContent() {
        final List<String> data = new ArrayList<>();
        data.add(lastName);
        data.add(firstName);
        data.add(company);
        return data;
    }

    /**
     * Uses enum ordinals, so reordering SearchItem.SearchType changes the numbers handed to
     * callers.
     */
    @Override
    public int getItemViewType() {
        return isSpeaker ? SearchItem.SearchType.SPEAKER.ordinal() : SearchItem.SearchType.ATTENDEE.ordinal();
    }

    @Override
    public String serializedJson() {
        return toString();
    }

    /**
     * Testers are hidden from unauthenticated users; everyone else is shown.
     */
    @Override
    public boolean shouldShowWhenUnauthenticated() {
        return !isTester;
    }

    /**
     * Reports updatedAt, so a person with no stored timestamp returns null.
     */
    @Override
    public Date getLastUpdate() {
        return updatedAt;
    }

    /**
     * Holds one category string and an optional foreign Person in ORMLite field form. clone is
     * made reachable from Person.clone and copies shallowly, so a cloned wrapper still points at
     * the same person as the original.
     */
    private static class CategoriesWrapper implements Cloneable {
        @DatabaseField
        private String category;
        @DatabaseField(foreign = true, canBeNull = true)
        private Person person;

        public CategoriesWrapper() {
        }

        public CategoriesWrapper(final String category) {
            this.category = category;
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    /**
     * Same shape as CategoriesWrapper for one interest string, without clone support.
     */
    private static class InterestWrapper {
        @DatabaseField
        private String interest;
        @DatabaseField(foreign = true, canBeNull = true)
        private Person person;

        public InterestWrapper() {
        }

        public InterestWrapper(final String interest) {
            this.interest = interest;
        }
    }

    /**
     * transient keeps both lists out of Java serialization; they still take part in equals,
     * hashCode and clone.
     */
    public transient List<CategoriesWrapper> categoriesWrappers = new ArrayList<>();
    public transient List<SocialMedia> socialMedias = new ArrayList<>();

    /**
     * Ignores displayName, order, isSpeaker, isTester, canBeRated and regId, so two people
     * differing only there are equal; hashCode skips the same fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final Person person = (Person) o;

        if (featuredOnHomeScreenTemp != person.featuredOnHomeScreenTemp) return false;
        if (id != null ? !id.equals(person.id) : person.id != null) return false;
        if (eventId != null ? !eventId.equals(person.eventId) : person.eventId != null)
            return false;
        if (avatar != null ? !avatar.equals(person.avatar) : person.avatar != null) return false;
        if (firstName != null ? !firstName.equals(person.firstName) : person.firstName != null)
            return false;
        if (lastName != null ? !lastName.equals(person.lastName) : person.lastName != null)
            return false;
        if (company != null ? !company.equals(person.company) : person.company != null)
            return false;
        if (jobTitle != null ? !jobTitle.equals(person.jobTitle) : person.jobTitle != null)
            return false;
        if (profile != null ? !profile.equals(person.profile) : person.profile != null)
            return false;
        if (publishStartDateTime != null ? !publishStartDateTime.equals(person.publishStartDateTime) : person.publishStartDateTime != null)
            return false;
        if (publishEndDateTime != null ? !publishEndDateTime.equals(person.publishEndDateTime) : person.publishEndDateTime != null)
            return false;
        if (createdAt != null ? !createdAt.equals(person.createdAt) : person.createdAt != null)
            return false;
        if (updatedAt != null ? !updatedAt.equals(person.updatedAt) : person.updatedAt != null)
            return false;
        if (categories != null ? !categories.equals(person.categories) : person.categories != null)
            return false;
        if (interests != null ? !interests.equals(person.interests) : person.interests != null)
            return false;
        if (categoriesWrappers != null ? !categoriesWrappers.equals(person.categoriesWrappers) : person.categoriesWrappers != null)
            return false;
        return socialMedias != null ? socialMedias.equals(person.socialMedias) : person.socialMedias == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + (avatar != null ? avatar.hashCode() : 0);
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (company != null ? company.hashCode() : 0);
        result = 31 * result + (jobTitle != null ? jobTitle.hashCode() : 0);
        result = 31 * result + (profile != null ? profile.hashCode() : 0);
        result = 31 * result + (publishStartDateTime != null ? publishStartDateTime.hashCode() : 0);
        result = 31 * result + (publishEndDateTime != null ? publishEndDateTime.hashCode() : 0);
        result = 31 * result + (featuredOnHomeScreenTemp ? 1 : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (interests != null ? interests.hashCode() : 0);
        result = 31 * result + (categoriesWrappers != null ? categoriesWrappers.hashCode() : 0);
        result = 31 * result + (socialMedias != null ? socialMedias.hashCode() : 0);
        return result;
    }

    /**
     * Serialization is handed to JsonHelper; serializedJson returns this same string for search.
     */
    @Override
    public String toString() {
        return JsonHelper.getInstance().toJson(this, Person.class);
    }

    /**
     * Makes a shallow copy first, then fresh lists of cloned Tag, SocialMedia and
     * CategoriesWrapper elements, so editing those lists or their elements on the copy leaves the
     * original alone. The categories list and every other reference field stay shared, and a
     * CloneNotSupportedException from any element propagates to the caller.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        final Person result = (Person) super.clone();
        // A null list stays null on the clone because super.clone copied the null reference.
        if (interests != null) {
            final List<Tag> tags = new ArrayList<>(interests.size());
            for (final Tag tag :
                    interests) {
                tags.add((Tag) tag.clone());
            }
            result.interests = tags;
        }
        if (socialMedias != null) {
            final List<SocialMedia> socialMediaList = new ArrayList<>(socialMedias.size());
            for (final SocialMedia socialMedia : socialMedias) {
                socialMediaList.add((SocialMedia) socialMedia.clone());
            }
            result.socialMedias = socialMediaList;
        }
        if (categoriesWrappers != null) {
            final List<CategoriesWrapper> wrapperList = new ArrayList<>(categoriesWrappers.size());
            for (final CategoriesWrapper wrapper : categoriesWrappers) {
                wrapperList.add((CategoriesWrapper) wrapper.clone());
            }
            result.categoriesWrappers = wrapperList;
        }
        return result;
    }
}
