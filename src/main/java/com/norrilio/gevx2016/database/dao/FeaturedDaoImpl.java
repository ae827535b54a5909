/*
 * Maps FeaturedItem objects, each with an optional nested LinkItemRoom, to and from rows of the
 * featured table through the RoomDatabase given at construction. Writes use two statements built
 * once in the constructor: an insertion adapter whose bind fills 17 placeholders, and a shared
 * DELETE statement. Both run inside a database transaction. Reads acquire a RoomSQLiteQuery, walk
 * the cursor by column indices looked up once, turn INTEGER timestamps back through DateConverter,
 * and rebuild the link only when at least one link_ column is non-null. Every read closes its
 * cursor and releases its query in finally.
 */
package com.norrilio.gevx2016.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.norrilio.gevx2016.database.converter.DateConverter;
import com.norrilio.gevx2016.model.FeaturedItem;
import com.norrilio.gevx2016.model.LinkItemRoom;

import java.util.ArrayList;
import java.util.List;

public class FeaturedDaoImpl implements FeaturedDao {
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter<FeaturedItem> insertionAdapter;

  /**
   * Converts between the model's timestamp values and the Long kept in the INTEGER columns
   * createdAt, updatedAt, link_lastUpdated and link_sessionsLastUpdated.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Shared DELETE statement; in deleteAll, acquire() and release() bracket each use.
   */
  private final SharedSQLiteStatement clearStatement;

