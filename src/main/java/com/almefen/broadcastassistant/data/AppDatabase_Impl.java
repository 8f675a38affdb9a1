/*
 * Defines the concrete Room database for the app's thirteen tables. Room drives it through the
 * open helper built in createOpenHelper. On first creation createAllTables builds every table,
 * index and the master row, and onCreate follows. On a destructive migration dropAllTables removes
 * the tables, and each later open checks the file against the expected layout in onValidateSchema.
 * onOpen stores the live connection and starts the invalidation tracker, which watches the table
 * names listed in createInvalidationTracker. Each DAO is built lazily, at most once per database
 * instance, and receives this object so its queries run on the shared connection and transaction
 * state. clearAllTables empties every data table in one transaction and then reclaims file space.
 */
package com.almefen.broadcastassistant.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.almefen.broadcastassistant.data.dao.AppListDao;
import com.almefen.broadcastassistant.data.dao.AppListDao_Impl;
import com.almefen.broadcastassistant.data.dao.AutoSwitchDao;
import com.almefen.broadcastassistant.data.dao.AutoSwitchDao_Impl;
import com.almefen.broadcastassistant.data.dao.AutoTaskDao;
import com.almefen.broadcastassistant.data.dao.AutoTaskDao_Impl;
import com.almefen.broadcastassistant.data.dao.BaseRuleDao;
import com.almefen.broadcastassistant.data.dao.BaseRuleDao_Impl;
import com.almefen.broadcastassistant.data.dao.CurTimeDao;
import com.almefen.broadcastassistant.data.dao.CurTimeDao_Impl;
import com.almefen.broadcastassistant.data.dao.DevicesDao;
import com.almefen.broadcastassistant.data.dao.DevicesDao_Impl;
import com.almefen.broadcastassistant.data.dao.ForwardChannelDao;
import com.almefen.broadcastassistant.data.dao.ForwardChannelDao_Impl;
import com.almefen.broadcastassistant.data.dao.HistoryDao;
import com.almefen.broadcastassistant.data.dao.HistoryDao_Impl;
import com.almefen.broadcastassistant.data.dao.HistoryGroupDao;
import com.almefen.broadcastassistant.data.dao.HistoryGroupDao_Impl;
import com.almefen.broadcastassistant.data.dao.PhoneAreaCodeDao;
import com.almefen.broadcastassistant.data.dao.PhoneAreaCodeDao_Impl;
import com.almefen.broadcastassistant.data.dao.ScenesDao;
import com.almefen.broadcastassistant.data.dao.ScenesDao_Impl;
import com.almefen.broadcastassistant.data.dao.ZTimeDao;
import com.almefen.broadcastassistant.data.dao.ZTimeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import com.almefen.broadcastassistant.call.blacklist.CallBlackListDao;
import com.almefen.broadcastassistant.call.blacklist.CallBlackListDaoImpl;

