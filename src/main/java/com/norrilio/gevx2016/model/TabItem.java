package com.norrilio.gevx2016.model;

/** A tab of the main or "More" menu: its title and icon (a drawable id, else 0 and an icon URL). */
public class TabItem {

    private String title;
    /**
     * Check this first: 0 means there is no drawable and iconUrl applies.
     */
    private int icon;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
