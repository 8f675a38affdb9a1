/*
 * Room data access for cur_time rows, whose time column is text. It offers lookups by id or exact
 * time, counts, and four half-day bucket queries ordered by time.
 */
package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.CurTime;

import java.util.List;

@Dao
public interface CurTimeDao {
    @Query("SELECT * FROM cur_time WHERE id = :id")
    CurTime findById(long id);

    @Query("SELECT * FROM cur_time WHERE time = :time")
    CurTime findByTime(String time);

    @Query("SELECT * FROM cur_time WHERE id = :id AND isEnabled = 1 ")
    CurTime findEnabledById(long id);

    /**
     * Uses an exact text match, so the caller must pass the same time format as stored; a disabled
     * or absent row yields null.
     */
    @Query("SELECT * FROM cur_time WHERE time = :time AND isEnabled = 1 ")
    CurTime findEnabledByTime(String time);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(CurTime... curTime);


    @Update()
    void update(CurTime... curTime);

    @Query("select count(*) from cur_time")
    int getCount();

    @Query("select count(*) from cur_time WHERE isEnabled = 1")
    int getEnabledCount();

    @Query("SELECT * FROM cur_time WHERE id in (:ids)")
    List<CurTime> findByIds(long... ids);

    @Query("SELECT * FROM cur_time")
    List<CurTime> getAll();

    /**
     * The ranges compare strings, which works only with zero-padded HH:mm. For example, '9:00'
     * sorts above '06:00' but also above '11:30', so it would miss the morning bucket. A time
     * between buckets, such as '05:45', lands in none.
     */
    @Query("SELECT * FROM cur_time WHERE time >= '00:00' AND time <= '05:30' ORDER BY time ASC")
    List<CurTime> getAllLingChen();

    @Query("SELECT * FROM cur_time WHERE time >= '06:00' AND time <= '11:30' ORDER BY time ASC")
    List<CurTime> getAllShangWu();

    @Query("SELECT * FROM cur_time WHERE time >= '12:00' AND time <= '17:30' ORDER BY time ASC")
    List<CurTime> getAllXiaWu();

    @Query("SELECT * FROM cur_time WHERE time >= '18:00' AND time <= '23:30' ORDER BY time ASC")
    List<CurTime> getAllWanShang();

    @Query("SELECT * FROM cur_time WHERE isEnabled = 1 ")
    List<CurTime> getAllEnabled();

    @Query("SELECT * FROM cur_time ORDER BY time ASC")
    LiveData<List<CurTime>> liveDataAll();

    /**
     * The pattern in key comes from the caller, and no % is added.
     */
    @Query("SELECT * FROM cur_time where  time like :key  ")
    LiveData<List<CurTime>> liveDataSearch(String key);

    @Delete
    void delete(CurTime... curTime);
}
