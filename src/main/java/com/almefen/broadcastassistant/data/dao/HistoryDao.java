/*
 * Defines the Room queries and writes for the historys table of History rows, and Room generates
 * the code behind each one. Methods returning plain values or lists run once on the calling
 * thread, while the Flow and LiveData methods return observable results that Room runs again each
 * time the table changes. The observable search families differ only in which column the int
 * argument is compared with (status, playStatus, isCleared, or none) and which text columns the
 * keyword is matched against, newest postTime first. Inserts, updates and deletes made here make
 * those observers emit again.
 */
package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.History;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

@Dao
public interface HistoryDao {

    @Query("SELECT * FROM historys WHERE id = :id")
    History findById(long id);

    /**
     * Room expands the varargs into the IN list. Ids without a row are simply missing from the
     * result, and with no ORDER BY the row order is unspecified.
     */
    @Query("SELECT * FROM historys WHERE id in (:ids)")
    List<History> findByIds(long... ids);

    @Query("SELECT * FROM historys")
    List<History> getAll();

    @Query("SELECT * FROM historys ORDER BY postTime DESC")
    List<History> getAllDesc();

    @Query("select count(*) from historys")
    int getCount();

    @Query("DELETE FROM historys")
    void deleteAll();

    /**
     * Only rows with sortOrder below 1 are removed. With time = 1000, a row at postTime 500 with
     * sortOrder 0 is deleted, while one with sortOrder 1 is kept however old it is.
     */
    @Query("DELETE FROM historys WHERE postTime < :time and sortOrder < 1" )
    void deleteByDate(long time);


    @Query("SELECT * FROM historys ORDER BY postTime DESC")
    Flow<List<History>> liveDataAll();

