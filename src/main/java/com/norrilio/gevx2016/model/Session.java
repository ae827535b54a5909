/*
 * Session is an ORMLite row of the "sessions" table that Gson can also build, and it serves as a
 * search result. Its fields in memory fall into three groups: persisted columns, JSON-only fields,
 * and lazily filled caches. Derived dates shift sessionDate, startTime or endTime back by the
 * offsets through AppDateUtils.minutesBefore, then force the day and month onto the session's own
 * day. Each derived date or formatted string is computed on first use and then kept, so later
 * changes to the source fields do not refresh it. compareTo sorts by the derived start date and
 * breaks ties with order.
 */
package com.norrilio.gevx2016.model;

import com.norrilio.gevx2016.time.CalendarFactory;
import com.norrilio.gevx2016.engine.DataRepository;
import com.norrilio.gevx2016.helpers.AppDateUtils;
import com.norrilio.gevx2016.helpers.JsonHelper;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.norrilio.gevx2016.search.SearchItem;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "sessions")
public class Session implements BaseModel, SearchItem, Cloneable, Comparable<Session> {

    @DatabaseField
    public String eventId;
    @DatabaseField
    public String startTimeOffset;
    @DatabaseField
    public Date sessionDate;
    @DatabaseField
    public String publishStartDateTime;
    @DatabaseField
    public String publishEndDateTime;
    @DatabaseField
    public Date createdAt;
    @DatabaseField
    public String updatedAt;
    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String endTimeOffset;
    @DatabaseField
    public boolean linkable;
    @DatabaseField
    public String venue;
    @DatabaseField
    public String description;
    @DatabaseField
    public String shortDescription;

    @DatabaseField
    public Date startTime;
    @DatabaseField
    public Date endTime;

    @DatabaseField
    public String name;
    @DatabaseField
    public String title;
    @DatabaseField
    public String banner;

    /**
     * ORMLite fills this collection of Group rows when the session is loaded; transient keeps Gson
     * from reading or writing it, so sessions built by Gson or by new keep it null.
     */
    @SuppressWarnings("all")
    @ForeignCollectionField
    private transient ForeignCollection<Group> groupIdsForeign;
    /**
     * Read from the JSON key "groups"; it has no DatabaseField, so it is not stored in the table.
     */
    @SerializedName("groups")
    private List<String> groupIds;
    /**
     * Starts empty and is not an ORMLite column, so it holds tags only while this object lives.
     */
    public List<Tag> tags = new ArrayList<Tag>();

    @DatabaseField
    public boolean verified;

    /**
     * The fields from here on, except featuredOnHomeScreen, have no DatabaseField and exist only
     * in memory or JSON.
     */
    private List<String> sessionSets;

    public boolean canBeRated;

    /**
     * Cache for getRealEndDateWithOffset, filled on its first call.
     */
    private Date realEndDateWithOffset;

    /**
     * Caches for getLocalStartDate and getLocalEndDate.
     */
    private Date localStartDate;
    private Date localEndDate;

    public boolean bookmarked;
    public String bookmarkId;
    public boolean bookmarkSynced;

    /**
     * Stored as a column by ORMLite but skipped by Gson because it is transient.
     */
    @SuppressWarnings("all")
    @DatabaseField
    transient public String featuredOnHomeScreen;

    /**
     * Cached output of the two formatting getters; null until each is first called.
     */
    private String monthDayDateFormat, monthDayDateFormatWithDayOfWeek;
    /**
     * Cache for getRealSessionDateWithOffset; the other derived dates take their day and month
     * from it.
     */
    private Date realDateWithOffset;
    private int order;

    private Date mRealStartDateWithOffset; // the date used to order and compute order index