/**
 * Every DAO getter below uses the same double-checked lock on this instance, so the lock is shared
 * with any other code that synchronizes on the database object.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each cached DAO field is volatile so that a thread reading it outside the lock sees either
   * null or a fully constructed DAO. A thread never sees a half-built one, which the unlocked fast
   * path in the getter depends on.
   */
  private volatile AppListDao _appListDao;

  /**
   * Filled by getCallBlackListDao with CallBlackListDaoImpl from the call.blacklist package, not
   * with a class following the _Impl pattern of the other DAOs.
   */
  private volatile CallBlackListDao _callBlackListDao;

  private volatile HistoryDao _historyDao;

  private volatile CurTimeDao _curTimeDao;

  private volatile DevicesDao _devicesDao;

  private volatile ZTimeDao _zTimeDao;

  private volatile AutoSwitchDao _autoSwitchDao;

  private volatile BaseRuleDao _baseRuleDao;

  private volatile ScenesDao _scenesDao;

  private volatile PhoneAreaCodeDao _phoneAreaCodeDao;

  private volatile AutoTaskDao _autoTaskDao;

  private volatile HistoryGroupDao _historyGroupDao;

  private volatile ForwardChannelDao _forwardChannelDao;

  /**
   * Wires the schema delegate into a RoomOpenHelper callback and asks the configured factory for
   * the SQLite helper. The database file is not opened here; the callback methods run later, when
   * a connection is first requested.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives the schema version 41; RoomOpenHelper compares it with the version
    // stored in the file to decide between create, migrate or plain open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key here is a caller-supplied TEXT id declared NOT NULL, so inserts must
        // provide it; SQLite will not generate one as it does for the AUTOINCREMENT tables below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_list` (`id` TEXT NOT NULL, `appName` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `isSystemApp` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Every table except phoneareacode also gets a non-unique index on id; onValidateSchema
        // expects each of these by exact name, so renaming one here without renaming it there
        // makes validation fail.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_list_id` ON `app_list` (`id`)");
        // The id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so inserting a null id
        // makes SQLite assign one larger than any id ever used in this table. The validator
        // mirrors this with notNull false for id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_black_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `number` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_call_black_list_id` ON `call_black_list` (`id`)");
        // Twelve columns, all NOT NULL with no default except id, so an insert that leaves any of
        // them unset is rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `historys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `appName` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `intentPkg` TEXT NOT NULL, `postTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `playStatus` INTEGER NOT NULL, `isCleared` INTEGER NOT NULL, `vibrationMode` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_historys_id` ON `historys` (`id`)");
        // The id is INTEGER PRIMARY KEY but without AUTOINCREMENT. A null id still gets a rowid,
        // but once the table is empty numbering can restart: after rows 1 to 5 are deleted the
        // next insert gets id 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cur_time` (`id` INTEGER, `time` TEXT NOT NULL, `tts` TEXT NOT NULL, `isTtsCustome` INTEGER NOT NULL, `date` TEXT NOT NULL, `weeks` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `ttsRepeat` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cur_time_id` ON `cur_time` (`id`)");
        // Like app_list, the key is a caller-supplied TEXT id, so two devices can only coexist if
        // their id strings differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `devices` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `deviceType` INTEGER NOT NULL, `bleType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_id` ON `devices` (`id`)");
        // Every column except id is NOT NULL, so the time fields hour and min and the text fields
        // repeat, weeks, tts and excludeTimes must all be given on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `z_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `repeat` TEXT NOT NULL, `weeks` TEXT NOT NULL, `tts` TEXT NOT NULL, `isTtsCustome` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `ttsRepeat` INTEGER NOT NULL, `timeRepeat` INTEGER NOT NULL, `timeRepeatDelay` INTEGER NOT NULL, `excludeTimes` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_z_time_id` ON `z_time` (`id`)");
        // Holds scenesId as a plain INTEGER with no foreign key. Deleting a scenes row therefore
        // leaves any auto_switch row that holds its id unchanged.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_switch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `action` INTEGER NOT NULL, `repeat` TEXT NOT NULL, `weeks` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `tts` TEXT NOT NULL, `isEnabledLocalDevice` INTEGER NOT NULL, `switchType` INTEGER NOT NULL, `scenesId` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_auto_switch_id` ON `auto_switch` (`id`)");
        // The widest table, with 24 columns. forwardId is a plain INTEGER with no foreign key to
        // forward_channel, so the database does not check that a referenced channel exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `base_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `appType` INTEGER NOT NULL, `appPkgs` TEXT NOT NULL, `titleType` INTEGER NOT NULL, `titleInclude` TEXT NOT NULL, `titleExclude` TEXT NOT NULL, `titleRegex` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `contentInclude` TEXT NOT NULL, `contentExclude` TEXT NOT NULL, `contentRegex` TEXT NOT NULL, `actionType` INTEGER NOT NULL, `actionMatchWord` TEXT NOT NULL, `actionRegex` TEXT NOT NULL, `actionReplacement` TEXT NOT NULL, `actionJavaScript` TEXT NOT NULL, `actionFixedValue` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isClear` INTEGER NOT NULL, `isStar` INTEGER NOT NULL, `forwardId` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_base_rule_id` ON `base_rule` (`id`)");
        // Twelve columns; enableRules, disableRules and appPkgs are TEXT and NOT NULL, so an empty
        // value must be stored as a string rather than as null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scenes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `serviceSwitch` INTEGER NOT NULL, `isAllowLocalDevice` INTEGER NOT NULL, `appPkgs` TEXT NOT NULL, `volume` INTEGER NOT NULL, `streamType` INTEGER NOT NULL, `callPlay` INTEGER NOT NULL, `ttsEngine` TEXT NOT NULL, `enableRules` TEXT NOT NULL, `disableRules` TEXT NOT NULL, `powerBatterPlay` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_scenes_id` ON `scenes` (`id`)");
        // Unlike the other tables, its lookup index is on code rather than on id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phoneareacode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT NOT NULL, `province` TEXT NOT NULL, `city` TEXT NOT NULL, `location` TEXT NOT NULL)");
        // The index is UNIQUE, so a second row with a code already present violates the
        // constraint. The validator expects the unique flag set to true for this index.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_phoneareacode_code` ON `phoneareacode` (`code`)");
        // scenesId here is also an unchecked INTEGER with no foreign key, as in auto_switch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `conditions` TEXT NOT NULL, `tts` TEXT NOT NULL, `scenesId` INTEGER NOT NULL, `temp` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_auto_task_id` ON `auto_task` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `pkgs` TEXT NOT NULL, `rules` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_history_group_id` ON `history_group` (`id`)");
        // config is a single NOT NULL TEXT column, so whatever settings a channel carries are
        // stored as one string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forward_channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `config` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_forward_channel_id` ON `forward_channel` (`id`)");
        // Room's own bookkeeping table, kept outside the entity tables; dropAllTables and
        // clearAllTables leave it untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row. Re-running creation
        // overwrites the stored hash instead of adding a second row, and the hash written matches
        // the identity hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18167b315a9472a09d271b015abca7d5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `app_list`");
        _db.execSQL("DROP TABLE IF EXISTS `call_black_list`");
        _db.execSQL("DROP TABLE IF EXISTS `historys`");
        _db.execSQL("DROP TABLE IF EXISTS `cur_time`");
        _db.execSQL("DROP TABLE IF EXISTS `devices`");
        _db.execSQL("DROP TABLE IF EXISTS `z_time`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_switch`");
        _db.execSQL("DROP TABLE IF EXISTS `base_rule`");
        _db.execSQL("DROP TABLE IF EXISTS `scenes`");
        _db.execSQL("DROP TABLE IF EXISTS `phoneareacode`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_task`");
        _db.execSQL("DROP TABLE IF EXISTS `history_group`");
        _db.execSQL("DROP TABLE IF EXISTS `forward_channel`");
        // mCallbacks comes from the base database class and is null when no callbacks were
        // registered. The check avoids a NullPointerException in that case, and each registered
        // callback is told after the drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised and before callbacks run, so
        // that anything they call through this database uses this connection.
        mDatabase = _db;
        // Sets up the tracking that lets observers learn when the tables listed in
        // createInvalidationTracker change; it needs the open connection, which is why it comes
        // right after mDatabase is assigned.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The map size is only a capacity hint; the map gets one entry per column. Each Column
        // takes the name, the SQL type, whether it is NOT NULL, its position in the primary key (0
        // when not part of it), the default value and its source.
        final HashMap<String, TableInfo.Column> _columnsAppList = new HashMap<String, TableInfo.Column>(5);
        // For app_list.id the arguments are TEXT, notNull true and key position 1, matching the
        // CREATE TABLE where id is TEXT NOT NULL and the only primary key column.
        _columnsAppList.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppList.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppList.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppList.put("isSystemApp", new TableInfo.Column("isSystemApp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppList.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares foreign keys, so every expected foreign key set is
        // empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppList = new HashSet<TableInfo.Index>(1);
        // The false argument marks the index as non-unique, matching the plain CREATE INDEX for
        // app_list.
        _indicesAppList.add(new TableInfo.Index("index_app_list_id", false, Arrays.asList("id")));
        final TableInfo _infoAppList = new TableInfo("app_list", _columnsAppList, _foreignKeysAppList, _indicesAppList);
        // Reads the live layout of the table from the open file; a table that is missing yields a
        // description that cannot equal the expected one.
        final TableInfo _existingAppList = TableInfo.read(_db, "app_list");
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // makes the descriptions unequal, and validation stops here for the whole database.
        if (!_infoAppList.equals(_existingAppList)) {
          // The message names the table and the entity class mapped to it, then prints both
          // descriptions, so a failed open shows exactly which layout was expected and which was
          // found.
          return new RoomOpenHelper.ValidationResult(false, "app_list(com.almefen.broadcastassistant.data.entities.AppInfo).\n"
                  + " Expected:\n" + _infoAppList + "\n"
                  + " Found:\n" + _existingAppList);
        }
        // From here each table follows the same four steps: build the columns, build an empty
        // foreign key set, build the index set, then read the live table and compare.
        final HashMap<String, TableInfo.Column> _columnsCallBlackList = new HashMap<String, TableInfo.Column>(3);
        // notNull is false for this id because the CREATE TABLE declares INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL. Setting it to true here while leaving the SQL unchanged
        // would make every open fail.
        _columnsCallBlackList.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallBlackList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallBlackList.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallBlackList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallBlackList = new HashSet<TableInfo.Index>(1);
        _indicesCallBlackList.add(new TableInfo.Index("index_call_black_list_id", false, Arrays.asList("id")));
        final TableInfo _infoCallBlackList = new TableInfo("call_black_list", _columnsCallBlackList, _foreignKeysCallBlackList, _indicesCallBlackList);
        final TableInfo _existingCallBlackList = TableInfo.read(_db, "call_black_list");
        if (!_infoCallBlackList.equals(_existingCallBlackList)) {
          return new RoomOpenHelper.ValidationResult(false, "call_black_list(com.almefen.broadcastassistant.call.CallBlackList).\n"
                  + " Expected:\n" + _infoCallBlackList + "\n"
                  + " Found:\n" + _existingCallBlackList);
        }
        // Twelve columns, matching the historys CREATE TABLE; every column except id is NOT NULL
        // with key position 0.
        final HashMap<String, TableInfo.Column> _columnsHistorys = new HashMap<String, TableInfo.Column>(12);
        _columnsHistorys.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("intentPkg", new TableInfo.Column("intentPkg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("postTime", new TableInfo.Column("postTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("playStatus", new TableInfo.Column("playStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("isCleared", new TableInfo.Column("isCleared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistorys.put("vibrationMode", new TableInfo.Column("vibrationMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistorys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistorys = new HashSet<TableInfo.Index>(1);
        _indicesHistorys.add(new TableInfo.Index("index_historys_id", false, Arrays.asList("id")));
        final TableInfo _infoHistorys = new TableInfo("historys", _columnsHistorys, _foreignKeysHistorys, _indicesHistorys);
        final TableInfo _existingHistorys = TableInfo.read(_db, "historys");
        if (!_infoHistorys.equals(_existingHistorys)) {
          return new RoomOpenHelper.ValidationResult(false, "historys(com.almefen.broadcastassistant.data.entities.History).\n"
                  + " Expected:\n" + _infoHistorys + "\n"
                  + " Found:\n" + _existingHistorys);
        }
        // cur_time's id is nullable with key position 1, the same as the AUTOINCREMENT tables. The
        // missing AUTOINCREMENT keyword is not part of this column check.
        final HashMap<String, TableInfo.Column> _columnsCurTime = new HashMap<String, TableInfo.Column>(8);
        _columnsCurTime.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurTime.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurTime.put("tts", new TableInfo.Column("tts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurTime.put("isTtsCustome", new TableInfo.Column("isTtsCustome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurTime.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurTime.put("weeks", new TableInfo.Column("weeks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurTime.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurTime.put("ttsRepeat", new TableInfo.Column("ttsRepeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurTime = new HashSet<TableInfo.Index>(1);
        _indicesCurTime.add(new TableInfo.Index("index_cur_time_id", false, Arrays.asList("id")));
        final TableInfo _infoCurTime = new TableInfo("cur_time", _columnsCurTime, _foreignKeysCurTime, _indicesCurTime);
        final TableInfo _existingCurTime = TableInfo.read(_db, "cur_time");
        if (!_infoCurTime.equals(_existingCurTime)) {
          return new RoomOpenHelper.ValidationResult(false, "cur_time(com.almefen.broadcastassistant.data.entities.CurTime).\n"
                  + " Expected:\n" + _infoCurTime + "\n"
                  + " Found:\n" + _existingCurTime);
        }
        // devices uses a TEXT id marked notNull true, so its description pairs with app_list
        // rather than with the integer-keyed tables.
        final HashMap<String, TableInfo.Column> _columnsDevices = new HashMap<String, TableInfo.Column>(6);
        _columnsDevices.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("deviceType", new TableInfo.Column("deviceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevices.put("bleType", new TableInfo.Column("bleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevices = new HashSet<TableInfo.Index>(1);
        _indicesDevices.add(new TableInfo.Index("index_devices_id", false, Arrays.asList("id")));
        final TableInfo _infoDevices = new TableInfo("devices", _columnsDevices, _foreignKeysDevices, _indicesDevices);
        final TableInfo _existingDevices = TableInfo.read(_db, "devices");
        if (!_infoDevices.equals(_existingDevices)) {
          return new RoomOpenHelper.ValidationResult(false, "devices(com.almefen.broadcastassistant.data.entities.Device).\n"
                  + " Expected:\n" + _infoDevices + "\n"
                  + " Found:\n" + _existingDevices);
        }
        // Twelve columns for z_time, in the same order as its CREATE TABLE; only id is nullable.
        final HashMap<String, TableInfo.Column> _columnsZTime = new HashMap<String, TableInfo.Column>(12);
        _columnsZTime.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("repeat", new TableInfo.Column("repeat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("weeks", new TableInfo.Column("weeks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("tts", new TableInfo.Column("tts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("isTtsCustome", new TableInfo.Column("isTtsCustome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("ttsRepeat", new TableInfo.Column("ttsRepeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("timeRepeat", new TableInfo.Column("timeRepeat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("timeRepeatDelay", new TableInfo.Column("timeRepeatDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZTime.put("excludeTimes", new TableInfo.Column("excludeTimes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZTime = new HashSet<TableInfo.Index>(1);
        _indicesZTime.add(new TableInfo.Index("index_z_time_id", false, Arrays.asList("id")));
        final TableInfo _infoZTime = new TableInfo("z_time", _columnsZTime, _foreignKeysZTime, _indicesZTime);
        final TableInfo _existingZTime = TableInfo.read(_db, "z_time");
        if (!_infoZTime.equals(_existingZTime)) {
          return new RoomOpenHelper.ValidationResult(false, "z_time(com.almefen.broadcastassistant.data.entities.ZTime).\n"
                  + " Expected:\n" + _infoZTime + "\n"
                  + " Found:\n" + _existingZTime);
        }
        // Eleven columns for auto_switch, including scenesId, which is checked only as a NOT NULL
        // INTEGER with no reference to scenes.
        final HashMap<String, TableInfo.Column> _columnsAutoSwitch = new HashMap<String, TableInfo.Column>(11);
        _columnsAutoSwitch.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("min", new TableInfo.Column("min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("repeat", new TableInfo.Column("repeat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("weeks", new TableInfo.Column("weeks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("tts", new TableInfo.Column("tts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("isEnabledLocalDevice", new TableInfo.Column("isEnabledLocalDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("switchType", new TableInfo.Column("switchType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoSwitch.put("scenesId", new TableInfo.Column("scenesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoSwitch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoSwitch = new HashSet<TableInfo.Index>(1);
        _indicesAutoSwitch.add(new TableInfo.Index("index_auto_switch_id", false, Arrays.asList("id")));
        final TableInfo _infoAutoSwitch = new TableInfo("auto_switch", _columnsAutoSwitch, _foreignKeysAutoSwitch, _indicesAutoSwitch);
        final TableInfo _existingAutoSwitch = TableInfo.read(_db, "auto_switch");
        if (!_infoAutoSwitch.equals(_existingAutoSwitch)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_switch(com.almefen.broadcastassistant.data.entities.AutoSwitch).\n"
                  + " Expected:\n" + _infoAutoSwitch + "\n"
                  + " Found:\n" + _existingAutoSwitch);
        }
        // Twenty-four columns for base_rule; adding a field to the table means adding a matching
        // entry here and to createAllTables, or opens will fail validation.
        final HashMap<String, TableInfo.Column> _columnsBaseRule = new HashMap<String, TableInfo.Column>(24);
        _columnsBaseRule.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("appType", new TableInfo.Column("appType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("appPkgs", new TableInfo.Column("appPkgs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("titleType", new TableInfo.Column("titleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("titleInclude", new TableInfo.Column("titleInclude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("titleExclude", new TableInfo.Column("titleExclude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("titleRegex", new TableInfo.Column("titleRegex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("contentType", new TableInfo.Column("contentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("contentInclude", new TableInfo.Column("contentInclude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("contentExclude", new TableInfo.Column("contentExclude", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("contentRegex", new TableInfo.Column("contentRegex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("actionMatchWord", new TableInfo.Column("actionMatchWord", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("actionRegex", new TableInfo.Column("actionRegex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("actionReplacement", new TableInfo.Column("actionReplacement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("actionJavaScript", new TableInfo.Column("actionJavaScript", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("actionFixedValue", new TableInfo.Column("actionFixedValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("isClear", new TableInfo.Column("isClear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("isStar", new TableInfo.Column("isStar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBaseRule.put("forwardId", new TableInfo.Column("forwardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBaseRule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBaseRule = new HashSet<TableInfo.Index>(1);
        _indicesBaseRule.add(new TableInfo.Index("index_base_rule_id", false, Arrays.asList("id")));
        final TableInfo _infoBaseRule = new TableInfo("base_rule", _columnsBaseRule, _foreignKeysBaseRule, _indicesBaseRule);
        final TableInfo _existingBaseRule = TableInfo.read(_db, "base_rule");
        if (!_infoBaseRule.equals(_existingBaseRule)) {
          return new RoomOpenHelper.ValidationResult(false, "base_rule(com.almefen.broadcastassistant.data.entities.base.BaseRule).\n"
                  + " Expected:\n" + _infoBaseRule + "\n"
                  + " Found:\n" + _existingBaseRule);
        }
        // Twelve columns for scenes, each NOT NULL apart from the nullable integer id.
        final HashMap<String, TableInfo.Column> _columnsScenes = new HashMap<String, TableInfo.Column>(12);
        _columnsScenes.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("serviceSwitch", new TableInfo.Column("serviceSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("isAllowLocalDevice", new TableInfo.Column("isAllowLocalDevice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("appPkgs", new TableInfo.Column("appPkgs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("streamType", new TableInfo.Column("streamType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("callPlay", new TableInfo.Column("callPlay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("ttsEngine", new TableInfo.Column("ttsEngine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("enableRules", new TableInfo.Column("enableRules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("disableRules", new TableInfo.Column("disableRules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScenes.put("powerBatterPlay", new TableInfo.Column("powerBatterPlay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScenes = new HashSet<TableInfo.Index>(1);
        _indicesScenes.add(new TableInfo.Index("index_scenes_id", false, Arrays.asList("id")));
        final TableInfo _infoScenes = new TableInfo("scenes", _columnsScenes, _foreignKeysScenes, _indicesScenes);
        final TableInfo _existingScenes = TableInfo.read(_db, "scenes");
        if (!_infoScenes.equals(_existingScenes)) {
          return new RoomOpenHelper.ValidationResult(false, "scenes(com.almefen.broadcastassistant.data.entities.Scenes).\n"
                  + " Expected:\n" + _infoScenes + "\n"
                  + " Found:\n" + _existingScenes);
        }
        // phoneareacode has the usual nullable integer id, but its only index is on code rather
        // than on id.
        final HashMap<String, TableInfo.Column> _columnsPhoneareacode = new HashMap<String, TableInfo.Column>(5);
        _columnsPhoneareacode.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneareacode.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneareacode.put("province", new TableInfo.Column("province", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneareacode.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoneareacode.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneareacode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoneareacode = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique on the single column code, matching the CREATE UNIQUE
        // INDEX in createAllTables.
        _indicesPhoneareacode.add(new TableInfo.Index("index_phoneareacode_code", true, Arrays.asList("code")));
        final TableInfo _infoPhoneareacode = new TableInfo("phoneareacode", _columnsPhoneareacode, _foreignKeysPhoneareacode, _indicesPhoneareacode);
        final TableInfo _existingPhoneareacode = TableInfo.read(_db, "phoneareacode");
        if (!_infoPhoneareacode.equals(_existingPhoneareacode)) {
          return new RoomOpenHelper.ValidationResult(false, "phoneareacode(com.almefen.broadcastassistant.data.entities.PhoneAreaCode).\n"
                  + " Expected:\n" + _infoPhoneareacode + "\n"
                  + " Found:\n" + _existingPhoneareacode);
        }
        // Nine columns for auto_task, with startTime and endTime held as NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsAutoTask = new HashMap<String, TableInfo.Column>(9);
        _columnsAutoTask.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTask.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTask.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTask.put("conditions", new TableInfo.Column("conditions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTask.put("tts", new TableInfo.Column("tts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTask.put("scenesId", new TableInfo.Column("scenesId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTask.put("temp", new TableInfo.Column("temp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTask.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoTask.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoTask = new HashSet<TableInfo.Index>(1);
        _indicesAutoTask.add(new TableInfo.Index("index_auto_task_id", false, Arrays.asList("id")));
        final TableInfo _infoAutoTask = new TableInfo("auto_task", _columnsAutoTask, _foreignKeysAutoTask, _indicesAutoTask);
        final TableInfo _existingAutoTask = TableInfo.read(_db, "auto_task");
        if (!_infoAutoTask.equals(_existingAutoTask)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_task(com.almefen.broadcastassistant.data.entities.AutoTask).\n"
                  + " Expected:\n" + _infoAutoTask + "\n"
                  + " Found:\n" + _existingAutoTask);
        }
        // Seven columns for history_group; pkgs and rules are NOT NULL TEXT, like the list-style
        // columns in scenes.
        final HashMap<String, TableInfo.Column> _columnsHistoryGroup = new HashMap<String, TableInfo.Column>(7);
        _columnsHistoryGroup.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryGroup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryGroup.put("pkgs", new TableInfo.Column("pkgs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryGroup.put("rules", new TableInfo.Column("rules", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryGroup.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryGroup.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryGroup = new HashSet<TableInfo.Index>(1);
        _indicesHistoryGroup.add(new TableInfo.Index("index_history_group_id", false, Arrays.asList("id")));
        final TableInfo _infoHistoryGroup = new TableInfo("history_group", _columnsHistoryGroup, _foreignKeysHistoryGroup, _indicesHistoryGroup);
        final TableInfo _existingHistoryGroup = TableInfo.read(_db, "history_group");
        if (!_infoHistoryGroup.equals(_existingHistoryGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "history_group(com.almefen.broadcastassistant.data.entities.HistoryGroup).\n"
                  + " Expected:\n" + _infoHistoryGroup + "\n"
                  + " Found:\n" + _existingHistoryGroup);
        }
        // forward_channel is the last table checked, so reaching the final return means all
        // thirteen matched.
        final HashMap<String, TableInfo.Column> _columnsForwardChannel = new HashMap<String, TableInfo.Column>(5);
        _columnsForwardChannel.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForwardChannel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForwardChannel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForwardChannel.put("config", new TableInfo.Column("config", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForwardChannel.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForwardChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForwardChannel = new HashSet<TableInfo.Index>(1);
        _indicesForwardChannel.add(new TableInfo.Index("index_forward_channel_id", false, Arrays.asList("id")));
        final TableInfo _infoForwardChannel = new TableInfo("forward_channel", _columnsForwardChannel, _foreignKeysForwardChannel, _indicesForwardChannel);
        final TableInfo _existingForwardChannel = TableInfo.read(_db, "forward_channel");
        if (!_infoForwardChannel.equals(_existingForwardChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "forward_channel(com.almefen.broadcastassistant.data.entities.forward.ForwardChannel).\n"
                  + " Expected:\n" + _infoForwardChannel + "\n"
                  + " Found:\n" + _existingForwardChannel);
        }
        // Reached only when every table matched; the null message is never shown because the
        // result reports success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "18167b315a9472a09d271b015abca7d5", "b0016dbb97b4bac5975a0963f6833b43");
    // The helper configuration combines the app context, the database name and the callback built
    // above. The name and the factory both come from the Room configuration that was passed in.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration builds the actual SQLite helper; this class only
    // supplies the callback and the settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_list","call_black_list","historys","cur_time","devices","z_time","auto_switch","base_rule","scenes","phoneareacode","auto_task","history_group","forward_channel");
  }

  @Override
  public void clearAllTables() {
    // Room raises an error here when this is called on the main thread while main-thread queries
    // are not allowed, because the deletes and the VACUUM can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes run inside one Room transaction, so either all tables are emptied or, if any
      // statement throws, none of them are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_list`");
      _db.execSQL("DELETE FROM `call_black_list`");
      _db.execSQL("DELETE FROM `historys`");
      _db.execSQL("DELETE FROM `cur_time`");
      _db.execSQL("DELETE FROM `devices`");
      _db.execSQL("DELETE FROM `z_time`");
      _db.execSQL("DELETE FROM `auto_switch`");
      _db.execSQL("DELETE FROM `base_rule`");
      _db.execSQL("DELETE FROM `scenes`");
      _db.execSQL("DELETE FROM `phoneareacode`");
      _db.execSQL("DELETE FROM `auto_task`");
      _db.execSQL("DELETE FROM `history_group`");
      _db.execSQL("DELETE FROM `forward_channel`");
      // Marks the transaction for commit; if a DELETE throws first, this is skipped and
      // endTransaction rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even on failure, so the connection is not
      // left holding an open transaction.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so the following
      // VACUUM works on all the data. The returned cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. The check skips it when the caller had already
      // opened an outer transaction, which would still be active after the inner end above.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppListDao getAppListDao() {
    if (_appListDao != null) {
      return _appListDao;
    } else {
      synchronized(this) {
        if(_appListDao == null) {
          _appListDao = new AppListDao_Impl(this);
        }
        return _appListDao;
      }
    }
  }

  @Override
  public CallBlackListDao getCallBlackListDao() {
    if (_callBlackListDao != null) {
      return _callBlackListDao;
    } else {
      synchronized(this) {
        if(_callBlackListDao == null) {
          _callBlackListDao = new CallBlackListDaoImpl(this);
        }
        return _callBlackListDao;
      }
    }
  }

  @Override
  public HistoryDao getHistoryDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public CurTimeDao getCurTimeDao() {
    if (_curTimeDao != null) {
      return _curTimeDao;
    } else {
      synchronized(this) {
        if(_curTimeDao == null) {
          _curTimeDao = new CurTimeDao_Impl(this);
        }
        return _curTimeDao;
      }
    }
  }

  @Override
  public DevicesDao getDevicesDao() {
    if (_devicesDao != null) {
      return _devicesDao;
    } else {
      synchronized(this) {
        if(_devicesDao == null) {
          _devicesDao = new DevicesDao_Impl(this);
        }
        return _devicesDao;
      }
    }
  }

  @Override
  public ZTimeDao getZTimeDao() {
    if (_zTimeDao != null) {
      return _zTimeDao;
    } else {
      synchronized(this) {
        if(_zTimeDao == null) {
          _zTimeDao = new ZTimeDao_Impl(this);
        }
        return _zTimeDao;
      }
    }
  }

  @Override
  public AutoSwitchDao getAutoSwitchDao() {
    if (_autoSwitchDao != null) {
      return _autoSwitchDao;
    } else {
      synchronized(this) {
        if(_autoSwitchDao == null) {
          _autoSwitchDao = new AutoSwitchDao_Impl(this);
        }
        return _autoSwitchDao;
      }
    }
  }

  @Override
  public BaseRuleDao getBaseRuleDao() {
    if (_baseRuleDao != null) {
      return _baseRuleDao;
    } else {
      synchronized(this) {
        if(_baseRuleDao == null) {
          _baseRuleDao = new BaseRuleDao_Impl(this);
        }
        return _baseRuleDao;
      }
    }
  }

  @Override
  public ScenesDao getScenesDao() {
    if (_scenesDao != null) {
      return _scenesDao;
    } else {
      synchronized(this) {
        if(_scenesDao == null) {
          _scenesDao = new ScenesDao_Impl(this);
        }
        return _scenesDao;
      }
    }
  }

  @Override
  public PhoneAreaCodeDao getPhoneAreaCodeDao() {
    if (_phoneAreaCodeDao != null) {
      return _phoneAreaCodeDao;
    } else {
      synchronized(this) {
        if(_phoneAreaCodeDao == null) {
          _phoneAreaCodeDao = new PhoneAreaCodeDao_Impl(this);
        }
        return _phoneAreaCodeDao;
      }
    }
  }

  @Override
  public AutoTaskDao getAutoTaskDao() {
    if (_autoTaskDao != null) {
      return _autoTaskDao;
    } else {
      synchronized(this) {
        if(_autoTaskDao == null) {
          _autoTaskDao = new AutoTaskDao_Impl(this);
        }
        return _autoTaskDao;
      }
    }
  }

  @Override
  public HistoryGroupDao getHistoryGroupDao() {
    if (_historyGroupDao != null) {
      return _historyGroupDao;
    } else {
      synchronized(this) {
        if(_historyGroupDao == null) {
          _historyGroupDao = new HistoryGroupDao_Impl(this);
        }
        return _historyGroupDao;
      }
    }
  }

  @Override
  public ForwardChannelDao getForwardChannelDao() {
    if (_forwardChannelDao != null) {
      return _forwardChannelDao;
    } else {
      synchronized(this) {
        if(_forwardChannelDao == null) {
          _forwardChannelDao = new ForwardChannelDao_Impl(this);
        }
        return _forwardChannelDao;
      }
    }
  }
}
