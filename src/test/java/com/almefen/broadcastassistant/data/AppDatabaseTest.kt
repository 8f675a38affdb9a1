package com.almefen.broadcastassistant.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.AutoSwitch
import com.almefen.broadcastassistant.data.entities.AutoTask
import com.almefen.broadcastassistant.data.entities.Cond
import com.almefen.broadcastassistant.data.entities.CurTime
import com.almefen.broadcastassistant.data.entities.Device
import com.almefen.broadcastassistant.data.entities.History
import com.almefen.broadcastassistant.data.entities.HistoryGroup
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.data.entities.ZTime
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import splitties.init.injectAsAppCtx

// A plain Application: the App's start opens assistant.db itself, and these tests build that file first.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    private var db: AppDatabase? = null

    // The Java static field, as App's code reaches it (Kotlin would resolve the nested class).
    private val companion = AppDatabase::class.java.getField("Companion").get(null) as AppDatabase.Companion

    // The area codes are read from the assets through the app context, which the App would set.
    private fun open(): AppDatabase = companion.createDatabase(context.apply { injectAsAppCtx() }).also { db = it }

    @After
    fun close() {
        db?.close()
    }

    @Test
    fun freshDatabaseStoresAndReturnsRowsOfEachDao() {
        val db = open()
        db.appListDao.insert(AppInfo("a", "Alpha", "pkg.a", false, true))
        assertEquals("Alpha", db.appListDao.findById("a").appName)
        db.autoSwitchDao.insert(AutoSwitch(hour = 7, min = 30, isEnabled = true))
        assertEquals(7, db.autoSwitchDao.getAll().single().hour)
        val taskId = db.autoTaskDao.insert(AutoTask(name = "t", conditions = listOf(Cond(1, "battery", "low"))))[0]
        assertEquals("battery", db.autoTaskDao.findById(taskId).conditions.single().type)
        val ruleId = db.baseRuleDao.insert(BaseRule(name = "r", contentInclude = listOf("x", "y")))[0]
        assertEquals(listOf("x", "y"), db.baseRuleDao.findById(ruleId).contentInclude)
        db.curTimeDao.insert(CurTime(1, "08:00", "eight", false, "0", "1234567", true, 1))
        assertEquals("eight", db.curTimeDao.findEnabledByTime("08:00").tts)
        db.devicesDao.insert(Device("d1", "Car", "00:11", true, 1, 0))
        assertEquals("Car", db.devicesDao.findById("d1").name)
        val channelId = db.forwardChannelDao.insert(ForwardChannel(name = "hook", config = "{}"))[0]
        assertEquals("hook", db.forwardChannelDao.findById(channelId).name)
        assertEquals("hook", runBlocking { db.forwardChannelDao.flowAll().first() }.single().name)
        db.historyDao.insert(History(title = "hi", content = "there", appName = "Alpha", pkgName = "pkg.a"))
        assertEquals("hi", db.historyDao.getAll().single().title)
        val groupId = db.historyGroupDao.insert(HistoryGroup(name = "g", pkgs = listOf("pkg.a")))[0]
        assertEquals(listOf("pkg.a"), db.historyGroupDao.findById(groupId).pkgs)
        val sceneId = db.scenesDao.insert(Scenes(name = "home", appPkgs = mutableListOf("pkg.a")))[0]
        assertEquals(mutableListOf("pkg.a"), db.scenesDao.findById(sceneId).appPkgs)
        db.zTimeDao.insert(ZTime(hour = 9, min = 5, isEnabled = true))
        assertEquals(1, db.zTimeDao.getEnabledCount())
        db.openHelper.writableDatabase.execSQL("INSERT INTO call_black_list (name, number) VALUES ('spam', '123')")
        assertEquals("北京市", db.phoneAreaCodeDao.findByCode("010").location)
        assertNull(db.phoneAreaCodeDao.findByCode("0101"))
        assertEquals("123", db.callBlackListDao.getAll().single().number)
    }

    @Test
    fun version3DatabaseMigratesTo41AndKeepsItsRows() {
        val file = context.getDatabasePath("assistant.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `app_list` (`id` TEXT NOT NULL, `appName` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `isSystemApp` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            execSQL("CREATE INDEX `index_app_list_id` ON `app_list` (`id`)")
            execSQL("CREATE TABLE `call_black_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `number` TEXT NOT NULL)")
            execSQL("CREATE INDEX `index_call_black_list_id` ON `call_black_list` (`id`)")
            execSQL("CREATE TABLE `black_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `keyword` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `replace_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `pattern` TEXT NOT NULL, `replacement` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isRegex` INTEGER NOT NULL)")
            execSQL("INSERT INTO app_list VALUES ('a', 'Alpha', 'pkg.a', 0, 1)")
            execSQL("INSERT INTO call_black_list (name, number) VALUES ('spam', '123')")
            execSQL("INSERT INTO black_list (keyword, isEnabled) VALUES ('ad', 1)")
            execSQL("INSERT INTO replace_rules (title, pattern, replacement, isEnabled, isRegex) VALUES ('r', 'foo', 'bar', 1, 0)")
            version = 3
            close()
        }
        val db = open()
        assertEquals("Alpha", db.appListDao.findById("a").appName)
        assertEquals("spam", db.callBlackListDao.getAll().single().name)
        val rules = db.baseRuleDao.getAll()
        assertEquals(listOf(0, 2), rules.map { it.actionType })
        assertEquals(listOf("ad"), rules[0].contentInclude)
        assertEquals(listOf("foo"), rules[1].actionMatchWord)
        assertEquals("bar", rules[1].actionReplacement)
        assertEquals(-1L, rules[1].forwardId)
        assertEquals("广东省深圳市", db.phoneAreaCodeDao.findByCode("0755").location)
        assertEquals(41, db.openHelper.readableDatabase.version)
    }

    @Test
    fun daoQueriesSearchOrderAndFilterByEnabled() {
        val db = open()
        db.appListDao.insert(
            AppInfo("1", "Weather", "w", false, false),
            AppInfo("2", "Wechat", "c", false, true),
            AppInfo("3", "Mail", "m", true, true),
        )
        assertEquals(listOf("Wechat", "Weather"), db.appListDao.all("We").map { it.appName })
        assertEquals(listOf("Wechat", "Weather"), db.appListDao.allWithoutSysApp("").map { it.appName })
        assertEquals(1, db.appListDao.getSummary())
        db.appListDao.enableAll(true)
        assertEquals(3, db.appListDao.getAllEnabledCount())
        assertEquals(-1L, db.appListDao.insertIgnore(AppInfo("1", "Other", "o", false, false))[0])
        db.appListDao.deleteAll()
        assertEquals(0, db.appListDao.getCount())

        db.historyGroupDao.insert(
            HistoryGroup(name = "b", sortOrder = 2),
            HistoryGroup(name = "a", sortOrder = 1),
            HistoryGroup(name = "off", sortOrder = 0, isEnabled = false),
        )
        assertEquals(listOf("a", "b"), db.historyGroupDao.getAllEnabled().map { it.name })
        assertEquals(listOf("off", "a", "b"), db.historyGroupDao.getAll().map { it.name })

        db.devicesDao.insert(Device("x", "Watch", "1", false, 2, 0), Device("y", "Car", "2", true, 1, 0))
        assertEquals(listOf("y"), db.devicesDao.getAllEnabled().map { it.id })
        db.devicesDao.delete(Device("x"))
        assertEquals(1, db.devicesDao.getCount())

        db.autoTaskDao.insert(AutoTask(name = "on", isEnabled = true), AutoTask(name = "off"))
        assertEquals(listOf("on"), db.autoTaskDao.getAllEnabledAutoTask().map { it.name })
    }

    @Test
    @Config(application = App::class)
    fun appStartStoresTheLocalDeviceAndTheWiredHeadset() {
        // appDb is one database for the whole test run; the start's device job waits on the main looper.
        appDb.clearAllTables()
        repeat(100) { if (appDb.devicesDao.findById("1") == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertNotNull(appDb.devicesDao.findById("0"))
        assertNotNull(appDb.devicesDao.findById("1"))
    }
}
