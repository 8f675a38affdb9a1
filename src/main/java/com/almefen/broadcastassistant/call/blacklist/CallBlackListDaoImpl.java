package com.almefen.broadcastassistant.call.blacklist;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.almefen.broadcastassistant.call.CallBlackList;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallBlackListDaoImpl implements CallBlackListDao {
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<CallBlackList> __insertionAdapterOfCallBlackList;
  private final EntityDeletionOrUpdateAdapter<CallBlackList> __deletionAdapterOfCallBlackList;

  public CallBlackListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallBlackList = new EntityInsertionAdapter<CallBlackList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `call_black_list` (`id`,`name`,`number`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallBlackList value) {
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
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
      }
    };
    this.__deletionAdapterOfCallBlackList = new EntityDeletionOrUpdateAdapter<CallBlackList>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `call_black_list` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallBlackList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insert(CallBlackList... callBlackList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCallBlackList.insertAndReturnIdsList(callBlackList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CallBlackList... callBlackList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCallBlackList.handleMultiple(callBlackList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CallBlackList> getAll() {
    final String _sql = "SELECT * FROM call_black_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CallBlackList> _result = new ArrayList<CallBlackList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private CallBlackList __entityCursorConverter(Cursor _cursor) {
    final Long _tmpId;
    if (_cursor.isNull(_cursor.getColumnIndexOrThrow("id"))) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursor.getColumnIndexOrThrow("id"));
    }
    final String _tmpName;
    _tmpName = _cursor.getString(_cursor.getColumnIndexOrThrow("name"));
    final String _tmpNumber;
    _tmpNumber = _cursor.getString(_cursor.getColumnIndexOrThrow("number"));
    return new CallBlackList(_tmpId,_tmpName,_tmpNumber);
  }
}
