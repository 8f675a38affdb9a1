/*
 * Maps BaseRule objects to and from rows of the base_rule table through Room, offering batched
 * insert, delete and update plus a set of read queries. Writes go through three statement adapters
 * built once in the constructor, and each write method wraps its whole batch in one transaction,
 * so a failure on any rule leaves the table as it was. Row-returning reads bind their arguments
 * into a pooled RoomSQLiteQuery, walk the Cursor column by column and rebuild each BaseRule with
 * the same 24-argument constructor. List fields pass through one shared converter on the way in
 * and on the way out. Blocking reads run on the calling thread and release their query before
 * returning, whereas the LiveData reads keep their query and rerun it whenever Room reports that
 * base_rule changed.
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

import com.almefen.broadcastassistant.data.entities.base.BaseRule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BaseRuleDao against one RoomDatabase. Apart from the database, it holds only the
 * three write adapters and the converter, which are created once and reused by every call. Each
 * read method acquires its own query object and does not keep it in a field.
 */
public final class BaseRuleDao_Impl implements BaseRuleDao {
  /**
   * Database that every adapter and query runs against. It supplies the transactions used by the
   * write methods, the invalidation tracker behind the LiveData reads, and the connection that
   * DBUtil.query reads through.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter. Its statement writes all 24 columns with INSERT OR REPLACE, so inserting a
   * rule whose id already exists replaces the stored row instead of failing on the key.
   */
  private final EntityInsertionAdapter<BaseRule> __insertionAdapterOfBaseRule;

  /**
   * Removes rows by id alone. Every other field of a rule passed to delete is ignored when the row
   * is matched.
   */
  private final EntityDeletionOrUpdateAdapter<BaseRule> __deletionAdapterOfBaseRule;

  /**
   * Rewrites every column of the row whose id matches. It shares the 24-column binding order with
   * the insertion adapter and binds the id once more for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<BaseRule> __updateAdapterOfBaseRule;

  /**
   * One converter instance serves every write and read in this object, turning the List<String>
   * fields into a single text column and back again. Whatever string fromArrayList produces must
   * be something fromString accepts, or stored rules will come back altered after a round trip.
   */
  private final BaseRule.Converters __converters = new BaseRule.Converters();

