package com.almefen.broadcastassistant.call.blacklist;

import androidx.room.Dao;
import androidx.room.Query;

import com.almefen.broadcastassistant.call.CallBlackList;

import java.util.List;

@Dao
public interface CallBlackListDao {
    @Query("SELECT * FROM call_black_list")
    List<CallBlackList> getAll();
}
