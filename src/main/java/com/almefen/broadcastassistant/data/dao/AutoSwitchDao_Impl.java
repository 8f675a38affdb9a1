/*
 * Implements the AutoSwitch data-access interface over the Room database, reading and writing rows
 * of the `auto_switch` table. Writes go through four statement adapters built once in the
 * constructor: insert-or-replace, insert-or-ignore, delete by id and update by id. Each write
 * opens a transaction and marks it successful only after the adapter call returns. Reads bind
 * their arguments into a pooled RoomSQLiteQuery, look up column indexes by name and turn each
 * cursor row into an AutoSwitch, always closing the cursor and then releasing the query. The two
 * LiveData methods keep their bound query for as long as the LiveData lives and re-run it whenever
 * Room reports that `auto_switch` has changed.
 */
package com.almefen.broadcastassistant.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.almefen.broadcastassistant.data.entities.AutoSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the database and the four write adapters as final fields, so every method on one instance
 * shares the same adapters and their reusable statements; apart from these adapters it keeps no
 * state between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoSwitchDao_Impl implements AutoSwitchDao {
  // The database every query and transaction in this class runs against; the adapters are created
  // against the same instance.
  private final RoomDatabase __db;

  // Writes rows with INSERT OR REPLACE, so a row whose key clashes with an existing one takes that
  // row's place instead of failing; used by insert.
  private final EntityInsertionAdapter<AutoSwitch> __insertionAdapterOfAutoSwitch;

  // Same column list and bindings as the replacing adapter, but INSERT OR IGNORE skips any row
  // that would violate a constraint; used by insertIgnore.
  private final EntityInsertionAdapter<AutoSwitch> __insertionAdapterOfAutoSwitch_1;

  // Deletes by id only; the other fields of the passed AutoSwitch are never read.
  private final EntityDeletionOrUpdateAdapter<AutoSwitch> __deletionAdapterOfAutoSwitch;

  // Overwrites every column of the row whose id matches the entity's id; used by update.
  private final EntityDeletionOrUpdateAdapter<AutoSwitch> __updateAdapterOfAutoSwitch;

  // The adapters only hold their SQL and binding rules here; nothing touches the database until a
  // DAO method runs.
  public AutoSwitchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // bind fills placeholders 1 to 11 in the same order as the column list in createQuery; adding
    // or moving a column means changing both together, or values land in the wrong columns.
    this.__insertionAdapterOfAutoSwitch = new EntityInsertionAdapter<AutoSwitch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `auto_switch` (`id`,`hour`,`min`,`action`,`repeat`,`weeks`,`isEnabled`,`tts`,`isEnabledLocalDevice`,`switchType`,`scenesId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoSwitch value) {
        // A null id binds SQL NULL rather than a number, so the database decides the stored id;
        // the returned id list tells the caller which one was used.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // hour, min and action are read from primitive getters, so they are bound without any null
        // check.
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMin());
        stmt.bindLong(4, value.getAction());
        if (value.getRepeat() == null) {
          stmt.bindNull(5);
        } else {
          // repeat, weeks and tts are strings and may be null, each turning into SQL NULL instead
          // of throwing.
          stmt.bindString(5, value.getRepeat());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeeks());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false; the read methods turn it back with
        // a not-zero test, and the enabled filters in the queries match on isEnabled = 1.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getTts() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTts());
        }
        // isEnabledLocalDevice comes from an int getter and is bound as a plain number, unlike
        // isEnabled, so any integer value is stored unchanged.
        stmt.bindLong(9, value.isEnabledLocalDevice());
        stmt.bindLong(10, value.getSwitchType());
        // scenesId is a long read from a primitive getter; it is bound straight away and is never
        // null.
        stmt.bindLong(11, value.getScenesId());
      }
    };
    // Its bind body matches the replacing adapter line for line; only the conflict clause differs,
    // so a change to the column set has to be made in both places.
    this.__insertionAdapterOfAutoSwitch_1 = new EntityInsertionAdapter<AutoSwitch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `auto_switch` (`id`,`hour`,`min`,`action`,`repeat`,`weeks`,`isEnabled`,`tts`,`isEnabledLocalDevice`,`switchType`,`scenesId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoSwitch value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMin());
        stmt.bindLong(4, value.getAction());
        if (value.getRepeat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRepeat());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeeks());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getTts() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTts());
        }
        stmt.bindLong(9, value.isEnabledLocalDevice());
        stmt.bindLong(10, value.getSwitchType());
        stmt.bindLong(11, value.getScenesId());
      }
    };
    // Binding a null id produces `id = NULL`, which SQL never treats as true, so such an entity
    // deletes nothing and raises no error.
    this.__deletionAdapterOfAutoSwitch = new EntityDeletionOrUpdateAdapter<AutoSwitch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `auto_switch` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoSwitch value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The id is bound twice: position 1 sets the id column and position 12 selects the row in the
    // WHERE clause, both from the same getter.
    this.__updateAdapterOfAutoSwitch = new EntityDeletionOrUpdateAdapter<AutoSwitch>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw; because update runs inside a transaction,
        // that exception skips setTransactionSuccessful and the whole batch is rolled back.
        return "UPDATE OR ABORT `auto_switch` SET `id` = ?,`hour` = ?,`min` = ?,`action` = ?,`repeat` = ?,`weeks` = ?,`isEnabled` = ?,`tts` = ?,`isEnabledLocalDevice` = ?,`switchType` = ?,`scenesId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoSwitch value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMin());
        stmt.bindLong(4, value.getAction());
        if (value.getRepeat() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRepeat());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeeks());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (value.getTts() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTts());
        }
        stmt.bindLong(9, value.isEnabledLocalDevice());
        stmt.bindLong(10, value.getSwitchType());
        stmt.bindLong(11, value.getScenesId());
        // Placeholder 12 is the WHERE id; with a null id the comparison matches no row, so the
        // update silently changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insert(final AutoSwitch... autoSwitch) {
    // Room refuses to run this blocking call inside a suspending transaction; beginTransaction
    // also takes the database off the main thread rule unless the database was built to allow it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written in this one transaction, so either every insert is committed or, if
      // one throws, none of them are.
      List<Long> _result = __insertionAdapterOfAutoSwitch.insertAndReturnIdsList(autoSwitch);
      // Must come after the adapter call: if the insert throws, this line is skipped and
      // endTransaction in the finally block rolls back instead of committing.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(final AutoSwitch... autoSwitch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAutoSwitch_1.insertAndReturnIdsList(autoSwitch);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AutoSwitch... autoSwitch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per entity in the same transaction, so a
      // failure part-way leaves none of the rows deleted.
      __deletionAdapterOfAutoSwitch.handleMultiple(autoSwitch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AutoSwitch... autoSwitch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement per entity inside this transaction; a conflict on any of them aborts and
      // rolls back the updates already made in the batch.
      __updateAdapterOfAutoSwitch.handleMultiple(autoSwitch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AutoSwitch findById(final long id) {
    final String _sql = "SELECT `auto_switch`.`id` AS `id`, `auto_switch`.`hour` AS `hour`, `auto_switch`.`min` AS `min`, `auto_switch`.`action` AS `action`, `auto_switch`.`repeat` AS `repeat`, `auto_switch`.`weeks` AS `weeks`, `auto_switch`.`isEnabled` AS `isEnabled`, `auto_switch`.`tts` AS `tts`, `auto_switch`.`isEnabledLocalDevice` AS `isEnabledLocalDevice`, `auto_switch`.`switchType` AS `switchType`, `auto_switch`.`scenesId` AS `scenesId` FROM auto_switch WHERE id = ?";
    // acquire takes a pooled query sized for one argument; it must be released exactly once, which
    // the finally block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor without copying it first, and null passes no cancellation signal.
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in the SELECT does not matter; a missing
      // column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsEnabledLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledLocalDevice");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfScenesId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesId");
      final AutoSwitch _result;
      // Only the first row is read; with id matched exactly there is at most one.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // id is the one primitive-style column checked for NULL, so a NULL id stays null instead
        // of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpRepeat;
        // Cursor.getString gives null for a NULL column, so repeat, weeks and tts come back null
        // when they were stored as null.
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Any nonzero value counts as enabled: stored 1 gives true, stored 0 gives false, and a
        // stored 2 would also give true.
        _tmpIsEnabled = _tmp != 0;
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final int _tmpIsEnabledLocalDevice;
        _tmpIsEnabledLocalDevice = _cursor.getInt(_cursorIndexOfIsEnabledLocalDevice);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final long _tmpScenesId;
        _tmpScenesId = _cursor.getLong(_cursorIndexOfScenesId);
        // The constructor arguments follow the same column order as the insert statements.
        _result = new AutoSwitch(_tmpId,_tmpHour,_tmpMin,_tmpAction,_tmpRepeat,_tmpWeeks,_tmpIsEnabled,_tmpTts,_tmpIsEnabledLocalDevice,_tmpSwitchType,_tmpScenesId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AutoSwitch findEnabledById(final long id) {
    final String _sql = "SELECT `auto_switch`.`id` AS `id`, `auto_switch`.`hour` AS `hour`, `auto_switch`.`min` AS `min`, `auto_switch`.`action` AS `action`, `auto_switch`.`repeat` AS `repeat`, `auto_switch`.`weeks` AS `weeks`, `auto_switch`.`isEnabled` AS `isEnabled`, `auto_switch`.`tts` AS `tts`, `auto_switch`.`isEnabledLocalDevice` AS `isEnabledLocalDevice`, `auto_switch`.`switchType` AS `switchType`, `auto_switch`.`scenesId` AS `scenesId` FROM auto_switch WHERE id = ? AND isEnabled = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsEnabledLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledLocalDevice");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfScenesId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesId");
      final AutoSwitch _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpRepeat;
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final int _tmpIsEnabledLocalDevice;
        _tmpIsEnabledLocalDevice = _cursor.getInt(_cursorIndexOfIsEnabledLocalDevice);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final long _tmpScenesId;
        _tmpScenesId = _cursor.getLong(_cursorIndexOfScenesId);
        _result = new AutoSwitch(_tmpId,_tmpHour,_tmpMin,_tmpAction,_tmpRepeat,_tmpWeeks,_tmpIsEnabled,_tmpTts,_tmpIsEnabledLocalDevice,_tmpSwitchType,_tmpScenesId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AutoSwitch> getAll() {
    final String _sql = "SELECT `auto_switch`.`id` AS `id`, `auto_switch`.`hour` AS `hour`, `auto_switch`.`min` AS `min`, `auto_switch`.`action` AS `action`, `auto_switch`.`repeat` AS `repeat`, `auto_switch`.`weeks` AS `weeks`, `auto_switch`.`isEnabled` AS `isEnabled`, `auto_switch`.`tts` AS `tts`, `auto_switch`.`isEnabledLocalDevice` AS `isEnabledLocalDevice`, `auto_switch`.`switchType` AS `switchType`, `auto_switch`.`scenesId` AS `scenesId` FROM auto_switch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsEnabledLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledLocalDevice");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfScenesId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesId");
      // The list is sized to the cursor's row count up front, so adding each row never has to grow
      // it.
      final List<AutoSwitch> _result = new ArrayList<AutoSwitch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AutoSwitch _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpRepeat;
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final int _tmpIsEnabledLocalDevice;
        _tmpIsEnabledLocalDevice = _cursor.getInt(_cursorIndexOfIsEnabledLocalDevice);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final long _tmpScenesId;
        _tmpScenesId = _cursor.getLong(_cursorIndexOfScenesId);
        _item = new AutoSwitch(_tmpId,_tmpHour,_tmpMin,_tmpAction,_tmpRepeat,_tmpWeeks,_tmpIsEnabled,_tmpTts,_tmpIsEnabledLocalDevice,_tmpSwitchType,_tmpScenesId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AutoSwitch> getAllEnabled() {
    final String _sql = "SELECT `auto_switch`.`id` AS `id`, `auto_switch`.`hour` AS `hour`, `auto_switch`.`min` AS `min`, `auto_switch`.`action` AS `action`, `auto_switch`.`repeat` AS `repeat`, `auto_switch`.`weeks` AS `weeks`, `auto_switch`.`isEnabled` AS `isEnabled`, `auto_switch`.`tts` AS `tts`, `auto_switch`.`isEnabledLocalDevice` AS `isEnabledLocalDevice`, `auto_switch`.`switchType` AS `switchType`, `auto_switch`.`scenesId` AS `scenesId` FROM auto_switch WHERE isEnabled = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsEnabledLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledLocalDevice");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfScenesId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesId");
      final List<AutoSwitch> _result = new ArrayList<AutoSwitch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AutoSwitch _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpRepeat;
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final int _tmpIsEnabledLocalDevice;
        _tmpIsEnabledLocalDevice = _cursor.getInt(_cursorIndexOfIsEnabledLocalDevice);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final long _tmpScenesId;
        _tmpScenesId = _cursor.getLong(_cursorIndexOfScenesId);
        _item = new AutoSwitch(_tmpId,_tmpHour,_tmpMin,_tmpAction,_tmpRepeat,_tmpWeeks,_tmpIsEnabled,_tmpTts,_tmpIsEnabledLocalDevice,_tmpSwitchType,_tmpScenesId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AutoSwitch> findByIds(final long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    // Uses SELECT * where the other queries list their columns; this works because the cursor
    // columns are then looked up by name.
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM auto_switch WHERE id in (");
    final int _inputSize = ids.length;
    // Adds one comma-separated placeholder per id, e.g. three ids give `id in (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Argument count equals the number of ids, as no other placeholders appear in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the first id goes to position 1, the second to 2, and
    // so on.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsEnabledLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledLocalDevice");
      final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
      final int _cursorIndexOfScenesId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesId");
      final List<AutoSwitch> _result = new ArrayList<AutoSwitch>(_cursor.getCount());
      // Rows come back in the database's order, not the order of the ids passed; ids with no row
      // and repeated ids each add nothing extra, since each row appears once.
      while(_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable of the id-binding loop above.
        final AutoSwitch _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final String _tmpRepeat;
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final int _tmpIsEnabledLocalDevice;
        _tmpIsEnabledLocalDevice = _cursor.getInt(_cursorIndexOfIsEnabledLocalDevice);
        final int _tmpSwitchType;
        _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
        final long _tmpScenesId;
        _tmpScenesId = _cursor.getLong(_cursorIndexOfScenesId);
        _item_1 = new AutoSwitch(_tmpId,_tmpHour,_tmpMin,_tmpAction,_tmpRepeat,_tmpWeeks,_tmpIsEnabled,_tmpTts,_tmpIsEnabledLocalDevice,_tmpSwitchType,_tmpScenesId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getEnabledCount() {
    final String _sql = "select count(*) from auto_switch WHERE isEnabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The zero fallback covers a cursor with no row; the count itself sits in column 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "select count(*) from auto_switch";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AutoSwitch>> liveDataAll(final int switchType) {
    final String _sql = "SELECT `auto_switch`.`id` AS `id`, `auto_switch`.`hour` AS `hour`, `auto_switch`.`min` AS `min`, `auto_switch`.`action` AS `action`, `auto_switch`.`repeat` AS `repeat`, `auto_switch`.`weeks` AS `weeks`, `auto_switch`.`isEnabled` AS `isEnabled`, `auto_switch`.`tts` AS `tts`, `auto_switch`.`isEnabledLocalDevice` AS `isEnabledLocalDevice`, `auto_switch`.`switchType` AS `switchType`, `auto_switch`.`scenesId` AS `scenesId` FROM auto_switch WHERE switchType =? ORDER BY hour,min ";
    // The query is bound once here and reused by every re-run of the callable below, so it cannot
    // be released at the end of this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, switchType);
    // Room re-runs the callable whenever the `auto_switch` table is changed while the LiveData has
    // active observers; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"auto_switch"}, false, new Callable<List<AutoSwitch>>() {
      @Override
      public List<AutoSwitch> call() throws Exception {
        // Runs on Room's background executor, not the caller's thread, so no thread check precedes
        // it as in the direct queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
          final int _cursorIndexOfIsEnabledLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledLocalDevice");
          final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
          final int _cursorIndexOfScenesId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesId");
          final List<AutoSwitch> _result = new ArrayList<AutoSwitch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoSwitch _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpRepeat;
            _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
            final String _tmpWeeks;
            _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final String _tmpTts;
            _tmpTts = _cursor.getString(_cursorIndexOfTts);
            final int _tmpIsEnabledLocalDevice;
            _tmpIsEnabledLocalDevice = _cursor.getInt(_cursorIndexOfIsEnabledLocalDevice);
            final int _tmpSwitchType;
            _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
            final long _tmpScenesId;
            _tmpScenesId = _cursor.getLong(_cursorIndexOfScenesId);
            _item = new AutoSwitch(_tmpId,_tmpHour,_tmpMin,_tmpAction,_tmpRepeat,_tmpWeeks,_tmpIsEnabled,_tmpTts,_tmpIsEnabledLocalDevice,_tmpSwitchType,_tmpScenesId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the bound query stays alive for the next
          // re-run.
          _cursor.close();
        }
      }

      // The pooled query is handed back only when the callable is finalized, i.e. once the
      // LiveData and its callable are no longer referenced.
      @Override
      public void finalize() {
        // Release happens exactly once per LiveData, matching the single acquire in liveDataAll.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AutoSwitch>> liveDataSearch(final String key, final int switchType) {
    final String _sql = "SELECT `auto_switch`.`id` AS `id`, `auto_switch`.`hour` AS `hour`, `auto_switch`.`min` AS `min`, `auto_switch`.`action` AS `action`, `auto_switch`.`repeat` AS `repeat`, `auto_switch`.`weeks` AS `weeks`, `auto_switch`.`isEnabled` AS `isEnabled`, `auto_switch`.`tts` AS `tts`, `auto_switch`.`isEnabledLocalDevice` AS `isEnabledLocalDevice`, `auto_switch`.`switchType` AS `switchType`, `auto_switch`.`scenesId` AS `scenesId` FROM auto_switch where hour like ? and switchType =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key binds SQL NULL, and `hour like NULL` is never true, so the LiveData then always
    // holds an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // switchType is the second placeholder, after the LIKE pattern.
    _argIndex = 2;
    _statement.bindLong(_argIndex, switchType);
    // Re-queried on every change to `auto_switch`, just like liveDataAll, with results in whatever
    // order SQLite returns since there is no ORDER BY.
    return __db.getInvalidationTracker().createLiveData(new String[]{"auto_switch"}, false, new Callable<List<AutoSwitch>>() {
      @Override
      public List<AutoSwitch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
          final int _cursorIndexOfIsEnabledLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabledLocalDevice");
          final int _cursorIndexOfSwitchType = CursorUtil.getColumnIndexOrThrow(_cursor, "switchType");
          final int _cursorIndexOfScenesId = CursorUtil.getColumnIndexOrThrow(_cursor, "scenesId");
          final List<AutoSwitch> _result = new ArrayList<AutoSwitch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoSwitch _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMin;
            _tmpMin = _cursor.getInt(_cursorIndexOfMin);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final String _tmpRepeat;
            _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
            final String _tmpWeeks;
            _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            final String _tmpTts;
            _tmpTts = _cursor.getString(_cursorIndexOfTts);
            final int _tmpIsEnabledLocalDevice;
            _tmpIsEnabledLocalDevice = _cursor.getInt(_cursorIndexOfIsEnabledLocalDevice);
            final int _tmpSwitchType;
            _tmpSwitchType = _cursor.getInt(_cursorIndexOfSwitchType);
            final long _tmpScenesId;
            _tmpScenesId = _cursor.getLong(_cursorIndexOfScenesId);
            _item = new AutoSwitch(_tmpId,_tmpHour,_tmpMin,_tmpAction,_tmpRepeat,_tmpWeeks,_tmpIsEnabled,_tmpTts,_tmpIsEnabledLocalDevice,_tmpSwitchType,_tmpScenesId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the bound key and switch type ready for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Returns the pooled query once the callable is finalized, so the key and switch type bound
      // above stay valid for every re-run until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
