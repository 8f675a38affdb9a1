package com.almefen.broadcastassistant.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ForwardChannelDao {
    @Query("SELECT * FROM forward_channel WHERE id = :id")
    ForwardChannel findById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(ForwardChannel... channel);

    @Delete
    void delete(ForwardChannel... channel);

    @Query("SELECT * FROM forward_channel")
    Flow<List<ForwardChannel>> flowAll();
}
