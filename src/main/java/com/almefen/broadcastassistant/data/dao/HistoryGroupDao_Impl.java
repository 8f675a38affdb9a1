package com.almefen.broadcastassistant.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.almefen.broadcastassistant.data.entities.HistoryGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryGroupDao_Impl implements HistoryGroupDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<HistoryGroup> __insertionAdapterOfHistoryGroup;
  private final EntityDeletionOrUpdateAdapter<HistoryGroup> __deletionAdapterOfHistoryGroup;
  private final EntityDeletionOrUpdateAdapter<HistoryGroup> __updateAdapterOfHistoryGroup;

  private final HistoryGroup.Converters __converters = new HistoryGroup.Converters();

  public HistoryGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryGroup = new EntityInsertionAdapter<HistoryGroup>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `history_group` (`id`,`name`,`type`,`pkgs`,`rules`,`sortOrder`,`isEnabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryGroup value) {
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
        stmt.bindLong(3, value.getType());
        final String _tmp_4;
        _tmp_4 = __converters.fromArrayList(value.getPkgs());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __converters.fromArrayList(value.getRules());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_5);
        }
        stmt.bindLong(6, value.getSortOrder());
        final int _tmp_7;
        _tmp_7 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
      }
    };
    this.__deletionAdapterOfHistoryGroup = new EntityDeletionOrUpdateAdapter<HistoryGroup>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `history_group` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryGroup value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfHistoryGroup = new EntityDeletionOrUpdateAdapter<HistoryGroup>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `history_group` SET `id` = ?,`name` = ?,`type` = ?,`pkgs` = ?,`rules` = ?,`sortOrder` = ?,`isEnabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryGroup value) {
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
        stmt.bindLong(3, value.getType());
        final String _tmp_4;
        _tmp_4 = __converters.fromArrayList(value.getPkgs());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __converters.fromArrayList(value.getRules());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_5);
        }
        stmt.bindLong(6, value.getSortOrder());
        final int _tmp_7;
        _tmp_7 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  @Override
  public HistoryGroup findById(long id) {
    final String _sql = "SELECT * FROM history_group WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final HistoryGroup _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter(_cursor);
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
    final String _sql = "select count(*) from history_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public List<HistoryGroup> getAll() {
    final String _sql = "SELECT * FROM history_group ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HistoryGroup> _result = new ArrayList<HistoryGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HistoryGroup>> liveDataAll() {
    final String _sql = "SELECT * FROM history_group ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"history_group"}, false, new Callable<List<HistoryGroup>>() {
      @Override
      public List<HistoryGroup> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<HistoryGroup> _result = new ArrayList<HistoryGroup>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<HistoryGroup> getAllEnabled() {
    final String _sql = "SELECT * FROM history_group WHERE isEnabled=1 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<HistoryGroup> _result = new ArrayList<HistoryGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insert(HistoryGroup... group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfHistoryGroup.insertAndReturnIdsList(group);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(HistoryGroup... group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHistoryGroup.handleMultiple(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(HistoryGroup... group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryGroup.handleMultiple(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private HistoryGroup __entityCursorConverter(Cursor _cursor) {
    final Long _tmpId;
    if (_cursor.isNull(_cursor.getColumnIndexOrThrow("id"))) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursor.getColumnIndexOrThrow("id"));
    }
    final String _tmpName;
    _tmpName = _cursor.getString(_cursor.getColumnIndexOrThrow("name"));
    final int _tmpType;
    _tmpType = _cursor.getInt(_cursor.getColumnIndexOrThrow("type"));
    final List<String> _tmpPkgs;
    _tmpPkgs = __converters.fromString(_cursor.getString(_cursor.getColumnIndexOrThrow("pkgs")));
    final List<String> _tmpRules;
    _tmpRules = __converters.fromString(_cursor.getString(_cursor.getColumnIndexOrThrow("rules")));
    final int _tmpSortOrder;
    _tmpSortOrder = _cursor.getInt(_cursor.getColumnIndexOrThrow("sortOrder"));
    final boolean _tmpIsEnabled;
    _tmpIsEnabled = _cursor.getInt(_cursor.getColumnIndexOrThrow("isEnabled")) != 0;
    return new HistoryGroup(_tmpId,_tmpName,_tmpType,_tmpPkgs,_tmpRules,_tmpSortOrder,_tmpIsEnabled);
  }
}
