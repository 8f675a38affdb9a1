/*
 * Implements the scenes DAO on top of Room, reading and writing rows of the `scenes` table as
 * `Scenes` objects. The constructor builds three statement adapters, for insert-or-replace, delete
 * by id and update by id. The write methods run those adapters inside a single transaction. The
 * read methods bind their arguments to a pooled `RoomSQLiteQuery` and run it through
 * `DBUtil.query`, then rebuild each row by column name into the twelve-argument `Scenes`
 * constructor. All methods share the database handle and one `Scenes.Converters` instance, which
 * turns the three list columns into stored strings and back. The two LiveData queries do not run
 * at call time; Room's invalidation tracker re-runs them whenever the `scenes` table changes while
 * they are observed.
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

import com.almefen.broadcastassistant.data.entities.Scenes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each public method maps onto one query or entity operation of `ScenesDao`; every binder and
 * mapper below must keep the same twelve-column order the SQL strings list.
 */
@SuppressWarnings("unchecked")
public final class ScenesDao_Impl implements ScenesDao {
  /**
   * The database handle through which every transaction, cursor query and invalidation-tracker
   * registration in this class is made.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert call; its statement uses INSERT OR
   * REPLACE, so a row that collides on a unique key is removed and the new values written instead
   * of the insert failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfScenes;

  /**
   * Deletes by primary key only; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScenes;

  /**
   * Rewrites all twelve columns of the row whose id matches; OR ABORT means a constraint conflict
   * aborts the statement and raises an error instead of replacing data.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfScenes;

  /**
   * One converter instance shared by all binders and row mappers; `fromArrayList` turns a list
   * field into the string stored in its column, and `fromString` turns that stored string back
   * into a list when reading.
   */
  private final Scenes.Converters __converters = new Scenes.Converters();

  public ScenesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter captures `__converters` from the enclosing instance, which is why the
    // field is initialized at its declaration, before this constructor body runs.
    this.__insertionAdapterOfScenes = new EntityInsertionAdapter<Scenes>(__db) {
      public String createQuery() {
        // Placeholder positions 1 to 12 follow this column list, and `bind` below must fill them
        // in exactly this order or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `scenes` (`id`,`name`,`serviceSwitch`,`isAllowLocalDevice`,`appPkgs`,`volume`,`streamType`,`callPlay`,`ttsEngine`,`enableRules`,`disableRules`,`powerBatterPlay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Reference-typed fields (id, name, ttsEngine and the three converted lists) are checked for
      // null and bound as SQL NULL. The int fields are bound directly, widened to long.
      public void bind(SupportSQLiteStatement stmt, Scenes value) {
        // The id is a boxed `Long`; testing for null before `bindLong` avoids an unboxing
        // NullPointerException for an entity that has not been given an id yet.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }

        // `bindLong` takes a long, so int values widen without loss; for example a volume of 7 is
        // stored as 7.
        stmt.bindLong(3, value.getServiceSwitch());

        stmt.bindLong(4, value.isAllowLocalDevice());

        // The list is first turned into a string by the converter; if the converter yields null,
        // the column gets SQL NULL rather than a string.
        final String _tmp;
        _tmp = __converters.fromArrayList(value.getAppPkgs());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }

        stmt.bindLong(6, value.getVolume());

        stmt.bindLong(7, value.getStreamType());

        stmt.bindLong(8, value.getCallPlay());

        // ttsEngine is a plain string column, so it is bound directly unless it is null.
        if (value.getTtsEngine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTtsEngine());
        }

        final String _tmp_1;
        // enableRules and disableRules go through the same converter as appPkgs, so all three list
        // columns share one stored format.
        _tmp_1 = __converters.fromArrayList(value.getEnableRules());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = __converters.fromArrayList(value.getDisableRules());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }

