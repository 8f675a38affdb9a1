/*
 * Implements CurTimeDao with Room for the cur_time table: CurTime objects become SQL parameters,
 * and result rows become CurTime objects again. Writes go through three adapters built once in the
 * constructor, each pairing a fixed statement with a bind routine. Every write call wraps its
 * adapter in one transaction, so a whole batch is kept or rolled back together. Each read acquires
 * a pooled RoomSQLiteQuery, runs it through DBUtil.query, maps every row with the same
 * eight-column conversion, then closes the cursor and releases the statement. The two LiveData
 * reads instead keep their statement and re-run it whenever the invalidation tracker reports that
 * cur_time changed. Every blocking method first checks that it is not inside a suspending
 * transaction.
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

import com.almefen.broadcastassistant.data.entities.CurTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every query and write here touches only cur_time. Reads pass the eight values in the order id,
 * time, tts, isTtsCustome, date, weeks, isEnabled, ttsRepeat, which is the order the CurTime
 * constructor calls here expect.
 */
public final class CurTimeDao_Impl implements CurTimeDao {
  /**
   * Single database handle shared by all three adapters and every query; transactions, cursors and
   * the invalidation tracker all come from it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert statement and its bind routine so each insert call reuses them instead of
   * rebuilding the SQL.
   */
  private final EntityInsertionAdapter<CurTime> __insertionAdapterOfCurTime;

  /**
   * Binds only the id, so only the id of each passed CurTime decides which row is deleted; the
   * other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<CurTime> __deletionAdapterOfCurTime;

  /**
   * Rewrites all eight columns of the row whose id equals the passed object's id.
   */
  private final EntityDeletionOrUpdateAdapter<CurTime> __updateAdapterOfCurTime;

