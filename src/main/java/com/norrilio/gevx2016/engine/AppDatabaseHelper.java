/*
 * Manages the app's SQLite file "Appdata.sqlite" through OrmLite: it builds tables when the file
 * is first created, migrates older schemas step by step, and hands out one lazily created DAO per
 * model. The open helper calls onCreate for a new file and onUpgrade when the stored version is
 * below 7. onUpgrade first fills the message and notification DAO fields, then runs raw ALTER
 * statements through them. Each getter caches its DAO in a field, so later calls reuse that
 * instance.
 */
package com.norrilio.gevx2016.engine;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.norrilio.gevx2016.common.Validator;
import com.norrilio.gevx2016.events.TagsResultEvent;
import com.norrilio.gevx2016.hello.model.Message;
import com.norrilio.gevx2016.model.FeaturedItem;
import com.norrilio.gevx2016.model.Group;
import com.norrilio.gevx2016.model.LinkItem;
import com.norrilio.gevx2016.model.MenuItem;
import com.norrilio.gevx2016.model.PageDetail;
import com.norrilio.gevx2016.model.Person;
import com.norrilio.gevx2016.model.Session;
import com.norrilio.gevx2016.model.SocialMedia;
import com.norrilio.gevx2016.notification.model.NotificationItem;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper  {

    private static final String TAG = AppDatabaseHelper.class.getSimpleName();

    /**
     * Each DAO field starts null and is set by its getter on first use; the Message and
     * NotificationItem DAOs are keyed by String, the others by Integer.
     */
    private Dao<FeaturedItem, Integer> featuredItemDao = null;
    private Dao<LinkItem, Integer> linkItemDao = null;
    private Dao<PageDetail, Integer> pageDetailDao = null;
    private Dao<SocialMedia, Integer> socialMediaDao = null;
    private Dao<Person, Integer> personDao = null;
    private Dao<Session, Integer> sessionDao = null;
    private Dao<Group, Integer> groupDao = null;
    private Dao<Group.PeopleIdWrapper, Integer> peopleIdWrapperDao = null;
    private Dao<MenuItem, Integer> menuItemDao = null;
    private Dao<TagsResultEvent, Integer> tagsResultEventDao = null;
    private Dao<Message, String> messageDao = null;
    private Dao<NotificationItem, String> notificationItemDao = null;

    /**
     * Set only in onCreate, so it stays null when the helper opens a file that already exists.
     */
    private ConnectionSource connectionSource;

    public AppDatabaseHelper(Context context) {
        // 7 is the current schema version; a file stored at a lower version makes the helper call
        // onUpgrade with that older number as oldVer.
        super(context, "Appdata.sqlite", null, 7);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase,
                         ConnectionSource connectionSource) {
        this.connectionSource = connectionSource;

        // Tables are created one at a time in this order, and an exception from any call stops the
        // remaining calls and is rethrown unchecked.
        try {
            TableUtils.createTable(connectionSource, LinkItem.class);
            TableUtils.createTable(connectionSource, PageDetail.class);
            TableUtils.createTable(connectionSource, Person.class);
            TableUtils.createTable(connectionSource, SocialMedia.class);
            TableUtils.createTable(connectionSource, Session.class);
            TableUtils.createTable(connectionSource, Group.class);
            TableUtils.createTable(connectionSource, Group.PeopleIdWrapper.class);
            TableUtils.createTable(connectionSource, MenuItem.class);
            TableUtils.createTable(connectionSource, Message.class);
            TableUtils.createTable(connectionSource, NotificationItem.class);
        } catch (SQLException e) {
            // Either SQLException aborts creation, so no table is left missing.
            throw new RuntimeException(e);
        } catch (java.sql.SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase,
                          ConnectionSource connectionSource, int oldVer, int newVer) {
        // Both android.database.SQLException and java.sql.SQLException raised during migration are
        // wrapped in RuntimeException.
        try {
            // Load the DAOs that the migrations below use.
            if (Validator.isNull(this.notificationItemDao)) {
                getNotificationItemDao();
            }
            if (Validator.isNull(this.messageDao)) {
                getMessageDao();
            }

            // The cases have no break, so control enters at the stored version and falls through
            // every later step up to case 6, bringing any database from version 1 to 6 up to 7.
            // For example, oldVer 2 creates the notifications table, skips the notifications ALTER
            // because 2 < 3, then adds the three message columns; oldVer 6 only adds
            // isIntroMessage.
            switch (oldVer) {
                case 1:
                    TableUtils.createTable(connectionSource,
                            Message.class);

                case 2:
                    TableUtils.createTable(connectionSource,
                            NotificationItem.class);

                case 3:
                    // False when control falls in from case 1 or 2, so this ALTER runs only on a
                    // notifications table that existed before this upgrade, not one createTable
                    // just built.
                    if (oldVer >= 3) {
                        this.notificationItemDao.executeRaw("ALTER TABLE `notifications` ADD COLUMN isDeleted BOOLEAN;");
                    }

                case 4:
                    // Same rule for messages: oldVer 1 has just created the messages table in case
                    // 1, so the three column additions below run only when oldVer is 2 or more.
                    if (oldVer >= 2) {
                        this.messageDao.executeRaw("ALTER TABLE `messages` ADD COLUMN personalizedContent SERIALIZABLE;");
                    }
                case 5:
                    if (oldVer >= 2) {
                        this.messageDao.executeRaw("ALTER TABLE `messages` ADD COLUMN pubnubTimeStamp long;");
                    }
                case 6: // Add isIntroMessage field.
                    if (oldVer >= 2) {
                        this.messageDao.executeRaw("ALTER TABLE `messages` ADD COLUMN isIntroMessage BOOLEAN;");
                    }
            }

        } catch (SQLException e) {
            throw new RuntimeException(e);
        } catch (java.sql.SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every getter works the same way: return the cached DAO, or ask OrmLite's getDao for it and
     * cache it. A java.sql.SQLException is printed rather than thrown and leaves the field null,
     * so a caller can get null back and the next call tries again.
     */
    public Dao<LinkItem, Integer> getLinkItemDao() {
        if (null == this.linkItemDao) {
            try {
                this.linkItemDao = getDao(LinkItem.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.linkItemDao;
    }

    public Dao<PageDetail, Integer> getPageDetailDao() {
        if (null == this.pageDetailDao) {
            try {
                this.pageDetailDao = getDao(PageDetail.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.pageDetailDao;
    }

    public Dao<Person, Integer> getPersonDao() {
        if (null == this.personDao) {
            try {
                this.personDao = getDao(Person.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.personDao;
    }

    public Dao<Session, Integer> getSessionDao() {
        if (null == this.sessionDao) {
            try {
                this.sessionDao = getDao(Session.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.sessionDao;
    }

    public Dao<Group, Integer> getGroupDao() {
        if (null == this.groupDao) {
            try {
                this.groupDao = getDao(Group.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.groupDao;
    }

    public Dao<Group.PeopleIdWrapper, Integer> getPeopleIdWrapperDao() {
        if (null == this.peopleIdWrapperDao) {
            try {
                this.peopleIdWrapperDao = getDao(Group.PeopleIdWrapper.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.peopleIdWrapperDao;
    }

    public Dao<MenuItem, Integer> getMenuItemDao() {
        if (null == this.menuItemDao) {
            try {
                this.menuItemDao = getDao(MenuItem.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.menuItemDao;
    }

    /**
     * onUpgrade calls this getter and getNotificationItemDao only to fill their fields, then reads
     * the fields directly.
     */
    public Dao<Message, String> getMessageDao() {
        if (null == this.messageDao) {
            try {
                this.messageDao = getDao(Message.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.messageDao;
    }

    public Dao<NotificationItem, String> getNotificationItemDao() {
        if (null == this.notificationItemDao) {
            try {
                this.notificationItemDao = getDao(NotificationItem.class);
            } catch (java.sql.SQLException e) {
                e.printStackTrace();
            }
        }
        return this.notificationItemDao;
    }
}
