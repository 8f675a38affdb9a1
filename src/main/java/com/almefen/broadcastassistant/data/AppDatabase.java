/*
 * Defines the app's Room SQLite database, stored in assistant.db at schema version 41, and the
 * upgrade path that brings an older installed file to that version. Companion.createDatabase
 * registers the steps from version 3 to 41. Each step is an anonymous Migration that adds columns,
 * creates tables or rebuilds one with raw SQL. Room runs these steps in ascending order from the
 * stored version, so each step relies on the schema the earlier steps left. A fresh install skips
 * the migrations and gets the creation callback instead, which, like the step to 27, loads the
 * phone area codes through fillPhoneAreaCodes. Room's generated subclass implements the abstract
 * DAO getters.
 */
package com.almefen.broadcastassistant.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.almefen.broadcastassistant.call.CallBlackList;
import com.almefen.broadcastassistant.data.dao.AppListDao;
import com.almefen.broadcastassistant.data.dao.AutoSwitchDao;
import com.almefen.broadcastassistant.data.dao.AutoTaskDao;
import com.almefen.broadcastassistant.data.dao.BaseRuleDao;
import com.almefen.broadcastassistant.data.dao.CurTimeDao;
import com.almefen.broadcastassistant.data.dao.DevicesDao;
import com.almefen.broadcastassistant.data.dao.ForwardChannelDao;
import com.almefen.broadcastassistant.data.dao.HistoryDao;
import com.almefen.broadcastassistant.data.dao.HistoryGroupDao;
import com.almefen.broadcastassistant.data.dao.PhoneAreaCodeDao;
import com.almefen.broadcastassistant.data.dao.ScenesDao;
import com.almefen.broadcastassistant.data.dao.ZTimeDao;
import com.almefen.broadcastassistant.data.entities.AppInfo;
import com.almefen.broadcastassistant.data.entities.AutoSwitch;
import com.almefen.broadcastassistant.data.entities.AutoTask;
import com.almefen.broadcastassistant.data.entities.CurTime;
import com.almefen.broadcastassistant.data.entities.Device;
import com.almefen.broadcastassistant.data.entities.History;
import com.almefen.broadcastassistant.data.entities.HistoryGroup;
import com.almefen.broadcastassistant.data.entities.PhoneAreaCode;
import com.almefen.broadcastassistant.data.entities.Scenes;
import com.almefen.broadcastassistant.data.entities.ZTime;
import com.almefen.broadcastassistant.data.entities.base.BaseRule;
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel;

import kotlin.collections.CollectionsKt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

import com.almefen.broadcastassistant.call.blacklist.CallBlackListDao;

import app.util.CallerLog;
import app.util.GsonHolder;
import appcontext.AppContextHolder;

/**
 * Lists the thirteen entity classes whose tables Room creates on a fresh install and checks after
 * every upgrade. The version must equal the target of the last registered migration (41), or Room
 * finds no path to it. exportSchema asks Room's annotation processor to write each version's
 * schema out as JSON.
 */