        // Position 12 closes the column list; adding a column to `scenes` means extending the SQL
        // above and adding a bind here at the matching index.
        stmt.bindLong(12, value.getPowerBatterPlay());
      }
    };
    // The delete statement has a single placeholder, the entity's id.
    this.__deletionAdapterOfScenes = new EntityDeletionOrUpdateAdapter<Scenes>(__db) {
      public String createQuery() {
        return "DELETE FROM `scenes` WHERE `id` = ?";
      }

      // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an entity without
      // an id removes no row.
      public void bind(SupportSQLiteStatement stmt, Scenes value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The update statement binds thirteen values: the twelve SET columns, then the id again for
    // the WHERE clause.
    this.__updateAdapterOfScenes = new EntityDeletionOrUpdateAdapter<Scenes>(__db) {
      public String createQuery() {
        return "UPDATE OR ABORT `scenes` SET `id` = ?,`name` = ?,`serviceSwitch` = ?,`isAllowLocalDevice` = ?,`appPkgs` = ?,`volume` = ?,`streamType` = ?,`callPlay` = ?,`ttsEngine` = ?,`enableRules` = ?,`disableRules` = ?,`powerBatterPlay` = ? WHERE `id` = ?";
      }

      // Positions 1 to 12 mirror the insertion binder, so the two must change together when a
      // column is added or reordered.
      public void bind(SupportSQLiteStatement stmt, Scenes value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }

        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }

        stmt.bindLong(3, value.getServiceSwitch());

        stmt.bindLong(4, value.isAllowLocalDevice());

        final String _tmp;
        // The converter call is repeated here rather than shared with the insertion binder; both
        // must give the same string for the same list.
        _tmp = __converters.fromArrayList(value.getAppPkgs());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }

        stmt.bindLong(6, value.getVolume());

        stmt.bindLong(7, value.getStreamType());

        stmt.bindLong(8, value.getCallPlay());

        if (value.getTtsEngine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTtsEngine());
        }

        final String _tmp_1;
        _tmp_1 = __converters.fromArrayList(value.getEnableRules());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }

        final String _tmp_2;
        _tmp_2 = __converters.fromArrayList(value.getDisableRules());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }

        stmt.bindLong(12, value.getPowerBatterPlay());

        // Position 13 is the WHERE key. It reuses the same id bound to SET, so this update can
        // never move a row to a new id, and a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
  }

  /**
   * Runs every insert in one transaction. If any insert throws, `setTransactionSuccessful` is
   * skipped and `endTransaction` rolls all of them back. The returned list holds one row id per
   * argument in argument order; for example, inserting two new scenes into a table whose highest
   * id is 4 would return [5, 6].
   */
  public List<Long> insert(Scenes... scenes) {
    // Room raises an error here if the call is made from inside a coroutine-based transaction,
    // where a blocking transaction on this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfScenes.insertAndReturnIdsList(scenes);
      // Marks the transaction for commit; without this, the `endTransaction` in the finally block
      // would roll the inserts back even though they succeeded.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each entity is deleted by its id with one execution of the shared statement, all inside one
   * transaction, so a failure partway leaves every row in place. Entities whose id matches no row
   * are simply skipped.
   */
  public void delete(Scenes... scenes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfScenes.handleMultiple(scenes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each entity by id in one transaction, all or none. An entity whose id is not in the
   * table changes nothing and raises no error.
   */
  public void update(Scenes... scenes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfScenes.handleMultiple(scenes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the scene with the given id, or null when no row matches. The cursor and the pooled
   * statement are both freed in the finally block, even if mapping a row throws.
   */
  public Scenes findById(long id) {
    final String _sql = "SELECT `scenes`.`id` AS `id`, `scenes`.`name` AS `name`, `scenes`.`serviceSwitch` AS `serviceSwitch`, `scenes`.`isAllowLocalDevice` AS `isAllowLocalDevice`, `scenes`.`appPkgs` AS `appPkgs`, `scenes`.`volume` AS `volume`, `scenes`.`streamType` AS `streamType`, `scenes`.`callPlay` AS `callPlay`, `scenes`.`ttsEngine` AS `ttsEngine`, `scenes`.`enableRules` AS `enableRules`, `scenes`.`disableRules` AS `disableRules`, `scenes`.`powerBatterPlay` AS `powerBatterPlay` FROM scenes WHERE id = ?";
    // `acquire` takes a statement from Room's pool sized for one argument; it must be handed back
    // with `release` once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor without copying it, and the null argument means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before reading, so the mapping does not depend on
      // column order; a missing column throws here instead of producing a half-filled object.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceSwitch");
      final int _cursorIndexOfIsAllowLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowLocalDevice");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfCallPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "callPlay");
      final int _cursorIndexOfTtsEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsEngine");
      final int _cursorIndexOfEnableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRules");
      final int _cursorIndexOfDisableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "disableRules");
      final int _cursorIndexOfPowerBatterPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBatterPlay");
      final Scenes _result;
      // Only the first row is read; an empty result falls through to null.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        // The id is the only column read with an explicit null check, because it fills a boxed
        // `Long` that may itself be null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpServiceSwitch;
        _tmpServiceSwitch = _cursor.getInt(_cursorIndexOfServiceSwitch);
        final int _tmpIsAllowLocalDevice;
        _tmpIsAllowLocalDevice = _cursor.getInt(_cursorIndexOfIsAllowLocalDevice);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        // The stored string is turned back into a list by the same converter that wrote it.
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        final int _tmpStreamType;
        _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
        final int _tmpCallPlay;
        _tmpCallPlay = _cursor.getInt(_cursorIndexOfCallPlay);
        final String _tmpTtsEngine;
        _tmpTtsEngine = _cursor.getString(_cursorIndexOfTtsEngine);
        final List<String> _tmpEnableRules;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEnableRules);
        _tmpEnableRules = __converters.fromString(_tmp_1);
        final List<String> _tmpDisableRules;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDisableRules);
        _tmpDisableRules = __converters.fromString(_tmp_2);
        final int _tmpPowerBatterPlay;
        _tmpPowerBatterPlay = _cursor.getInt(_cursorIndexOfPowerBatterPlay);
        // Constructor arguments are positional, so their order must match the `Scenes`
        // constructor, not the SQL column order.
        _result = new Scenes(_tmpId,_tmpName,_tmpServiceSwitch,_tmpIsAllowLocalDevice,_tmpAppPkgs,_tmpVolume,_tmpStreamType,_tmpCallPlay,_tmpTtsEngine,_tmpEnableRules,_tmpDisableRules,_tmpPowerBatterPlay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is not
      // handed back while a cursor over it is still open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a scene up by exact name. A null name binds NULL, which `name = ?` never matches, so
   * null is returned. If several rows share the name, only the first one the database yields is
   * returned, and with no ORDER BY which one that is is not fixed.
   */
  public Scenes findByName(String scenesName) {
    final String _sql = "SELECT `scenes`.`id` AS `id`, `scenes`.`name` AS `name`, `scenes`.`serviceSwitch` AS `serviceSwitch`, `scenes`.`isAllowLocalDevice` AS `isAllowLocalDevice`, `scenes`.`appPkgs` AS `appPkgs`, `scenes`.`volume` AS `volume`, `scenes`.`streamType` AS `streamType`, `scenes`.`callPlay` AS `callPlay`, `scenes`.`ttsEngine` AS `ttsEngine`, `scenes`.`enableRules` AS `enableRules`, `scenes`.`disableRules` AS `disableRules`, `scenes`.`powerBatterPlay` AS `powerBatterPlay` FROM scenes WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (scenesName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, scenesName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceSwitch");
      final int _cursorIndexOfIsAllowLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowLocalDevice");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfCallPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "callPlay");
      final int _cursorIndexOfTtsEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsEngine");
      final int _cursorIndexOfEnableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRules");
      final int _cursorIndexOfDisableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "disableRules");
      final int _cursorIndexOfPowerBatterPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBatterPlay");
      final Scenes _result;
      // Same single-row mapping as `findById`; any rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpServiceSwitch;
        _tmpServiceSwitch = _cursor.getInt(_cursorIndexOfServiceSwitch);
        final int _tmpIsAllowLocalDevice;
        _tmpIsAllowLocalDevice = _cursor.getInt(_cursorIndexOfIsAllowLocalDevice);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        final int _tmpStreamType;
        _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
        final int _tmpCallPlay;
        _tmpCallPlay = _cursor.getInt(_cursorIndexOfCallPlay);
        final String _tmpTtsEngine;
        _tmpTtsEngine = _cursor.getString(_cursorIndexOfTtsEngine);
        final List<String> _tmpEnableRules;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEnableRules);
        _tmpEnableRules = __converters.fromString(_tmp_1);
        final List<String> _tmpDisableRules;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDisableRules);
        _tmpDisableRules = __converters.fromString(_tmp_2);
        final int _tmpPowerBatterPlay;
        _tmpPowerBatterPlay = _cursor.getInt(_cursorIndexOfPowerBatterPlay);
        _result = new Scenes(_tmpId,_tmpName,_tmpServiceSwitch,_tmpIsAllowLocalDevice,_tmpAppPkgs,_tmpVolume,_tmpStreamType,_tmpCallPlay,_tmpTtsEngine,_tmpEnableRules,_tmpDisableRules,_tmpPowerBatterPlay);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row as a new list. An empty table gives an empty list, never null, and with no
   * ORDER BY the row order is whatever the database returns.
   */
  public List<Scenes> getAllScenes() {
    final String _sql = "SELECT `scenes`.`id` AS `id`, `scenes`.`name` AS `name`, `scenes`.`serviceSwitch` AS `serviceSwitch`, `scenes`.`isAllowLocalDevice` AS `isAllowLocalDevice`, `scenes`.`appPkgs` AS `appPkgs`, `scenes`.`volume` AS `volume`, `scenes`.`streamType` AS `streamType`, `scenes`.`callPlay` AS `callPlay`, `scenes`.`ttsEngine` AS `ttsEngine`, `scenes`.`enableRules` AS `enableRules`, `scenes`.`disableRules` AS `disableRules`, `scenes`.`powerBatterPlay` AS `powerBatterPlay` FROM scenes ";
    // No arguments are bound, so the statement is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceSwitch");
      final int _cursorIndexOfIsAllowLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowLocalDevice");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfCallPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "callPlay");
      final int _cursorIndexOfTtsEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsEngine");
      final int _cursorIndexOfEnableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRules");
      final int _cursorIndexOfDisableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "disableRules");
      final int _cursorIndexOfPowerBatterPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBatterPlay");
      // The list is presized to the cursor's row count so adding each mapped row does not grow it.
      final List<Scenes> _result = new ArrayList<Scenes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Scenes _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpServiceSwitch;
        _tmpServiceSwitch = _cursor.getInt(_cursorIndexOfServiceSwitch);
        final int _tmpIsAllowLocalDevice;
        _tmpIsAllowLocalDevice = _cursor.getInt(_cursorIndexOfIsAllowLocalDevice);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        final int _tmpStreamType;
        _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
        final int _tmpCallPlay;
        _tmpCallPlay = _cursor.getInt(_cursorIndexOfCallPlay);
        final String _tmpTtsEngine;
        _tmpTtsEngine = _cursor.getString(_cursorIndexOfTtsEngine);
        final List<String> _tmpEnableRules;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEnableRules);
        _tmpEnableRules = __converters.fromString(_tmp_1);
        final List<String> _tmpDisableRules;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDisableRules);
        _tmpDisableRules = __converters.fromString(_tmp_2);
        final int _tmpPowerBatterPlay;
        _tmpPowerBatterPlay = _cursor.getInt(_cursorIndexOfPowerBatterPlay);
        _item = new Scenes(_tmpId,_tmpName,_tmpServiceSwitch,_tmpIsAllowLocalDevice,_tmpAppPkgs,_tmpVolume,_tmpStreamType,_tmpCallPlay,_tmpTtsEngine,_tmpEnableRules,_tmpDisableRules,_tmpPowerBatterPlay);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds the IN list at call time, with one placeholder per requested id. For ids {3, 7} the SQL
   * becomes `SELECT * FROM scenes WHERE id in (?,?)`. Ids that match no row simply do not appear,
   * a duplicated id still yields its row once, and the result order is not tied to the order of
   * `ids`.
   */
  public List<Scenes> findByIds(long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    // `*` is used instead of the listed columns; the by-name index lookups below keep the mapping
    // correct whatever order the table's columns are in.
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM scenes WHERE id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The number of argument slots equals the number of ids, since the query has no other
    // parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at slot 1 and advances per id; for {3, 7}, slot 1 gets 3 and slot 2 gets 7.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfServiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceSwitch");
      final int _cursorIndexOfIsAllowLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowLocalDevice");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfCallPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "callPlay");
      final int _cursorIndexOfTtsEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsEngine");
      final int _cursorIndexOfEnableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRules");
      final int _cursorIndexOfDisableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "disableRules");
      final int _cursorIndexOfPowerBatterPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBatterPlay");
      final List<Scenes> _result = new ArrayList<Scenes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Named `_item_1` because `_item` is already the loop variable over `ids` in this method.
        final Scenes _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpServiceSwitch;
        _tmpServiceSwitch = _cursor.getInt(_cursorIndexOfServiceSwitch);
        final int _tmpIsAllowLocalDevice;
        _tmpIsAllowLocalDevice = _cursor.getInt(_cursorIndexOfIsAllowLocalDevice);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpVolume;
        _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
        final int _tmpStreamType;
        _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
        final int _tmpCallPlay;
        _tmpCallPlay = _cursor.getInt(_cursorIndexOfCallPlay);
        final String _tmpTtsEngine;
        _tmpTtsEngine = _cursor.getString(_cursorIndexOfTtsEngine);
        final List<String> _tmpEnableRules;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfEnableRules);
        _tmpEnableRules = __converters.fromString(_tmp_1);
        final List<String> _tmpDisableRules;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDisableRules);
        _tmpDisableRules = __converters.fromString(_tmp_2);
        final int _tmpPowerBatterPlay;
        _tmpPowerBatterPlay = _cursor.getInt(_cursorIndexOfPowerBatterPlay);
        _item_1 = new Scenes(_tmpId,_tmpName,_tmpServiceSwitch,_tmpIsAllowLocalDevice,_tmpAppPkgs,_tmpVolume,_tmpStreamType,_tmpCallPlay,_tmpTtsEngine,_tmpEnableRules,_tmpDisableRules,_tmpPowerBatterPlay);
        // Each row is mapped exactly as in `getAllScenes`, so the two mappers must be changed
        // together with the entity.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in `scenes`. An aggregate COUNT query always yields one row; the 0
   * fallback covers a cursor with no row.
   */
  public int getCount() {
    final String _sql = "select count(*) from scenes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The aggregate column has no alias, so it is read by position 0 instead of by name.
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

  /**
   * Returns a LiveData of the scenes whose name matches `keyword` with SQL LIKE. The caller
   * supplies any wildcards; for example "%news%" matches every name containing "news", while
   * "news" with no wildcard matches only that whole name, ignoring ASCII case.
   */
  public LiveData<List<Scenes>> liveDataSearch(String keyword) {
    final String _sql = "SELECT `scenes`.`id` AS `id`, `scenes`.`name` AS `name`, `scenes`.`serviceSwitch` AS `serviceSwitch`, `scenes`.`isAllowLocalDevice` AS `isAllowLocalDevice`, `scenes`.`appPkgs` AS `appPkgs`, `scenes`.`volume` AS `volume`, `scenes`.`streamType` AS `streamType`, `scenes`.`callPlay` AS `callPlay`, `scenes`.`ttsEngine` AS `ttsEngine`, `scenes`.`enableRules` AS `enableRules`, `scenes`.`disableRules` AS `disableRules`, `scenes`.`powerBatterPlay` AS `powerBatterPlay` FROM scenes where name like ?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The keyword is bound once here, at call time; each later re-run of the query reuses this
    // same bound value.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Room runs the callable when the LiveData becomes active and re-runs it whenever the `scenes`
    // table is invalidated. The false flag means the query is not wrapped in a transaction. The
    // blocking-call check is absent here because the query runs later, on Room's executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"scenes"}, false, new Callable<List<Scenes>>() {
      // The statement is reused for every re-run, so it cannot be released after a single `call`.
      // It is handed back to the pool only when this callable is garbage-collected.
      protected void finalize() {
        _statement.release();
      }

      // Called once per refresh; each call opens and closes its own cursor but keeps the shared
      // statement.
      public List<Scenes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfServiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceSwitch");
          final int _cursorIndexOfIsAllowLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowLocalDevice");
          final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfCallPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "callPlay");
          final int _cursorIndexOfTtsEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsEngine");
          final int _cursorIndexOfEnableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRules");
          final int _cursorIndexOfDisableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "disableRules");
          final int _cursorIndexOfPowerBatterPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBatterPlay");
          // A fresh list is built on every run, so each value the LiveData sends is a separate
          // list.
          final List<Scenes> _result = new ArrayList<Scenes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scenes _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpServiceSwitch;
            _tmpServiceSwitch = _cursor.getInt(_cursorIndexOfServiceSwitch);
            final int _tmpIsAllowLocalDevice;
            _tmpIsAllowLocalDevice = _cursor.getInt(_cursorIndexOfIsAllowLocalDevice);
            final List<String> _tmpAppPkgs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
            _tmpAppPkgs = __converters.fromString(_tmp);
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final int _tmpStreamType;
            _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
            final int _tmpCallPlay;
            _tmpCallPlay = _cursor.getInt(_cursorIndexOfCallPlay);
            final String _tmpTtsEngine;
            _tmpTtsEngine = _cursor.getString(_cursorIndexOfTtsEngine);
            final List<String> _tmpEnableRules;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEnableRules);
            _tmpEnableRules = __converters.fromString(_tmp_1);
            final List<String> _tmpDisableRules;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDisableRules);
            _tmpDisableRules = __converters.fromString(_tmp_2);
            final int _tmpPowerBatterPlay;
            _tmpPowerBatterPlay = _cursor.getInt(_cursorIndexOfPowerBatterPlay);
            _item = new Scenes(_tmpId,_tmpName,_tmpServiceSwitch,_tmpIsAllowLocalDevice,_tmpAppPkgs,_tmpVolume,_tmpStreamType,_tmpCallPlay,_tmpTtsEngine,_tmpEnableRules,_tmpDisableRules,_tmpPowerBatterPlay);
            _result.add(_item);
          }
          // Room delivers this list to observers as the LiveData's new value.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns a LiveData of every scene that refreshes whenever the `scenes` table changes, using
   * the same re-run rules as `liveDataSearch` but with no argument to bind.
   */
  public LiveData<List<Scenes>> liveAllScenes() {
    final String _sql = "SELECT `scenes`.`id` AS `id`, `scenes`.`name` AS `name`, `scenes`.`serviceSwitch` AS `serviceSwitch`, `scenes`.`isAllowLocalDevice` AS `isAllowLocalDevice`, `scenes`.`appPkgs` AS `appPkgs`, `scenes`.`volume` AS `volume`, `scenes`.`streamType` AS `streamType`, `scenes`.`callPlay` AS `callPlay`, `scenes`.`ttsEngine` AS `ttsEngine`, `scenes`.`enableRules` AS `enableRules`, `scenes`.`disableRules` AS `disableRules`, `scenes`.`powerBatterPlay` AS `powerBatterPlay` FROM scenes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the `scenes` table is watched, so changes to other tables do not trigger a refresh of
    // this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"scenes"}, false, new Callable<List<Scenes>>() {
      // As in `liveDataSearch`, the shared statement is released only when the callable is
      // garbage-collected, since every refresh runs it again.
      protected void finalize() {
        _statement.release();
      }

      // Each refresh queries again and maps every row into a new `Scenes`; an empty table gives an
      // empty list.
      public List<Scenes> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfServiceSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceSwitch");
          final int _cursorIndexOfIsAllowLocalDevice = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllowLocalDevice");
          final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
          final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfCallPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "callPlay");
          final int _cursorIndexOfTtsEngine = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsEngine");
          final int _cursorIndexOfEnableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "enableRules");
          final int _cursorIndexOfDisableRules = CursorUtil.getColumnIndexOrThrow(_cursor, "disableRules");
          final int _cursorIndexOfPowerBatterPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "powerBatterPlay");
          // Presized to the row count of this particular run, which changes as scenes are added or
          // removed.
          final List<Scenes> _result = new ArrayList<Scenes>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scenes _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpServiceSwitch;
            _tmpServiceSwitch = _cursor.getInt(_cursorIndexOfServiceSwitch);
            final int _tmpIsAllowLocalDevice;
            _tmpIsAllowLocalDevice = _cursor.getInt(_cursorIndexOfIsAllowLocalDevice);
            final List<String> _tmpAppPkgs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
            _tmpAppPkgs = __converters.fromString(_tmp);
            final int _tmpVolume;
            _tmpVolume = _cursor.getInt(_cursorIndexOfVolume);
            final int _tmpStreamType;
            _tmpStreamType = _cursor.getInt(_cursorIndexOfStreamType);
            final int _tmpCallPlay;
            _tmpCallPlay = _cursor.getInt(_cursorIndexOfCallPlay);
            final String _tmpTtsEngine;
            _tmpTtsEngine = _cursor.getString(_cursorIndexOfTtsEngine);
            final List<String> _tmpEnableRules;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfEnableRules);
            _tmpEnableRules = __converters.fromString(_tmp_1);
            final List<String> _tmpDisableRules;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfDisableRules);
            _tmpDisableRules = __converters.fromString(_tmp_2);
            final int _tmpPowerBatterPlay;
            _tmpPowerBatterPlay = _cursor.getInt(_cursorIndexOfPowerBatterPlay);
            _item = new Scenes(_tmpId,_tmpName,_tmpServiceSwitch,_tmpIsAllowLocalDevice,_tmpAppPkgs,_tmpVolume,_tmpStreamType,_tmpCallPlay,_tmpTtsEngine,_tmpEnableRules,_tmpDisableRules,_tmpPowerBatterPlay);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired for the next refresh.
          _cursor.close();
        }
      }
    });
  }
}
