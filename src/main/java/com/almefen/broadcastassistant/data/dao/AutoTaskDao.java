/*
 * Room data access for auto_task rows: single and batch lookups, enabled filtering, and LiveData
 * streams of the whole table.
 */
package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.AutoTask;

import java.util.List;

@Dao
public interface AutoTaskDao {
    @Query("SELECT * FROM auto_task WHERE id = :id")
    AutoTask findById(long id);

    /**
     * On a key clash, the old row is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(AutoTask... AutoTask);


    @Update()
    void update(AutoTask... AutoTask);

    @Query("select count(*) from auto_task")
    int getCount();

    @Query("SELECT * FROM auto_task WHERE id in (:ids)")
    List<AutoTask> findByIds(long... ids);

    @Query("SELECT * FROM auto_task")
    List<AutoTask> getAll();

    /**
     * Returns only rows with isEnabled = 1, in no defined order.
     */
    @Query("SELECT * FROM auto_task WHERE isEnabled = 1")
    List<AutoTask> getAllEnabledAutoTask();

    @Query("SELECT * FROM auto_task ")
    LiveData<List<AutoTask>> liveDataAll();

    /**
     * Runs the same query as liveDataAll, so both streams emit identical lists.
     */
    @Query("SELECT * FROM auto_task")
    LiveData<List<AutoTask>> liveAllScenes();

    /**
     * Gives the same result as getAll.
     */
    @Query("SELECT * FROM auto_task ")
    List<AutoTask> getAllAutoTask();

    @Delete
    void delete(AutoTask... AutoTask);
}
