/*
 * Wraps ORMLite DAOs from one AppDatabaseHelper to store and read pages, sessions, people, groups,
 * menu items, chat messages and notifications. A single shared instance is created by initialize
 * with the application context and read back through getInstance, so initialize must run before
 * any getInstance caller. Read and write methods either pass SQLException to the caller or print
 * it and fall back to null, an empty list or no result. The Async variants run the matching
 * synchronous query on a five-thread pool and hand the result to a callback on that pool thread.
 * Notifications are soft-deleted through isDeleted and isRead flags, while
 * deleteNotificationsOfType removes rows.
 */
package com.norrilio.gevx2016.engine;

import android.content.Context;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.model.Group;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.PageDetail;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.interfaces.BaseModel;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.norrilio.gevx2016.notification.model.NotificationType;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataRepository {
    private static final String logTag = DataRepository.class.getSimpleName();
    /**
     * Single shared instance; it stays null until initialize runs, so getInstance returns null
     * before then.
     */
    private static DataRepository instance;

    private AppDatabaseHelper helper;

    /**
     * Pool of five worker threads shared by every Async method. Extra tasks wait in its queue, and
     * callbacks run on these threads, not on the caller's thread.
     */
    ExecutorService executor = Executors.newFixedThreadPool(5);

    /**
     * Status passed to callbacks together with the result.
     */
    public enum ResultStatus {
        SUCCESSFUL,
        FAILED
    }

    public DataRepository(Context applicationContext) {
        helper = new AppDatabaseHelper(applicationContext);
    }

    /**
     * Only the first call creates the instance; later calls keep it and ignore their context.
     */
    public static void initialize(Context applicationContext) {
        if (instance == null) {
            instance = new DataRepository(applicationContext);
        }
    }

    public static DataRepository getInstance() {
        return instance;
    }

    public AppDatabaseHelper getHelper() {
        return helper;
    }

    /**
     * createIfNotExists inserts only when no row with this object's id exists; an existing row is
     * left as it is, not updated.
     */
    public void savePage(final PageDetail pageDetail) throws SQLException {
        Dao<PageDetail, Integer> pageDao = getHelper().getPageDetailDao();
        pageDao.createIfNotExists(pageDetail);
    }

    public void saveSessions(final List<Session> sessions) {

        final Dao<Session, Integer> dao = getHelper().getSessionDao();

        try {
            // callBatchTasks runs all inserts as one batch; an exception is printed and not
            // rethrown.
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws SQLException {
                    for (Session session : sessions) {
                        dao.createIfNotExists(session);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same insert-if-absent rule as savePage, applied to the people-id wrapper rows.
     */
    public void savePeopleIdWrapper(final Group.PeopleIdWrapper peopleIdWrapper) throws SQLException {
        Dao<Group.PeopleIdWrapper, Integer> dao = getHelper().getPeopleIdWrapperDao();
        dao.createIfNotExists(peopleIdWrapper);
    }

    public void saveGroup(final Group group) throws SQLException {
        Dao<Group, Integer> dao = getHelper().getGroupDao();
        dao.createIfNotExists(group);
    }


    /**
     * Inserts only menu items whose name is not already stored, then passes the whole input list,
     * including skipped items, to the callback. A null callback is allowed.
     */
    public void saveMenuItems(final List<MenuItem> menuItems, final MenuItemCallback callback) {
        final Dao<MenuItem, Integer> dao = getHelper().getMenuItemDao();
        try {
            // Existing rows are read once into a snapshot before the batch. Items inserted during
            // this call are not added to it, so two new items with the same name in one list are
            // both created.
            final List<MenuItem> existingItems = new ArrayList<>(dao.queryForAll());
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (MenuItem menuItem : menuItems) {
                        // An item is created only when no existing row has the same name. With
                        // three existing rows and a new name, that name is inserted once. A name
                        // that matches one of the three is not inserted.
                        if (existingItems.size() != 0) {
                            boolean found = false;
                            for (MenuItem existing : existingItems) {
                                if (menuItem.getName().equals(existing.getName())) {
                                    found = true;
                                }
                            }
                            if (!found) {
                                dao.create(menuItem);
                            }
                        } else {
                            dao.create(menuItem);
                        }

                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(null, ResultStatus.FAILED);
            }
        }

        if (callback != null) {
            callback.onResult(menuItems, ResultStatus.SUCCESSFUL);
        }
    }

    /**
     * Returns the first row whose id column equals id, or null when none matches or the query
     * fails.
     */
    public PageDetail getPage(String id) {
        List<PageDetail> result = null;
        try {
            QueryBuilder<PageDetail, Integer> queryBuilder
                    = getHelper().getPageDetailDao().queryBuilder();
            // get a @link Where clause
            Where<PageDetail, Integer> where = queryBuilder.where();
            // set column to a value
            where.eq("id", id);
            // run the query
            result = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (result != null && !result.isEmpty()) {
            return result.get(0);
        } else return null;
    }

    /**
     * Runs getPage on the pool. A null id returns without calling the callback. The status is
     * always SUCCESSFUL, and a missing page arrives as a null result.
     */
    public void getPageAsync(final String id, final ItemCallback callback) {

        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (id != null) {
                    final PageDetail result = getPage(id);
                    callback.onResult(result, ResultStatus.SUCCESSFUL);
                }
            }
        });
    }

    /**
     * Returns every person row, or null if the query throws; getAllPersonsAsync passes that null
     * on.
     */
    private List<Person> getAllPersons() {

        List<Person> result = null;

        try {
            Dao<Person, Integer> dao = getHelper().getPersonDao();
            result = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The callback runs on a pool thread with status SUCCESSFUL, whatever getAllPersons returned.
     */
    public void getAllPersonsAsync(final ListCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                List<Person> result = getAllPersons();
                callback.onResult(result, ResultStatus.SUCCESSFUL);
            }
        });
    }

    private List<Session> getAllSessions() {

        List<Session> result = null;

        try {
            Dao<Session, Integer> dao = getHelper().getSessionDao();
            result = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void getAllSessionsAsync(final ListCallback callback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final List<Session> result = getAllSessions();
                callback.onResult(result, ResultStatus.SUCCESSFUL);
            }
        });
    }

    /**
     * Unlike getPageAsync, a null id is passed straight to getSession.
     */
    public void getSessionAsync(final String id, final ItemCallback callback) {

        executor.submit(new Runnable() {
            @Override
            public void run() {
                final Session result = getSession(id);
                callback.onResult(result, ResultStatus.SUCCESSFUL);
            }
        });
    }

    /**
     * Matches sessions whose name or title contains searchTerm anywhere: "key" becomes the pattern
     * "%key%". A % or _ inside the term acts as a LIKE wildcard, and a null term searches for the
     * text "null". On SQLException the initial empty list is returned, not null.
     */
    public List<Session> searchSessions(String searchTerm) {
        List<Session> result = new ArrayList<>();
        try {
            Dao<Session, Integer> dao = getHelper().getSessionDao();
            QueryBuilder<Session, Integer> queryBuilder
                    = dao.queryBuilder();
            Where<Session, Integer> wherePerson = queryBuilder.where();

            wherePerson.like("name", "%" + searchTerm + "%")
                    .or().like("title", "%" + searchTerm + "%");

            PreparedQuery<Session> preparedQuery = queryBuilder.prepare();
            result = dao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    public Session getSession(String id) {
        List<Session> result = null;
        try {
            QueryBuilder<Session, Integer> queryBuilder
                    = getHelper().getSessionDao().queryBuilder();
            // get a @link Where clause
            Where<Session, Integer> where = queryBuilder.where();
            // set column to a value
            where.eq("id", id);
            // run the query
            result = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (result != null && !result.isEmpty()) {
            return result.get(0);
        } else return null;
    }

    /**
     * Same contains-search as searchSessions, joined by OR over four columns. A person matches
     * when any one of first name, last name, company or job title contains the term.
     */
    public List<Person> searchPersons(String searchTerm) {
        List<Person> result = new ArrayList<>();
        try {
            Dao<Person, Integer> dao = getHelper().getPersonDao();
            QueryBuilder<Person, Integer> queryBuilder
                    = dao.queryBuilder();
            Where<Person, Integer> wherePerson = queryBuilder.where();

            wherePerson.like("firstName", "%" + searchTerm + "%")
                    .or().like("lastName", "%" + searchTerm + "%")
                    .or().like("company", "%" + searchTerm + "%")
                    .or().like("jobTitle", "%" + searchTerm + "%");

            PreparedQuery<Person> preparedQuery = queryBuilder.prepare();
            result = dao.query(preparedQuery);
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same first-match-by-id lookup as getSession; returns null when no group matches or the query
     * fails.
     */
    public Group getGroup(String id) {
        List<Group> result = null;
        try {
            QueryBuilder<Group, Integer> queryBuilder
                    = getHelper().getGroupDao().queryBuilder();
            Where<Group, Integer> wherePerson = queryBuilder.where();
            // set column to a value
            wherePerson.eq("id", id);
            // run the query
            result = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (result != null && !result.isEmpty()) {
            return result.get(0);
        } else return null;
    }

    public void getGroupAsync(final String id, final ItemCallback callback) {

        executor.submit(new Runnable() {
            @Override
            public void run() {
                final Group result = getGroup(id);
                callback.onResult(result, ResultStatus.SUCCESSFUL);
            }
        });
    }

    /**
     * queryForId looks the message up by its primary key and returns null when it is absent.
     * SQLException reaches the caller.
     */
    public Message getMessage(String id) throws SQLException {
        Dao<Message, String> dao = getHelper().getMessageDao();
        return dao.queryForId(id);
    }

    /**
     * Loads every message of the channel sorted by pubnubTimeStamp descending and returns the
     * first one, the newest. Returns null for an empty channel.
     */
    public Message getLatestMessage(String channel) throws SQLException {
        Dao<Message, String> dao = getHelper().getMessageDao();
        QueryBuilder<Message, String> queryBuilder = dao.queryBuilder();

        Where<Message, String> where = queryBuilder.where();
        where.eq("channel", channel);

        queryBuilder.orderBy("pubnubTimeStamp", false);

        List<Message> result = queryBuilder.query();
        if (result != null && !result.isEmpty()) {
            return result.get(0);
        } else return null;
    }

    /**
     * Pages through one channel. With limit 20 and offset 40, the query skips 40 rows and returns
     * up to the next 20, in orderByColumn order, ascending when asc is true. orderByColumn must
     * name a real column.
     */
    public List<Message> getMessages(String channel, long limit, long offset,
                                     String orderByColumn, boolean asc) throws SQLException {

        Dao<Message, String> dao = getHelper().getMessageDao();
        QueryBuilder<Message, String> queryBuilder = dao.queryBuilder();
        queryBuilder.limit(limit);
        queryBuilder.offset(offset);

        Where<Message, String> where = queryBuilder.where();
        where.eq("channel", channel);

        queryBuilder.orderBy(orderByColumn, asc);

        return queryBuilder.query();
    }

    /**
     * createOrUpdate inserts when the id is new and overwrites the row otherwise. The returned
     * status tells which of the two happened.
     */
    public Dao.CreateOrUpdateStatus saveMessage(Message message) throws SQLException {
        Dao<Message, String> dao = getHelper().getMessageDao();
        return dao.createOrUpdate(message);
    }

    /**
     * Counts messages in the channel that are unread and were not sent by currentPersonId, so a
     * user's own messages never add to their unread count.
     */
    public long countUnreadMessages(String channel, String currentPersonId) throws SQLException {
        Dao<Message, String> dao = getHelper().getMessageDao();
        QueryBuilder<Message, String> queryBuilder = dao.queryBuilder();

        Where<Message, String> where = queryBuilder.where();
        where.and(
                where.eq("channel", channel),
                where.eq("isRead", false),
                where.ne("senderId", currentPersonId));

        return queryBuilder.countOf();
    }

    /**
     * Sets isRead to read on every message of the channel in one UPDATE; passing false marks them
     * all unread again.
     */
    public void markMessagesRead(String channel, boolean read) throws SQLException {
        Dao<Message, String> dao = getHelper().getMessageDao();
        UpdateBuilder<Message, String> updateBuilder = dao.updateBuilder();

        updateBuilder.updateColumnValue("isRead", read);
        Where<Message, String> where = updateBuilder.where();
        where.eq("channel", channel);
        updateBuilder.update();
    }


    /**
     * Saves the attached link item first, then the notification. When a stored notification with
     * the same id has the same description, ignoring case, its isRead and isDeleted flags are
     * kept. Saving an unchanged notification again therefore does not undelete it or mark it
     * unread. A changed description lets the incoming flags win.
     */
    public Dao.CreateOrUpdateStatus saveNotification(final NotificationItem item) throws SQLException {
        if (item.linkItem != null) {
            getHelper().getLinkItemDao().createOrUpdate(item.linkItem);
        }

        NotificationItem existingItem = getNotification(item.id);
        if (existingItem != null && existingItem.description.equalsIgnoreCase(item.description)) {
            item.isRead = existingItem.isRead;
            item.isDeleted = existingItem.isDeleted;
        }


        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();
        return dao.createOrUpdate(item);
    }

    public NotificationItem getNotification(String id) throws SQLException {
        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();

        return dao.queryForId(id);
    }

    /**
     * Returns notifications that are not soft-deleted, oldest timestamp first.
     */
    public List<NotificationItem> getNotifications() throws SQLException {

        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();
        QueryBuilder<NotificationItem, String> queryBuilder = dao.queryBuilder();
        queryBuilder.orderBy("timestamp", true);
        Where<NotificationItem, String> where = queryBuilder.where();
        where.eq("isDeleted", false);
        return queryBuilder.query();
    }

    /**
     * Finds notification ids equal to the given id, or, for accCount > 0,
     * ids sharing the given id without its last accCount characters.
     */
    private List<String> findNotificationIds(String id, int accCount) throws SQLException {
        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();
        String selectSql = "";
        String argument;

        // accCount 0 means an exact id match. Otherwise the bound argument drops the last accCount
        // characters, and the SQL compares SUBSTR of each stored id from index 0 with length
        // LENGTH(id) - (accCount - 1). For id "abcdef" and accCount 2, the argument is "abcd" and
        // the length term is LENGTH(id) - 1. id must be at least accCount characters long, or
        // substring throws StringIndexOutOfBoundsException.
        if (accCount == 0) {
            selectSql = "SELECT id FROM notifications where id = ?;";
            argument = id;
        } else {
            String subString = id.substring(0, id.length() - accCount);
            // Only the integer accCount - 1 is formatted into the SQL text; the id part is bound
            // through the ? placeholder.
            selectSql = String.format("SELECT id FROM notifications where SUBSTR(id, 0, LENGTH(id) - %s) = ?;", String.valueOf(accCount - 1));
            argument = subString;
        }

        GenericRawResults<String> ids = dao.queryRaw(
                selectSql, new RawRowMapper<String>() {
                    @Override
                    public String mapRow(String[] columnNames, String[] resultColumns) {
                        return resultColumns[0];
                    }
                }, argument);


        return ids.getResults();

    }

    /**
     * Counts rows with isRead false whatever their isDeleted value. Both mark-deleted methods also
     * set isRead, so rows they delete drop out of this count.
     */
    public long countUnreadNotifications() throws SQLException {
        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();
        QueryBuilder<NotificationItem, String> queryBuilder = dao.queryBuilder();
        Where<NotificationItem, String> where = queryBuilder.where();
        where.eq("isRead", false);
        return queryBuilder.countOf();
    }

    /**
     * Updates the isRead flag of the row with this id; an unknown id updates nothing.
     */
    public void markNotificationRead(String id, boolean read) throws SQLException {
        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();
        UpdateBuilder<NotificationItem, String> updateBuilder = dao.updateBuilder();

        updateBuilder.updateColumnValue("isRead", read);
        Where<NotificationItem, String> where = updateBuilder.where();
        where.eq("id", id);
        updateBuilder.update();
    }

    /**
     * Soft-deletes one notification matched by id, ignoring up to three trailing characters. It
     * tries accCount 0, 1, 2 and 3 in turn and stops at the first level that returns exactly one
     * id. A level with no ids or with several ids moves on to the next. If no level yields exactly
     * one id, nothing changes, and an exact single match always wins before any shortened match is
     * tried.
     */
    public void removeNotificationsByPrefix(String id) throws SQLException {

        if (Validator.isBlank(id)) {
            return;
        }


        for (int i = 0; i < 4; i++) {
            List<String> notifIds = findNotificationIds(id, i);

            if (Validator.isEmptyCollection(notifIds)) {
                continue;
            }

            if (notifIds.size() == 1) {
                markNotificationDeleted(notifIds.get(0));
                return;
            }
        }
    }

    /**
     * Soft delete: sets isDeleted and also isRead, so the row leaves both getNotifications and the
     * unread count.
     */
    private void markNotificationDeleted(String notifId) throws SQLException {
        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();
        UpdateBuilder<NotificationItem, String> updateQuery = dao.updateBuilder();
        updateQuery.updateColumnValue("isDeleted", true);
        updateQuery.updateColumnValue("isRead", true);
        updateQuery.where().eq("id", notifId);
        updateQuery.update();
    }

    /**
     * No where clause, so every notification row is soft-deleted and marked read.
     */
    public void markAllNotificationsDeleted() throws SQLException {
        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();
        UpdateBuilder<NotificationItem, String> updateQuery = dao.updateBuilder();
        updateQuery.updateColumnValue("isDeleted", true);
        updateQuery.updateColumnValue("isRead", true);
        updateQuery.update();

    }

    /**
     * Unlike the mark-deleted methods, this physically removes every row whose type column equals
     * type.getTypeString().
     */
    public void deleteNotificationsOfType(NotificationType type) throws SQLException {
        Dao<NotificationItem, String> dao = getHelper().getNotificationItemDao();

        DeleteBuilder<NotificationItem, String> deleteBuilder = dao.deleteBuilder();
        Where<NotificationItem, String> where = deleteBuilder.where();
        where.eq("type", type.getTypeString());
        deleteBuilder.delete();

    }

    /**
     * Receives list results from getAllPersonsAsync and getAllSessionsAsync on a pool thread.
     */
    public interface ListCallback {
        void onResult(List<? extends BaseModel> results, ResultStatus status);
    }

    /**
     * Receives a single row, or null, from getPageAsync, getSessionAsync and getGroupAsync on a
     * pool thread.
     */
    public interface ItemCallback {
        void onResult(BaseModel result, ResultStatus status);
    }


    /**
     * Called by saveMenuItems on the calling thread with the input list.
     */
    public interface MenuItemCallback {
        void onResult(List<? extends BaseModel> results, ResultStatus status);
    }
}
