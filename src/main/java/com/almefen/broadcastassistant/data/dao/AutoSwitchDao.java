/*
 * Room data access for auto_switch rows, with blocking lookups and counts plus LiveData lists
 * filtered by switchType for observers.
 */
package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.AutoSwitch;

import java.util.List;

@Dao
public interface AutoSwitchDao {
    @Query("SELECT * FROM auto_switch WHERE id = :id")
    AutoSwitch findById(long id);
    /**
     * Returns null both when the id is absent and when the row exists but is disabled.
     */
    @Query("SELECT * FROM auto_switch WHERE id = :id AND isEnabled = 1 ")
    AutoSwitch findEnabledById(long id);

    /**
     * REPLACE overwrites a row with the same key, while insertIgnore below leaves that row alone
     * and reports -1 for the entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(AutoSwitch... AutoSwitch);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertIgnore(AutoSwitch... AutoSwitch);

    @Update()
    void update(AutoSwitch... AutoSwitch);

    @Query("select count(*) from auto_switch")
    int getCount();

    @Query("select count(*) from auto_switch WHERE isEnabled = 1")
    int getEnabledCount();

    @Query("SELECT * FROM auto_switch WHERE id in (:ids)")
    List<AutoSwitch> findByIds(long... ids);

    @Query("SELECT * FROM auto_switch")
    List<AutoSwitch> getAll();

    @Query("SELECT * FROM auto_switch WHERE isEnabled = 1 ")
    List<AutoSwitch> getAllEnabled();

    /**
     * Returns rows of one switchType in time order: by hour, then by min within the same hour.
     */
    @Query("SELECT * FROM auto_switch WHERE switchType =:switchType ORDER BY hour,min ")
    LiveData<List<AutoSwitch>> liveDataAll(int switchType);

    /**
     * No wildcards are added here, so the caller's key decides whether this is an exact match or a
     * pattern match on hour.
     */
    @Query("SELECT * FROM auto_switch where hour like :key and switchType =:switchType")
    LiveData<List<AutoSwitch>> liveDataSearch(String key,int switchType);

    @Delete
    void delete(AutoSwitch... AutoSwitch);
}
