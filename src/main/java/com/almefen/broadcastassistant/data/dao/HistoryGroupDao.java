/*
 * Defines the Room queries and writes for the history_group table, and reads return groups in
 * ascending sortOrder. getAll runs once, liveDataAll is delivered again after each table change,
 * and getAllEnabled keeps only rows with isEnabled = 1.
 */
package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.HistoryGroup;

import java.util.List;

@Dao
public interface HistoryGroupDao {
    @Query("SELECT * FROM history_group WHERE id = :id")
    HistoryGroup findById(long id);
    @Query("select count(*) from history_group")
    int getCount();
    @Query("SELECT * FROM history_group ORDER BY sortOrder ASC")
    List<HistoryGroup> getAll();

    @Query("SELECT * FROM history_group ORDER BY sortOrder ASC")
    LiveData<List<HistoryGroup>> liveDataAll();

    @Query("SELECT * FROM history_group WHERE isEnabled=1 ORDER BY sortOrder ASC")
    List<HistoryGroup> getAllEnabled();

    /**
     * REPLACE swaps out a row with the same key instead of failing, and the new row ids are
     * returned in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(HistoryGroup... group);

    @Update
    void update(HistoryGroup... group);

    @Delete
    void delete(HistoryGroup... group);
}
