package com.almefen.broadcastassistant.call.blacklist;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.almefen.broadcastassistant.call.CallBlackList;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CallBlackListDaoImpl implements CallBlackListDao {
  private final RoomDatabase __db;

  public CallBlackListDaoImpl(RoomDatabase __db) {
    this.__db = __db;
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
