/*
 * Room DAO for the featured table: insert writes or replaces one item, deleteAll empties the
 * table, and the two queries read either every item or one item by id.
 */
package com.norrilio.gevx2016.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.norrilio.gevx2016.model.FeaturedItem;

import java.util.List;

/**
 * Access to the featured table; implemented by FeaturedDaoImpl.
 */
@Dao
public interface FeaturedDao {

    /**
     * REPLACE overwrites a row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FeaturedItem item);

    @Query("DELETE FROM featured")
    void deleteAll();

    @Query("SELECT * FROM featured")
    List<FeaturedItem> getAll();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM featured WHERE id = :id")
    FeaturedItem getById(String id);
}
