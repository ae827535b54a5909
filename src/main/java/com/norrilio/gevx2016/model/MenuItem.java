/*
 * Describes one menu entry persisted by ORMLite in the menus table, with an optional foreign
 * LinkItem as its target. Only the annotated fields are stored; index, viewType, auth and status
 * live in memory and must be set again after each load. getName and getLink fill in missing values
 * on first read and keep them, so reading an item can change what equals and hashCode return.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.fragment.MenuLinkFragments;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "menus")
public class MenuItem implements BaseModel {

    @DatabaseField(id = true)
    private String id;

    private int index;

    @DatabaseField
    private String name;

    @DatabaseField
    private String icon;

    /**
     * As a foreign field, the menus row keeps only the linked LinkItem's key column, its generated
     * linkId, not its url or resource name.
     */
    @DatabaseField(foreign = true, canBeNull = true)
    private LinkItem link;

    private ViewType viewType = ViewType.DEFAULT;

    @DatabaseField
    private String scheduledPublishDateTime;

    @DatabaseField
    private String scheduledUnpublishDateTime;

    private boolean auth;
    private String status;    //not stored in DB

    public MenuItem() {
    }

    public MenuItem(final String name) {
        this.name = name;
    }

    /**
     * Replaces a null name with an empty string and keeps it, so an item whose name was null
     * compares unequal to one named "" until this is first called on it.
     */
    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(final String icon) {
        this.icon = icon;
    }

    public String getScheduledPublishDateTime() {
        return scheduledPublishDateTime;
    }

    public void setScheduledPublishDateTime(final String scheduledPublishDateTime) {
        this.scheduledPublishDateTime = scheduledPublishDateTime;
    }

    public String getScheduledUnpublishDateTime() {
        return scheduledUnpublishDateTime;
    }

    public void setScheduledUnpublishDateTime(final String scheduledUnpublishDateTime) {
        this.scheduledUnpublishDateTime = scheduledUnpublishDateTime;
    }

    @Override
    public String toString() {
        return JsonHelper.getInstance().toJson(this, MenuItem.class);
    }

    public void setLink(final LinkItem link) {
        this.link = link;
    }

    /**
     * For a link without an id whose resourceName matches the WEB resource name ignoring case,
     * copies url into id on the shared LinkItem. Example: resourceName "web" and url "u1" leave
     * link.id as "u1"; since id feeds LinkItem.equals and hashCode, both change for the link and
     * for this item.
     */
    public LinkItem getLink() {
        if (link == null) {
            return null;
        }
        if (link.id == null) {
            if (link.resourceName != null && link.resourceName.equalsIgnoreCase(MenuLinkFragments.ResourceType.WEB.getResourceName())) {
                link.id = link.url;
            }
        }
        return link;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(final int index) {
        this.index = index;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(final boolean auth) {
        this.auth = auth;
    }

    /**
     * Compares index, id, name, icon, link and both schedule strings; viewType, auth and status
     * are ignored, and hashCode mixes the same seven fields.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final MenuItem menuItem = (MenuItem) o;

        if (index != menuItem.index) return false;
        if (id != null ? !id.equals(menuItem.id) : menuItem.id != null) return false;
        if (name != null ? !name.equals(menuItem.name) : menuItem.name != null) return false;
        if (icon != null ? !icon.equals(menuItem.icon) : menuItem.icon != null) return false;
        if (link != null ? !link.equals(menuItem.link) : menuItem.link != null) return false;
        if (scheduledPublishDateTime != null ? !scheduledPublishDateTime.equals(menuItem.scheduledPublishDateTime) : menuItem.scheduledPublishDateTime != null)
            return false;
        return scheduledUnpublishDateTime != null ? scheduledUnpublishDateTime.equals(menuItem.scheduledUnpublishDateTime) : menuItem.scheduledUnpublishDateTime == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + index;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (link != null ? link.hashCode() : 0);
        result = 31 * result + (scheduledPublishDateTime != null ? scheduledPublishDateTime.hashCode() : 0);
        result = 31 * result + (scheduledUnpublishDateTime != null ? scheduledUnpublishDateTime.hashCode() : 0);
        return result;
    }

    public void setView(final ViewType viewType) {
        this.viewType = viewType;
    }

    public ViewType getViewType() {
        return this.viewType;
    }


    public enum ViewType {FILTERED_BOOKMARKED, mViewType, DEFAULT}

    /**
     * Returns "published" whenever no status was set or it was set to null.
     */
    public String getStatus() {
        return status == null ? "published" : status;
    }

    public void setStatus(final String status) {
        this.status = status;
    }
}
