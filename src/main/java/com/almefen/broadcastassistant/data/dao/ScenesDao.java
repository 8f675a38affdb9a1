package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.Scenes;

import java.util.List;

@Dao
public interface ScenesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Scenes... scenes);

    @Delete
    void delete(Scenes... scenes);

    @Update()
    void update(Scenes... scenes);

    @Query("SELECT * FROM scenes WHERE id = :id")
    Scenes findById(long id);

    @Query("SELECT * FROM scenes WHERE name = :scenesName")
    Scenes findByName(String scenesName);

    @Query("SELECT * FROM scenes ")
    List<Scenes> getAllScenes();

    @Query("SELECT * FROM scenes WHERE id in (:ids)")
    List<Scenes> findByIds(long... ids);

    @Query("select count(*) from scenes")
    int getCount();

    @Query("SELECT * FROM scenes where name like :keyword  ")
    LiveData<List<Scenes>> liveDataSearch(String keyword);

    @Query("SELECT * FROM scenes")
    LiveData<List<Scenes>> liveAllScenes();
}
