package com.almefen.broadcastassistant.data.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.almefen.broadcastassistant.data.entities.AutoTask;
import com.almefen.broadcastassistant.data.entities.Cond;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoTaskDao_Impl implements AutoTaskDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<AutoTask> __insertionAdapterOfAutoTask;
  private final EntityDeletionOrUpdateAdapter<AutoTask> __deletionAdapterOfAutoTask;
  private final EntityDeletionOrUpdateAdapter<AutoTask> __updateAdapterOfAutoTask;

  private final AutoTask.Converters __converters = new AutoTask.Converters();

  public AutoTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoTask = new EntityInsertionAdapter<AutoTask>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `auto_task` (`id`,`name`,`isEnabled`,`conditions`,`tts`,`scenesId`,`temp`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTask value) {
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
        final int _tmp_3;
        _tmp_3 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __converters.fromArrayList(value.getConditions());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        if (value.getTts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTts());
        }
        stmt.bindLong(6, value.getScenesId());
        if (value.getTemp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTemp());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndTime());
        }
      }
    };
    this.__deletionAdapterOfAutoTask = new EntityDeletionOrUpdateAdapter<AutoTask>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `auto_task` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTask value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAutoTask = new EntityDeletionOrUpdateAdapter<AutoTask>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `auto_task` SET `id` = ?,`name` = ?,`isEnabled` = ?,`conditions` = ?,`tts` = ?,`scenesId` = ?,`temp` = ?,`startTime` = ?,`endTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoTask value) {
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
        final int _tmp_3;
        _tmp_3 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp_3);
        final String _tmp_4;
        _tmp_4 = __converters.fromArrayList(value.getConditions());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        if (value.getTts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTts());
        }
        stmt.bindLong(6, value.getScenesId());
        if (value.getTemp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTemp());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndTime());
        }
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
  }

  @Override
  public AutoTask findById(long id) {
    final String _sql = "SELECT * FROM auto_task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AutoTask _result;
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
  public List<Long> insert(AutoTask... AutoTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAutoTask.insertAndReturnIdsList(AutoTask);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AutoTask... AutoTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAutoTask.handleMultiple(AutoTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "select count(*) from auto_task";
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
  public List<AutoTask> findByIds(long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM auto_task WHERE id in (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AutoTask> _result = new ArrayList<AutoTask>(_cursor.getCount());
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
  public List<AutoTask> getAll() {
    final String _sql = "SELECT * FROM auto_task";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AutoTask> _result = new ArrayList<AutoTask>(_cursor.getCount());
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
  public List<AutoTask> getAllEnabledAutoTask() {
    final String _sql = "SELECT * FROM auto_task WHERE isEnabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AutoTask> _result = new ArrayList<AutoTask>(_cursor.getCount());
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
  public LiveData<List<AutoTask>> liveDataAll() {
    final String _sql = "SELECT * FROM auto_task ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"auto_task"}, false, new Callable<List<AutoTask>>() {
      @Override
      public List<AutoTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AutoTask> _result = new ArrayList<AutoTask>(_cursor.getCount());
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
  public LiveData<List<AutoTask>> liveAllScenes() {
    final String _sql = "SELECT * FROM auto_task";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"auto_task"}, false, new Callable<List<AutoTask>>() {
      @Override
      public List<AutoTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AutoTask> _result = new ArrayList<AutoTask>(_cursor.getCount());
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
  public List<AutoTask> getAllAutoTask() {
    final String _sql = "SELECT * FROM auto_task ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AutoTask> _result = new ArrayList<AutoTask>(_cursor.getCount());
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
  public void delete(AutoTask... AutoTask) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAutoTask.handleMultiple(AutoTask);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private AutoTask __entityCursorConverter(Cursor _cursor) {
    final Long _tmpId;
    if (_cursor.isNull(_cursor.getColumnIndexOrThrow("id"))) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursor.getColumnIndexOrThrow("id"));
    }
    final String _tmpName;
    _tmpName = _cursor.getString(_cursor.getColumnIndexOrThrow("name"));
    final boolean _tmpIsEnabled;
    _tmpIsEnabled = _cursor.getInt(_cursor.getColumnIndexOrThrow("isEnabled")) != 0;
    final List<Cond> _tmpConditions;
    _tmpConditions = __converters.fromString(_cursor.getString(_cursor.getColumnIndexOrThrow("conditions")));
    final String _tmpTts;
    _tmpTts = _cursor.getString(_cursor.getColumnIndexOrThrow("tts"));
    final long _tmpScenesId;
    _tmpScenesId = _cursor.getLong(_cursor.getColumnIndexOrThrow("scenesId"));
    final String _tmpTemp;
    _tmpTemp = _cursor.getString(_cursor.getColumnIndexOrThrow("temp"));
    final String _tmpStartTime;
    _tmpStartTime = _cursor.getString(_cursor.getColumnIndexOrThrow("startTime"));
    final String _tmpEndTime;
    _tmpEndTime = _cursor.getString(_cursor.getColumnIndexOrThrow("endTime"));
    return new AutoTask(_tmpId,_tmpName,_tmpIsEnabled,_tmpConditions,_tmpTts,_tmpScenesId,_tmpTemp,_tmpStartTime,_tmpEndTime);
  }
}
