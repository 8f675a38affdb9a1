package com.almefen.broadcastassistant.call.blacklist;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.almefen.broadcastassistant.call.CallBlackList;

import java.util.List;

@Dao
public interface CallBlackListDao {
    @Query("SELECT * FROM call_black_list")
    List<CallBlackList> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(CallBlackList... callBlackList);

    @Delete
    void delete(CallBlackList... callBlackList);
}
