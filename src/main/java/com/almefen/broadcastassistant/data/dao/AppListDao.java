/*
 * Room data access for the app_list table: reads, searches, counts and writes AppInfo rows, either
 * as blocking lists or as LiveData that emits again when the table changes.
 */
package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.AppInfo;

import java.util.List;

@Dao
public interface AppListDao {
    /**
     * isEnabled DESC puts enabled rows (1) before disabled ones (0), and within each group names
     * sort by the locale's collation.
     */
    @Query("SELECT * FROM app_list ORDER BY isEnabled DESC, appName COLLATE LOCALIZED ASC")
    List<AppInfo> getAll();

    @Query("SELECT * FROM app_list WHERE id in (:ids)")
    List<AppInfo> findByIds(long... ids);

    /**
     * On a key clash, REPLACE deletes the existing row before inserting, so the stored AppInfo is
     * overwritten; returned row ids follow argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(AppInfo... AppInfo);

    /**
     * On a key clash, IGNORE keeps the existing row and reports -1 for that entry.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertIgnore(AppInfo... AppInfo);

    @Update()
    void update(AppInfo... AppInfo);

    @Delete
    void delete(AppInfo... AppInfo);

    @Query("DELETE from app_list")
    void deleteAll();

    @Query("select count(*) from app_list where isEnabled = 1")
    int getAllEnabledCount();

    @Query("select count(*) from app_list")
    int getCount();

    /**
     * Sorted by plain appName order, not by the localized collation that getAll uses.
     */
    @Query("SELECT * FROM app_list ORDER BY   appName ASC")
    LiveData<List<AppInfo>> liveDataAll();

    /**
     * The key is wrapped in % on both sides, so any appName containing it matches.
     */
    @Query("SELECT * FROM app_list WHERE appName LIKE '%'||:key||'%' ORDER BY   appName ASC")
    LiveData<List<AppInfo>> liveDataSearch(String key);

    @Query("SELECT * FROM app_list WHERE isSystemApp = 0 ORDER BY isEnabled DESC, appName ASC")
    List<AppInfo> getAllWithoutSysApp();

    @Query("SELECT * FROM app_list WHERE isEnabled = 1")
    List<AppInfo> getAllEnabled();

    @Query("SELECT * FROM app_list WHERE appName LIKE '%' ||:keyword ||'%' ORDER BY isEnabled DESC, appName COLLATE LOCALIZED ASC" )
    List<AppInfo> all(String keyword);

    @Query("SELECT * FROM app_list WHERE isSystemApp = 0 AND  appName LIKE '%'||:keyword||'%' ORDER BY isEnabled DESC, appName ASC")
    List<AppInfo> allWithoutSysApp(String keyword);

    @Query("SELECT * FROM app_list WHERE id = :id")
    AppInfo findById(String id);

    /**
     * With no WHERE clause, this sets the flag on every row at once.
     */
    @Query("UPDATE app_list SET isEnabled = :enable")
    void enableAll(boolean enable);

    // Number of apps that are not enabled.
    @Query("SELECT COUNT(*) - SUM(isEnabled) FROM app_list")
    int getSummary();

}
