/*
 * Holds the people-list settings: whether the "All" category is hidden or shown first, how
 * speakers and attendees are indexed, and last-name-first sorting. It is built only through
 * Builder, which copies each of its fields into a new PeopleConfig. Unset booleans default to
 * false, unset indexing values to null, and the sort flags to null because they are boxed.
 */
package com.norrilio.gevx2016.model.config.people;

import com.google.gson.annotations.SerializedName;

public class PeopleConfig {

    /**
     * Gson maps the JSON strings "enable", "disable" and "auto" to these constants through
     * SerializedName. Any other string leaves the field null.
     */
    public enum IndexingEnabled {
        @SerializedName("enable")
        ENABLE,
        @SerializedName("disable")
        DISABLE,
        @SerializedName("auto")
        AUTO
    }

    public static class Builder {
        private boolean hideAllCategory;
        private boolean showAllCategoryFirst;
        private IndexingEnabled indexingEnabledSpeakers;
        private IndexingEnabled indexingEnabledAttendees;
        /**
         * Boxed so it stays null until its setter is called. The setters take a primitive boolean,
         * so once a value is set it can never go back to null.
         */
        private Boolean sortByLastNameFirst;
        private Boolean sortByLastNameFirstAttendees;

        public Builder setHideAllCategory(boolean hideAllCategory) {
            this.hideAllCategory = hideAllCategory;
            return this;
        }

        public Builder setShowAllCategoryFirst(boolean showAllCategoryFirst) {
            this.showAllCategoryFirst = showAllCategoryFirst;
            return this;
        }

        public Builder setIndexingEnabledSpeakers(IndexingEnabled indexingEnabledSpeakers) {
            this.indexingEnabledSpeakers = indexingEnabledSpeakers;
            return this;
        }

        public Builder setIndexingEnabledAttendees(IndexingEnabled indexingEnabledAttendees) {
            this.indexingEnabledAttendees = indexingEnabledAttendees;
            return this;
        }

        public Builder setSortByLastNameFirst(boolean sortByLastNameFirst) {
            this.sortByLastNameFirst = sortByLastNameFirst;
            return this;
        }

        public Builder setSortByLastNameFirstAttendees(boolean sortByLastNameFirstAttendees) {
            this.sortByLastNameFirstAttendees = sortByLastNameFirstAttendees;
            return this;
        }

        /**
         * Makes a fresh PeopleConfig on each call, so one Builder can produce several configs;
         * later setter calls do not change configs already built.
         */
        public PeopleConfig build() {
            PeopleConfig config = new PeopleConfig();
            config.hideAllCategory = hideAllCategory;
            config.showAllCategoryFirst = showAllCategoryFirst;
            config.indexingEnabledSpeakers = indexingEnabledSpeakers;
            config.indexingEnabledAttendees = indexingEnabledAttendees;
            config.sortByLastNameFirst = sortByLastNameFirst;
            config.sortByLastNameFirstAttendees = sortByLastNameFirstAttendees;
            return config;
        }
    }

    private boolean hideAllCategory;
    private boolean showAllCategoryFirst;
    private IndexingEnabled indexingEnabledSpeakers;
    private IndexingEnabled indexingEnabledAttendees;
    // Boxed: an unset attendee value means the general setting applies.
    private Boolean sortByLastNameFirst;
    private Boolean sortByLastNameFirstAttendees;

    public boolean isHideAllCategory() {
        return hideAllCategory;
    }

    public boolean isShowAllCategoryFirst() {
        return showAllCategoryFirst;
    }

    public IndexingEnabled getIndexingEnabledSpeakers() {
        return indexingEnabledSpeakers;
    }

    public IndexingEnabled getIndexingEnabledAttendees() {
        return indexingEnabledAttendees;
    }

    /**
     * Returns null when the Builder never set the value, and unboxing that into a boolean throws a
     * NullPointerException, so callers must check for null first.
     */
    public Boolean isSortByLastNameFirst() {
        return sortByLastNameFirst;
    }

    /**
     * Also null when unset; the comment on the field above says what null means here.
     */
    public Boolean isSortByLastNameFirstAttendees() {
        return sortByLastNameFirstAttendees;
    }
}
