/*
 * Room data access for base_rule rows, split by actionType into groups that the method names call
 * black list (0), white list (1) and replace rules (2 to 5). Each group has an all-rows list, an
 * enabled-only list and a LiveData stream, all ordered by sortOrder.
 */
package com.almefen.broadcastassistant.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.almefen.broadcastassistant.data.entities.base.BaseRule;

import java.util.List;

@Dao
public interface BaseRuleDao {
    @Query("SELECT * FROM base_rule WHERE id = :id")
    BaseRule findById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(BaseRule... baseRule);


    @Update()
    void update(BaseRule... baseRule);

    @Query("select count(*) from base_rule")
    int getCount();


    @Query("SELECT * FROM base_rule WHERE id in (:ids)")
    List<BaseRule> findByIds(long... ids);

    /**
     * Groups rows by actionType first, so sortOrder only ranks rules within the same type.
     */
    @Query("SELECT * FROM base_rule ORDER BY actionType ASC, sortOrder ASC")
    List<BaseRule> getAll();

    @Query("SELECT * FROM base_rule where actionType = 2 or actionType = 3 or actionType = 4 or actionType = 5 ORDER BY sortOrder ASC" )
    List<BaseRule> getAllReplaceRule();

    @Query("SELECT * FROM base_rule where actionType = 2 or actionType = 3 or actionType = 4 or actionType = 5 ORDER BY sortOrder ASC ")
    LiveData<List<BaseRule>> liveAllReplaceRule();

    /**
     * The parentheses matter because AND binds tighter than OR. Without them, the isEnabled check
     * would apply only to actionType 2, and disabled rules of types 3 to 5 would be returned.
     */
    @Query("SELECT * FROM base_rule WHERE isEnabled = 1 and (actionType = 2 or actionType = 3 or actionType = 4 or actionType = 5) ORDER BY sortOrder ASC")
    List<BaseRule> getAllReplaceRuleEnabled();

    @Query("SELECT * FROM base_rule where actionType = 0 ORDER BY sortOrder ASC" )
    List<BaseRule> getAllBlackList();

    @Query("SELECT * FROM base_rule where actionType = 0 ORDER BY sortOrder ASC ")
    LiveData<List<BaseRule>> liveAllBlackList();

    @Query("SELECT * FROM base_rule WHERE isEnabled = 1 and actionType = 0 ORDER BY sortOrder ASC")
    List<BaseRule> getAllBlackListEnabled();

    @Query("SELECT * FROM base_rule where actionType = 1 ORDER BY sortOrder ASC")
    List<BaseRule> getAllWhiteList();

    @Query("SELECT * FROM base_rule where actionType = 1 ORDER BY sortOrder ASC ")
    LiveData<List<BaseRule>> liveAllWhiteList();

    @Query("SELECT * FROM base_rule WHERE isEnabled = 1 and actionType = 1 ORDER BY sortOrder ASC")
    List<BaseRule> getAllWhiteListEnabled();

    /**
     * Matches on name with whatever wildcards the caller puts in key. There is no type filter, so
     * rules of every actionType can appear.
     */
    @Query("SELECT * FROM base_rule where name like :key  ")
    LiveData<List<BaseRule>> liveDataSearch(String key);

    @Delete
    void delete(BaseRule... baseRule);
}
