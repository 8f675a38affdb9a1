package com.almefen.broadcastassistant.data.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ForwardChannelDao_Impl implements ForwardChannelDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<ForwardChannel> __insertionAdapterOfForwardChannel;

  private final EntityDeletionOrUpdateAdapter<ForwardChannel> __deletionAdapterOfForwardChannel;

  public ForwardChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForwardChannel = new EntityInsertionAdapter<ForwardChannel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `forward_channel` (`id`,`name`,`type`,`config`,`isEnabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForwardChannel value) {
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
        if (value.getConfig() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConfig());
        }
        final int _tmp_5;
        _tmp_5 = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp_5);
      }
    };
    this.__deletionAdapterOfForwardChannel = new EntityDeletionOrUpdateAdapter<ForwardChannel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `forward_channel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForwardChannel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public ForwardChannel findById(long id) {
    final String _sql = "SELECT * FROM forward_channel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ForwardChannel _result;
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
  public List<Long> insert(ForwardChannel... channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfForwardChannel.insertAndReturnIdsList(channel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ForwardChannel... channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfForwardChannel.handleMultiple(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<ForwardChannel>> flowAll() {
    final String _sql = "SELECT * FROM forward_channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"forward_channel"}, new Callable<List<ForwardChannel>>() {
      @Override
      public List<ForwardChannel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ForwardChannel> _result = new ArrayList<ForwardChannel>(_cursor.getCount());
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

  private ForwardChannel __entityCursorConverter(Cursor _cursor) {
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
    final String _tmpConfig;
    _tmpConfig = _cursor.getString(_cursor.getColumnIndexOrThrow("config"));
    final boolean _tmpIsEnabled;
    _tmpIsEnabled = _cursor.getInt(_cursor.getColumnIndexOrThrow("isEnabled")) != 0;
    return new ForwardChannel(_tmpId,_tmpName,_tmpType,_tmpConfig,_tmpIsEnabled);
  }
}
