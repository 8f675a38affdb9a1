package app.util

import android.webkit.MimeTypeMap
import java.io.File

/** Small file-system helpers for the log and backup folders. */
object LogFiles {
    /** The sub-folder [name] of [dir], created when missing. */
    fun subDir(dir: File, name: String): File = File(dir, name).apply { mkdirs() }

    fun getSubDir(dir: File, name: String): File = subDir(dir, name)

    /** The folder at [path], created when missing. */
    fun ensureDir(path: String): File = File(path).apply { mkdirs() }

    /** The file at [path], with its parent folders created. */
    fun fileFor(path: String): File = File(path).apply { parentFile?.mkdirs() }

    /** [base] joined with the given path segments. */
    fun resolve(base: File, vararg segments: String): File =
        segments.fold(base) { dir, segment -> File(dir, segment) }

    /** The MIME type of a file name, by its extension. */
    fun mimeType(fileName: String): String {
        val ext = fileName.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
    }

    /** Deletes the file or folder (with its contents) at [path]. */
    fun delete(path: String): Boolean = File(path).deleteRecursively()
}
