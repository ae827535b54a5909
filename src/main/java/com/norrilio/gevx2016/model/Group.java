/*
 * Maps a row of the groups table through ORMLite annotations. The row is tied to one Session by a
 * foreign key in the session_id column, and its member ids are stored as PeopleIdWrapper rows in
 * people_ids. The JSON constructor copies the scalar fields and saves one PeopleIdWrapper per
 * non-empty person id through DataRepository as it parses, so building a Group from JSON writes to
 * the database. Groups sort by order, while equals and hashCode cover every field except order.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.common.UiUtils;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "groups")
public class Group implements BaseModel, Comparable<Group> {
    /**
     * Column name used by the session foreign key annotation below.
     */
    private final static String SESSION_ID_FIELD_NAME = "session_id";

    @DatabaseField(id = true)public String id;
    @DatabaseField public String eventId;
    @DatabaseField public String sessionId;
    @DatabaseField public String name;
    public List<String> people;
    @DatabaseField public String createdAt;
    @DatabaseField public String updatedAt;
    @DatabaseField public int order;
    /**
     * foreignAutoRefresh makes ORMLite load the whole Session when a Group is read, instead of
     * leaving only its id filled.
     */
    @DatabaseField(columnName = SESSION_ID_FIELD_NAME, foreign = true, foreignAutoRefresh = true)
    public Session session;
    /**
     * ORMLite fills this from the people_ids rows whose group column points at this group's id.
     */
    @ForeignCollectionField public ForeignCollection<PeopleIdWrapper> peopleIds;

    public Group() {

    }

    /**
     * Builds a minimal Group with only the session and id set; the other fields stay null and
     * order stays 0.
     */
    public Group(Session session, String id) {
        this.session = session;
        this.id = id;
    }

    /**
     * A null JSON object yields an empty Group. Each key is read only when present and non-null,
     * and name is taken from the firstName key. order is never read here, so it stays 0.
     */
    public Group(Session session, JSONObject group) {
        if (group != null) {
            try {
                if (!group.isNull("eventId")) {
                    eventId = group.getString("eventId");
                }

                if (!group.isNull("sessionId")) {
                    sessionId = group.getString("sessionId");
                }

                if (!group.isNull("firstName")) {
                    name = group.getString("firstName");
                }

                if (!group.isNull("createdAt")) {
                    createdAt = group.getString("createdAt");
                }

                if (!group.isNull("updatedAt")) {
                    updatedAt = group.getString("updatedAt");
                }

                // id is read before the people array so that each PeopleIdWrapper saved below
                // carries this group's id as its foreign key.
                if (!group.isNull("id")) {
                    id = group.getString("id");
                }

                if (!group.isNull("people")) {
                    JSONArray peopleJson = group.getJSONArray("people");

                    if (peopleJson != null && peopleJson.length() > 0) {
                        for (int i = 0; i < peopleJson.length(); i++) {
                            String pId = peopleJson.getString(i);

                            // Empty ids are skipped. Each other id is saved as its own row at
                            // once, while the Group is still being built.
                            if (!UiUtils.isEmptyString(pId)) {
                                DataRepository.getInstance().savePeopleIdWrapper(new PeopleIdWrapper(this, pId));
                            }
                        }
                    }
                }

                // session is assigned last, so if any read above throws, the catch leaves session
                // null, while the fields set earlier and any rows already saved remain.
                this.session = session;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ascending by order; orders 1 and 3 give 1 - 3 = -2, so order 1 comes first.
     */
    @Override public int compareTo(Group another) {
        return this.order - another.order;
    }

    public ForeignCollection<PeopleIdWrapper> getPeopleIdsWrapper() {
        return peopleIds;
    }

    /**
     * Does not read peopleIds. It asks DataRepository to load this group by id asynchronously and
     * delivers the result to the callback.
     */
    public void getPeopleIds(DataRepository.ItemCallback callback) {
        DataRepository.getInstance().getGroupAsync(this.id, callback);
    }

    public List<String> getPeople() {
        return people;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Group group = (Group) o;

        return (id != null ? id.equals(group.id) : group.id == null)
                && (eventId != null ? eventId.equals(group.eventId) : group.eventId == null)
                && (sessionId != null ? sessionId.equals(group.sessionId) : group.sessionId == null)
                && (name != null ? name.equals(group.name) : group.name == null)
                && (createdAt != null ? createdAt.equals(group.createdAt) : group.createdAt == null)
                && (updatedAt != null ? updatedAt.equals(group.updatedAt) : group.updatedAt == null)
                && (people != null ? people.equals(group.people) : group.people == null)
                && (peopleIds != null ? peopleIds.equals(group.peopleIds) : group.peopleIds == null)
                && (session != null ? session.equals(group.session) : group.session == null);

    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
        result = 31 * result + (updatedAt != null ? updatedAt.hashCode() : 0);
        result = 31 * result + (people != null ? people.hashCode() : 0);
        result = 31 * result + (peopleIds != null ? peopleIds.hashCode() : 0);
        result = 31 * result + (session != null ? session.hashCode() : 0);
        return result;
    }

    @Override public String toString() {
        return JsonHelper.getGson().toJson(this, Group.class);
    }

    /**
     * One row per member id: id holds the person id and is the row's primary key, and group is
     * stored as a foreign key to the owning Group's id.
     */
    @DatabaseTable(tableName = "people_ids")
    public static class PeopleIdWrapper {
        @DatabaseField(canBeNull = true, id = true) String id;
        @DatabaseField(canBeNull = true, foreign = true) private Group group;

        //needs public no-argument constructor
        public PeopleIdWrapper() {
        }

        public PeopleIdWrapper(Group group, String id) {
            this.id = id;
            this.group = group;
        }
    }
}
