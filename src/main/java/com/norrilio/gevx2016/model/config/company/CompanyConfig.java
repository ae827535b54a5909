/*
 * Holds settings for sponsor and exhibitor listings: two exhibitor flags, plus a layout kind and a
 * link kind for sponsors and for exhibitors separately. Each kind is a two-constant enum whose
 * JSON string Gson maps through @SerializedName. Instances come from the nested Builder, which
 * forwards its values to the public constructor, or from that constructor directly; plain getters
 * and setters change them later.
 */
package com.norrilio.gevx2016.model.config.company;

import com.google.gson.annotations.SerializedName;

public class CompanyConfig {

    /**
     * Gson reads and writes these constants as the lower-case strings simple and default rather
     * than the constant names. A JSON string that matches neither yields null for the field.
     */
    public enum LayoutType {
        @SerializedName("simple")
        SIMPLE,
        @SerializedName("default")
        DEFAULT
    }

    /**
     * Maps the JSON strings detail and web to these constants the same way, and any other string
     * leaves the field null.
     */
    public enum LinkType {
        @SerializedName("detail")
        DETAIL,
        @SerializedName("web")
        WEB
    }

    /**
     * Chained setters each return this. Anything left unset builds as false for the flags and null
     * for the four enum fields, so callers must handle null layout and link types.
     */
    public static class Builder {
        private boolean hideAllCategoryExhibitors;
        private boolean showAllCategoryFirstExhibitors;
        private LayoutType layoutTypeSponsors;
        private LayoutType layoutTypeExhibitors;
        private LinkType linkTypeSponsors;
        private LinkType linkTypeExhibitors;

        public Builder() {

        }

        public Builder setHideAllCategoryExhibitors(boolean hideAllCategoryExhibitors) {
            this.hideAllCategoryExhibitors = hideAllCategoryExhibitors;
            return this;
        }

        public Builder setShowAllCategoryFirstExhibitors(boolean showAllCategoryFirstExhibitors) {
            this.showAllCategoryFirstExhibitors = showAllCategoryFirstExhibitors;
            return this;
        }

        public Builder setLayoutTypeSponsors(LayoutType layoutTypeSponsors) {
            this.layoutTypeSponsors = layoutTypeSponsors;
            return this;
        }

        public Builder setLayoutTypeExhibitors(LayoutType layoutTypeExhibitors) {
            this.layoutTypeExhibitors = layoutTypeExhibitors;
            return this;
        }

        public Builder setLinkTypeSponsors(LinkType linkTypeSponsors) {
            this.linkTypeSponsors = linkTypeSponsors;
            return this;
        }

        public Builder setLinkTypeExhibitors(LinkType linkTypeExhibitors) {
            this.linkTypeExhibitors = linkTypeExhibitors;
            return this;
        }

        /**
         * Forwards the six values by position. The two booleans sit side by side and could be
         * swapped without a compile error, so keep this order in step with the constructor.
         */
        public CompanyConfig build() {
            return new CompanyConfig(
                    hideAllCategoryExhibitors,
                    showAllCategoryFirstExhibitors,
                    layoutTypeSponsors,
                    layoutTypeExhibitors,
                    linkTypeSponsors,
                    linkTypeExhibitors
            );
        }
    }

    private boolean hideAllCategoryExhibitors;
    private boolean showAllCategoryFirstExhibitors;
    @SerializedName("layoutTypeSponsors")
    private LayoutType layoutTypeSponsors;
    @SerializedName("layoutTypeExhibitors")
    private LayoutType layoutTypeExhibitors;
    @SerializedName("linkTypeSponsors")
    private LinkType linkTypeSponsors;
    @SerializedName("linkTypeExhibitors")
    private LinkType linkTypeExhibitors;

    /**
     * Public, unlike AgendaConfig's constructor, so callers may skip the Builder. It stores each
     * argument as given, with no null check on the enums.
     */
    public CompanyConfig(boolean hideAllCategoryExhibitors, boolean showAllCategoryFirstExhibitors, LayoutType layoutTypeSponsors, LayoutType layoutTypeExhibitors, LinkType linkTypeSponsors, LinkType linkTypeExhibitors) {
        this.hideAllCategoryExhibitors = hideAllCategoryExhibitors;
        this.showAllCategoryFirstExhibitors = showAllCategoryFirstExhibitors;
        this.layoutTypeSponsors = layoutTypeSponsors;
        this.layoutTypeExhibitors = layoutTypeExhibitors;
        this.linkTypeSponsors = linkTypeSponsors;
        this.linkTypeExhibitors = linkTypeExhibitors;
    }

    public boolean isHideAllCategoryExhibitors() {
        return hideAllCategoryExhibitors;
    }

    public void setHideAllCategoryExhibitors(boolean hideAllCategoryExhibitors) {
        this.hideAllCategoryExhibitors = hideAllCategoryExhibitors;
    }

    public boolean isShowAllCategoryFirstExhibitors() {
        return showAllCategoryFirstExhibitors;
    }

    public void setShowAllCategoryFirstExhibitors(boolean showAllCategoryFirstExhibitors) {
        this.showAllCategoryFirstExhibitors = showAllCategoryFirstExhibitors;
    }

    public LayoutType getLayoutTypeSponsors() {
        return layoutTypeSponsors;
    }

    public void setLayoutTypeSponsors(LayoutType layoutTypeSponsors) {
        this.layoutTypeSponsors = layoutTypeSponsors;
    }

    public LayoutType getLayoutTypeExhibitors() {
        return layoutTypeExhibitors;
    }

    public void setLayoutTypeExhibitors(LayoutType layoutTypeExhibitors) {
        this.layoutTypeExhibitors = layoutTypeExhibitors;
    }

    public LinkType getLinkTypeSponsors() {
        return linkTypeSponsors;
    }

    public void setLinkTypeSponsors(LinkType linkTypeSponsors) {
        this.linkTypeSponsors = linkTypeSponsors;
    }

    public LinkType getLinkTypeExhibitors() {
        return linkTypeExhibitors;
    }

    public void setLinkTypeExhibitors(LinkType linkTypeExhibitors) {
        this.linkTypeExhibitors = linkTypeExhibitors;
    }
}
