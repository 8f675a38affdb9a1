package app.backup

import common.waitUntil
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import com.almefen.broadcastassistant.ui.config.BackupConfigFragment
import com.caller.reading.R
import androidx.preference.PreferenceManager
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.AppInfo
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.data.entities.base.BaseRule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private inline fun <reified T> File.readJson(): T =
        Gson().fromJson(readText(), object : TypeToken<T>() {}.type)

    @Test
    fun backupToFolderWritesTablesAndSettingsThatReadBack() {
        val context = RuntimeEnvironment.getApplication()
        appDb.clearAllTables() // appDb is one database for the whole test run
        appDb.appListDao.insert(AppInfo("a", "Alpha", "pkg.a", false, true), AppInfo("b", "Beta", "pkg.b", false, false))
        appDb.baseRuleDao.insert(BaseRule(name = "ads", contentInclude = listOf("ad")))
        appDb.scenesDao.insert(Scenes(name = "home", appPkgs = mutableListOf("pkg.a")))
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("voiceId", "7").putInt("readTimes", 2).commit()
        val dir = File(context.cacheDir, "picked").apply { mkdirs() }

        runBlocking { Backup.backup(context, dir.absolutePath) }

        assertEquals(listOf("Alpha"), dir.resolve("app_list.json").readJson<List<AppInfo>>().map { it.appName })
        assertEquals(listOf("ad"), dir.resolve("base_rule.json").readJson<List<BaseRule>>().single().contentInclude)
        assertEquals(listOf("pkg.a"), dir.resolve("scenes.json").readJson<List<Scenes>>().single().appPkgs)
        assertFalse(dir.resolve("z_time.json").exists())
        val config = SharedPrefsHelper.getSharedPreferences(context, dir.absolutePath, "config")!!
        assertEquals("7", config.getString("voiceId", null))
        assertEquals(2, config.getInt("readTimes", 0))
    }

    @Test
    fun backupLeavesOutATableEmptiedSinceAnEarlierBackup() {
        val context = RuntimeEnvironment.getApplication()
        appDb.clearAllTables() // appDb is one database for the whole test run
        appDb.scenesDao.insert(Scenes(name = "old"))
        val first = File(context.cacheDir, "first").apply { mkdirs() }
        runBlocking { Backup.backup(context, first.absolutePath) }
        assertEquals(listOf("old"), first.resolve("scenes.json").readJson<List<Scenes>>().map { it.name })

        appDb.clearAllTables()
        val second = File(context.cacheDir, "second").apply { mkdirs() }
        runBlocking { Backup.backup(context, second.absolutePath) }

        assertFalse(second.resolve("scenes.json").exists())
    }

    @Test
    fun backupPageBacksUpToTheAppFolderWhenNoFolderIsPicked() {
        val context = RuntimeEnvironment.getApplication()
        appDb.clearAllTables() // appDb is one database for the whole test run
        appDb.scenesDao.insert(Scenes(name = "work"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.setTheme(R.style.AppTheme)
        val page = BackupConfigFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        page.onPreferenceTreeClick(page.findPreference<Preference>("backup")!!)
        val file = File(context.getExternalFilesDir(null), "scenes.json")
        waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.backup_done) }

        assertEquals(listOf("work"), file.readJson<List<Scenes>>().map { it.name })
    }
}