  /**
   * Only stores the database and builds the three adapters. No SQL runs here, so creating the DAO
   * is cheap, and each adapter's statement is compiled when that adapter is first used.
   */
  public BaseRuleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBaseRule = new EntityInsertionAdapter<BaseRule>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 24 follow this column list, and bind must use the same order. Adding
        // or moving a column therefore means changing both the SQL and every index in the bind
        // calls below. With OR REPLACE, a clash on a uniqueness constraint deletes the old row and
        // inserts the new one in its place instead of raising an error.
        return "INSERT OR REPLACE INTO `base_rule` (`id`,`name`,`description`,`appType`,`appPkgs`,`titleType`,`titleInclude`,`titleExclude`,`titleRegex`,`contentType`,`contentInclude`,`contentExclude`,`contentRegex`,`actionType`,`actionMatchWord`,`actionRegex`,`actionReplacement`,`actionJavaScript`,`actionFixedValue`,`isEnabled`,`sortOrder`,`isClear`,`isStar`,`forwardId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BaseRule value) {
        // The id is a boxed Long, so null is a real case here, unlike appType or sortOrder, which
        // are primitives and are bound directly. A null id is written as SQL NULL rather than as a
        // number.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        // Primitive int bound through bindLong with no null case. For example, an appType of 2 is
        // stored as the integer 2 and read back with getInt.
        statement.bindLong(4, value.getAppType());
        final String _tmp;
        // The package list is flattened to one string by the shared converter. If the converter
        // returns null, column 5 becomes SQL NULL; otherwise the text is stored exactly as
        // produced.
        _tmp = __converters.fromArrayList(value.getAppPkgs());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, value.getTitleType());
        final String _tmp_1;
        // The title include and exclude lists go through the same converter and null handling as
        // appPkgs and land in columns 7 and 8.
        _tmp_1 = __converters.fromArrayList(value.getTitleInclude());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromArrayList(value.getTitleExclude());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        // The regex text is stored raw. It is not compiled or checked on this path, so any string,
        // including one that is not a valid pattern, is saved as given.
        if (value.getTitleRegex() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTitleRegex());
        }
        // The content fields mirror the title fields one for one: type at 10, include and exclude
        // lists at 11 and 12, and regex at 13. Keeping the two groups parallel is what lets the
        // read side rebuild them with the same pattern.
        statement.bindLong(10, value.getContentType());
        final String _tmp_3;
        _tmp_3 = __converters.fromArrayList(value.getContentInclude());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.fromArrayList(value.getContentExclude());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        if (value.getContentRegex() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getContentRegex());
        }
        // actionType is the column the filtered queries below select on (1, 0, and 2 through 5).
        // The value bound here therefore decides which of those lists a rule appears in, and
        // getAll groups rows by it.
        statement.bindLong(14, value.getActionType());
        final String _tmp_5;
        // Match words are a list like the include and exclude fields and reuse the converter. The
        // four action strings after it are bound raw, each with its own null check.
        _tmp_5 = __converters.fromArrayList(value.getActionMatchWord());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        if (value.getActionRegex() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getActionRegex());
        }
        if (value.getActionReplacement() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getActionReplacement());
        }
        if (value.getActionJavaScript() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getActionJavaScript());
        }
        if (value.getActionFixedValue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getActionFixedValue());
        }
        final int _tmp_6;
        // SQLite has no boolean type, so true is written as 1 and false as 0. The read side turns
        // any nonzero value back into true.
        _tmp_6 = value.isEnabled() ? 1 : 0;
        statement.bindLong(20, _tmp_6);
        // sortOrder is the second ordering key in getAll and the only ordering key in the filtered
        // lists, so rules that share a list are shown in this value's ascending order.
        statement.bindLong(21, value.getSortOrder());
        // isClear and isStar are numeric in BaseRule and are stored unchanged, unlike isEnabled. A
        // value of 2 is written as 2 and read back as 2.
        statement.bindLong(22, value.isClear());
        statement.bindLong(23, value.isStar());
        // forwardId is a primitive long, so there is no null case and the full 64-bit value is
        // kept.
        statement.bindLong(24, value.getForwardId());
      }
    };
    this.__deletionAdapterOfBaseRule = new EntityDeletionOrUpdateAdapter<BaseRule>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. Because id = NULL is never true in SQL, deleting a rule whose id is
        // null removes nothing and raises no error.
        return "DELETE FROM `base_rule` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BaseRule value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfBaseRule = new EntityDeletionOrUpdateAdapter<BaseRule>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 24 set the columns in the same order as the insert, and placeholder 25
        // is the WHERE key. OR ABORT makes a constraint failure throw and undo this statement's
        // change; the transaction in update then rolls back the rest of the batch. A rule whose id
        // matches no row changes nothing and is not inserted.
        return "UPDATE OR ABORT `base_rule` SET `id` = ?,`name` = ?,`description` = ?,`appType` = ?,`appPkgs` = ?,`titleType` = ?,`titleInclude` = ?,`titleExclude` = ?,`titleRegex` = ?,`contentType` = ?,`contentInclude` = ?,`contentExclude` = ?,`contentRegex` = ?,`actionType` = ?,`actionMatchWord` = ?,`actionRegex` = ?,`actionReplacement` = ?,`actionJavaScript` = ?,`actionFixedValue` = ?,`isEnabled` = ?,`sortOrder` = ?,`isClear` = ?,`isStar` = ?,`forwardId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BaseRule value) {
        // The id column is set to the same value it is matched on, which leaves the key unchanged.
        // For a rule with id 7, placeholders 1 and 25 both receive 7.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        // From here to position 24 the values, converters and null checks are the same as in the
        // insertion adapter. Keeping them identical means an updated row reads back exactly like a
        // freshly inserted one.
        statement.bindLong(4, value.getAppType());
        final String _tmp;
        _tmp = __converters.fromArrayList(value.getAppPkgs());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, value.getTitleType());
        final String _tmp_1;
        _tmp_1 = __converters.fromArrayList(value.getTitleInclude());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromArrayList(value.getTitleExclude());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        if (value.getTitleRegex() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getTitleRegex());
        }
        statement.bindLong(10, value.getContentType());
        final String _tmp_3;
        _tmp_3 = __converters.fromArrayList(value.getContentInclude());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __converters.fromArrayList(value.getContentExclude());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        if (value.getContentRegex() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getContentRegex());
        }
        statement.bindLong(14, value.getActionType());
        final String _tmp_5;
        _tmp_5 = __converters.fromArrayList(value.getActionMatchWord());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        if (value.getActionRegex() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getActionRegex());
        }
        if (value.getActionReplacement() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getActionReplacement());
        }
        if (value.getActionJavaScript() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getActionJavaScript());
        }
        if (value.getActionFixedValue() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getActionFixedValue());
        }
        final int _tmp_6;
        _tmp_6 = value.isEnabled() ? 1 : 0;
        statement.bindLong(20, _tmp_6);
        statement.bindLong(21, value.getSortOrder());
        statement.bindLong(22, value.isClear());
        statement.bindLong(23, value.isStar());
        statement.bindLong(24, value.getForwardId());
        // The WHERE key. When it is null, the condition id = NULL matches no row, so the update
        // does nothing for that rule and reports no failure.
        if (value.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getId());
        }
      }
    };
  }

  /**
   * Writes every rule in one transaction and returns one row id per rule, in the same order as the
   * arguments. An empty call begins and commits an empty transaction and returns an empty list.
   */
  @Override
  public List<Long> insert(final BaseRule... baseRule) {
    // Room's check that this blocking call is not being made from a coroutine context tied to a
    // suspending transaction that this thread does not hold. It throws instead of running outside
    // that transaction.
    __db.assertNotSuspendingTransaction();
    // Nests inside any transaction the caller already holds, so several DAO calls can still be
    // grouped into one commit by an outer transaction.
    __db.beginTransaction();
    try {
      // Binds and executes the OR REPLACE statement once per rule and collects the row id SQLite
      // reports for each. The list therefore has exactly one entry per argument.
      List<Long> _result = __insertionAdapterOfBaseRule.insertAndReturnIdsList(baseRule);
      // Reached only when every row was written. Marking success before endTransaction is what
      // lets the batch commit.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits when success was marked and rolls back otherwise. An exception from any bind or
      // insert therefore leaves none of the batch written, and the exception still reaches the
      // caller.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given rule by its id inside one transaction. Passing no rules still opens and
   * commits an empty transaction.
   */
  @Override
  public void delete(final BaseRule... baseRule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per rule and totals the rows changed, but that count
      // is dropped here. A rule with no matching id simply contributes zero.
      __deletionAdapterOfBaseRule.handleMultiple(baseRule);
      __db.setTransactionSuccessful();
    } finally {
      // Rolls back every deletion in the batch if any one of them threw, because
      // setTransactionSuccessful was never reached.
      __db.endTransaction();
    }
  }

  /**
   * Rewrites each given rule in place, matched by id, all inside one transaction. Rules whose ids
   * are not in the table are skipped rather than added.
   */
  @Override
  public void update(final BaseRule... baseRule) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same per-rule loop as delete, with the UPDATE statement. The total of affected
      // rows is discarded, so the method returns nothing.
      __updateAdapterOfBaseRule.handleMultiple(baseRule);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every rule on the calling thread, grouped by actionType and then by sortOrder within
   * each group. For example, rows (actionType 1, sortOrder 0), (0, 5) and (0, 2) come back as (0,
   * 2), (0, 5), (1, 0). Rows that share both values have no set order between them.
   */
  @Override
  public List<BaseRule> getAll() {
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule ORDER BY actionType ASC, sortOrder ASC";
    // Borrows a query object from Room's shared pool with room for zero arguments. It must be
    // handed back with release, which the finally block below does even when reading fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied into memory first, and null means
    // the query cannot be cancelled. The cursor is closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's position is looked up by name once, before the loop, and reused for every
      // row. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException rather
      // than read the wrong data, and the order of the SELECT list does not matter here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      // Pre-sized to the row count so the list does not grow while it fills. An empty table yields
      // an empty list, never null.
      final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
      // moveToNext starts from before the first row, so the first call lands on row one and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final BaseRule _item;
        final Long _tmpId;
        // id is read as a nullable Long, so a NULL stored value stays null instead of becoming
        // whatever getLong returns for NULL, which the Cursor contract leaves to the
        // implementation.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        // Strings need no null check here, because the SQLite cursor's getString returns null for
        // a NULL column. Name and description may therefore come back null, matching how bind
        // wrote them.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        // appType, titleType and contentType are read with getInt, matching the int values bind
        // wrote with bindLong. These primitive reads have no null branch.
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        // The stored text goes back through the same converter that wrote it, rebuilding the
        // package list. A NULL column reaches fromString as null, and fromString decides what that
        // becomes.
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        // Any nonzero value counts as enabled. Since bind writes only 1 or 0, a rule saved as
        // enabled reads back true and one saved as disabled reads back false.
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        // isClear and isStar keep their stored numbers as ints. They are not reduced to true or
        // false the way isEnabled is.
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        // Arguments follow BaseRule's constructor order, which matches the column order of the
        // table. Swapping two arguments of the same type, such as titleRegex and contentRegex,
        // would still compile but would mix up the fields.
        _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
        _result.add(_item);
      }
      // Returned only after every row is read. The list holds new objects with no link to the
      // cursor, so it stays valid after the cursor closes.
      return _result;
    } finally {
      // Closing the cursor and then releasing the pooled query runs on success and on exceptions
      // alike. Once released, the query may be handed to another call, so it must not be used
      // afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same reading steps as getAll but is limited to rows with actionType 1 and ordered by
   * sortOrder alone. Disabled rules are included.
   */
  @Override
  public List<BaseRule> getAllWhiteList() {
    // Only the WHERE and ORDER BY parts differ from getAll. For example, rules with actionType 1
    // and sortOrder 3, 1 and 2 come back as 1, 2, 3, and rules with any other actionType are left
    // out.
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule where actionType = 1 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      // If no rule has actionType 1, the cursor is empty and the method returns an empty list.
      final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseRule _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getAllWhiteList but keeps only rows whose isEnabled column equals 1. Because bind
   * writes true as 1, this matches exactly the rules whose isEnabled was true when saved.
   */
  @Override
  public List<BaseRule> getAllWhiteListEnabled() {
    // Both conditions must hold, so a disabled rule with actionType 1 and an enabled rule of
    // another actionType are both excluded.
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule WHERE isEnabled = 1 and actionType = 1 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      // With every rule disabled, this list is empty even when getAllWhiteList would return rows.
      final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseRule _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same steps as getAllWhiteList, with the filter actionType = 0 and the same ordering by
   * sortOrder. Enabled and disabled rules are both returned.
   */
  @Override
  public List<BaseRule> getAllBlackList() {
    // For example, rules with actionType 0 and sortOrder 4 and 2 come back as 2 then 4, while a
    // rule with actionType 1 is not returned even if it is disabled.
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule where actionType = 0 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseRule _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled subset of getAllBlackList: only rows with actionType 0 whose isEnabled column is 1,
   * ordered by sortOrder.
   */
  @Override
  public List<BaseRule> getAllBlackListEnabled() {
    // Uses the same AND of two equality tests as the enabled whitelist query, so no parentheses
    // are needed.
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule WHERE isEnabled = 1 and actionType = 0 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      // An enabled rule appears here only if its actionType is exactly 0. Changing a rule's
      // actionType through update moves it out of this list on the next call.
      final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseRule _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every rule whose actionType is 2, 3, 4 or 5, enabled or not, ordered by sortOrder. Rules
   * with actionType 0, 1, 6 or any other value are left out.
   */
  @Override
  public List<BaseRule> getAllReplaceRule() {
    // The four OR tests are tried in turn on each row. A rule with actionType 3 passes the second
    // test and is returned, and one with actionType 6 fails all four.
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule where actionType = 2 or actionType = 3 or actionType = 4 or actionType = 5 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      // Rows of the four action types are interleaved purely by sortOrder and are not grouped by
      // type as they are in getAll. A type-3 rule with sortOrder 1 comes before a type-2 rule with
      // sortOrder 5.
      final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseRule _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Enabled subset of getAllReplaceRule: rows with actionType 2 to 5 whose isEnabled column is 1,
   * ordered by sortOrder.
   */
  @Override
  public List<BaseRule> getAllReplaceRuleEnabled() {
    // The parentheses matter. Without them, AND would bind tighter than OR, and disabled rules
    // with actionType 3, 4 or 5 would be returned as well.
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule WHERE isEnabled = 1 and (actionType = 2 or actionType = 3 or actionType = 4 or actionType = 5) ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      // Disabled rules are filtered out by the database, so every BaseRule in this list has
      // isEnabled true.
      final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BaseRule _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at once without touching the database. The query runs on Room's query executor when
   * the LiveData gains an active observer, and again whenever Room marks base_rule as changed, for
   * example after an insert, update or delete made through this DAO.
   */
  @Override
  public LiveData<List<BaseRule>> liveAllWhiteList() {
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule where actionType = 1 ORDER BY sortOrder ASC ";
    // Acquired once and shared by every rerun of call, so it is not released in call's finally
    // block. The SQL has no arguments, so every run sees the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch for changes, and false means call runs without opening a
    // transaction. The anonymous Callable captures _statement and __db for later runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"base_rule"}, false, new Callable<List<BaseRule>>() {
      @Override
      public List<BaseRule> call() throws Exception {
        // call runs on Room's query executor rather than on the thread that called
        // liveAllWhiteList. This is why it has no assertNotSuspendingTransaction check before
        // querying.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
          final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
          final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
          final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
          final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
          final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
          final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
          final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
          final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
          final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
          final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
          // Each run builds a new list. Observers therefore receive a new list after each change
          // rather than an edited copy of the old one.
          final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaseRule _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final List<String> _tmpAppPkgs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
            _tmpAppPkgs = __converters.fromString(_tmp);
            final int _tmpTitleType;
            _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
            final List<String> _tmpTitleInclude;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
            _tmpTitleInclude = __converters.fromString(_tmp_1);
            final List<String> _tmpTitleExclude;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
            _tmpTitleExclude = __converters.fromString(_tmp_2);
            final String _tmpTitleRegex;
            _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final List<String> _tmpContentInclude;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
            _tmpContentInclude = __converters.fromString(_tmp_3);
            final List<String> _tmpContentExclude;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
            _tmpContentExclude = __converters.fromString(_tmp_4);
            final String _tmpContentRegex;
            _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
            final int _tmpActionType;
            _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
            final List<String> _tmpActionMatchWord;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
            _tmpActionMatchWord = __converters.fromString(_tmp_5);
            final String _tmpActionRegex;
            _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
            final String _tmpActionReplacement;
            _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
            final String _tmpActionJavaScript;
            _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
            final String _tmpActionFixedValue;
            _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
            final boolean _tmpIsEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_6 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpIsClear;
            _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpForwardId;
            _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
            _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
            _result.add(_item);
          }
          // The value posted to observers. Rule order follows sortOrder, as in getAllWhiteList.
          return _result;
        } finally {
          // Only the cursor is closed on each run. The query object outlives it so the next
          // refresh can reuse it.
          _cursor.close();
        }
      }

      // Hands the shared query back to the pool when the garbage collector reclaims this Callable,
      // which can only happen once nothing refers to the LiveData holding it. When that happens is
      // up to the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable form of getAllBlackList, with the same filter and ordering. Each change to
   * base_rule triggers a fresh read while the LiveData is observed.
   */
  @Override
  public LiveData<List<BaseRule>> liveAllBlackList() {
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule where actionType = 0 ORDER BY sortOrder ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the whole base_rule table, so a change to a rule of any actionType also reruns this
    // query, even though that rule may not appear in the result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"base_rule"}, false, new Callable<List<BaseRule>>() {
      @Override
      public List<BaseRule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
          final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
          final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
          final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
          final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
          final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
          final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
          final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
          final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
          final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
          final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
          final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaseRule _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final List<String> _tmpAppPkgs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
            _tmpAppPkgs = __converters.fromString(_tmp);
            final int _tmpTitleType;
            _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
            final List<String> _tmpTitleInclude;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
            _tmpTitleInclude = __converters.fromString(_tmp_1);
            final List<String> _tmpTitleExclude;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
            _tmpTitleExclude = __converters.fromString(_tmp_2);
            final String _tmpTitleRegex;
            _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final List<String> _tmpContentInclude;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
            _tmpContentInclude = __converters.fromString(_tmp_3);
            final List<String> _tmpContentExclude;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
            _tmpContentExclude = __converters.fromString(_tmp_4);
            final String _tmpContentRegex;
            _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
            final int _tmpActionType;
            _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
            final List<String> _tmpActionMatchWord;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
            _tmpActionMatchWord = __converters.fromString(_tmp_5);
            final String _tmpActionRegex;
            _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
            final String _tmpActionReplacement;
            _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
            final String _tmpActionJavaScript;
            _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
            final String _tmpActionFixedValue;
            _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
            final boolean _tmpIsEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_6 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpIsClear;
            _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpForwardId;
            _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
            _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
            _result.add(_item);
          }
          // A rerun whose result matches the previous one still produces a new list for observers.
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

  /**
   * Observable form of getAllReplaceRule. It tracks every rule with actionType 2 to 5, whether
   * enabled or not, ordered by sortOrder.
   */
  @Override
  public LiveData<List<BaseRule>> liveAllReplaceRule() {
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule where actionType = 2 or actionType = 3 or actionType = 4 or actionType = 5 ORDER BY sortOrder ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the other live reads, it starts querying only once observed, and after that reruns for
    // every change Room reports on base_rule.
    return __db.getInvalidationTracker().createLiveData(new String[]{"base_rule"}, false, new Callable<List<BaseRule>>() {
      @Override
      public List<BaseRule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
          final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
          final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
          final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
          final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
          final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
          final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
          final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
          final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
          final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
          final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
          final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaseRule _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final List<String> _tmpAppPkgs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
            _tmpAppPkgs = __converters.fromString(_tmp);
            final int _tmpTitleType;
            _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
            final List<String> _tmpTitleInclude;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
            _tmpTitleInclude = __converters.fromString(_tmp_1);
            final List<String> _tmpTitleExclude;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
            _tmpTitleExclude = __converters.fromString(_tmp_2);
            final String _tmpTitleRegex;
            _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final List<String> _tmpContentInclude;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
            _tmpContentInclude = __converters.fromString(_tmp_3);
            final List<String> _tmpContentExclude;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
            _tmpContentExclude = __converters.fromString(_tmp_4);
            final String _tmpContentRegex;
            _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
            final int _tmpActionType;
            _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
            final List<String> _tmpActionMatchWord;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
            _tmpActionMatchWord = __converters.fromString(_tmp_5);
            final String _tmpActionRegex;
            _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
            final String _tmpActionReplacement;
            _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
            final String _tmpActionJavaScript;
            _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
            final String _tmpActionFixedValue;
            _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
            final boolean _tmpIsEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_6 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpIsClear;
            _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpForwardId;
            _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
            _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
            _result.add(_item);
          }
          // Rules whose actionType is updated into or out of the range 2 to 5 join or leave this
          // list on the next refresh.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query this LiveData held since creation. Until the collector runs this, the
      // pooled object stays taken.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * key is bound once, when this method runs, so every later refresh searches for the same text. A
   * new search needs a new call and a new LiveData.
   */
  @Override
  public LiveData<List<BaseRule>> liveDataSearch(final String key) {
    // LIKE compares the whole name against the pattern, so the caller must add % wildcards for a
    // substring search. For example, %mail% matches a rule named Gmail rule, while mail alone
    // matches only names that are exactly mail, ignoring ASCII letter case by SQLite's default.
    // There is no ORDER BY, so result order is not fixed.
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule where name like ?  ";
    // Acquired with room for one argument, the single placeholder after LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, and name LIKE NULL is never true, so the LiveData then
    // delivers an empty list on each refresh.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // The bound key stays in _statement across refreshes, which is why the statement is captured
    // rather than rebuilt inside call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"base_rule"}, false, new Callable<List<BaseRule>>() {
      @Override
      public List<BaseRule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
          final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
          final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
          final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
          final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
          final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
          final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
          final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
          final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
          final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
          final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
          final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
          final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
          final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
          final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
          // Names that are NULL in the table never match LIKE, so such rules do not appear in
          // search results whatever the key is.
          final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BaseRule _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final int _tmpAppType;
            _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
            final List<String> _tmpAppPkgs;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
            _tmpAppPkgs = __converters.fromString(_tmp);
            final int _tmpTitleType;
            _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
            final List<String> _tmpTitleInclude;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
            _tmpTitleInclude = __converters.fromString(_tmp_1);
            final List<String> _tmpTitleExclude;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
            _tmpTitleExclude = __converters.fromString(_tmp_2);
            final String _tmpTitleRegex;
            _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
            final int _tmpContentType;
            _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
            final List<String> _tmpContentInclude;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
            _tmpContentInclude = __converters.fromString(_tmp_3);
            final List<String> _tmpContentExclude;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
            _tmpContentExclude = __converters.fromString(_tmp_4);
            final String _tmpContentRegex;
            _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
            final int _tmpActionType;
            _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
            final List<String> _tmpActionMatchWord;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
            _tmpActionMatchWord = __converters.fromString(_tmp_5);
            final String _tmpActionRegex;
            _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
            final String _tmpActionReplacement;
            _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
            final String _tmpActionJavaScript;
            _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
            final String _tmpActionFixedValue;
            _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
            final boolean _tmpIsEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_6 != 0;
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            final int _tmpIsClear;
            _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpForwardId;
            _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
            _item = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query that still holds the search key, once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up a single rule by its key on the calling thread. It returns null when no row has that
   * id instead of throwing.
   */
  @Override
  public BaseRule findById(final long id) {
    final String _sql = "SELECT `base_rule`.`id` AS `id`, `base_rule`.`name` AS `name`, `base_rule`.`description` AS `description`, `base_rule`.`appType` AS `appType`, `base_rule`.`appPkgs` AS `appPkgs`, `base_rule`.`titleType` AS `titleType`, `base_rule`.`titleInclude` AS `titleInclude`, `base_rule`.`titleExclude` AS `titleExclude`, `base_rule`.`titleRegex` AS `titleRegex`, `base_rule`.`contentType` AS `contentType`, `base_rule`.`contentInclude` AS `contentInclude`, `base_rule`.`contentExclude` AS `contentExclude`, `base_rule`.`contentRegex` AS `contentRegex`, `base_rule`.`actionType` AS `actionType`, `base_rule`.`actionMatchWord` AS `actionMatchWord`, `base_rule`.`actionRegex` AS `actionRegex`, `base_rule`.`actionReplacement` AS `actionReplacement`, `base_rule`.`actionJavaScript` AS `actionJavaScript`, `base_rule`.`actionFixedValue` AS `actionFixedValue`, `base_rule`.`isEnabled` AS `isEnabled`, `base_rule`.`sortOrder` AS `sortOrder`, `base_rule`.`isClear` AS `isClear`, `base_rule`.`isStar` AS `isStar`, `base_rule`.`forwardId` AS `forwardId` FROM base_rule WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is a primitive long here, so it cannot be null. Rules with a NULL id can never be found
    // this way.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      final BaseRule _result;
      // moveToFirst is false on an empty result, which selects the null branch. If more than one
      // row matched, only the first would be used.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        _result = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
      } else {
        // No match for the id. Callers must handle null, for example after the rule was deleted.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and pooled query are freed whether a rule was found, not found, or reading threw.
      _statement.release();
    }
  }

  /**
   * Fetches the rules whose ids appear in the given array, building the SQL at call time because
   * the number of placeholders depends on how many ids are passed.
   */
  @Override
  public List<BaseRule> findByIds(final long... ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    // SELECT * returns the table's own column names, which is why the columns below can still be
    // found by name even though the list is not spelled out.
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM base_rule WHERE id in (");
    final int _inputSize = ids.length;
    // Appends one ? per id, separated by commas. For three ids the SQL ends in id in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals ids.length. With ids {4, 9, 4}, positions 1 to 3 receive 4, 9 and
    // 4, and at most two rows come back, because IN matches each row once however often its id is
    // repeated.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in array order so position n holds ids[n-1]. The order of the returned rows is
    // not tied to this order, since the query has no ORDER BY.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfAppPkgs = CursorUtil.getColumnIndexOrThrow(_cursor, "appPkgs");
      final int _cursorIndexOfTitleType = CursorUtil.getColumnIndexOrThrow(_cursor, "titleType");
      final int _cursorIndexOfTitleInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleInclude");
      final int _cursorIndexOfTitleExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "titleExclude");
      final int _cursorIndexOfTitleRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "titleRegex");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfContentInclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentInclude");
      final int _cursorIndexOfContentExclude = CursorUtil.getColumnIndexOrThrow(_cursor, "contentExclude");
      final int _cursorIndexOfContentRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRegex");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "actionType");
      final int _cursorIndexOfActionMatchWord = CursorUtil.getColumnIndexOrThrow(_cursor, "actionMatchWord");
      final int _cursorIndexOfActionRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "actionRegex");
      final int _cursorIndexOfActionReplacement = CursorUtil.getColumnIndexOrThrow(_cursor, "actionReplacement");
      final int _cursorIndexOfActionJavaScript = CursorUtil.getColumnIndexOrThrow(_cursor, "actionJavaScript");
      final int _cursorIndexOfActionFixedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "actionFixedValue");
      final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfIsClear = CursorUtil.getColumnIndexOrThrow(_cursor, "isClear");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfForwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardId");
      // Ids with no matching row simply produce no entry, so the list can be shorter than the
      // input array.
      final List<BaseRule> _result = new ArrayList<BaseRule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 because _item is already the loop variable over ids above.
        final BaseRule _item_1;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final int _tmpAppType;
        _tmpAppType = _cursor.getInt(_cursorIndexOfAppType);
        final List<String> _tmpAppPkgs;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAppPkgs);
        _tmpAppPkgs = __converters.fromString(_tmp);
        final int _tmpTitleType;
        _tmpTitleType = _cursor.getInt(_cursorIndexOfTitleType);
        final List<String> _tmpTitleInclude;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTitleInclude);
        _tmpTitleInclude = __converters.fromString(_tmp_1);
        final List<String> _tmpTitleExclude;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfTitleExclude);
        _tmpTitleExclude = __converters.fromString(_tmp_2);
        final String _tmpTitleRegex;
        _tmpTitleRegex = _cursor.getString(_cursorIndexOfTitleRegex);
        final int _tmpContentType;
        _tmpContentType = _cursor.getInt(_cursorIndexOfContentType);
        final List<String> _tmpContentInclude;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfContentInclude);
        _tmpContentInclude = __converters.fromString(_tmp_3);
        final List<String> _tmpContentExclude;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfContentExclude);
        _tmpContentExclude = __converters.fromString(_tmp_4);
        final String _tmpContentRegex;
        _tmpContentRegex = _cursor.getString(_cursorIndexOfContentRegex);
        final int _tmpActionType;
        _tmpActionType = _cursor.getInt(_cursorIndexOfActionType);
        final List<String> _tmpActionMatchWord;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfActionMatchWord);
        _tmpActionMatchWord = __converters.fromString(_tmp_5);
        final String _tmpActionRegex;
        _tmpActionRegex = _cursor.getString(_cursorIndexOfActionRegex);
        final String _tmpActionReplacement;
        _tmpActionReplacement = _cursor.getString(_cursorIndexOfActionReplacement);
        final String _tmpActionJavaScript;
        _tmpActionJavaScript = _cursor.getString(_cursorIndexOfActionJavaScript);
        final String _tmpActionFixedValue;
        _tmpActionFixedValue = _cursor.getString(_cursorIndexOfActionFixedValue);
        final boolean _tmpIsEnabled;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp_6 != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpIsClear;
        _tmpIsClear = _cursor.getInt(_cursorIndexOfIsClear);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpForwardId;
        _tmpForwardId = _cursor.getLong(_cursorIndexOfForwardId);
        _item_1 = new BaseRule(_tmpId,_tmpName,_tmpDescription,_tmpAppType,_tmpAppPkgs,_tmpTitleType,_tmpTitleInclude,_tmpTitleExclude,_tmpTitleRegex,_tmpContentType,_tmpContentInclude,_tmpContentExclude,_tmpContentRegex,_tmpActionType,_tmpActionMatchWord,_tmpActionRegex,_tmpActionReplacement,_tmpActionJavaScript,_tmpActionFixedValue,_tmpIsEnabled,_tmpSortOrder,_tmpIsClear,_tmpIsStar,_tmpForwardId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releases the pooled query that was sized for this call's argument count.
      _statement.release();
    }
  }

  /**
   * Counts every rule in the table on the calling thread, without reading any rule fields.
   */
  @Override
  public int getCount() {
    // count(*) without GROUP BY always returns exactly one row, even for an empty table, where
    // that row holds 0.
    final String _sql = "select count(*) from base_rule";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The single count sits in column 0, since the result has no named columns to look up.
        _result = _cursor.getInt(0);
      } else {
        // Fallback when the cursor has no row. It gives the same answer as an empty table, 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // As in the other blocking reads, the pooled query is returned only after the cursor is
      // closed.
      _statement.release();
    }
  }
}