@Database(
    entities = {
        AppInfo.class,
        CallBlackList.class,
        History.class,
        CurTime.class,
        Device.class,
        ZTime.class,
        AutoSwitch.class,
        BaseRule.class,
        Scenes.class,
        PhoneAreaCode.class,
        AutoTask.class,
        HistoryGroup.class,
        ForwardChannel.class
    },
    version = 41,
    exportSchema = true
)
public abstract class AppDatabase extends RoomDatabase {
    // Shared instance through which callers reach createDatabase; Companion's private constructor
    // keeps it the only one.
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion();
    private static final String DATABASE_NAME = "assistant.db";
    // Room calls onCreate only when it first creates the file directly at version 41, never after
    // migrations. That is why area codes are loaded here for new installs and in migration_26_27
    // for databases upgraded across version 27.
    private static final Callback dbCallback = new Callback() {
        public void onCreate(SupportSQLiteDatabase db) {
            // On Android, setLocale sets the locale used by SQLite's LOCALIZED collation, so text
            // sorted with that collation follows Chinese ordering.
            db.setLocale(Locale.CHINESE);
            fillPhoneAreaCodes(db);
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    };
    // Room runs each migration only while upgrading across its exact from-to pair. For example, a
    // file at version 5 gets 5→6, 6→7 and so on up to 41 in one upgrade. Android wraps the whole
    // upgrade in one transaction, so an exception in any step rolls back every step. After the
    // last step Room compares the tables with the entity classes and throws if a column, type,
    // nullability or index differs. This step creates historys and its id index.
    private static final Migration migration_3_4 = new Migration(3, 4) {
    public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_3_4...", (Boolean)null, 4, (Object)null);
            database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `historys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `appName` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `intentPkg` TEXT NOT NULL)\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_historys_id` ON `historys` (`id`) ");
        }
    };
    // ALTER TABLE ADD with NOT NULL needs a default so that rows already present get a value; here
    // each existing history gets postTime 0.
    private static final Migration migration_4_5 = new Migration(4, 5) {
    public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_4_5...", (Boolean)null, 4, (Object)null);
            database.execSQL("ALTER TABLE `historys` ADD `postTime` INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Existing rows get status 0. migration_32_33 later copies status 1 into playStatus and then
    // resets status.
    private static final Migration migration_5_6 = new Migration(5, 6) {
    public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_5_6...", (Boolean)null, 4, (Object)null);
            database.execSQL("ALTER TABLE `historys` ADD `status` INTEGER NOT NULL DEFAULT 0");
        }
    };
    // cur_time's id is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may hand out
    // again the id of a deleted highest row.
    private static final Migration migration_6_7 = new Migration(6, 7) {
        public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_6_7...", (Boolean)null, 4, (Object)null);
            database.execSQL("\n                   CREATE TABLE IF NOT EXISTS `cur_time` (`id` INTEGER, `time` TEXT NOT NULL, `tts` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_cur_time_id` ON `cur_time` (`id`) ");
        }
    };
    // devices is keyed by a NOT NULL TEXT id, which SQLite does not generate, so every insert must
    // supply it.
    private static final Migration migration_7_8 = new Migration(7, 8) {
    public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_7_8...", (Boolean)null, 4, (Object)null);
            database.execSQL("\n                   CREATE TABLE IF NOT EXISTS `devices` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_devices_id` ON `devices` (`id`)");
        }
    };
    // Rebuilds black_list because SQLite's ALTER TABLE cannot change a column's type or
    // constraints. The order is: create the new table, copy the rows, drop the old table, rename
    // the new one into place; the old table is only dropped after the copy. keyword becomes
    // pattern. name and isRegex take the literal 0, which name's TEXT affinity stores as the text
    // '0'. Old ids are not copied, so AUTOINCREMENT numbers the copied rows afresh.
    private static final Migration migration_8_9 = new Migration(8, 9) {
    public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_8_9...", (Boolean)null, 4, (Object)null);
            database.execSQL("\n                  CREATE TABLE IF NOT EXISTS `black_list_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pattern` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `isRegex` INTEGER NOT NULL)\n                    ");
            database.execSQL("INSERT INTO black_list_new (pattern,isEnabled,name,isRegex) SELECT keyword,isEnabled,0,0 FROM black_list");
            database.execSQL("DROP TABLE black_list");
            database.execSQL("ALTER TABLE black_list_new RENAME TO black_list");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_black_list_id` ON `black_list` (`id`)");
        }
    };
    // Creates z_time with the same non-AUTOINCREMENT key as cur_time; migration_11_12 later
    // replaces the table.
    private static final Migration migration_9_10 = new Migration(9, 10) {
    public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_9_10...", (Boolean)null, 4, (Object)null);
            database.execSQL("\n                   CREATE TABLE IF NOT EXISTS `z_time` (`id` INTEGER, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `repeat` TEXT NOT NULL, `weeks` TEXT NOT NULL, `tts` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_z_time_id` ON `z_time` (`id`)");
        }
    };
    // The defaults are unquoted numbers in TEXT NOT NULL columns, so SQLite stores them in
    // existing rows as the text '0' and '1234567'.
    private static final Migration migration_10_11 = new Migration(10, 11) {
    public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_10_11...", (Boolean)null, 4, (Object)null);
            database.execSQL("ALTER TABLE `cur_time` ADD `date` TEXT NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `cur_time` ADD `weeks` TEXT NOT NULL DEFAULT 1234567");
        }
    };
    // Drops z_time and recreates it with an AUTOINCREMENT key. No rows are carried over, so z_time
    // is empty at version 12 and the id index has to be created again.
    private static final Migration migration_11_12 = new Migration(11, 12) {
    public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_11_12...", (Boolean)null, 4, (Object)null);
            database.execSQL("DROP TABLE `z_time`");
            database.execSQL("\n                        CREATE TABLE IF NOT EXISTS `z_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `repeat` TEXT NOT NULL, `weeks` TEXT NOT NULL, `tts` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL)\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_z_time_id` ON `z_time` (`id`)");
        }
    };
    // Creates auto_switch. Later steps add tts, isEnabledLocalDevice, switchType and scenesId to
    // this table.
    private static final Migration migration_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            CallerLog.debug$default(CallerLog.INSTANCE, "", "migration_12_13...", (Boolean)null, 4, (Object)null);
            database.execSQL("\n                       CREATE TABLE IF NOT EXISTS `auto_switch` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `hour` INTEGER NOT NULL, `min` INTEGER NOT NULL, `action` INTEGER NOT NULL, `repeat` TEXT NOT NULL, `weeks` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL)\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_auto_switch_id` ON `auto_switch` (`id`)");
        }
    };
    // white_list gets the same column order as the rebuilt black_list. migration_16_17 relies on
    // this order because it reads both tables by column position.
    private static final Migration migration_13_14 = new Migration(13, 14) {
    public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("\n                       CREATE TABLE IF NOT EXISTS `white_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pattern` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `name` TEXT NOT NULL, `isRegex` INTEGER NOT NULL)\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_white_list_id` ON `white_list` (`id`)");
        }
    };
    // Existing switches get an empty tts string.
    private static final Migration migration_14_15 = new Migration(14, 15) {
    public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE auto_switch ADD tts TEXT NOT NULL DEFAULT ''");
        }
    };
    // Existing cur_time and z_time rows get ttsRepeat 1; z_time rows also get timeRepeat 0 and
    // timeRepeatDelay 0.
    private static final Migration migration_15_16 = new Migration(15, 16) {
    public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `cur_time` ADD `ttsRepeat` INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE `z_time` ADD `ttsRepeat` INTEGER NOT NULL DEFAULT 1");
            database.execSQL("ALTER TABLE `z_time` ADD `timeRepeat` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `z_time` ADD `timeRepeatDelay` INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Creates base_rule and turns each row of black_list, white_list and replace_rules into one
    // base_rule row, so the three older rule kinds share one table. Source columns are read by
    // position, with index 0 being id, so each source table must keep the column order it had at
    // version 16. List columns hold Gson JSON: an empty list becomes [] and a single pattern abc
    // becomes ["abc"]. The three source tables are not dropped.
    private static final Migration migration_16_17 = new Migration(16, 17) {

    public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("\n                CREATE TABLE IF NOT EXISTS `base_rule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `appType` INTEGER NOT NULL, `appPkgs` TEXT NOT NULL, `titleType` INTEGER NOT NULL, `titleInclude` TEXT NOT NULL, `titleExclude` TEXT NOT NULL, `titleRegex` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `contentInclude` TEXT NOT NULL, `contentExclude` TEXT NOT NULL, `contentRegex` TEXT NOT NULL, `actionType` INTEGER NOT NULL, `actionMatchWord` TEXT NOT NULL, `actionRegex` TEXT NOT NULL, `actionReplacement` TEXT NOT NULL, `actionJavaScript` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL)\n                  ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_base_rule_id` ON `base_rule` (`id`)");
            CallerLog.debug$default(CallerLog.INSTANCE, "onOpenonOpenonOpen", "onOpenonOpenonOpen", (Boolean)null, 4, (Object)null);
            // black_list rows become content rules with actionType 0. contentType is 6 for a row
            // with isRegex 1 and 1 otherwise. The pattern goes both into the one-element
            // contentInclude list and into contentRegex.
            Cursor cursorBlackList = database.query("select * from black_list");

            while(cursorBlackList.moveToNext()) {
                String pattern = cursorBlackList.getString(1);
                int isEnabled = cursorBlackList.getInt(2);
                String name = cursorBlackList.getString(3);
                int isRegex = cursorBlackList.getInt(4);
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("description", "");
                values.put("appType", 0);
                values.put("appPkgs", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleType", 0);
                values.put("titleInclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleExclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleRegex", "");
                values.put("contentType", isRegex == 1 ? 6 : 1);
                values.put("contentInclude", GsonHolder.getGson().toJson(CollectionsKt.arrayListOf(new String[]{pattern})));
                values.put("contentExclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("contentRegex", pattern);
                values.put("actionType", 0);
                values.put("actionMatchWord", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("actionRegex", "");
                values.put("actionReplacement", "");
                values.put("actionJavaScript", "");
                values.put("isEnabled", isEnabled);
                // Conflict algorithm 5 is Android's SQLiteDatabase.CONFLICT_REPLACE. The values
                // carry no id, so AUTOINCREMENT assigns a new one and each source row adds exactly
                // one rule.
                database.insert("base_rule", 5, values);
            }

            // Closed before the next query opens, so only one cursor is open at a time during the
            // conversion.
            cursorBlackList.close();
            // white_list rows are converted the same way as black_list rows, except that
            // actionType is 1.
            Cursor cursorWhiteList = database.query("select * from white_list");

            while(cursorWhiteList.moveToNext()) {
                String pattern = cursorWhiteList.getString(1);
                int isEnabled = cursorWhiteList.getInt(2);
                String name = cursorWhiteList.getString(3);
                int isRegex = cursorWhiteList.getInt(4);
                ContentValues values = new ContentValues();
                values.put("name", name);
                values.put("description", "");
                values.put("appType", 0);
                values.put("appPkgs", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleType", 0);
                values.put("titleInclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleExclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleRegex", "");
                values.put("contentType", isRegex == 1 ? 6 : 1);
                values.put("contentInclude", GsonHolder.getGson().toJson(CollectionsKt.arrayListOf(new String[]{pattern})));
                values.put("contentExclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("contentRegex", pattern);
                values.put("actionType", 1);
                values.put("actionMatchWord", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("actionRegex", "");
                values.put("actionReplacement", "");
                values.put("actionJavaScript", "");
                values.put("isEnabled", isEnabled);
                database.insert("base_rule", 5, values);
            }

            cursorWhiteList.close();
            // replace_rules holds title, pattern, replacement, isEnabled and isRegex at positions
            // 1 to 5. Its rows become rules with contentType 0, and their pattern goes into the
            // action fields instead of the content fields.
            Cursor cursorReplace = database.query("select * from replace_rules");

            while(cursorReplace.moveToNext()) {
                String title = cursorReplace.getString(1);
                String pattern = cursorReplace.getString(2);
                String replacement = cursorReplace.getString(3);
                int isEnabled = cursorReplace.getInt(4);
                int isRegex = cursorReplace.getInt(5);
                ContentValues values = new ContentValues();
                values.put("name", title);
                values.put("description", "");
                values.put("appType", 0);
                values.put("appPkgs", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleType", 0);
                values.put("titleInclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleExclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("titleRegex", "");
                values.put("contentType", 0);
                values.put("contentInclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("contentExclude", GsonHolder.getGson().toJson(new ArrayList()));
                values.put("contentRegex", "");
                // Example: a plain row with pattern foo and replacement bar gets actionType 2,
                // actionMatchWord ["foo"] and an empty actionRegex. With isRegex 1, the same row
                // gets actionType 3, actionMatchWord [] and actionRegex foo. The replacement is
                // copied in both cases.
                values.put("actionType", isRegex == 1 ? 3 : 2);
                Gson gson = GsonHolder.getGson();
                String content;
                if (isRegex == 1) {
                    content = gson.toJson(new ArrayList());
                } else {
                    content = gson.toJson(CollectionsKt.arrayListOf(new String[]{pattern}));
                }

                values.put("actionMatchWord", content);

                String actionRegex;
                if (isRegex == 1) {
                    actionRegex = pattern;
                } else {
                    actionRegex = "";
                }

                values.put("actionRegex", actionRegex);
                values.put("actionReplacement", replacement);
                values.put("actionJavaScript", "");
                values.put("isEnabled", isEnabled);
                database.insert("base_rule", 5, values);
            }

            cursorReplace.close();
        }
    };
    private static final Migration migration_17_18 = new Migration(17, 18) {

    public void migrate(SupportSQLiteDatabase database) {
            // Existing switches get isEnabledLocalDevice 0.
            database.execSQL("ALTER TABLE auto_switch ADD isEnabledLocalDevice INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration migration_18_19 = new Migration(18, 19) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing z_time rows get an empty excludeTimes string.
            database.execSQL("ALTER TABLE z_time ADD excludeTimes TEXT NOT NULL DEFAULT ''");
        }
    };
    private static final Migration migration_19_20 = new Migration(19, 20) {
    public void migrate(SupportSQLiteDatabase database) {
            // Every rule present at this point, including the converted ones, gets sortOrder 0.
            database.execSQL("ALTER TABLE `base_rule` ADD `sortOrder` INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration migration_20_21 = new Migration(20, 21) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing devices get deviceType 0.
            database.execSQL("ALTER TABLE `devices` ADD `deviceType` INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration migration_21_22 = new Migration(21, 22) {
    public void migrate(SupportSQLiteDatabase database) {
            // Creates scenes. Later steps add volume, streamType, callPlay, ttsEngine,
            // enableRules, disableRules and powerBatterPlay to it.
            database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `scenes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `serviceSwitch` INTEGER NOT NULL, `isAllowLocalDevice` INTEGER NOT NULL, `appPkgs` TEXT NOT NULL)\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_scenes_id` ON `scenes` (`id`)");
        }
    };
    private static final Migration migration_22_23 = new Migration(22, 23) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing histories get sortOrder 0.
            database.execSQL("ALTER TABLE `historys` ADD `sortOrder` INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration migration_23_24 = new Migration(23, 24) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing switches get switchType 0 and scenesId 0.
            database.execSQL("ALTER TABLE `auto_switch` ADD `switchType` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `auto_switch` ADD `scenesId` INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Adds isTtsCustome with default 0 and then sets it to 1 on every row already present, so all
    // upgraded cur_time and z_time rows end at 1. The 0 default only reaches rows inserted later
    // without the column. The UPDATEs must come after the ALTERs because the column does not exist
    // before them.
    private static final Migration migration_24_25 = new Migration(24, 25) {
    public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `cur_time` ADD `isTtsCustome` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `z_time` ADD `isTtsCustome` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("update `cur_time` set `isTtsCustome` = 1");
            database.execSQL("update `z_time` set `isTtsCustome` = 1");
        }
    };
    private static final Migration migration_25_26 = new Migration(25, 26) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing devices get bleType 0.
            database.execSQL("ALTER TABLE `devices` ADD `bleType` INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Creates phoneareacode with a unique index on code and then fills it from the asset. Because
    // of that index, the replace conflict mode in fillPhoneAreaCodes keeps only the last line when
    // a code appears twice in the file.
    private static final Migration migration_26_27 = new Migration(26, 27) {
    public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `phoneareacode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT NOT NULL, `province` TEXT NOT NULL, `city` TEXT NOT NULL, `location` TEXT NOT NULL)\n                    ");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_phoneareacode_code` ON `phoneareacode` (`code`)");
            fillPhoneAreaCodes(database);
        }
    };

    /**
     * Fills phoneareacode with China's landline area codes shipped in the assets, one a line:
     * code, province, city and the place spoken for it, separated by tabs.
     */
    private static void fillPhoneAreaCodes(SupportSQLiteDatabase database) {
        // Opens the asset through AppContextHolder rather than a passed Context, so the holder
        // must already hold a context whenever Room creates or upgrades the file.
        // Try-with-resources closes the reader on success and on error.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(AppContextHolder.getContext().getAssets()
                .open("defaultData/phoneAreaCode.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line must split into at least four tab-separated fields, or fields[1] to
                // fields[3] throws ArrayIndexOutOfBoundsException. A blank line splits into one
                // empty field and fails the same way. Fields after the fourth are ignored.
                String[] fields = line.split("\t");
                ContentValues values = new ContentValues();
                values.put("code", fields[0]);
                values.put("province", fields[1]);
                values.put("city", fields[2]);
                values.put("location", fields[3]);
                // With mode 5, CONFLICT_REPLACE, an insert whose code is already present deletes
                // that row and inserts the new one with the new province, city and location,
                // instead of failing on the unique index.
                database.insert("phoneareacode", 5, values);
            }
        } catch (IOException e) {
            // Callback.onCreate and Migration.migrate cannot throw checked exceptions, so the
            // IOException is rethrown unchecked. It aborts database creation or the upgrade
            // transaction.
            throw new UncheckedIOException(e);
        }
    }
    private static final Migration migration_27_28 = new Migration(27, 28) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing scenes get volume -1.
            database.execSQL("ALTER TABLE `scenes` ADD `volume` INTEGER NOT NULL DEFAULT -1");
        }
    };
    private static final Migration migration_28_29 = new Migration(28, 29) {
    public void migrate(SupportSQLiteDatabase database) {
            // Creates auto_task. migration_35_36 later adds startTime and endTime to it.
            database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `auto_task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `conditions` TEXT NOT NULL, `tts` TEXT NOT NULL, `scenesId` INTEGER NOT NULL, `temp` TEXT NOT NULL)\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_auto_task_id` ON `auto_task` (`id`)");
        }
    };
    private static final Migration migration_29_30 = new Migration(29, 30) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing scenes get streamType -1.
            database.execSQL("ALTER TABLE `scenes` ADD `streamType` INTEGER NOT NULL DEFAULT -1");
        }
    };
    private static final Migration migration_30_31 = new Migration(30, 31) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing scenes get callPlay -1.
            database.execSQL("ALTER TABLE `scenes` ADD `callPlay` INTEGER NOT NULL DEFAULT -1");
        }
    };
    private static final Migration migration_31_32 = new Migration(31, 32) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing rules get an empty actionFixedValue string.
            database.execSQL("ALTER TABLE base_rule ADD actionFixedValue TEXT NOT NULL DEFAULT ''");
        }
    };
    // The order matters. Rows with status 1 first get playStatus 1, and only then is status
    // cleared on all rows; in the reverse order no row would still have status 1 to copy. A row
    // with status 1 ends at playStatus 1 and status 0; any other row ends at 0 and 0.
    private static final Migration migration_32_33 = new Migration(32, 33) {
    public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `historys` ADD `playStatus` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("update `historys` set `playStatus` = 1 where `status` = 1");
            database.execSQL("update `historys` set `status` = 0");
        }
    };
    private static final Migration migration_33_34 = new Migration(33, 34) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing rules get isClear 0.
            database.execSQL("ALTER TABLE `base_rule` ADD `isClear` INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration migration_34_35 = new Migration(34, 35) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing histories get isCleared 0 and vibrationMode 0.
            database.execSQL("ALTER TABLE `historys` ADD `isCleared` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `historys` ADD `vibrationMode` INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration migration_35_36 = new Migration(35, 36) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing tasks get '00:00' as both startTime and endTime.
            database.execSQL("ALTER TABLE auto_task ADD startTime TEXT NOT NULL DEFAULT '00:00'");
            database.execSQL("ALTER TABLE auto_task ADD endTime TEXT NOT NULL DEFAULT '00:00'");
        }
    };
    private static final Migration migration_36_37 = new Migration(36, 37) {
    public void migrate(SupportSQLiteDatabase database) {
            // The quoted defaults are TEXT values: ttsEngine gets '-1', and enableRules and
            // disableRules get the empty JSON list []. Existing rules also get isStar 0.
            database.execSQL("ALTER TABLE scenes ADD ttsEngine TEXT NOT NULL DEFAULT '-1'");
            database.execSQL("ALTER TABLE scenes ADD enableRules TEXT NOT NULL DEFAULT '[]'");
            database.execSQL("ALTER TABLE scenes ADD disableRules TEXT NOT NULL DEFAULT '[]'");
            database.execSQL("ALTER TABLE `base_rule` ADD `isStar` INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration migration_37_38 = new Migration(37, 38) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing scenes get powerBatterPlay -1.
            database.execSQL("ALTER TABLE `scenes` ADD `powerBatterPlay` INTEGER NOT NULL DEFAULT -1");
        }
    };
    private static final Migration migration_38_39 = new Migration(38, 39) {
    public void migrate(SupportSQLiteDatabase database) {
            // Creates history_group. migration_39_40 adds isEnabled to it.
            database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `history_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `pkgs` TEXT NOT NULL, `rules` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL)\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_history_group_id` ON `history_group` (`id`)");
        }
    };
    private static final Migration migration_39_40 = new Migration(39, 40) {
    public void migrate(SupportSQLiteDatabase database) {
            // Existing groups start enabled, with isEnabled 1.
            database.execSQL("ALTER TABLE `history_group` ADD `isEnabled` INTEGER NOT NULL DEFAULT 1");
        }
    };
    private static final Migration migration_40_41 = new Migration(40, 41) {
    public void migrate(SupportSQLiteDatabase database) {
            // Adds forward_channel and links rules to it through forwardId. Existing rules get
            // forwardId -1, which lies outside the positive ids AUTOINCREMENT hands out.
            database.execSQL("\n                    CREATE TABLE IF NOT EXISTS `forward_channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `type` INTEGER NOT NULL, `config` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL)\n                    ");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_forward_channel_id` ON `forward_channel` (`id`)");
            database.execSQL("ALTER TABLE `base_rule` ADD `forwardId` INTEGER NOT NULL DEFAULT -1");
        }
    };

    // Room's generated subclass implements each DAO getter, one for each DAO interface, all
    // working on this database.
    public abstract AppListDao getAppListDao();

    public abstract AutoSwitchDao getAutoSwitchDao();

    public abstract AutoTaskDao getAutoTaskDao();

    public abstract BaseRuleDao getBaseRuleDao();

    public abstract CallBlackListDao getCallBlackListDao();

    public abstract CurTimeDao getCurTimeDao();

    public abstract DevicesDao getDevicesDao();

    public abstract ForwardChannelDao getForwardChannelDao();

    public abstract HistoryDao getHistoryDao();

    public abstract HistoryGroupDao getHistoryGroupDao();

    public abstract PhoneAreaCodeDao getPhoneAreaCodeDao();

    public abstract ScenesDao getScenesDao();

    public abstract ZTimeDao getZTimeDao();

    // Holds the factory for the database; callers reach it through the static Companion field.
    public static final class Companion {
        public final AppDatabase createDatabase(Context context) {
            // addMigrations registers the 3→41 chain. fallbackToDestructiveMigration makes Room
            // drop and recreate all tables, losing their rows, when no chain reaches 41 from the
            // stored version (for example a file at version 2) or on a downgrade.
            // allowMainThreadQueries turns off Room's check that throws when a query runs on the
            // main thread. dbCallback fills the area codes on first creation. Each call returns a
            // new instance opening the same file.
            RoomDatabase database = Room.databaseBuilder(context, AppDatabase.class, "assistant.db").fallbackToDestructiveMigration().addMigrations(AppDatabase.migration_3_4, AppDatabase.migration_4_5, AppDatabase.migration_5_6, AppDatabase.migration_6_7, AppDatabase.migration_7_8, AppDatabase.migration_8_9, AppDatabase.migration_9_10, AppDatabase.migration_10_11, AppDatabase.migration_11_12, AppDatabase.migration_12_13, AppDatabase.migration_13_14, AppDatabase.migration_14_15, AppDatabase.migration_15_16, AppDatabase.migration_16_17, AppDatabase.migration_17_18, AppDatabase.migration_18_19, AppDatabase.migration_19_20, AppDatabase.migration_20_21, AppDatabase.migration_21_22, AppDatabase.migration_22_23, AppDatabase.migration_23_24, AppDatabase.migration_24_25, AppDatabase.migration_25_26, AppDatabase.migration_26_27, AppDatabase.migration_27_28, AppDatabase.migration_28_29, AppDatabase.migration_29_30, AppDatabase.migration_30_31, AppDatabase.migration_31_32, AppDatabase.migration_32_33, AppDatabase.migration_33_34, AppDatabase.migration_34_35, AppDatabase.migration_35_36, AppDatabase.migration_36_37, AppDatabase.migration_37_38, AppDatabase.migration_38_39, AppDatabase.migration_39_40, AppDatabase.migration_40_41).allowMainThreadQueries().addCallback(AppDatabase.dbCallback).build();
            // build() returns Room's generated subclass of AppDatabase, so the cast back from
            // RoomDatabase holds.
            return (AppDatabase)database;
        }

        private Companion() {
        }

    }
}
