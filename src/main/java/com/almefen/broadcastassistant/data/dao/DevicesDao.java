/*
 * Room data access for devices rows: id lookups, counts, enabled filtering and LiveData streams,
 * with writes that replace rows on key clashes.
 */
package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.Device;

import java.util.List;

@Dao
public interface DevicesDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM devices WHERE id = :id")
    Device findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Device... device);


    @Update()
    void update(Device... device);

    @Query("select count(*) from devices")
    int getCount();

    @Query("select count(*) from devices WHERE isEnabled = 1")
    int getEnabledCount();

    @Query("SELECT * FROM devices WHERE id in (:ids)")
    List<Device> findByIds(long... ids);

    @Query("SELECT * FROM devices")
    List<Device> getAll();

    @Query("SELECT * FROM devices WHERE isEnabled = 1 ")
    List<Device> getAllEnabled();

    /**
     * Sorted by deviceType only, so the order among devices of one type is not defined.
     */
    @Query("SELECT * FROM devices ORDER BY deviceType ASC")
    LiveData<List<Device>> liveDataAll();

    /**
     * Matches name against the caller's LIKE pattern exactly as given.
     */
    @Query("SELECT * FROM devices where  name like :key  ")
    LiveData<List<Device>> liveDataSearch(String key);

    @Delete
    void delete(Device... device);
}
