/*
 * Stores and reads ZTime objects in the z_time SQLite table through the Room persistence library,
 * and turns table rows back into ZTime objects. The constructor builds three statement adapters
 * that bind a ZTime's twelve columns to numbered placeholders. insert, delete and update run those
 * adapters inside one transaction per call. Each query method takes a pooled RoomSQLiteQuery,
 * binds its arguments, opens a cursor, looks up column indexes by name once, and copies every row
 * into a new ZTime. The two LiveData methods give the same row copying to Room's invalidation
 * tracker, which reruns it when z_time changes. All work goes through the one RoomDatabase passed
 * to the constructor.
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

import com.almefen.broadcastassistant.data.entities.ZTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZTimeDao_Impl implements ZTimeDao {
  // The database that every adapter, transaction and query in this class runs against. It is
  // shared by all methods and set once in the constructor.
  private final RoomDatabase __db;

  // Adapter for the INSERT OR REPLACE statement that insert uses. Its bind method fills all twelve
  // column slots from one ZTime.
  private final EntityInsertionAdapter<ZTime> __insertionAdapterOfZTime;

  // Adapter for the delete-by-id statement. Only the object's id is read from each ZTime passed
  // in.
  private final EntityDeletionOrUpdateAdapter<ZTime> __deletionAdapterOfZTime;

  // Adapter for the full-row UPDATE that update uses. It binds the twelve new column values plus
  // the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<ZTime> __updateAdapterOfZTime;

  // Only stores the database and defines the three adapters. No SQL runs until insert, delete or
  // update call an adapter.
  public ZTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZTime = new EntityInsertionAdapter<ZTime>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key is replaced instead of failing,
        // so insert also overwrites existing rows. The twelve placeholders are filled by position
        // in bind below, so column order here and bind order must stay in step.
        return "INSERT OR REPLACE INTO `z_time` (`id`,`hour`,`min`,`repeat`,`weeks`,`tts`,`isTtsCustome`,`isEnabled`,`ttsRepeat`,`timeRepeat`,`timeRepeatDelay`,`excludeTimes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZTime value) {
        // id is a boxed Long and may be null. Null needs its own branch that binds SQL NULL. hour
        // and min are primitives and bind directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // int getters are widened to long for bindLong. SQLite stores them as plain integers.
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMin());
        // Each nullable text column is checked first, because a null has to go through bindNull
        // rather than bindString.
        if (value.getRepeat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeat());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeeks());
        }
        if (value.getTts() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTts());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // treat any nonzero value as true.
        _tmp = value.isTtsCustome() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        // Slots 9 to 11 take the three numeric repeat settings. timeRepeatDelay is read back later
        // as a long, not an int.
        stmt.bindLong(9, value.getTtsRepeat());
        stmt.bindLong(10, value.getTimeRepeat());
        stmt.bindLong(11, value.getTimeRepeatDelay());
        if (value.getExcludeTimes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExcludeTimes());
        }
      }
    };
    this.__deletionAdapterOfZTime = new EntityDeletionOrUpdateAdapter<ZTime>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the object passed in make no difference. A
        // null id binds NULL, and in SQL `id = NULL` matches no row, so nothing is deleted.
        return "DELETE FROM `z_time` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZTime value) {
        // Slot 1 is the only placeholder in the delete statement.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfZTime = new EntityDeletionOrUpdateAdapter<ZTime>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: slots 1 to 12 are the new column values and slot 13 is the id in
        // the WHERE clause. OR ABORT makes a constraint violation undo this statement and throw,
        // and the transaction in update then rolls back.
        return "UPDATE OR ABORT `z_time` SET `id` = ?,`hour` = ?,`min` = ?,`repeat` = ?,`weeks` = ?,`tts` = ?,`isTtsCustome` = ?,`isEnabled` = ?,`ttsRepeat` = ?,`timeRepeat` = ?,`timeRepeatDelay` = ?,`excludeTimes` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ZTime value) {
        // Slots 1 to 12 repeat the insert binding exactly, so a column added to one statement must
        // be added to the other as well.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMin());
        if (value.getRepeat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRepeat());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWeeks());
        }
        if (value.getTts() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTts());
        }
        final int _tmp;
        _tmp = value.isTtsCustome() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        stmt.bindLong(9, value.getTtsRepeat());
        stmt.bindLong(10, value.getTimeRepeat());
        stmt.bindLong(11, value.getTimeRepeatDelay());
        if (value.getExcludeTimes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExcludeTimes());
        }
        // The id is bound a second time for the WHERE clause. If no row has that id, the update
        // changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
  }

  // Inserts every given ZTime in one transaction and returns the new row ids in argument order.
  // For example, insert(a, b) returns a list of two row ids, a's first.
  @Override
  public List<Long> insert(final ZTime... zTimes) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing. If the second of two inserts throws,
    // setTransactionSuccessful is skipped and the first insert is rolled back as well.
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per element. An empty argument list gives an empty list and
      // writes nothing.
      List<Long> _result = __insertionAdapterOfZTime.insertAndReturnIdsList(zTimes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure alike. It commits only if setTransactionSuccessful was
      // reached, otherwise it rolls back.
      __db.endTransaction();
    }
  }

  // Deletes each given ZTime by its id in one transaction. Ids with no matching row are skipped
  // without error.
  @Override
  public void delete(final ZTime... zTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete statement once per element, binding each element's id in turn.
      __deletionAdapterOfZTime.handleMultiple(zTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row whose id matches each given ZTime, all in one transaction.
  // A failure on any element undoes the whole batch.
  @Override
  public void update(final ZTime... zTimes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfZTime.handleMultiple(zTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row as a new list, read on the calling thread. There is no ORDER BY, so the list
  // order is whatever SQLite returns. An empty table gives an empty list, not null.
  @Override
  public List<ZTime> getAll() {
    final String _sql = "SELECT `z_time`.`id` AS `id`, `z_time`.`hour` AS `hour`, `z_time`.`min` AS `min`, `z_time`.`repeat` AS `repeat`, `z_time`.`weeks` AS `weeks`, `z_time`.`tts` AS `tts`, `z_time`.`isTtsCustome` AS `isTtsCustome`, `z_time`.`isEnabled` AS `isEnabled`, `z_time`.`ttsRepeat` AS `ttsRepeat`, `z_time`.`timeRepeat` AS `timeRepeat`, `z_time`.`timeRepeatDelay` AS `timeRepeatDelay`, `z_time`.`excludeTimes` AS `excludeTimes` FROM z_time";
    // Takes a statement from Room's shared pool with zero arguments. It must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as is, without copying its rows first. null means the
    // query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, not on every row. getColumnIndexOrThrow
      // throws if a column is missing from the result, for example after the table layout changes.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeRepeatDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeatDelay");
      final int _cursorIndexOfExcludeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeTimes");
      // The list is sized to the row count up front, so adding rows does not have to grow it.
      final List<ZTime> _result = new ArrayList<ZTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZTime _item;
        final Long _tmpId;
        // isNull is checked first so that a NULL id comes back as null rather than a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMin;
        _tmpMin = _cursor.getInt(_cursorIndexOfMin);
        final String _tmpRepeat;
        // getString gives null for a NULL column, so the nullable text fields need no separate
        // null check.
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTtsCustome);
        // Any nonzero stored value reads as true, which matches the 1 and 0 that the bind methods
        // write.
        _tmpIsTtsCustome = _tmp != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        final int _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getInt(_cursorIndexOfTimeRepeat);
        final long _tmpTimeRepeatDelay;
        // Read with getLong because the ZTime constructor takes this delay as a long. The other
        // numeric columns are ints.
        _tmpTimeRepeatDelay = _cursor.getLong(_cursorIndexOfTimeRepeatDelay);
        final String _tmpExcludeTimes;
        _tmpExcludeTimes = _cursor.getString(_cursorIndexOfExcludeTimes);
        // The arguments must follow the ZTime constructor's parameter order, from id through
        // excludeTimes. Swapping two of the same type, such as two Strings, would still compile.
        _item = new ZTime(_tmpId,_tmpHour,_tmpMin,_tmpRepeat,_tmpWeeks,_tmpTts,_tmpIsTtsCustome,_tmpIsEnabled,_tmpTtsRepeat,_tmpTimeRepeat,_tmpTimeRepeatDelay,_tmpExcludeTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement run even if the mapping throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Same row copying as getAll, but only rows whose isEnabled column holds 1 are returned. The
  // bind methods write exactly 1 for true.
  @Override
  public List<ZTime> getAllEnabled() {
    final String _sql = "SELECT `z_time`.`id` AS `id`, `z_time`.`hour` AS `hour`, `z_time`.`min` AS `min`, `z_time`.`repeat` AS `repeat`, `z_time`.`weeks` AS `weeks`, `z_time`.`tts` AS `tts`, `z_time`.`isTtsCustome` AS `isTtsCustome`, `z_time`.`isEnabled` AS `isEnabled`, `z_time`.`ttsRepeat` AS `ttsRepeat`, `z_time`.`timeRepeat` AS `timeRepeat`, `z_time`.`timeRepeatDelay` AS `timeRepeatDelay`, `z_time`.`excludeTimes` AS `excludeTimes` FROM z_time WHERE isEnabled = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeRepeatDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeatDelay");
      final int _cursorIndexOfExcludeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeTimes");
      final List<ZTime> _result = new ArrayList<ZTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZTime _item;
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
        final String _tmpRepeat;
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        final int _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getInt(_cursorIndexOfTimeRepeat);
        final long _tmpTimeRepeatDelay;
        _tmpTimeRepeatDelay = _cursor.getLong(_cursorIndexOfTimeRepeatDelay);
        final String _tmpExcludeTimes;
        _tmpExcludeTimes = _cursor.getString(_cursorIndexOfExcludeTimes);
        _item = new ZTime(_tmpId,_tmpHour,_tmpMin,_tmpRepeat,_tmpWeeks,_tmpTts,_tmpIsTtsCustome,_tmpIsEnabled,_tmpTtsRepeat,_tmpTimeRepeat,_tmpTimeRepeatDelay,_tmpExcludeTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // count(*) always yields one row. The else branch returning 0 only covers a cursor that comes
  // back with no row at all.
  @Override
  public int getCount() {
    final String _sql = "select count(*) from z_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 holds the count, the only column this query returns.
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

  // Counts only rows whose isEnabled column is 1, so the result is at most the value getCount
  // returns.
  @Override
  public int getEnabledCount() {
    final String _sql = "select count(*) from z_time WHERE isEnabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  // Returns the row with this id only if it is enabled. For example, a row with id 5 and isEnabled
  // 0 gives null, the same as a missing id 5.
  @Override
  public ZTime findEnabledById(long id) {
    final String _sql = "SELECT `z_time`.`id` AS `id`, `z_time`.`hour` AS `hour`, `z_time`.`min` AS `min`, `z_time`.`repeat` AS `repeat`, `z_time`.`weeks` AS `weeks`, `z_time`.`tts` AS `tts`, `z_time`.`isTtsCustome` AS `isTtsCustome`, `z_time`.`isEnabled` AS `isEnabled`, `z_time`.`ttsRepeat` AS `ttsRepeat`, `z_time`.`timeRepeat` AS `timeRepeat`, `z_time`.`timeRepeatDelay` AS `timeRepeatDelay`, `z_time`.`excludeTimes` AS `excludeTimes` FROM z_time WHERE id = ? AND isEnabled = 1 ";
    // One argument slot is reserved for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the id to slot 1, the single placeholder in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeRepeatDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeatDelay");
      final int _cursorIndexOfExcludeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeTimes");
      final ZTime _result;
      // Only the first row is read. When the cursor is empty, the method returns null rather than
      // throwing.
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
        final String _tmpRepeat;
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        final int _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getInt(_cursorIndexOfTimeRepeat);
        final long _tmpTimeRepeatDelay;
        _tmpTimeRepeatDelay = _cursor.getLong(_cursorIndexOfTimeRepeatDelay);
        final String _tmpExcludeTimes;
        _tmpExcludeTimes = _cursor.getString(_cursorIndexOfExcludeTimes);
        _result = new ZTime(_tmpId,_tmpHour,_tmpMin,_tmpRepeat,_tmpWeeks,_tmpTts,_tmpIsTtsCustome,_tmpIsEnabled,_tmpTtsRepeat,_tmpTimeRepeat,_tmpTimeRepeatDelay,_tmpExcludeTimes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like findEnabledById without the isEnabled filter. It returns null when no row has this id.
  @Override
  public ZTime findById(long id) {
    final String _sql = "SELECT `z_time`.`id` AS `id`, `z_time`.`hour` AS `hour`, `z_time`.`min` AS `min`, `z_time`.`repeat` AS `repeat`, `z_time`.`weeks` AS `weeks`, `z_time`.`tts` AS `tts`, `z_time`.`isTtsCustome` AS `isTtsCustome`, `z_time`.`isEnabled` AS `isEnabled`, `z_time`.`ttsRepeat` AS `ttsRepeat`, `z_time`.`timeRepeat` AS `timeRepeat`, `z_time`.`timeRepeatDelay` AS `timeRepeatDelay`, `z_time`.`excludeTimes` AS `excludeTimes` FROM z_time WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeRepeatDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeatDelay");
      final int _cursorIndexOfExcludeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeTimes");
      final ZTime _result;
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
        final String _tmpRepeat;
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        final int _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getInt(_cursorIndexOfTimeRepeat);
        final long _tmpTimeRepeatDelay;
        _tmpTimeRepeatDelay = _cursor.getLong(_cursorIndexOfTimeRepeatDelay);
        final String _tmpExcludeTimes;
        _tmpExcludeTimes = _cursor.getString(_cursorIndexOfExcludeTimes);
        _result = new ZTime(_tmpId,_tmpHour,_tmpMin,_tmpRepeat,_tmpWeeks,_tmpTts,_tmpIsTtsCustome,_tmpIsEnabled,_tmpTtsRepeat,_tmpTimeRepeat,_tmpTimeRepeatDelay,_tmpExcludeTimes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds an IN list with one placeholder per id, then reads every matching row. For example, ids
  // {3, 7, 9} give "SELECT * FROM z_time WHERE id in (?,?,?)", with 3, 7 and 9 bound to slots 1 to
  // 3. Duplicate ids match their row once, ids with no row are skipped, and the result has no set
  // order.
  @Override
  public List<ZTime> findByIds(long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    // Selects every column with *. The columns are still found by name below, so their order in
    // the table does not matter.
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM z_time WHERE id in (");
    final int _inputSize = ids.length;
    // Appends as many comma-separated placeholders as there are ids. The query text therefore
    // changes with the array length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The zero stands for fixed arguments, of which this query has none. The argument count is
    // just the number of ids.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at slot 1 and moves up one slot per id, in array order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
      final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfIsTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
      final int _cursorIndexOfTimeRepeatDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeatDelay");
      final int _cursorIndexOfExcludeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeTimes");
      final List<ZTime> _result = new ArrayList<ZTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ZTime _item_1;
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
        final String _tmpRepeat;
        _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        final int _tmpTimeRepeat;
        _tmpTimeRepeat = _cursor.getInt(_cursorIndexOfTimeRepeat);
        final long _tmpTimeRepeatDelay;
        _tmpTimeRepeatDelay = _cursor.getLong(_cursorIndexOfTimeRepeatDelay);
        final String _tmpExcludeTimes;
        _tmpExcludeTimes = _cursor.getString(_cursorIndexOfExcludeTimes);
        _item_1 = new ZTime(_tmpId,_tmpHour,_tmpMin,_tmpRepeat,_tmpWeeks,_tmpTts,_tmpIsTtsCustome,_tmpIsEnabled,_tmpTtsRepeat,_tmpTimeRepeat,_tmpTimeRepeatDelay,_tmpExcludeTimes);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that holds all rows sorted by hour and then minute. For example, rows at
  // 7:30, 7:05 and 6:45 come out as 6:45, 7:05, 7:30.
  @Override
  public LiveData<List<ZTime>> liveDataAll() {
    final String _sql = "SELECT `z_time`.`id` AS `id`, `z_time`.`hour` AS `hour`, `z_time`.`min` AS `min`, `z_time`.`repeat` AS `repeat`, `z_time`.`weeks` AS `weeks`, `z_time`.`tts` AS `tts`, `z_time`.`isTtsCustome` AS `isTtsCustome`, `z_time`.`isEnabled` AS `isEnabled`, `z_time`.`ttsRepeat` AS `ttsRepeat`, `z_time`.`timeRepeat` AS `timeRepeat`, `z_time`.`timeRepeatDelay` AS `timeRepeatDelay`, `z_time`.`excludeTimes` AS `excludeTimes` FROM z_time ORDER BY hour, min";
    // The statement is taken from the pool once and reused each time the query reruns, so it is
    // not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the z_time table; the false flag means the query is not wrapped in a transaction.
    // While the LiveData is observed, Room reruns call after writes to z_time and posts the new
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"z_time"}, false, new Callable<List<ZTime>>() {
      @Override
      public List<ZTime> call() throws Exception {
        // Each rerun opens a fresh cursor on the shared statement, so every emitted list reflects
        // the table at that moment.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
          final int _cursorIndexOfIsTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
          final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
          final int _cursorIndexOfTimeRepeatDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeatDelay");
          final int _cursorIndexOfExcludeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeTimes");
          final List<ZTime> _result = new ArrayList<ZTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZTime _item;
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
            final String _tmpRepeat;
            _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
            final String _tmpWeeks;
            _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
            final String _tmpTts;
            _tmpTts = _cursor.getString(_cursorIndexOfTts);
            final boolean _tmpIsTtsCustome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTtsCustome);
            _tmpIsTtsCustome = _tmp != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            final int _tmpTtsRepeat;
            _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
            final int _tmpTimeRepeat;
            _tmpTimeRepeat = _cursor.getInt(_cursorIndexOfTimeRepeat);
            final long _tmpTimeRepeatDelay;
            _tmpTimeRepeatDelay = _cursor.getLong(_cursorIndexOfTimeRepeatDelay);
            final String _tmpExcludeTimes;
            _tmpExcludeTimes = _cursor.getString(_cursorIndexOfExcludeTimes);
            _item = new ZTime(_tmpId,_tmpHour,_tmpMin,_tmpRepeat,_tmpWeeks,_tmpTts,_tmpIsTtsCustome,_tmpIsEnabled,_tmpTtsRepeat,_tmpTimeRepeat,_tmpTimeRepeatDelay,_tmpExcludeTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement stays in use for later reruns.
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when this callable is garbage-collected, once
      // nothing needs the query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData of rows whose hour column matches the given LIKE pattern, rerun when z_time
  // changes. SQLite compares the number as text, so "1%" matches hours 1 and 10 to 19. Wildcards
  // come from the caller. A null key binds NULL, and LIKE NULL matches nothing, giving an empty
  // list.
  @Override
  public LiveData<List<ZTime>> liveDataSearch(final String searchKey) {
    final String _sql = "SELECT `z_time`.`id` AS `id`, `z_time`.`hour` AS `hour`, `z_time`.`min` AS `min`, `z_time`.`repeat` AS `repeat`, `z_time`.`weeks` AS `weeks`, `z_time`.`tts` AS `tts`, `z_time`.`isTtsCustome` AS `isTtsCustome`, `z_time`.`isEnabled` AS `isEnabled`, `z_time`.`ttsRepeat` AS `ttsRepeat`, `z_time`.`timeRepeat` AS `timeRepeat`, `z_time`.`timeRepeatDelay` AS `timeRepeatDelay`, `z_time`.`excludeTimes` AS `excludeTimes` FROM z_time where  hour like ?  ";
    // One slot is reserved for the search pattern. It is bound once here, before the LiveData
    // exists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key must go through bindNull because bindString cannot take null.
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    // Reruns on every z_time change with the same bound pattern. Searching for a different key
    // needs a new call to this method.
    return __db.getInvalidationTracker().createLiveData(new String[]{"z_time"}, false, new Callable<List<ZTime>>() {
      @Override
      public List<ZTime> call() throws Exception {
        // The row copying below is the same as in liveDataAll. The only difference is the
        // filtered, unordered query behind the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMin = CursorUtil.getColumnIndexOrThrow(_cursor, "min");
          final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
          final int _cursorIndexOfIsTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
          final int _cursorIndexOfTimeRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeat");
          final int _cursorIndexOfTimeRepeatDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "timeRepeatDelay");
          final int _cursorIndexOfExcludeTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "excludeTimes");
          final List<ZTime> _result = new ArrayList<ZTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ZTime _item;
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
            final String _tmpRepeat;
            _tmpRepeat = _cursor.getString(_cursorIndexOfRepeat);
            final String _tmpWeeks;
            _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
            final String _tmpTts;
            _tmpTts = _cursor.getString(_cursorIndexOfTts);
            final boolean _tmpIsTtsCustome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTtsCustome);
            _tmpIsTtsCustome = _tmp != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            final int _tmpTtsRepeat;
            _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
            final int _tmpTimeRepeat;
            _tmpTimeRepeat = _cursor.getInt(_cursorIndexOfTimeRepeat);
            final long _tmpTimeRepeatDelay;
            _tmpTimeRepeatDelay = _cursor.getLong(_cursorIndexOfTimeRepeatDelay);
            final String _tmpExcludeTimes;
            _tmpExcludeTimes = _cursor.getString(_cursorIndexOfExcludeTimes);
            _item = new ZTime(_tmpId,_tmpHour,_tmpMin,_tmpRepeat,_tmpWeeks,_tmpTts,_tmpIsTtsCustome,_tmpIsEnabled,_tmpTtsRepeat,_tmpTimeRepeat,_tmpTimeRepeatDelay,_tmpExcludeTimes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays bound to the same pattern
          // for the next rerun.
          _cursor.close();
        }
      }

      // Handing the statement back to the pool happens only when this callable is
      // garbage-collected, as in liveDataAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
