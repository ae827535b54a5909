/*
 * Holds one link target (id, resource name, url) that is built from a JSON object or loaded by
 * ORMLite from link_items, along with two update timestamps that only the setters write. Equality
 * and hashing use only id, resourceName and url, so two rows with different generated keys or
 * timestamps still count as equal.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "link_items")
public class LinkItem implements BaseModel {
    @DatabaseField
    public String url;
    /**
     * Key generated by the database on insert, so it stays null on objects built from JSON until
     * they are stored.
     */
    @DatabaseField(generatedId = true)
    public Integer linkId;
    @DatabaseField
    public String id;
    @DatabaseField
    public String resourceName;
    @DatabaseField
    private Date lastUpdated;
    @DatabaseField
    private Date sessionsLastUpdated;

    public LinkItem() {
    }

    /**
     * A null object leaves every field null, and keys that are missing or JSON null are skipped. A
     * JSONException is printed and swallowed, keeping any fields already read, since they are read
     * in the order id, resourceName, url.
     */
    public LinkItem(final JSONObject o) {
        if (o != null) {
            try {
                if (!o.isNull("id")) {
                    id = o.getString("id");
                }

                if (!o.isNull("resourceName")) {
                    resourceName = o.getString("resourceName");
                }

                if (!o.isNull("url")) {
                    url = o.getString("url");
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final LinkItem linkItem = (LinkItem) o;

        if (id != null ? !id.equals(linkItem.id) : linkItem.id != null) return false;
        if (resourceName != null ? !resourceName.equals(linkItem.resourceName) : linkItem.resourceName != null)
            return false;
        return url != null ? url.equals(linkItem.url) : linkItem.url == null;

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (resourceName != null ? resourceName.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(final Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public Date getSessionsLastUpdated() {
        return sessionsLastUpdated;
    }

    public void setSessionsLastUpdated(final Date sessionsLastUpdated) {
        this.sessionsLastUpdated = sessionsLastUpdated;
    }
}
