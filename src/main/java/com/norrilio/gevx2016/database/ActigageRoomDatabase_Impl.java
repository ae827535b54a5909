package com.norrilio.gevx2016.database;

import android.arch.b.b.e_2;
import android.arch.b.b.g;

import com.norrilio.gevx2016.database.dao.FeaturedDao;
import com.norrilio.gevx2016.database.dao.FeaturedDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Opens the featured table through the callback below and creates one FeaturedDao per database
 * object, on first request.
 */
public class ActigageRoomDatabase_Impl extends ActigageRoomDatabase {
  private volatile FeaturedDao _featuredDao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
    // The schema created in b and the schema checked in e must describe the same featured layout.
    final g _openCallback = new g(configuration, new g.a_2(2) {
      @Override
      public void b(android.arch.b.a.b_2 db) {
        // The columns, their types and the NOT NULL flags must match the map in e and the insert
        // and read code in FeaturedDaoImpl. If they differ, the check in e throws on open.
        db.c("CREATE TABLE IF NOT EXISTS `featured` (`id` TEXT NOT NULL, `order` INTEGER NOT NULL, `eventId` TEXT, `title` TEXT, `banner` TEXT, `desc` TEXT, `status` TEXT, `scheduledPublishDateTime` TEXT, `scheduledUnpublishDateTime` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `link_id` TEXT, `link_resourceName` TEXT, `link_url` TEXT, `link_lastUpdated` INTEGER, `link_sessionsLastUpdated` INTEGER, `link_linkId` INTEGER, PRIMARY KEY(`id`))");
        db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal is the same as the first string passed after the callback. Change both
        // together or neither.
        db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d3e2a2dab7777e4c1096539cf0a320de\")");
      }

      @Override
      public void a(android.arch.b.a.b_2 db) {
        // Only featured is dropped. room_master_table stays in place.
        db.c("DROP TABLE IF EXISTS `featured`");
      }

      @Override
      protected void d(android.arch.b.a.b_2 db) {
        // c may be null, so the loop runs only when it is present. The size is read once, before
        // the loop starts.
        if (ActigageRoomDatabase_Impl.this.c != null) {
          for (int _i = 0, _size = ActigageRoomDatabase_Impl.this.c.size(); _i < _size; _i++) {
            ((e_2.b_2) ActigageRoomDatabase_Impl.this.c.get(_i)).a(db);
          }
        }
      }

      @Override
      public void c(android.arch.b.a.b_2 db) {
        // Field a is set before a(db) and the loop run, so both already see this db.
        ActigageRoomDatabase_Impl.this.a = db;
        ActigageRoomDatabase_Impl.this.a(db);
        if (ActigageRoomDatabase_Impl.this.c != null) {
          for (int _i = 0, _size = ActigageRoomDatabase_Impl.this.c.size(); _i < _size; _i++) {
            ((e_2.b_2) ActigageRoomDatabase_Impl.this.c.get(_i)).b(db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b_2 db) {
        // Checks that the existing table matches the expected schema
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsFeatured = new HashMap<String, android.arch.b.b.b.a_2.a_3>(17);
        // The last argument is 1 only for id, which matches PRIMARY KEY(`id`). true marks the two
        // NOT NULL columns, id and order.
        _columnsFeatured.put("id", new android.arch.b.b.b.a_2.a_3("id", "TEXT", true, 1));
        _columnsFeatured.put("order", new android.arch.b.b.b.a_2.a_3("order", "INTEGER", true, 0));
        _columnsFeatured.put("eventId", new android.arch.b.b.b.a_2.a_3("eventId", "TEXT", false, 0));
        _columnsFeatured.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
        _columnsFeatured.put("banner", new android.arch.b.b.b.a_2.a_3("banner", "TEXT", false, 0));
        _columnsFeatured.put("desc", new android.arch.b.b.b.a_2.a_3("desc", "TEXT", false, 0));
        _columnsFeatured.put("status", new android.arch.b.b.b.a_2.a_3("status", "TEXT", false, 0));
        _columnsFeatured.put("scheduledPublishDateTime", new android.arch.b.b.b.a_2.a_3("scheduledPublishDateTime", "TEXT", false, 0));
        _columnsFeatured.put("scheduledUnpublishDateTime", new android.arch.b.b.b.a_2.a_3("scheduledUnpublishDateTime", "TEXT", false, 0));
        _columnsFeatured.put("createdAt", new android.arch.b.b.b.a_2.a_3("createdAt", "INTEGER", false, 0));
        _columnsFeatured.put("updatedAt", new android.arch.b.b.b.a_2.a_3("updatedAt", "INTEGER", false, 0));
        _columnsFeatured.put("link_id", new android.arch.b.b.b.a_2.a_3("link_id", "TEXT", false, 0));
        _columnsFeatured.put("link_resourceName", new android.arch.b.b.b.a_2.a_3("link_resourceName", "TEXT", false, 0));
        _columnsFeatured.put("link_url", new android.arch.b.b.b.a_2.a_3("link_url", "TEXT", false, 0));
        _columnsFeatured.put("link_lastUpdated", new android.arch.b.b.b.a_2.a_3("link_lastUpdated", "INTEGER", false, 0));
        _columnsFeatured.put("link_sessionsLastUpdated", new android.arch.b.b.b.a_2.a_3("link_sessionsLastUpdated", "INTEGER", false, 0));
        _columnsFeatured.put("link_linkId", new android.arch.b.b.b.a_2.a_3("link_linkId", "INTEGER", false, 0));
        // Both sets are empty because the table declares no foreign keys and no indices. The
        // existing table must have none either, or the comparison fails.
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysFeatured = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesFeatured = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoFeatured = new android.arch.b.b.b.a_2("featured", _columnsFeatured, _foreignKeysFeatured, _indicesFeatured);
        final android.arch.b.b.b.a_2 _existingFeatured = android.arch.b.b.b.a_2.a(db, "featured");
        // Any difference in columns, types, nullability or key position stops the open. The
        // message shows both layouts.
        if (!_infoFeatured.equals(_existingFeatured)) {
          throw new IllegalStateException("Migration didn't properly handle featured(com.norrilio.gevx2016.model.FeaturedItem).\n"
                  + " Expected:\n" + _infoFeatured + "\n"
                  + " Found:\n" + _existingFeatured);
        }
      }
    }, "d3e2a2dab7777e4c1096539cf0a320de", "ef117f4760523f4c28b71bf638de9a54");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.b.b.c_2 c() {
    return new android.arch.b.b.c_2(this, "featured");
  }

  @Override
  public FeaturedDao featuredDao() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully built
    // instance. The second null check stops two threads from each creating one.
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
