package com.almefen.broadcastassistant.data.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.almefen.broadcastassistant.data.entities.PhoneAreaCode;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhoneAreaCodeDao_Impl implements PhoneAreaCodeDao {
  private final RoomDatabase __db;

  public PhoneAreaCodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public PhoneAreaCode findByCode(String code) {
    final String _sql = "SELECT * FROM phoneareacode WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (code == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final PhoneAreaCode _result;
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

  private PhoneAreaCode __entityCursorConverter(Cursor _cursor) {
    final Long _tmpId;
    if (_cursor.isNull(_cursor.getColumnIndexOrThrow("id"))) {
      _tmpId = null;
    } else {
      _tmpId = _cursor.getLong(_cursor.getColumnIndexOrThrow("id"));
    }
    final String _tmpCode;
    _tmpCode = _cursor.getString(_cursor.getColumnIndexOrThrow("code"));
    final String _tmpProvince;
    _tmpProvince = _cursor.getString(_cursor.getColumnIndexOrThrow("province"));
    final String _tmpCity;
    _tmpCity = _cursor.getString(_cursor.getColumnIndexOrThrow("city"));
    final String _tmpLocation;
    _tmpLocation = _cursor.getString(_cursor.getColumnIndexOrThrow("location"));
    return new PhoneAreaCode(_tmpId,_tmpCode,_tmpProvince,_tmpCity,_tmpLocation);
  }
}
