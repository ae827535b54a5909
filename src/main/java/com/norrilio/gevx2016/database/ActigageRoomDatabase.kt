/*
 * Declares the abstract Room database that supplies the featured DAO and exposes one version 1 to
 * 2 migration instance as a static Java field.
 */
package com.norrilio.gevx2016.database

import android.arch.persistence.room.RoomDatabase
import com.norrilio.gevx2016.database.dao.FeaturedDao
import com.norrilio.gevx2016.database.migration.FeaturedMigration1To2

public abstract class ActigageRoomDatabase : RoomDatabase() {
    abstract public fun featuredDao(): FeaturedDao

    companion object {
        @JvmField
        val migration12 : FeaturedMigration1To2 = FeaturedMigration1To2()
    }
}
