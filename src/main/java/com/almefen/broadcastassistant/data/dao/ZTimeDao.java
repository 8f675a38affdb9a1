package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.ZTime;

import java.util.List;

@Dao
public interface ZTimeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(ZTime... zTimes);

    @Delete
    void delete(ZTime... zTimes);

    @Update()
    void update(ZTime... zTimes);

    @Query("SELECT * FROM z_time")
    List<ZTime> getAll();

    @Query("SELECT * FROM z_time WHERE isEnabled = 1 ")
    List<ZTime> getAllEnabled();

    @Query("select count(*) from z_time")
    int getCount();

    @Query("select count(*) from z_time WHERE isEnabled = 1")
    int getEnabledCount();

    @Query("SELECT * FROM z_time WHERE id = :id AND isEnabled = 1 ")
    ZTime findEnabledById(long id);

    @Query("SELECT * FROM z_time WHERE id = :id")
    ZTime findById(long id);

    @Query("SELECT * FROM z_time WHERE id in (:ids)")
    List<ZTime> findByIds(long... ids);

    @Query("SELECT * FROM z_time ORDER BY hour, min")
    LiveData<List<ZTime>> liveDataAll();

    @Query("SELECT * FROM z_time where  hour like :searchKey  ")
    LiveData<List<ZTime>> liveDataSearch(String searchKey);
}
