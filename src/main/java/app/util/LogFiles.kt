package app.util

import android.webkit.MimeTypeMap
import java.io.File

/**
 * File and folder helpers for the log and backup files.
 */
object LogFiles {
    /** The folder [name] under [root], created if missing. */
    fun getSubDir(root: File, name: String): File = File(root, name).apply { mkdirs() }

    fun subDir(root: File, name: String): File = getSubDir(root, name)

    fun ensureDir(path: String): File = File(path).apply { mkdirs() }

    fun mimeType(fileName: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.'))
            ?: "*/*"

    /** [dir]/parts[0]/parts[1]/..., with its parent folders created. */
    fun resolve(dir: File, vararg parts: String): File =
        parts.fold(dir) { parent, part -> File(parent, part) }.apply { parentFile?.mkdirs() }

    fun fileFor(path: String): File = File(path).apply { parentFile?.mkdirs() }

    fun delete(path: String): Boolean = File(path).deleteRecursively()
}
