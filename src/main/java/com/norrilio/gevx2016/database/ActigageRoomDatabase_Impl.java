/*
 * Sets up the Room database for one table, featured: it creates, drops, checks, clears and watches
 * that table and hands out one FeaturedDao. createOpenHelper wraps a RoomOpenHelper delegate in
 * the SupportSQLiteOpenHelper that the configuration's factory builds. That delegate creates the
 * tables on a new file and compares the live table with the expected layout after a migration. On
 * open it stores the database in mDatabase and starts the invalidation tracker before it calls the
 * registered callbacks. clearAllTables and the DAO, which receives this instance, share the same
 * open helper and transaction state.
 */
package com.norrilio.gevx2016.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;

import com.norrilio.gevx2016.database.dao.FeaturedDao;
import com.norrilio.gevx2016.database.dao.FeaturedDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class ActigageRoomDatabase_Impl extends ActigageRoomDatabase {
  /**
   * Cached DAO, created lazily by featuredDao(). It is volatile so that a thread that skips the
   * lock on the fast path sees a fully built instance.
   */
  private volatile FeaturedDao _featuredDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // The schema version 2 and the two hash strings go to RoomOpenHelper along with this delegate.
    // The first hash is the same string that createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // Column names and types here must stay in step with the expected map in validateMigration
        // and with the 17 placeholders of the insert in FeaturedDaoImpl. Only id and order are NOT
        // NULL, id is the sole primary key, and the link_ columns hold the nested link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `featured` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `eventId` TEXT, `title` TEXT, `banner` TEXT, `desc` TEXT, `status` TEXT, `scheduledPublishDateTime` TEXT, `scheduledUnpublishDateTime` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `link_id` TEXT, `link_resourceName` TEXT, `link_url` TEXT, `link_lastUpdated` INTEGER, `link_sessionsLastUpdated` INTEGER, `link_linkId` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 is written with INSERT OR REPLACE, so running this again overwrites
        // the single master row instead of failing on the primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d3e2a2dab7777e4c1096539cf0a320de\")");
      }

      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // Only featured is dropped here; room_master_table is left in place.
        db.execSQL("DROP TABLE IF EXISTS `featured`");
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // mCallbacks may be null, so the loop runs only when it is present. The size is read once, before
        // the loop starts.
        if (ActigageRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ActigageRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ActigageRoomDatabase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // Field mDatabase is set before internalInitInvalidationTracker(db) and the loop run, so both already see this db.
        ActigageRoomDatabase_Impl.this.mDatabase = db;
        ActigageRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ActigageRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ActigageRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) ActigageRoomDatabase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase db) {
        // Checks that the existing table matches the expected schema
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsFeatured = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(17);
        // Each Column is given as name, type, notNull and primary-key position. Only id and order
        // are marked true, and id alone has position 1, which matches the NOT NULL and PRIMARY
        // KEY(`id`) clauses in createAllTables.
        _columnsFeatured.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "TEXT", true, 1));
        _columnsFeatured.put("order", new android.arch.persistence.room.util.TableInfo.Column("order", "INTEGER", true, 0));
        _columnsFeatured.put("eventId", new android.arch.persistence.room.util.TableInfo.Column("eventId", "TEXT", false, 0));
        _columnsFeatured.put("title", new android.arch.persistence.room.util.TableInfo.Column("title", "TEXT", false, 0));
        _columnsFeatured.put("banner", new android.arch.persistence.room.util.TableInfo.Column("banner", "TEXT", false, 0));
        _columnsFeatured.put("desc", new android.arch.persistence.room.util.TableInfo.Column("desc", "TEXT", false, 0));
        _columnsFeatured.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "TEXT", false, 0));
        _columnsFeatured.put("scheduledPublishDateTime", new android.arch.persistence.room.util.TableInfo.Column("scheduledPublishDateTime", "TEXT", false, 0));
        _columnsFeatured.put("scheduledUnpublishDateTime", new android.arch.persistence.room.util.TableInfo.Column("scheduledUnpublishDateTime", "TEXT", false, 0));
        _columnsFeatured.put("createdAt", new android.arch.persistence.room.util.TableInfo.Column("createdAt", "INTEGER", false, 0));
        _columnsFeatured.put("updatedAt", new android.arch.persistence.room.util.TableInfo.Column("updatedAt", "INTEGER", false, 0));
        _columnsFeatured.put("link_id", new android.arch.persistence.room.util.TableInfo.Column("link_id", "TEXT", false, 0));
        _columnsFeatured.put("link_resourceName", new android.arch.persistence.room.util.TableInfo.Column("link_resourceName", "TEXT", false, 0));
        _columnsFeatured.put("link_url", new android.arch.persistence.room.util.TableInfo.Column("link_url", "TEXT", false, 0));
        _columnsFeatured.put("link_lastUpdated", new android.arch.persistence.room.util.TableInfo.Column("link_lastUpdated", "INTEGER", false, 0));
        _columnsFeatured.put("link_sessionsLastUpdated", new android.arch.persistence.room.util.TableInfo.Column("link_sessionsLastUpdated", "INTEGER", false, 0));
        _columnsFeatured.put("link_linkId", new android.arch.persistence.room.util.TableInfo.Column("link_linkId", "INTEGER", false, 0));
        // Both sets are empty because the expected table declares no foreign keys and no indices.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysFeatured = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesFeatured = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoFeatured = new android.arch.persistence.room.util.TableInfo("featured", _columnsFeatured, _foreignKeysFeatured, _indicesFeatured);
        // read() builds the same kind of description from the live database, so the two can be
        // compared with equals.
        final android.arch.persistence.room.util.TableInfo _existingFeatured = android.arch.persistence.room.util.TableInfo.read(db, "featured");
        if (!_infoFeatured.equals(_existingFeatured)) {
          // On any mismatch, opening stops with an IllegalStateException that prints both the
          // expected layout and the layout found.
          throw new IllegalStateException("Migration didn't properly handle featured(com.norrilio.gevx2016.model.FeaturedItem).\n"
                  + " Expected:\n" + _infoFeatured + "\n"
                  + " Found:\n" + _existingFeatured);
        }
      }
    }, "d3e2a2dab7777e4c1096539cf0a320de", "ef117f4760523f4c28b71bf638de9a54");
    // The helper takes the context and file name from the caller's configuration, and
    // _openCallback supplies all create, open and migration handling.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Only featured is registered, so the tracker's change notifications cover just that table.
    return new android.arch.persistence.room.InvalidationTracker(this, "featured");
  }

  @Override
  public void clearAllTables() {
    // Rows are deleted inside one transaction while the table and its schema remain. If execSQL
    // throws, endTransaction in finally runs without setTransactionSuccessful, so the delete is
    // rolled back.
    beginTransaction();
    try {
      getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `featured`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public FeaturedDao featuredDao() {
    // Double-checked locking: once the DAO is built, the unlocked read returns it quickly. The
    // second check inside synchronized(this) stops two threads that both saw null from each
    // creating a FeaturedDaoImpl.
    if (_featuredDao != null) {
      return _featuredDao;
    } else {
      synchronized(this) {
        if(_featuredDao == null) {
          _featuredDao = new FeaturedDaoImpl(this);
        }
        return _featuredDao;
      }
    }
  }
}