  /**
   * Stores the database and prepares both statements; nothing is executed here.
   */
  public FeaturedDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<FeaturedItem>(database) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, inserting an item whose id already exists replaces that row
        // instead of failing, so insert acts as an upsert keyed on id. The order of the
        // placeholders fixes the bind indices below, from 1 for id to 17 for link_linkId.
        return "INSERT OR REPLACE INTO `featured`(`id`,`order`,`eventId`,`title`,`banner`,`desc`,`status`,`scheduledPublishDateTime`,`scheduledUnpublishDateTime`,`createdAt`,`updatedAt`,`link_id`,`link_resourceName`,`link_url`,`link_lastUpdated`,`link_sessionsLastUpdated`,`link_linkId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeaturedItem value) {
        // A null id is bound as NULL, but the table declares id TEXT NOT NULL, so SQLite rejects
        // such a row with a constraint error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // order has no null branch, which matches its NOT NULL column.
        stmt.bindLong(2, value.getOrder());
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBanner());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        if (value.getScheduledPublishDateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScheduledPublishDateTime());
        }
        if (value.getScheduledUnpublishDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScheduledUnpublishDateTime());
        }
        // The converter's result may be null. That case becomes SQL NULL; otherwise the Long is
        // stored as an INTEGER.
        final Long _tmp;
        _tmp = dateConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = dateConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_1);
        }
        // The link is flattened into the six link_ columns. When it is null, all six get NULL, and
        // the readers use that to return a null link. When it is present, link_linkId is always
        // bound as a number, so a stored link never leaves all six columns NULL.
        final LinkItemRoom _tmpLink = value.getLink();
        if (_tmpLink != null) {
          if (_tmpLink.getId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpLink.getId());
          }
          if (_tmpLink.getResourceName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLink.getResourceName());
          }
          if (_tmpLink.getUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpLink.getUrl());
          }
          final Long _tmp_2;
          // The link timestamps use the same converter and the same null handling as createdAt and
          // updatedAt.
          _tmp_2 = dateConverter.toTimestamp(_tmpLink.getLastUpdated());
          if (_tmp_2 == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmp_2);
          }
          final Long _tmp_3;
          _tmp_3 = dateConverter.toTimestamp(_tmpLink.getSessionsLastUpdated());
          if (_tmp_3 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmp_3);
          }
          stmt.bindLong(17, _tmpLink.getLinkId());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Without a WHERE clause, this removes every row in featured.
        final String _query = "DELETE FROM featured";
        return _query;
      }
    };
  }

  @Override
  public void insert(FeaturedItem featuredItem) {
    // Insert runs inside a transaction
    database.beginTransaction();
    try {
      // The adapter binds featuredItem into its INSERT OR REPLACE statement and executes it.
      insertionAdapter.insert(featuredItem);
      // setTransactionSuccessful() is reached only after the insert returns without throwing. endTransaction() in finally runs on both
      // success and failure, so a failed insert never gets setTransactionSuccessful().
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction opens and released in finally after
    // endTransaction, so it is handed back whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    database.beginTransaction();
    try {
      // Deletes all rows; the row count it returns is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public List<FeaturedItem> getAll() {
    // Takes no bound arguments. release() in finally releases the statement after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM featured", 0);
    // Runs without a transaction, and each call builds a new list of new objects.
    final Cursor _cursor = database.query(_statement);
    try {
      // Indices are looked up by name once, before the loop. getColumnIndexOrThrow fails at once
      // if the result lacks any of the 17 columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBanner = _cursor.getColumnIndexOrThrow("banner");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfScheduledPublishDateTime = _cursor.getColumnIndexOrThrow("scheduledPublishDateTime");
      final int _cursorIndexOfScheduledUnpublishDateTime = _cursor.getColumnIndexOrThrow("scheduledUnpublishDateTime");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfIdLink = _cursor.getColumnIndexOrThrow("link_id");
      final int _cursorIndexOfResourceName = _cursor.getColumnIndexOrThrow("link_resourceName");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("link_url");
      final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("link_lastUpdated");
      final int _cursorIndexOfSessionsLastUpdated = _cursor.getColumnIndexOrThrow("link_sessionsLastUpdated");
      final int _cursorIndexOfLinkId = _cursor.getColumnIndexOrThrow("link_linkId");
      // The list is sized to the row count up front. An empty table gives an empty list, not null.
      final List<FeaturedItem> _result = new ArrayList<FeaturedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeaturedItem _item;
        final LinkItemRoom _tmpLink;
        // The link is rebuilt unless all six link_ columns are NULL. For example, a row written
        // with a null link has NULL in all six, so the test is false and _tmpLink stays null. A
        // row written with a link has a number in link_linkId, so a LinkItemRoom is created.
        if (! (_cursor.isNull(_cursorIndexOfIdLink) && _cursor.isNull(_cursorIndexOfResourceName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfSessionsLastUpdated) && _cursor.isNull(_cursorIndexOfLinkId))) {
          final int _tmpLinkId;
          // link_linkId goes into the constructor, and the other link fields are set through
          // setters.
          _tmpLinkId = _cursor.getInt(_cursorIndexOfLinkId);
          _tmpLink = new LinkItemRoom(_tmpLinkId);
          _tmpLink.setId(_cursor.getString(_cursorIndexOfIdLink));
          _tmpLink.setResourceName(_cursor.getString(_cursorIndexOfResourceName));
          _tmpLink.setUrl(_cursor.getString(_cursorIndexOfUrl));
          final Long _tmp;
          // isNull is checked first so that a NULL column reaches fromTimestamp as a null Long
          // rather than passing through getLong.
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLastUpdated);
          }
          _tmpLink.setLastUpdated(dateConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSessionsLastUpdated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfSessionsLastUpdated);
          }
          _tmpLink.setSessionsLastUpdated(dateConverter.fromTimestamp(_tmp_1));
        } else {
          _tmpLink = null;
        }
        // Plain columns are copied straight onto a new FeaturedItem; only createdAt and updatedAt
        // pass through the converter.
        _item = new FeaturedItem();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _item.setEventId(_cursor.getString(_cursorIndexOfEventId));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setBanner(_cursor.getString(_cursorIndexOfBanner));
        _item.setDesc(_cursor.getString(_cursorIndexOfDesc));
        _item.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _item.setScheduledPublishDateTime(_cursor.getString(_cursorIndexOfScheduledPublishDateTime));
        _item.setScheduledUnpublishDateTime(_cursor.getString(_cursorIndexOfScheduledUnpublishDateTime));
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(dateConverter.fromTimestamp(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(dateConverter.fromTimestamp(_tmp_3));
        _item.setLink(_tmpLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FeaturedItem getById(String id) {
    // One argument, the id to match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECt * FROM featured WHERE id = ?", 1);
    // A null id binds NULL. In SQL, id = NULL is never true, so such a call finds no row and
    // returns null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfBanner = _cursor.getColumnIndexOrThrow("banner");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfScheduledPublishDateTime = _cursor.getColumnIndexOrThrow("scheduledPublishDateTime");
      final int _cursorIndexOfScheduledUnpublishDateTime = _cursor.getColumnIndexOrThrow("scheduledUnpublishDateTime");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
      final int _cursorIndexOfIdLink = _cursor.getColumnIndexOrThrow("link_id");
      final int _cursorIndexOfResourceName = _cursor.getColumnIndexOrThrow("link_resourceName");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("link_url");
      final int _cursorIndexOfLastUpdated = _cursor.getColumnIndexOrThrow("link_lastUpdated");
      final int _cursorIndexOfSessionsLastUpdated = _cursor.getColumnIndexOrThrow("link_sessionsLastUpdated");
      final int _cursorIndexOfLinkId = _cursor.getColumnIndexOrThrow("link_linkId");
      final FeaturedItem _result;
      // Only the first row is read, and since id is the primary key at most one row can match.
      // With no row, the result is null.
      if(_cursor.moveToFirst()) {
        final LinkItemRoom _tmpLink;
        // Same link rule as in getAll: a LinkItemRoom is built unless all six link_ columns are
        // NULL.
        if (! (_cursor.isNull(_cursorIndexOfIdLink) && _cursor.isNull(_cursorIndexOfResourceName) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfSessionsLastUpdated) && _cursor.isNull(_cursorIndexOfLinkId))) {
          final int _tmpLinkId;
          _tmpLinkId = _cursor.getInt(_cursorIndexOfLinkId);
          _tmpLink = new LinkItemRoom(_tmpLinkId);
          _tmpLink.setId(_cursor.getString(_cursorIndexOfIdLink));
          _tmpLink.setResourceName(_cursor.getString(_cursorIndexOfResourceName));
          _tmpLink.setUrl(_cursor.getString(_cursorIndexOfUrl));
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfLastUpdated);
          }
          _tmpLink.setLastUpdated(dateConverter.fromTimestamp(_tmp));
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSessionsLastUpdated)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfSessionsLastUpdated);
          }
          _tmpLink.setSessionsLastUpdated(dateConverter.fromTimestamp(_tmp_1));
        } else {
          _tmpLink = null;
        }
        _result = new FeaturedItem();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setOrder(_cursor.getInt(_cursorIndexOfOrder));
        _result.setEventId(_cursor.getString(_cursorIndexOfEventId));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setBanner(_cursor.getString(_cursorIndexOfBanner));
        _result.setDesc(_cursor.getString(_cursorIndexOfDesc));
        _result.setStatus(_cursor.getString(_cursorIndexOfStatus));
        _result.setScheduledPublishDateTime(_cursor.getString(_cursorIndexOfScheduledPublishDateTime));
        _result.setScheduledUnpublishDateTime(_cursor.getString(_cursorIndexOfScheduledUnpublishDateTime));
        // As in getAll, a NULL createdAt or updatedAt becomes a null Long before conversion.
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _result.setCreatedAt(dateConverter.fromTimestamp(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(dateConverter.fromTimestamp(_tmp_3));
        _result.setLink(_tmpLink);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query are freed on every path, including an exception thrown while the
      // row is being mapped.
      _cursor.close();
      _statement.release();
    }
  }
}
