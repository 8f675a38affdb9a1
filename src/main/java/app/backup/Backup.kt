package app.backup

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.data.appDb
import app.util.CallerLog
import app.util.FileUtils
import app.util.GsonHolder
import app.util.LogFiles
import app.util.ToastUtils
import utils.isUri
import utils.writeFileBytes
import splitties.init.appCtx
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Backup {
    private val backupPath by lazy { LogFiles.subDir(appCtx.filesDir, "backup").absolutePath }

    /**
     * Only names in this list are copied out, so each must match a file name written by backup().
     */
    private val backupFiles by lazy {
        arrayOf(
            "auto_task.json",
            "base_rule.json",
            "app_list.json",
            "auto_switch.json",
            "cur_time.json",
            "devices.json",
            "historys.json",
            "scenes.json",
            "z_time.json",
            "history_group.json",
            "config.xml"
        )
    }

    /**
     * path may be a tree URI, an empty string for the app's external files dir, or a plain
     * directory path.
     */
    suspend fun backup(context: Context, path: String, isAuto: Boolean = false) {
        // The time is stored before any work, so it is set even if the backup then throws.
        ToastUtils.setLong(context, "lastBackup", System.currentTimeMillis())
        withContext(Dispatchers.IO) {
            CallerLog.debug("RCM", "backup  backupPath=$backupPath  isAuto=$isAuto")
            LogFiles.ensureDir(backupPath)
            appDb.autoTaskDao.getAll().writeJsonFile("auto_task.json", backupPath)
            appDb.baseRuleDao.getAll().writeJsonFile("base_rule.json", backupPath)
            appDb.appListDao.getAllEnabled().writeJsonFile("app_list.json", backupPath)
            appDb.autoSwitchDao.getAll().writeJsonFile("auto_switch.json", backupPath)
            appDb.curTimeDao.getAll().writeJsonFile("cur_time.json", backupPath)
            appDb.devicesDao.getAll().writeJsonFile("devices.json", backupPath)
            appDb.historyDao.getAll().writeJsonFile("historys.json", backupPath)
            appDb.scenesDao.getAllScenes().writeJsonFile("scenes.json", backupPath)
            appDb.zTimeDao.getAll().writeJsonFile("z_time.json", backupPath)
            appDb.historyGroupDao.getAll().writeJsonFile("history_group.json", backupPath)
            SharedPrefsHelper.getSharedPreferences(appCtx, backupPath, "config")?.let {
                val editor = it.edit()
                // Only Int, String, Boolean, Long and Float values are copied; string sets and
                // other types are dropped.
                ToastUtils.defaultPrefs(appCtx).all.forEach { (key, value) ->
                    when (value) {
                        is Int -> editor.putInt(key, value)
                        is String -> editor.putString(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Long -> editor.putLong(key, value)
                        is Float -> editor.putFloat(key, value)
                        else -> null
                    }
                }
                // commit() writes synchronously, so the prefs file is finished before the copy
                // step reads it.
                editor.commit()
            }

            if (!App.startAtBoot)
                BackupSync.sync(backupPath)
            if (path.isUri()) {
                copyBackupUri(context, Uri.parse(path), isAuto)
                CallerLog.debug("RCM", "backup copyBackup  path=${path}")

            } else if (path.isEmpty()) {
                // isAuto is not passed here, so files always land at the top level; !! throws if
                // external storage is unavailable.
                copyBackupFile(context.getExternalFilesDir(null)!!)
                CallerLog.debug("RCM", "backup copyBackup  path is null")
            } else {
                copyBackupFile(File(path), isAuto)
                CallerLog.debug("RCM", "File(path)=${path}" + "isAuto=${isAuto}")
            }
        }
    }

    private fun copyBackupUri(context: Context, uri: Uri, isAuto: Boolean) {
        // A URI that is not a document tree copies nothing and reports no error.
        val treeFolder = DocumentFile.fromTreeUri(context, uri) ?: return
        backupFiles.forEach {
            val sourceFile = File(backupPath + File.separator + it)
            if (sourceFile.exists()) {
                if (isAuto) {
                    // Deleting first keeps one file per name, since a provider may rename a new
                    // file that clashes.
                    treeFolder.findFile("auto")?.findFile(it)?.delete()
                    FileUtils.createFile(
                        treeFolder, it,
                        subDirs = arrayOf("auto")
                    )?.writeFileBytes(context, sourceFile.readBytes())
                } else {
                    treeFolder.findFile(it)?.delete()
                    treeFolder.createFile(LogFiles.mimeType(it), it)
                        ?.writeFileBytes(context, sourceFile.readBytes())
                }
            }
        }
    }

    private fun copyBackupFile(src: File, isAuto: Boolean = false) {
        backupFiles.forEach {
            val sourceFile = File(backupPath + File.separator + it)
            if (sourceFile.exists()) {
                if (isAuto) {
                    val destFile = LogFiles.resolve(src, "auto", it)
                    // Overwrite is on, so the previous backup file is replaced.
                    sourceFile.copyTo(destFile, true)
                } else {
                    val destFile = LogFiles.resolve(src, it)
                    sourceFile.copyTo(destFile, true)
                }
            }
        }
    }

    private fun <T> List<T>.writeJsonFile(jsonFileName: String, backupPath: String) {
        // An empty list writes nothing, so a file left by an earlier backup stays and is still
        // copied.
        if (isNotEmpty()) {
            val json = GsonHolder.gson.toJson(this)
            val file = LogFiles.fileFor("$backupPath${File.separator}$jsonFileName")
            file.writeText(json)
        }
    }
}
