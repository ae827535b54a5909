/*
 * Holds one page row from page_details, filled from a JSON object or by ORMLite, and turns its
 * body and optional banner image URL into an HTML string. Every field is kept as text, including
 * the date and flag fields, exactly as read from JSON.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to hold the detail of a page, with an optional banner image.
 */
@DatabaseTable(tableName = "page_details")
public class PageDetail implements BaseModel {

    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String eventId;
    @DatabaseField
    public String name;
    @DatabaseField
    public String body;
    @DatabaseField
    public String status;
    @DatabaseField
    public String standard;
    @DatabaseField
    public String featuredOnHomeScreen;
    @DatabaseField
    public String createdAt;
    @DatabaseField
    public String updatedAt;
    @DatabaseField
    public String banner;

    public PageDetail() {
    }

    /**
     * Missing or JSON null keys are skipped, and a null object leaves every field null. The name
     * field is read from the "firstName" key. A JSONException is printed and swallowed, keeping
     * whatever fields were read before it.
     */
    public PageDetail(final JSONObject o) {
        if (o != null) {
            try {
                if (!o.isNull("id")) {
                    this.id = o.getString("id");
                }

                if (!o.isNull("eventId")) {
                    this.eventId = o.getString("eventId");
                }

                if (!o.isNull("firstName")) {
                    this.name = o.getString("firstName");
                }

                if (!o.isNull("body")) {
                    this.body = o.getString("body");
                }

                if (!o.isNull("status")) {
                    this.status = o.getString("status");
                }

                if (!o.isNull("standard")) {
                    this.standard = o.getString("standard");
                }

                if (!o.isNull("featuredOnHomeScreen")) {
                    this.featuredOnHomeScreen = o.getString("featuredOnHomeScreen");
                }

                if (!o.isNull("createdAt")) {
                    this.createdAt = o.getString("createdAt");
                }

                if (!o.isNull("updatedAt")) {
                    this.updatedAt = o.getString("updatedAt");
                }

                if (!o.isNull("banner")) {
                    this.banner = o.getString("banner");
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds an img tag from banner, then appends body; either part is left out when
     * UiUtils.isEmptyString reports it empty, so both empty gives "". Example: banner "p_lg.jpg"
     * and body "<p>x</p>" give <img src="p.jpg" /><p>x</p>.
     */
    public String getPageHtmlWithImage() {
        String html = "";
        if (!UiUtils.isEmptyString(banner)) {
            if (banner.endsWith("_lg.jpg")) {
                // String.replace swaps every occurrence of _lg.jpg, not only the trailing one, so
                // "a_lg.jpg_lg.jpg" becomes "a.jpg.jpg".
                final String image = banner.replace("_lg.jpg", ".jpg");
                html = "<img src=\"" + image + "\" />";
            } else {
                html = "<img src=\"" + banner + "\" />";
            }
        }
        if (!UiUtils.isEmptyString(body)) {
            html += body;
        }
        return html;
    }

    /**
     * Same as getPageHtmlWithImage without the banner: the body, or "" when UiUtils.isEmptyString
     * reports it empty.
     */
    public String getPageHtml() {
        String html = "";
        if (!UiUtils.isEmptyString(body)) {
            html += body;
        }
        return html;
    }

    /**
     * Prints the whole body text, so the result can be as long as the page HTML itself.
     */
    @Override
    public String toString() {
        return "PageDetail{" +
                "id='" + id + '\'' +
                ", eventId='" + eventId + '\'' +
                ", name='" + name + '\'' +
                ", body='" + body + '\'' +
                ", status='" + status + '\'' +
                ", standard='" + standard + '\'' +
                ", featuredOnHomeScreen='" + featuredOnHomeScreen + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", banner='" + banner + '\'' +
                '}';
    }
}