    /**
     * The keyword is wrapped as '%'||keyword||'%', a substring match. An empty keyword becomes
     * '%%' and matches every non-null appName. A null keyword makes the whole pattern NULL, so no
     * row matches. Rows whose appName is NULL never match.
     */
    @Query("SELECT * FROM historys WHERE status = :status AND appName like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveData1SearchByApp(int status, String keyword);

    @Query("SELECT * FROM historys WHERE status = :status AND title like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveData1SearchByTitle(int status, String keyword);
    @Query("SELECT * FROM historys WHERE status = :status AND content like '%'||:keyword||'%' ORDER BY postTime DESC")
    Flow<List<History>> liveData1SearchByContent(int status, String keyword);
    /**
     * The same keyword is tested against all three text columns, and a row is returned if any one
     * of them contains it.
     */
    @Query("SELECT * FROM historys WHERE status = :status AND (appName like '%'||:keyword||'%' OR title like '%'||:keyword||'%' OR content like '%'||:keyword||'%') ORDER BY postTime DESC")
    Flow<List<History>> liveData1Search(int status, String keyword);
    @Query("SELECT * FROM historys WHERE status = :status ORDER BY postTime DESC")
    Flow<List<History>> liveData1All(int status);


    /**
     * Same search shapes as the liveData1 family, but the int argument is compared with playStatus
     * instead of status.
     */
    @Query("SELECT * FROM historys WHERE playStatus = :status AND appName like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveData2SearchByApp(int status, String keyword);

    @Query("SELECT * FROM historys WHERE playStatus = :status AND title like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveData2SearchByTitle(int status, String keyword);
    @Query("SELECT * FROM historys WHERE playStatus = :status AND content like '%'||:keyword||'%' ORDER BY postTime DESC")
    Flow<List<History>> liveData2SearchByContent(int status, String keyword);
    @Query("SELECT * FROM historys WHERE playStatus = :status AND (appName like '%'||:keyword||'%' OR title like '%'||:keyword||'%' OR content like '%'||:keyword||'%') ORDER BY postTime DESC")
    Flow<List<History>> liveData2Search(int status, String keyword);

    @Query("SELECT * FROM historys WHERE playStatus = :status ORDER BY postTime DESC")
    Flow<List<History>> liveData2All(int status);


    /**
     * Here the int argument is compared with the isCleared column.
     */
    @Query("SELECT * FROM historys WHERE isCleared = :status AND appName like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveData3SearchByApp(int status, String keyword);

    @Query("SELECT * FROM historys WHERE isCleared = :status AND title like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveData3SearchByTitle(int status, String keyword);
    @Query("SELECT * FROM historys WHERE isCleared = :status AND content like '%'||:keyword||'%' ORDER BY postTime DESC")
    Flow<List<History>> liveData3SearchByContent(int status, String keyword);
    @Query("SELECT * FROM historys WHERE isCleared = :status AND (appName like '%'||:keyword||'%' OR title like '%'||:keyword||'%' OR content like '%'||:keyword||'%') ORDER BY postTime DESC")
    Flow<List<History>> liveData3Search(int status, String keyword);

    @Query("SELECT * FROM historys WHERE isCleared = :status ORDER BY postTime DESC")
    Flow<List<History>> liveData3All(int status);

    /**
     * No status column is checked in this family, so only the keyword narrows the rows.
     */
    @Query("SELECT * FROM historys WHERE  appName like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveDataAllSearchByApp(String keyword);

    @Query("SELECT * FROM historys WHERE  title like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveDataAllSearchByTitle(String keyword);
    @Query("SELECT * FROM historys WHERE content like '%'||:keyword||'%' ORDER BY postTime DESC")
    Flow<List<History>> liveDataAllSearchByContent(String keyword);
    @Query("SELECT * FROM historys WHERE  (appName like '%'||:keyword||'%' OR title like '%'||:keyword||'%' OR content like '%'||:keyword||'%') ORDER BY postTime DESC")
    Flow<List<History>> liveDataAllSearch(String keyword);

    /**
     * These three overloads return LiveData rather than Flow. The Java argument types (String,
     * int, or int plus String) select which SQL runs.
     */
    @Query("SELECT * FROM historys WHERE  appName like '%'||:keyword||'%' ORDER BY postTime DESC")
    LiveData<List<History>> liveDataSearch(String keyword);

    @Query("SELECT * FROM historys WHERE  status = :status ORDER BY postTime DESC")
    LiveData<List<History>> liveDataSearch(int status);

    @Query("SELECT * FROM historys WHERE  status = :status AND appName like '%'||:keyword||'%' ORDER BY postTime DESC")
    LiveData<List<History>> liveDataSearch(int status, String keyword);

    @Query("SELECT * FROM historys WHERE  status = :status AND appName like '%'||:keyword||'%'   ORDER BY postTime DESC")
    LiveData<List<History>> liveDataSearchByRuleStatus(int status, String keyword);

    /**
     * Only rows whose sortOrder is exactly 1 are searched.
     */
    @Query("SELECT * FROM historys WHERE sortOrder = 1 AND appName like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveStarSearchByApp(String keyword);

    @Query("SELECT * FROM historys WHERE sortOrder = 1 AND title like '%'||:keyword||'%'  ORDER BY postTime DESC")
    Flow<List<History>> liveStarSearchByTitle(String keyword);

    @Query("SELECT * FROM historys WHERE sortOrder = 1 AND content like '%'||:keyword||'%' ORDER BY postTime DESC")
    Flow<List<History>> liveStarSearchByContent(String keyword);

    @Query("SELECT * FROM historys WHERE sortOrder = 1 AND (appName like '%'||:keyword||'%' OR title like '%'||:keyword||'%' OR content like '%'||:keyword||'%') ORDER BY postTime DESC")
    Flow<List<History>> liveStarSearch(String keyword);

    @Query("SELECT * FROM historys WHERE sortOrder = 1 ORDER BY postTime DESC")
    Flow<List<History>> liveStarAll();

    /**
     * A row qualifies if its sortOrder is 1 at any age, or if it is newer than postTime, its
     * status is not 2 and its sortOrder is not negative. Sorting by sortOrder DESC puts the
     * sortOrder-1 rows ahead of the others, with higher id first in each group.
     */
    @Query("SELECT * FROM historys WHERE sortOrder = 1 or  (postTime > :postTime and status != 2 and sortOrder >= 0)  ORDER BY sortOrder DESC, id DESC")
    List<History> todayAll(long postTime);

    /**
     * Same shape as todayAll, except the recent branch requires playStatus = 1 instead of
     * excluding status 2.
     */
    @Query("SELECT * FROM historys WHERE  sortOrder =1 or  (postTime > :postTime and playStatus = 1 and sortOrder >= 0) ORDER BY sortOrder DESC, id DESC")
    List<History> todayPlayed(long postTime);

    /**
     * Looks for the time string anywhere in content for the given package. With no match Room
     * returns null. With several matches it takes the first row of an unordered result.
     */
    @Query("SELECT * FROM historys WHERE  pkgName = :pkgName AND content like '%'||:time||'%'")
    History findTestNotification(String pkgName, String time);

    /**
     * REPLACE deletes any row with a conflicting key and inserts the new one. The returned row ids
     * follow the order of the arguments.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(History... historys);

    /**
     * Rows are matched by primary key, and objects with no stored row change nothing.
     */
    @Update
    void update(History... historys);

    @Delete
    void delete(History... historys);
}
