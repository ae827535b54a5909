/*
 * Moves the featured table from schema version 1 to 2 by creating a replacement table, copying
 * every row into it, dropping the old table and renaming the replacement to the old name. The four
 * statements only work in this order: the copy needs both tables to exist, and the rename can only
 * take the name once the drop has freed it.
 */
package com.norrilio.gevx2016.database.migration

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

// Rebuilds the featured table under the new schema and copies the existing rows over.
class FeaturedMigration1To2: Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The new table requires non-null id and order and makes id the primary key, so a version
        // 1 row with a null in either column, or a repeated id, makes the copy fail.
        database.execSQL("CREATE TABLE IF NOT EXISTS `" + "featurednew" + "` "
                + "(`id` TEXT NOT NULL, "
                + " `order` INTEGER NOT NULL, "
                + " `eventId` TEXT, "
                + " `title` TEXT, "
                + " `banner` TEXT, "
                + " `desc` TEXT, "
                + " `status` TEXT, "
                + " `scheduledPublishDateTime` TEXT, "
                + " `scheduledUnpublishDateTime` TEXT,"
                + " `createdAt` INTEGER, "
                + " `updatedAt` INTEGER, "

                + " `link_id` TEXT, "
                + " `link_resourceName` TEXT, "
                +" `link_url` TEXT, "
                +" `link_lastUpdated` INTEGER, "
                +" `link_sessionsLastUpdated` INTEGER, "
                +" `link_linkId` INTEGER, "
                + " PRIMARY KEY(`id`))")
        // Both column lists are matched by position, so a column added to one list must go in at
        // the same place in the other.
        database.execSQL("INSERT INTO " + "featurednew" + " (" +
                "`id`,`order`,`eventId`,`title`,`banner`,`desc`,`status`,`scheduledPublishDateTime`,`scheduledUnpublishDateTime`,`createdAt`,`updatedAt`,`link_id`,`link_resourceName`,`link_url`,`link_lastUpdated`,`link_sessionsLastUpdated`,`link_linkId`"+ ") " +
                "SELECT " +
                "`id`,`order`,`eventId`,`title`,`banner`,`desc`,`status`,`scheduledPublishDateTime`,`scheduledUnpublishDateTime`,`createdAt`,`updatedAt`,`link_id`,`link_resourceName`,`link_url`,`link_lastUpdated`,`link_sessionsLastUpdated`,`link_linkId`"+
                "FROM " + "featured")
        // The drop discards the version 1 data, so rows survive only through the copy above.
        database.execSQL("DROP TABLE " + "featured")
        database.execSQL("ALTER TABLE " + "featurednew" + " RENAME TO " + "featured")
    }
}