    public Session() {
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns nothing: it asks DataRepository to load the session with this id in the background
     * and hands the result to itemCallback.
     */
    public void getGroupIdsForeign(DataRepository.ItemCallback itemCallback) {
        DataRepository.getInstance().getSessionAsync(id, itemCallback);
    }

    public void setGroupIds(List<String> ids) {
        groupIds = ids;
    }

    public ForeignCollection<Group> getGroups() {
        return groupIdsForeign;
    }

    /**
     * Pairs a group id with an owning Session through a nullable foreign column; the empty
     * constructor lets ORMLite build it by reflection.
     */
    public static class GroupIdWrapper {
        @DatabaseField(canBeNull = true, foreign = true)
        private Session session;

        @DatabaseField(canBeNull = true)
        String id;

        public GroupIdWrapper(String id){
            this.id = id;
        }

        public GroupIdWrapper(){
        }
    }

    /**
     * When both start dates are present, earlier dates sort first; for equal dates the order
     * values are subtracted, so orders 3 and 1 give 2 and this session sorts after. If either
     * start date is null, the result is -1, which places this session first.
     */
    @Override
    public int compareTo(Session another) {
        if ((getRealStartDateWithOffset() != null) && (another.getRealStartDateWithOffset() != null))
            if (getRealStartDateWithOffset().compareTo(another.getRealStartDateWithOffset()) == 0)
                return getOrder() - another.getOrder(); // so as to order by date and then order
            else
                return getRealStartDateWithOffset().compareTo(another.getRealStartDateWithOffset());
        else
            return -1;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }


    /**
     * Compares the two sessions' offset session dates after formatting, so two sessions count as
     * the same day whenever AppDateUtils.formatDate renders the same text, ignoring case.
     */
    public boolean isInSameDay(Session another) {
        String date1 = AppDateUtils.formatDate(getRealSessionDateWithOffset());
        String date2 = AppDateUtils.formatDate(another.getRealSessionDateWithOffset());
        return date1.equalsIgnoreCase(date2);
    }

    public String getMonthDayDateFormat() {

        if (monthDayDateFormat == null) {
            monthDayDateFormat = AppDateUtils.formatDate(getRealSessionDateWithOffset());
        }
        return monthDayDateFormat;
    }

    public String getMonthDayDateFormatWithDayOfWeek() {
        if (monthDayDateFormatWithDayOfWeek == null) {
            monthDayDateFormatWithDayOfWeek = AppDateUtils.formatWeekday(getRealSessionDateWithOffset());
        }
        return monthDayDateFormatWithDayOfWeek;
    }

    /**
     * Moves sessionDate back by startTimeOffset, because no separate session offset exists, and
     * caches the result on the first call.
     */
    public Date getRealSessionDateWithOffset() {

        if (realDateWithOffset != null){
            return realDateWithOffset;
        }
        Calendar calendar = CalendarFactory.utcCalendar();
        Date date = AppDateUtils.minutesBefore(sessionDate, startTimeOffset);
        calendar.setTime(date);
        realDateWithOffset = calendar.getTime();
        return realDateWithOffset;
    }


    /**
     * Keeps the time of day and the year of startTime but takes the day and month from
     * sessionDate, in the default time zone. A startTime of 09:30 and a sessionDate on the 15th of
     * the third month give 09:30 on that day. No offset is applied.
     */
    public Date getLocalStartDate() {

        if (localStartDate != null) {
            return localStartDate;
        }

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(sessionDate);

        Calendar c2 = new GregorianCalendar();
        c2.setTime(startTime);
        c2.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        c2.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        localStartDate = c2.getTime();

        return localStartDate;
    }

    /**
     * Builds the end the same way from endTime, with the day and month of sessionDate and no
     * offset.
     */
    public Date getLocalEndDate() {

        if (localEndDate != null) {
            return localEndDate;
        }

        Calendar calendar = new GregorianCalendar();
        calendar.setTime(sessionDate);

        Calendar c2 = new GregorianCalendar();
        c2.setTime(endTime);
        c2.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
        c2.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
        localEndDate = c2.getTime();

        return localEndDate;
    }

    /**
     * Shifts startTime back by startTimeOffset in UTC, then moves it onto the day and month of the
     * offset session date, keeping the shifted time of day. compareTo uses the cached value.
     */
    public Date getRealStartDateWithOffset() {

        /**
         * getRealStartDateWithOffset should be in the day it takes place at
         * */

        if (mRealStartDateWithOffset != null) {
            return mRealStartDateWithOffset;
        }

        Calendar sessionDateCalendar = CalendarFactory.utcCalendar();
        sessionDateCalendar.setTime(getRealSessionDateWithOffset());


        Calendar calendar = CalendarFactory.utcCalendar();
        Date date = AppDateUtils.minutesBefore(startTime, startTimeOffset);
        calendar.setTime(date);
        // ensure mRealStartDate is on the same day as sessionDateCalendar
        calendar.set(Calendar.DAY_OF_MONTH, sessionDateCalendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, sessionDateCalendar.get(Calendar.MONTH));
        mRealStartDateWithOffset = calendar.getTime();

        return mRealStartDateWithOffset;
    }

    /**
     * Applies endTimeOffset to endTime, but the day and month come from the session date, which is
     * shifted by startTimeOffset.
     */
    public Date getRealEndDateWithOffset() {

        if (realEndDateWithOffset != null){
            return realEndDateWithOffset;
        }

        Calendar sessionDateCalendar = CalendarFactory.utcCalendar();
        sessionDateCalendar.setTime(getRealSessionDateWithOffset());


        Calendar calendar = CalendarFactory.utcCalendar();
        Date date = AppDateUtils.minutesBefore(endTime, endTimeOffset);
        calendar.setTime(date);
        // ensure realEndDateWithOffset is on the same day as sessionDateCalendar
        calendar.set(Calendar.DAY_OF_MONTH, sessionDateCalendar.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, sessionDateCalendar.get(Calendar.MONTH));
        realEndDateWithOffset = calendar.getTime();

        return realEndDateWithOffset;
    }

    @Override
    public String getSearchableTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Always returns two entries, title first and then description; either may be null.
     */
    @Override
    public List<String> searchableContent() {
        List<String> content = new ArrayList<>();
        content.add(title);
        content.add(description);
        return content;
    }

    @Override
    public int getItemViewType() {
        // The view type is the enum's position, so reordering SearchType changes the value.
        return SearchType.SESSION.ordinal();
    }

    @Override
    public String serializedJson() {
        return toJson();
    }

    @Override
    public boolean shouldShowWhenUnauthenticated() {
        return true;
    }

    public List<String> getSessionSets() {
        return sessionSets;
    }

    public void setSessionSets(List<String> sessionSets) {
        this.sessionSets = sessionSets;
    }

    /**
     * Serializes through the shared JsonHelper, naming Session.class as the type.
     */
    public String toJson(){
        return JsonHelper.getInstance().toJson(this, Session.class);
    }

    @Override
    public String toString() {
        return "Session{" +
                "title='" + title + '\'' +
                ", bookmarked=" + bookmarked +
                ", id='" + id + '\'' +
                ", bookmarkSynced=" + bookmarkSynced +
                ", verified=" + verified +
                '}';
    }

    /**
     * Sessions are equal when their ids match, whatever their other fields hold; this needs a
     * non-null id.
     */
    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;
        if (obj instanceof Session) {
            Session s2 = (Session) obj;
            return id.equals(s2.id);
        }
        return false;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Uses only id, matching equals.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Makes a shallow copy through Object.clone: lists, tags and cached dates are shared with the
     * original. Session implements Cloneable, so the null return after the catch is not reached.
     */
    public Session getClone() {
        try {
            return (Session)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
