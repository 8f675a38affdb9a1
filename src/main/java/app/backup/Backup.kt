/*
 * Backs up the app's database tables and default preferences, then copies the result to a
 * destination the caller picks. backup first writes each table as a JSON file and the preferences
 * into a "config" preferences store, all inside a private backup directory. It then hands the same
 * names to copyBackupUri for a document-tree URI, or to copyBackupFile for a plain directory. Both
 * copy steps read the fixed list backupFiles, so a file leaves the private directory only if its
 * name is listed there.
 */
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
import app.util.isUri
import app.util.DocumentFileKt
import splitties.init.appCtx
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Backup {
    /**
     * Resolved lazily on first use, so appCtx must already be initialized when a backup first
     * runs.
     */
    private val backupPath by lazy { LogFiles.subDir(appCtx.filesDir, "backup").absolutePath }

    /**
     * Names that both copy steps look for in backupPath; a listed name with no file there is
     * skipped, and a file written there but not listed is never copied out.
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
     * The timestamp is stored before any work, so it is updated even if a later step throws.
     */
    suspend fun backup(context: Context, path: String, isAuto: Boolean = false) {
        ToastUtils.setLong(context, "lastBackup", System.currentTimeMillis())
        withContext(Dispatchers.IO) {
            CallerLog.INSTANCE.debug("RCM", "backup  backupPath=$backupPath  isAuto=$isAuto", false)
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
            // Copies every default-preference entry by its runtime type; values of any other type,
            // such as string sets, fall to the else branch and are not written.
            SharedPrefsHelper.getSharedPreferences(appCtx, backupPath, "config")?.let {
                val editor = it.edit()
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
                // commit writes synchronously, so the preferences are on disk before the copy
                // steps below read backupPath.
                editor.commit()
            }

            if (!App.playContentWhenSame)
                BackupSync.sync(backupPath)
            // The URI check runs first, an empty path means the app's external files directory,
            // and anything else is taken as a directory path.
            if (path.isUri()) {
                copyBackupUri(context, Uri.parse(path), isAuto)
                CallerLog.INSTANCE.debug("RCM", "backup copyBackup  path=${path}", false)

            } else if (path.isEmpty()) {
                // !! throws if external storage is unavailable.
                copyBackupFile(context.getExternalFilesDir(null)!!, isAuto)
                CallerLog.INSTANCE.debug("RCM", "backup copyBackup  path is null", false)
            } else {
                copyBackupFile(File(path), isAuto)
                CallerLog.INSTANCE.debug("RCM", "File(path)=${path}" + "isAuto=${isAuto}", false)
            }
        }
    }

    private fun copyBackupUri(context: Context, uri: Uri, isAuto: Boolean) {
        // Returns without copying anything if the URI cannot be opened as a document tree.
        val treeFolder = DocumentFile.fromTreeUri(context, uri) ?: return
        backupFiles.forEach {
            val sourceFile = File(backupPath + File.separator + it)
            if (sourceFile.exists()) {
                if (isAuto) {
                    // Auto backups go into an "auto" subfolder; the old copy is deleted first
                    // because creating a document with the same name does not replace it.
                    treeFolder.findFile("auto")?.findFile(it)?.delete()
                    FileUtils.INSTANCE.createFile(
                        treeFolder, it, "*/*", "auto"
                    )?.let { file -> DocumentFileKt.writeFileBytes(file, context, sourceFile.readBytes()) }
                } else {
                    treeFolder.findFile(it)?.delete()
                    treeFolder.createFile(LogFiles.mimeType(it), it)
                        ?.let { file -> DocumentFileKt.writeFileBytes(file, context, sourceFile.readBytes()) }
                }
            }
        }
    }

    /**
     * src is the destination directory, and copyTo with overwrite set to true replaces files left
     * by an earlier backup.
     */
    private fun copyBackupFile(src: File, isAuto: Boolean = false) {
        backupFiles.forEach {
            val sourceFile = File(backupPath + File.separator + it)
            if (sourceFile.exists()) {
                if (isAuto) {
                    val destFile = LogFiles.resolve(src, "auto", it)
                    sourceFile.copyTo(destFile, true)
                } else {
                    val destFile = LogFiles.resolve(src, it)
                    sourceFile.copyTo(destFile, true)
                }
            }
        }
    }

    /**
     * The backupPath parameter shadows the property of the same name; every call passes that
     * property.
     */
    private fun <T> List<T>.writeJsonFile(jsonFileName: String, backupPath: String) {
        // An empty list writes no file, and one left by an earlier backup is deleted so it is not
        // copied again.
        if (isNotEmpty()) {
            // The whole list is serialized as one JSON array.
            val json = GsonHolder.getGson().toJson(this)
            val file = LogFiles.fileFor("$backupPath${File.separator}$jsonFileName")
            file.writeText(json)
        } else {
            LogFiles.delete("$backupPath${File.separator}$jsonFileName")
        }
    }
}
