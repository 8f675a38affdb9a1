/*
 * Stores and reads History rows in the SQLite table historys through Room. Each History maps to
 * twelve columns: writes bind its getters into statements, and reads rebuild it by looking up each
 * column by name and passing the values to the twelve-argument History constructor. Blocking
 * methods run on the caller's thread, and each delete, insert and update runs inside a
 * transaction. The Flow and LiveData methods bind their arguments once, then re-run the same query
 * whenever a write touches historys, so observers get a fresh list sorted by postTime, newest
 * first. The queries differ only in which column they filter on (status, playStatus, isCleared or
 * sortOrder) and which text columns they search.
 */
package com.almefen.broadcastassistant.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.almefen.broadcastassistant.data.entities.History;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HistoryDao on the RoomDatabase passed to the constructor. The three entity adapters
 * and the two shared delete statements are built once there and reused by every write call on this
 * instance, so one instance per database serves all callers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Every query, transaction and change notification goes through this database. The adapters and
  // shared statements built in the constructor are bound to it as well.
  private final RoomDatabase __db;

  // Writes whole History objects with INSERT OR REPLACE. insert() passes its full varargs array,
  // so all rows of one call go through this adapter's statement.
  private final EntityInsertionAdapter<History> __insertionAdapterOfHistory;

  // Deletes rows by primary key. Of each History it is given, it reads only getId().
  private final EntityDeletionOrUpdateAdapter<History> __deletionAdapterOfHistory;

  // Rewrites all twelve columns of the row whose id equals the given History's id. update() drives
  // it once per element.
  private final EntityDeletionOrUpdateAdapter<History> __updateAdapterOfHistory;

  // Shared statement behind deleteAll(). acquire() lends it out and release() hands it back, so
  // repeated calls reuse it instead of preparing the DELETE each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement behind deleteByDate(). Its single placeholder is rebound with the caller's
  // cut-off on every call before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDate;

  // Stores the database and builds the adapter and statement objects. No SQL runs here: each
  // createQuery() below only supplies text that is prepared when its statement is first acquired.
  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. bind() fills the twelve placeholders of the query text from one History's
    // getters, in column order.
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: if a new row collides with an existing row on a uniqueness or
        // primary-key constraint, SQLite removes the old row and inserts the new one. Inserting a
        // History whose id already exists therefore overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `historys` (`id`,`title`,`content`,`appName`,`pkgName`,`intentPkg`,`postTime`,`status`,`sortOrder`,`playStatus`,`isCleared`,`vibrationMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions 1 to 12 must follow the column list in createQuery exactly.
      // Reordering one without the other would silently write values into the wrong columns,
      // because every column is an integer or text slot that accepts either.
      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // A null id is written as SQL NULL, not 0. The key the row then gets depends on how the
        // table defines id, and insert() returns the resulting row id to the caller.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // title, content, appName, pkgName and intentPkg follow the same pattern: a null Java
        // string becomes an explicit SQL NULL rather than being handed to bindString.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppName());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPkgName());
        }
        if (value.getIntentPkg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntentPkg());
        }
        // The last six fields have no null branch and are bound straight as integers, so the
        // History side always supplies a value for them.
        stmt.bindLong(7, value.getPostTime());
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getSortOrder());
        stmt.bindLong(10, value.getPlayStatus());
        // isCleared is stored as an integer column and read back with getInt, not as a boolean.
        // Any integer the getter returns is kept as is.
        stmt.bindLong(11, value.isCleared());
        stmt.bindLong(12, value.getVibrationMode());
      }
    };
    // Delete adapter. It matches by id alone and ignores the other eleven fields, so a stale copy
    // of a History still deletes the current row with that id.
    this.__deletionAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `historys` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // A History whose id is null binds NULL. In SQL, id = NULL is never true, so such an
        // object deletes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Update adapter. It sets every column from the given History, then finds the row with the id
    // bound again at the end.
    this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter<History>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation stops the statement with an error instead of
        // replacing or skipping. In update() the error escapes before setTransactionSuccessful, so
        // endTransaction rolls back the rows already changed in that call.
        return "UPDATE OR ABORT `historys` SET `id` = ?,`title` = ?,`content` = ?,`appName` = ?,`pkgName` = ?,`intentPkg` = ?,`postTime` = ?,`status` = ?,`sortOrder` = ?,`playStatus` = ?,`isCleared` = ?,`vibrationMode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, History value) {
        // Placeholder 1 sets id to the value it is matched on, so the key is rewritten unchanged.
        // Positions 2 to 12 follow the same order as the insert binding.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppName());
        }
        if (value.getPkgName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPkgName());
        }
        if (value.getIntentPkg() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIntentPkg());
        }
        stmt.bindLong(7, value.getPostTime());
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getSortOrder());
        stmt.bindLong(10, value.getPlayStatus());
        stmt.bindLong(11, value.isCleared());
        stmt.bindLong(12, value.getVibrationMode());
        // Placeholder 13 feeds the WHERE clause and repeats the id bound at position 1. A null id
        // binds NULL here, matches no row, and makes this element a no-op.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    // Deletes every row in the table. Rows with sortOrder 1 are removed too, whereas deleteByDate
    // keeps them.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM historys";
        return _query;
      }
    };
    // Deletes old rows but spares any row whose sortOrder is 1 or more, whatever its age.
    this.__preparedStmtOfDeleteByDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example with a cut-off of 5000: a row with postTime 4999 and sortOrder 0 is deleted;
        // postTime 4999 with sortOrder 1 is kept; postTime 5000 is kept because the comparison is
        // strict; a negative sortOrder counts as below 1 and is deleted.
        final String _query = "DELETE FROM historys WHERE postTime < ? and sortOrder < 1";
        return _query;
      }
    };
  }

  // Deletes each given History by id inside one transaction, so if an exception escapes, none of
  // the deletions stay. An empty array still opens and commits an empty transaction.
  @Override
  public void delete(final History... list) {
    // Room rejects this blocking call while the database is inside a coroutine-based (suspending)
    // transaction. The same guard comes first in every blocking method below.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the id-bound DELETE once per element, in array order. The total of
      // deleted rows it returns is dropped, since this method returns void.
      __deletionAdapterOfHistory.handleMultiple(list);
      // Marking success before endTransaction is what makes the end a commit. If handleMultiple
      // throws, this line is skipped and the finally rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so this thread never keeps an open transaction after the
      // call.
      __db.endTransaction();
    }
  }

  // Empties historys using one statement in one transaction. Every Flow and LiveData query in this
  // class watches historys, so each re-runs afterwards and, unless rows were added in between,
  // emits an empty list.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and given back only in the
    // finally block, so it returns to the pool even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That count is not passed to the
      // caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not lent out again while its
      // transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Deletes rows whose postTime is before date and whose sortOrder is below 1. date is compared
  // with postTime as a plain integer, so it must use the same time unit and origin as the stored
  // postTime values.
  @Override
  public void deleteByDate(final long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDate.acquire();
    int _argIndex = 1;
    // Parameter 1 is the only placeholder in the DELETE: the cut-off compared against postTime. It
    // is set on each call because the shared statement is reused.
    _stmt.bindLong(_argIndex, date);
    __db.beginTransaction();
    try {
      // The whole DELETE is one statement, so all matching rows are removed together. The
      // transaction around it adds the commit-or-rollback pairing that the other writes use.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, the same order as in deleteAll, so a failed delete still
      // gives the statement back.
      __preparedStmtOfDeleteByDate.release(_stmt);
    }
  }

  // Looks up one row by id on the calling thread and returns it as a History, or null when no row
  // has that id. When several rows match, only the first one the cursor yields is used.
  @Override
  public History findById(long id) {
    // Each column is aliased to its bare name so the by-name lookups below find it. All twelve
    // columns are selected, because History is built from the full set.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE id = ?";
    // The 1 is the placeholder count. RoomSQLiteQuery objects are pooled, which is why release()
    // in the finally block must run once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened before the try, so the finally always has a cursor to close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once per query, not assumed by position.
      // getColumnIndexOrThrow throws when a column is missing, so a schema that drifts from this
      // mapping fails here rather than producing wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
      final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
      final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
      final History _result;
      // moveToFirst returns false on an empty result, which is the not-found case, and the else
      // branch then yields null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // id is the one column read with an explicit isNull check, because History receives it as
        // a nullable Long and a NULL id has to stay null instead of becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        // Each value is read into its own final local first, and the constructor call below takes
        // them in exactly this order.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpIntentPkg;
        _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
        final long _tmpPostTime;
        // postTime is read with getLong, while the five other numeric columns use getInt. Only
        // postTime keeps values beyond the 32-bit int range.
        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpPlayStatus;
        _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmpIsCleared;
        _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
        final int _tmpVibrationMode;
        _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
        // Argument order is id, title, content, appName, pkgName, intentPkg, postTime, status,
        // sortOrder, playStatus, isCleared, vibrationMode, the same order as the insert binding. A
        // new History field has to be added here and in every copy of this mapping in this class.
        _result = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
      } else {
        // Not found: the caller receives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is returned. Both happen even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose id appears in ids. The SQL text is built on each call because the
  // number of placeholders depends on ids.length, so unlike the other queries this one cannot be a
  // fixed string.
  @Override
  public List<History> findByIds(long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    // SELECT * is enough here because every field below is looked up by column name, so the order
    // of the table's columns does not matter.
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM historys WHERE id in (");
    final int _inputSize = ids.length;
    // appendPlaceholders writes one ? per id, separated by commas. For ids {4, 9, 4} the text ends
    // in "id in (?,?,?)" and 4, 9, 4 are bound at positions 1, 2 and 3. The repeated 4 still
    // yields that row once, since IN only tests membership. With an empty array the list is () and
    // SQLite matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids. SQLite caps how many host parameters one
    // statement may hold, so the length of ids has to stay within that cap.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite placeholders are numbered from 1. Each id goes into the
    // next slot in array order.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
      final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
      final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
      // There is no ORDER BY, so rows come back in the order SQLite reads them, not in the order
      // of ids. Callers that need a given order must sort the list themselves.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      // moveToNext starts from the position before the first row, so the loop visits every row
      // once. On an empty cursor the body never runs and an empty list is returned.
      while(_cursor.moveToNext()) {
        final History _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpIntentPkg;
        _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
        final long _tmpPostTime;
        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpPlayStatus;
        _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmpIsCleared;
        _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
        final int _tmpVibrationMode;
        _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
        _item_1 = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row from package notificationPkg whose content contains the given text, or
  // null if none does. notificationPkg fills placeholder 1 (pkgName) and content fills placeholder
  // 2, the reverse of the parameter order.
  @Override
  public History findTestNotification(String content, String notificationPkg) {
    // '%'||?||'%' wraps the bound text in wildcards, so the argument abc matches stored content
    // xabcy. SQLite LIKE ignores ASCII case by default, and % or _ inside the argument also act as
    // wildcards because no ESCAPE clause is given.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  pkgName = ? AND content like '%'||?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null notificationPkg binds NULL. pkgName = NULL is never true, so the method then returns
    // null.
    if (notificationPkg == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationPkg);
    }
    _argIndex = 2;
    // A null content turns the pattern into '%'||NULL||'%', which is NULL in SQL, so no row can
    // match and the result is null.
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    // The guard comes after binding but before any database access. Binding only touches the
    // pooled query object.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
      final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
      final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
      final History _result;
      // There is no ORDER BY, so when several rows match, the query does not define which one
      // comes first and is returned.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpIntentPkg;
        _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
        final long _tmpPostTime;
        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpPlayStatus;
        _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmpIsCleared;
        _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
        final int _tmpVibrationMode;
        _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
        // The returned History carries the stored content, not the search text, so callers can see
        // the full text that matched.
        _result = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every row into one list on the calling thread, with no ordering. The whole table is held
  // in memory at once, so its cost grows with the table.
  @Override
  public List<History> getAll() {
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys";
    // Zero placeholders: the query takes no arguments, but it is still acquired from and returned
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
      final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
      final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
      // The list is pre-sized to the cursor's row count, so it does not grow while it is filled.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpIntentPkg;
        _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
        final long _tmpPostTime;
        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpPlayStatus;
        _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmpIsCleared;
        _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
        final int _tmpVibrationMode;
        _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
        // Same constructor order as in findById. Each row becomes a new History, and the list
        // keeps cursor order.
        _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the same rows as getAll, but newest postTime first. Rows with equal postTime have no
  // tie-breaker and may come in either order.
  @Override
  public List<History> getAllDesc() {
    // ORDER BY postTime DESC sorts by the raw integer. For postTimes 300, 100 and 200 the list
    // comes back as 300, 200, 100.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
      final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
      final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
      // The list is built fully before it is returned; the cursor is not kept open for later
      // reads.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpIntentPkg;
        _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
        final long _tmpPostTime;
        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpPlayStatus;
        _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmpIsCleared;
        _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
        final int _tmpVibrationMode;
        _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
        _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in historys via count(*), without reading any row data.
  @Override
  public int getCount() {
    final String _sql = "select count(*) from historys";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields exactly one row. The else branch only keeps _result assigned on
      // every path, and it returns 0 for a cursor with no rows.
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position because the count has no alias. It is read as an int, which
        // holds counts up to about 2.1 billion rows.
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

  // Inserts or replaces every given History in one transaction and returns one row id per element,
  // in argument order. If any insert throws, the transaction rolls back and none of them stays.
  @Override
  public List<Long> insert(final History... historys) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the insert statement once per History and collects the rowid
      // each insert reports. For a replaced row, that is the rowid of the newly written version.
      List<Long> _result = __insertionAdapterOfHistory.insertAndReturnIdsList(historys);
      __db.setTransactionSuccessful();
      // The return sits inside try, but the finally still runs endTransaction before the caller
      // resumes. Because success was marked on the line before, that end commits.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the rows whose status equals the argument, newest postTime first, and emits again after
  // every committed change to historys.
  @Override
  public Flow<List<History>> liveData1All(int status) {
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE status = ? ORDER BY postTime DESC";
    // The statement is bound once, here. Every re-run reuses the same status value, so a different
    // status needs a new call and a new Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // createFlow re-runs the Callable each time the invalidation tracker reports a change to a
    // table in the list, here only historys. The false means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        // No assertNotSuspendingTransaction here: the query runs on the dispatcher createFlow
        // picks for it, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up again on every re-run because each run opens a new
          // cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          // An empty match set produces an empty list, which is emitted like any other result
          // rather than being skipped.
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement has to stay alive because the
          // next change to historys runs it again.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the garbage collector finalizes this Callable,
      // since every re-run of the Flow shares it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits status-filtered rows in which keyword occurs in appName, title or content; a hit in any
  // one of the three is enough. Re-emits after every change to historys.
  @Override
  public Flow<List<History>> liveData1Search(int status, String keyword) {
    // The OR group is in parentheses so the status test covers all three LIKE branches. AND binds
    // tighter than OR, so without the brackets a title or content hit from any status would pass.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE status = ? AND (appName like '%'||?||'%' OR title like '%'||?||'%' OR content like '%'||?||'%') ORDER BY postTime DESC";
    // Four placeholders: status first, then the same keyword for each of the three LIKE patterns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // keyword is bound three times, at positions 2, 3 and 4. If it is null, all three patterns
    // become NULL and every emission is an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The Callable captures _statement with all four values bound, so each re-query repeats the
    // same search.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          // Each row is included once even if the keyword matches more than one of its three text
          // columns, since the WHERE clause only filters rows.
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor ends this run. The bound statement stays for the next one.
          _cursor.close();
        }
      }

      // The statement goes back to the pool when this Callable is collected, not when a collector
      // stops.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given status whose appName contains keyword, newest first. Title and
  // content are not searched.
  @Override
  public Flow<List<History>> liveData1SearchByApp(int status, String keyword) {
    // With keyword box, appName Mailbox matches and so does MAILBOX, because LIKE ignores ASCII
    // case. Rows of another status never appear.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE status = ? AND appName like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    // keyword fills placeholder 2. Null yields a NULL pattern and an empty list on every emission.
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The list is re-read in full after every write to historys, including writes that do not
    // change which rows match.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            // The row is rebuilt completely, so collectors see a new History object on each
            // emission rather than the previous one changed in place.
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This statement is returned to the pool from finalize, once no Flow run can use it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given status whose content contains keyword, newest first. Only content is
  // searched.
  @Override
  public Flow<List<History>> liveData1SearchByContent(int status, String keyword) {
    // An empty keyword turns the pattern into '%%', which matches every non-NULL content, so all
    // rows of that status are emitted.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE status = ? AND content like '%'||?||'%' ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null keyword is bound as NULL rather than as an empty string, which gives no rows instead
    // of all rows.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Each emission is a full list; collectors do not receive changes row by row.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a mapping error does not leave it open. The error
          // itself passes on to the Flow.
          _cursor.close();
        }
      }

      // Released only at finalization, because this statement stays bound for every re-run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given status whose title contains keyword, newest first. Only title is
  // searched.
  @Override
  public Flow<List<History>> liveData1SearchByTitle(int status, String keyword) {
    // The pattern is rebuilt from the bound value on each run: keyword news becomes %news%, so
    // Daily News matches.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE status = ? AND title like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // keyword fills placeholder 2, after status at placeholder 1. Swapping the two binds would
    // compare status against text.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The same invalidation rule as the other Flow queries applies: any committed write to
    // historys triggers a new run and a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // The finished list is handed to createFlow, which emits it to the collector.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement cleanup happens here, separate from the per-run cursor cleanup above.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows whose playStatus equals the argument, newest first. It is the playStatus
  // counterpart of liveData1All, which filters on status.
  @Override
  public Flow<List<History>> liveData2All(int playStatus) {
    // playStatus is compared for equality only. Rows with any other value, including other nonzero
    // ones, are left out.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE playStatus = ? ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once. The chosen playStatus stays fixed for the life of this Flow.
    _statement.bindLong(_argIndex, playStatus);
    // No transaction for the read, and only historys is watched: a change to any other table does
    // not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            // The playStatus read back here always equals the argument, since the WHERE clause
            // requires it.
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization, because every re-run of this Flow uses the statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given playStatus in which keyword occurs in appName, title or content,
  // newest first.
  @Override
  public Flow<List<History>> liveData2Search(int playStatus, String keyword) {
    // The parentheses keep the playStatus test in force for all three LIKE branches. Without them,
    // a title or content match of any playStatus would pass.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE playStatus = ? AND (appName like '%'||?||'%' OR title like '%'||?||'%' OR content like '%'||?||'%') ORDER BY postTime DESC";
    // Four placeholders: playStatus, then keyword three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playStatus);
    _argIndex = 2;
    // Positions 2, 3 and 4 all take the same keyword, so the three columns are searched for one
    // string. A null keyword gives empty lists.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The Callable keeps the statement with all four bindings and re-runs it after each write to
    // historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Every row that passed the filter is returned; the list has no limit, so its size
          // follows the table.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when this Callable is finalized, since it is shared by all runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given playStatus whose appName contains keyword, newest first.
  @Override
  public Flow<List<History>> liveData2SearchByApp(int playStatus, String keyword) {
    // LIKE with wildcards on both sides cannot use a plain index on appName, so each run scans the
    // rows that pass the playStatus test.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE playStatus = ? AND appName like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playStatus);
    _argIndex = 2;
    // A null keyword is bound as NULL and leads to an empty result on every emission.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Re-queries after any committed change to historys, including changes to rows outside the
    // current filter.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // The result is complete before the cursor closes, so no row data is read after this
          // point.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once no further run can happen.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given playStatus whose content contains keyword, newest first.
  @Override
  public Flow<List<History>> liveData2SearchByContent(int playStatus, String keyword) {
    // Ordering is by postTime only, so two rows with the same postTime may swap places between
    // emissions.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE playStatus = ? AND content like '%'||?||'%' ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playStatus);
    _argIndex = 2;
    // keyword fills placeholder 2. '%'||NULL||'%' is NULL, so a null keyword matches nothing.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // One Callable serves every re-run; its call() body is the only part that runs again.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // The list returned here is what the Flow emits for this run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound until finalization so later runs can reuse it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given playStatus whose title contains keyword, newest first.
  @Override
  public Flow<List<History>> liveData2SearchByTitle(int playStatus, String keyword) {
    // Only title is tested; a keyword found only in appName or content does not bring a row in.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE playStatus = ? AND title like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playStatus);
    _argIndex = 2;
    // Placeholder 2 takes the keyword, or NULL when it is null, which empties every emission.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The Flow stays tied to historys: inserts, updates and deletes there each cause one more run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Rows are added in cursor order, which is postTime descending as the SQL requires.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only once this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows whose isCleared equals the argument, newest first. It is the isCleared counterpart
  // of liveData1All and liveData2All.
  @Override
  public Flow<List<History>> liveData3All(int isCleared) {
    // isCleared is compared as an integer, so the argument must use the same numbers the insert
    // and update bindings store.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE isCleared = ? ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once for the life of the Flow. Each re-run checks the same isCleared value.
    _statement.bindLong(_argIndex, isCleared);
    // Changes that flip a row's isCleared through update() re-run this query, so the row enters or
    // leaves the emitted list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            // The constructor receives isCleared as read. The WHERE clause guarantees it equals
            // the argument.
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement release is tied to this Callable's finalization, not to collection ending.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given isCleared value in which keyword occurs in appName, title or
  // content, newest first.
  @Override
  public Flow<List<History>> liveData3Search(int isCleared, String keyword) {
    // The parentheses make isCleared a requirement for all three text matches, not just the
    // appName one.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE isCleared = ? AND (appName like '%'||?||'%' OR title like '%'||?||'%' OR content like '%'||?||'%') ORDER BY postTime DESC";
    // Four placeholders: isCleared, then keyword three times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isCleared);
    _argIndex = 2;
    // The same keyword fills positions 2, 3 and 4. A null keyword makes each pattern NULL and
    // every emission empty.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Runs outside a transaction and again after every change to historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // The list may be empty. An empty list is still emitted so collectors can clear what
          // they show.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound across runs and is returned to the pool here.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given isCleared value whose appName contains keyword, newest first.
  @Override
  public Flow<List<History>> liveData3SearchByApp(int isCleared, String keyword) {
    // The wildcard pattern '%'||?||'%' finds the keyword anywhere in appName, not just at its
    // start.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE isCleared = ? AND appName like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isCleared);
    _argIndex = 2;
    // keyword fills placeholder 2. Null gives a NULL pattern and no rows.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Each write to historys triggers a fresh read of the matching rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Each run builds a new list rather than reusing the previous one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization, once the shared statement can no longer be needed.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given isCleared value whose content contains keyword, newest first.
  @Override
  public Flow<List<History>> liveData3SearchByContent(int isCleared, String keyword) {
    // Only content is searched. Case is ignored for ASCII letters, as with every LIKE in this
    // class.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE isCleared = ? AND content like '%'||?||'%' ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isCleared);
    _argIndex = 2;
    // A null keyword is bound as NULL and every emission is empty, unlike an empty string, which
    // matches all non-NULL content.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // One bound statement, reused on every invalidation of historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // The list holds a History for every matching row, in postTime-descending order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returning the statement here keeps the pool from losing it after this Flow is gone.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with the given isCleared value whose title contains keyword, newest first.
  @Override
  public Flow<List<History>> liveData3SearchByTitle(int isCleared, String keyword) {
    // Only the title column is tested against the keyword pattern.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE isCleared = ? AND title like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isCleared);
    _argIndex = 2;
    // keyword fills placeholder 2. A null keyword matches nothing.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Runs outside a transaction and re-runs after each committed change to historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // The emitted list reflects the table as committed when this run read it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released once the Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every row, newest postTime first, and emits again after every change to historys. It has
  // no filter, so each emission holds the whole table.
  @Override
  public Flow<List<History>> liveDataAll() {
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys ORDER BY postTime DESC";
    // Zero placeholders: nothing is bound, but the pooled statement is still held for the life of
    // the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Every insert, update or delete through this class triggers one more full read of the table
    // here.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // For a large table each emission copies every row into a new list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization, as for the filtered Flows.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows of any status in which keyword occurs in appName, title or content, newest first.
  @Override
  public Flow<List<History>> liveDataAllSearch(String keyword) {
    // The parentheses only group the three LIKEs here, since there is no other filter to combine
    // them with.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  (appName like '%'||?||'%' OR title like '%'||?||'%' OR content like '%'||?||'%') ORDER BY postTime DESC";
    // Three placeholders, all taking the keyword.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // keyword is bound at positions 1, 2 and 3. A null keyword turns every pattern into NULL,
    // giving empty lists.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Re-runs after each change to historys, with the same keyword each time.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // A row matching in several columns still appears once.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement with its three bindings is released when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows of any status whose appName contains keyword, newest first.
  @Override
  public Flow<List<History>> liveDataAllSearchByApp(String keyword) {
    // The only condition is the appName pattern; status, playStatus, isCleared and sortOrder are
    // not checked.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  appName like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes keyword, or NULL, which empties the result.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Re-queries after every committed write to historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Returns the full list of matches for this run.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Statement release waits for finalization, since re-runs keep using it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows of any status whose content contains keyword, newest first.
  @Override
  public Flow<List<History>> liveDataAllSearchByContent(String keyword) {
    // Only content is tested. An empty keyword becomes '%%' and matches every row whose content is
    // not NULL.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE content like '%'||?||'%' ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, so no row matches.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The result updates after each change to historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Rows are added in postTime-descending order as returned by the cursor.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is given back when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows of any status whose title contains keyword, newest first.
  @Override
  public Flow<List<History>> liveDataAllSearchByTitle(String keyword) {
    // Only title is matched against the keyword.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  title like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes keyword, or NULL, which matches nothing.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Re-runs after every change to historys, outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // A new list for every run, handed to the Flow for emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization along with its binding.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData of rows with the given status, newest first, using the same filter as
  // liveData1All but delivered as LiveData instead of a Flow.
  @Override
  public LiveData<List<History>> liveDataSearch(int status) {
    // status = ? is the only condition. The extra space after WHERE has no effect on the query.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  status = ? ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once. The LiveData keeps this status for its whole life.
    _statement.bindLong(_argIndex, status);
    // createLiveData runs the Callable when the LiveData becomes active and again after each
    // change to the listed tables, here only historys. false means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"historys"}, false, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        // The query runs on the invalidation tracker's background path, not the caller's thread,
        // so no suspending-transaction check is made here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // The list returned here becomes the LiveData's next value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every refresh of this LiveData and is released only when the
      // Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData of rows with the given status whose appName contains appName, newest first.
  // It applies the same filter as liveDataSearch(int, String).
  @Override
  public LiveData<List<History>> liveDataSearchByRuleStatus(int status, String appName) {
    // The argument is matched as a substring, not as an exact name: appName box also matches
    // Mailbox.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  status = ? AND appName like '%'||?||'%'   ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null appName binds NULL, so every value of this LiveData is an empty list.
    if (appName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appName);
    }
    // Refreshes after each change to historys while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"historys"}, false, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Delivered as the next LiveData value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released once this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows whose sortOrder is exactly 1, newest postTime first.
  @Override
  public Flow<List<History>> liveStarAll() {
    // The 1 is written into the SQL text, so this query has no placeholders. Rows with sortOrder 2
    // or more are not included.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE sortOrder = 1 ORDER BY postTime DESC";
    // Zero arguments: nothing to bind, and the statement is held until finalization.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs after every change to historys, so a row whose sortOrder is set to 1 or away from 1
    // by update() enters or leaves the list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Each list holds only rows that had sortOrder 1 when the query ran.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with sortOrder 1 in which keyword occurs in appName, title or content, newest
  // first.
  @Override
  public Flow<List<History>> liveStarSearch(String keyword) {
    // The parentheses keep sortOrder = 1 in force for all three text matches.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE sortOrder = 1 AND (appName like '%'||?||'%' OR title like '%'||?||'%' OR content like '%'||?||'%') ORDER BY postTime DESC";
    // Three placeholders, all for the keyword, since the sortOrder value is written into the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // keyword fills positions 1, 2 and 3. A null keyword gives empty lists.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Re-queries after each write to historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // A row matching in more than one column appears once.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is released at finalization.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with sortOrder 1 whose appName contains keyword, newest first.
  @Override
  public Flow<List<History>> liveStarSearchByApp(String keyword) {
    // Only appName is searched, within the rows whose sortOrder is 1.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE sortOrder = 1 AND appName like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes keyword, or NULL, which matches nothing.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Refreshes after every change to historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // The completed list for this run, handed to the Flow.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returned to the pool when the Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with sortOrder 1 whose content contains keyword, newest first.
  @Override
  public Flow<List<History>> liveStarSearchByContent(String keyword) {
    // Only content is searched, within the rows whose sortOrder is 1.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE sortOrder = 1 AND content like '%'||?||'%' ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null keyword binds NULL, so no rows come back.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Re-runs after every committed change to historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Each emission is a new list built from this run's cursor.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits rows with sortOrder 1 whose title contains keyword, newest first.
  @Override
  public Flow<List<History>> liveStarSearchByTitle(String keyword) {
    // Only title is searched, within the rows whose sortOrder is 1.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE sortOrder = 1 AND title like '%'||?||'%'  ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes keyword, or NULL, which empties the result.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Refreshes after each write to historys.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"historys"}, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Returned as this run's emission.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released at finalization.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns rows that either have sortOrder 1, however old, or were posted after time with a
  // status other than 2 and a sortOrder of 0 or more. Rows with sortOrder 1 come first, then the
  // rest, each group by id descending.
  @Override
  public List<History> todayAll(long time) {
    // Example with time = 1000: A (sortOrder 1, postTime 10) is kept regardless of age; B
    // (sortOrder 0, postTime 1500, status 0) is kept; C (same but status 2) is dropped; D
    // (sortOrder -1, postTime 1500) is dropped. With B's id above A's, the order is still A, then
    // B, because sortOrder is sorted first.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE sortOrder = 1 or  (postTime > ? and status != 2 and sortOrder >= 0)  ORDER BY sortOrder DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // time is compared with postTime as a raw integer, so it has to be in the same unit as stored
    // postTimes. The comparison is strict, so a row posted exactly at time is excluded.
    _statement.bindLong(_argIndex, time);
    // Blocking call: it runs on the caller's thread and is refused inside a suspending Room
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
      final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
      final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
      // The list is pre-sized to the number of matching rows.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      // The loop keeps the SQL order, sortOrder descending then id descending, not postTime order.
      while(_cursor.moveToNext()) {
        final History _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpIntentPkg;
        _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
        final long _tmpPostTime;
        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpPlayStatus;
        _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmpIsCleared;
        _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
        final int _tmpVibrationMode;
        _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
        _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned after the cursor closes, even if mapping failed.
      _statement.release();
    }
  }

  // Returns rows that either have sortOrder 1, however old, or were posted after time with
  // playStatus 1 and a sortOrder of 0 or more. The order is sortOrder descending, then id
  // descending.
  @Override
  public List<History> todayPlayed(long time) {
    // Example with time = 1000: a row with sortOrder 0, postTime 1200 and playStatus 1 is kept;
    // the same row with playStatus 0 is dropped; any row with sortOrder 1 is kept whatever its
    // playStatus or postTime.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  sortOrder =1 or  (postTime > ? and playStatus = 1 and sortOrder >= 0) ORDER BY sortOrder DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Strict comparison: postTime must be greater than time. A row posted exactly at time only
    // qualifies through sortOrder 1.
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
      final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
      final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
      final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
      // Rows come back in the SQL order and are listed in that order.
      final List<History> _result = new ArrayList<History>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final History _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAppName;
        _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        final String _tmpPkgName;
        _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
        final String _tmpIntentPkg;
        _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
        final long _tmpPostTime;
        _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpPlayStatus;
        _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
        final int _tmpIsCleared;
        _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
        final int _tmpVibrationMode;
        _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
        _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released last, after the cursor is closed.
      _statement.release();
    }
  }

  // Rewrites the row of each given History, matched by id, inside one transaction. Objects whose
  // id matches no row, or is null, change nothing and raise no error.
  @Override
  public void update(final History... historys) {
    // Blocking call: it is refused inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per element, in array order. The count of changed rows
      // it returns is not passed to the caller.
      __updateAdapterOfHistory.handleMultiple(historys);
      // Reached only if every update succeeded. An UPDATE OR ABORT error skips it, and
      // endTransaction then rolls back the whole call.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path: a commit if success was marked, a rollback otherwise.
      __db.endTransaction();
    }
  }

  // Returns a LiveData of rows of any status whose appName contains query, newest first.
  @Override
  public LiveData<List<History>> liveDataSearch(String query) {
    // The only condition is the appName substring test; there is no status filter in this
    // overload.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  appName like '%'||?||'%' ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL, so every value of this LiveData is an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Refreshes after each change to historys while the LiveData is active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"historys"}, false, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Becomes the LiveData's next value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData of rows whose status equals filter and whose appName contains query, newest
  // first. The condition is the same as in liveDataSearchByRuleStatus.
  @Override
  public LiveData<List<History>> liveDataSearch(int filter, String query) {
    // filter is compared with the status column, not with playStatus or isCleared.
    final String _sql = "SELECT `historys`.`id` AS `id`, `historys`.`title` AS `title`, `historys`.`content` AS `content`, `historys`.`appName` AS `appName`, `historys`.`pkgName` AS `pkgName`, `historys`.`intentPkg` AS `intentPkg`, `historys`.`postTime` AS `postTime`, `historys`.`status` AS `status`, `historys`.`sortOrder` AS `sortOrder`, `historys`.`playStatus` AS `playStatus`, `historys`.`isCleared` AS `isCleared`, `historys`.`vibrationMode` AS `vibrationMode` FROM historys WHERE  status = ? AND appName like '%'||?||'%' ORDER BY postTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // filter fills placeholder 1 and query placeholder 2, the same order as the parameters.
    _statement.bindLong(_argIndex, filter);
    _argIndex = 2;
    // A null query binds NULL, so no rows match whatever filter is.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Re-runs after every change to historys while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"historys"}, false, new Callable<List<History>>() {
      @Override
      public List<History> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgName");
          final int _cursorIndexOfIntentPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "intentPkg");
          final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPlayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "playStatus");
          final int _cursorIndexOfIsCleared = CursorUtil.getColumnIndexOrThrow(_cursor, "isCleared");
          final int _cursorIndexOfVibrationMode = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrationMode");
          final List<History> _result = new ArrayList<History>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final History _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpAppName;
            _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            final String _tmpPkgName;
            _tmpPkgName = _cursor.getString(_cursorIndexOfPkgName);
            final String _tmpIntentPkg;
            _tmpIntentPkg = _cursor.getString(_cursorIndexOfIntentPkg);
            final long _tmpPostTime;
            _tmpPostTime = _cursor.getLong(_cursorIndexOfPostTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpPlayStatus;
            _tmpPlayStatus = _cursor.getInt(_cursorIndexOfPlayStatus);
            final int _tmpIsCleared;
            _tmpIsCleared = _cursor.getInt(_cursorIndexOfIsCleared);
            final int _tmpVibrationMode;
            _tmpVibrationMode = _cursor.getInt(_cursorIndexOfVibrationMode);
            _item = new History(_tmpId,_tmpTitle,_tmpContent,_tmpAppName,_tmpPkgName,_tmpIntentPkg,_tmpPostTime,_tmpStatus,_tmpSortOrder,_tmpPlayStatus,_tmpIsCleared,_tmpVibrationMode);
            _result.add(_item);
          }
          // Delivered as the next LiveData value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