  /**
   * Only stores the handle and builds the adapters; no SQL runs until a DAO method is called.
   */
  public CurTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurTime = new EntityInsertionAdapter<CurTime>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that would break a uniqueness constraint is deleted and the new
        // row inserted in its place, so re-inserting an existing entry overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `cur_time` (`id`,`time`,`tts`,`isTtsCustome`,`date`,`weeks`,`isEnabled`,`ttsRepeat`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurTime value) {
        // A null id is bound as SQL NULL rather than 0, so SQLite's own rules for the column
        // decide what is stored; the row id it reports is what insert returns to the caller.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getTts() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTts());
        }
        // Booleans are stored as 1 or 0. Reads turn any nonzero value back into true, so true
        // becomes 1 here and then true again on read.
        final int _tmp;
        _tmp = value.isTtsCustome() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeeks());
        }
        final int _tmp_1;
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // The ttsRepeat value is bound with no null branch. Positions 1 to 8 must follow the
        // column list in createQuery. Because SQLite does not enforce column types, swapping two
        // positions would store values in the wrong columns without any error.
        stmt.bindLong(8, value.getTtsRepeat());
      }
    };
    this.__deletionAdapterOfCurTime = new EntityDeletionOrUpdateAdapter<CurTime>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id alone; a CurTime whose other fields differ from the stored row still
        // deletes that row.
        return "DELETE FROM `cur_time` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurTime value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an object deletes
        // nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCurTime = new EntityDeletionOrUpdateAdapter<CurTime>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. SET `id` = ?
        // writes the same id back; the ninth placeholder is the WHERE key.
        return "UPDATE OR ABORT `cur_time` SET `id` = ?,`time` = ?,`tts` = ?,`isTtsCustome` = ?,`date` = ?,`weeks` = ?,`isEnabled` = ?,`ttsRepeat` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurTime value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getTts() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTts());
        }
        final int _tmp;
        _tmp = value.isTtsCustome() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getWeeks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWeeks());
        }
        final int _tmp_1;
        _tmp_1 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        stmt.bindLong(8, value.getTtsRepeat());
        // The id is bound a second time for the WHERE clause. For id 5, the value 5 goes to
        // positions 1 and 9. A null id binds NULL at 9, which matches no row, so nothing is
        // updated.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insert(final CurTime... curTime) {
    // Throws if called from inside a suspending transaction, where this blocking call would run
    // outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCurTime.insertAndReturnIdsList(curTime);
      // Reached only when every insert succeeded. endTransaction in the finally block commits only
      // if this mark was set and otherwise rolls back. If the second of three inserts throws, none
      // of the three are kept.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CurTime... curTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An exception from any element skips setTransactionSuccessful, so deletes already run for
      // earlier elements are rolled back.
      __deletionAdapterOfCurTime.handleMultiple(curTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CurTime... curTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCurTime.handleMultiple(curTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CurTime>> liveDataAll() {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time ORDER BY time ASC";
    // This statement has no parameters. It is kept for the life of the LiveData and released only
    // in finalize below, because the same statement is run again on each refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only cur_time. The false flag means call() is not wrapped in a transaction. While
    // the LiveData is active, any write to cur_time makes the tracker run call() again and publish
    // a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cur_time"}, false, new Callable<List<CurTime>>() {
      @Override
      public List<CurTime> call() throws Exception {
        // Each refresh opens a new cursor on the kept statement. The cursor is closed in the
        // finally block, but the statement stays bound for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run by alias, and a missing alias throws
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
          final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
          // The cursor's row count is used only as the initial capacity; the list still grows one
          // item per moveToNext.
          final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurTime _item;
            final Long _tmpId;
            // The id needs an explicit NULL check because it maps to a boxed Long. The text
            // columns need none, since getString already yields null for a NULL value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpTts;
            _tmpTts = _cursor.getString(_cursorIndexOfTts);
            final boolean _tmpIsTtsCustome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
            // Any nonzero stored value reads as true. A stored 2 becomes true, and a NULL, which
            // getInt reads as 0, becomes false.
            _tmpIsTtsCustome = _tmp != 0;
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpWeeks;
            _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            final int _tmpTtsRepeat;
            // ttsRepeat is read as a plain int; a NULL in this column arrives as 0.
            _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
            _item = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is deferred to finalize because releasing inside call() would return the
        // statement to the pool while later refreshes still need it.
        _statement.release();
      }
    });
  }

  @Override
  public List<CurTime> getAll() {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the caller's thread; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurTime _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _item = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the statement to Room's pool; the cursor is closed first, and neither
      // may be touched after this.
      _statement.release();
    }
  }

  @Override
  public List<CurTime> getAllShangWu() {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE time >= '06:00' AND time <= '11:30' ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurTime _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _item = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurTime> getAllXiaWu() {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE time >= '12:00' AND time <= '17:30' ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurTime _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _item = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurTime> getAllWanShang() {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE time >= '18:00' AND time <= '23:30' ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurTime _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _item = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurTime> getAllLingChen() {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE time >= '00:00' AND time <= '05:30' ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurTime _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _item = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CurTime> getAllEnabled() {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE isEnabled = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurTime _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _item = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CurTime>> liveDataSearch(final String key) {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time where  time like ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL. `time LIKE NULL` is never true, so the LiveData publishes an empty
    // list.
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    // The key is bound once, before observation starts; every refresh reuses it, so a different
    // key needs a new call to this method.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cur_time"}, false, new Callable<List<CurTime>>() {
      @Override
      public List<CurTime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
          final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
          final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CurTime _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final String _tmpTts;
            _tmpTts = _cursor.getString(_cursorIndexOfTts);
            final boolean _tmpIsTtsCustome;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
            _tmpIsTtsCustome = _tmp != 0;
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpWeeks;
            _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            final int _tmpTtsRepeat;
            _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
            _item = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same deferred release as liveDataAll; the key bound above stays in this statement until
        // the LiveData is collected.
        _statement.release();
      }
    });
  }

  @Override
  public CurTime findById(final long id) {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so there is no null branch; 0 or a negative id simply finds
    // nothing unless such a row exists.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final CurTime _result;
      // moveToFirst is false on an empty result, which leads to the null return; only the first
      // row is read even if several match.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _result = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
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
  public CurTime findByTime(final String time) {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null time binds NULL, and `time = NULL` never matches, so the method returns null.
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final CurTime _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _result = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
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
  public int getCount() {
    final String _sql = "select count(*) from cur_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields exactly one row; the 0 fallback only covers a cursor that has none.
      if(_cursor.moveToFirst()) {
        // The count column has no alias, so it is read by position 0.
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
  public CurTime findEnabledById(final long id) {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE id = ? AND isEnabled = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final CurTime _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _result = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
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
  public CurTime findEnabledByTime(final String time) {
    final String _sql = "SELECT `cur_time`.`id` AS `id`, `cur_time`.`time` AS `time`, `cur_time`.`tts` AS `tts`, `cur_time`.`isTtsCustome` AS `isTtsCustome`, `cur_time`.`date` AS `date`, `cur_time`.`weeks` AS `weeks`, `cur_time`.`isEnabled` AS `isEnabled`, `cur_time`.`ttsRepeat` AS `ttsRepeat` FROM cur_time WHERE time = ? AND isEnabled = 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null time binds NULL and can match no row, giving a null result.
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      final CurTime _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _result = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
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
  public int getEnabledCount() {
    final String _sql = "select count(*) from cur_time WHERE isEnabled = 1";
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

  @Override
  public List<CurTime> findByIds(final long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM cur_time WHERE id in (");
    final int _inputSize = ids.length;
    // For ids {3, 7}, this appends "?,?", giving "SELECT * FROM cur_time WHERE id in (?,?)", and
    // the loop below binds 3 at position 1 and 7 at position 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No parameters come before the list, so the argument count is just the number of ids; acquire
    // needs it to size the statement's bindings.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the index starts at 1 and advances once per id.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns columns in table order, so each one is found by name rather than by
      // position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTts = CursorUtil.getColumnIndexOrThrow(_cursor, "tts");
      final int _cursorIndexOfTtsCustome = CursorUtil.getColumnIndexOrThrow(_cursor, "isTtsCustome");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWeeks = CursorUtil.getColumnIndexOrThrow(_cursor, "weeks");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfTtsRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsRepeat");
      // Row order follows SQLite, not the order of ids. An id passed twice still yields one row,
      // and ids with no row are simply absent, so the list can be shorter than ids.
      final List<CurTime> _result = new ArrayList<CurTime>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CurTime _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        final String _tmpTts;
        _tmpTts = _cursor.getString(_cursorIndexOfTts);
        final boolean _tmpIsTtsCustome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfTtsCustome);
        _tmpIsTtsCustome = _tmp != 0;
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpWeeks;
        _tmpWeeks = _cursor.getString(_cursorIndexOfWeeks);
        final boolean _tmpIsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpIsEnabled = _tmp_1 != 0;
        final int _tmpTtsRepeat;
        _tmpTtsRepeat = _cursor.getInt(_cursorIndexOfTtsRepeat);
        _item_1 = new CurTime(_tmpId,_tmpTime,_tmpTts,_tmpIsTtsCustome,_tmpDate,_tmpWeeks,_tmpIsEnabled,_tmpTtsRepeat);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, matching the other blocking reads.
      _statement.release();
    }
  }
}
