package app.backup

/**
 * Stand-in for the remote backup sync (a WebDAV-style upload of the backup folder). The code
 * holds no server address or account for it, so it uploads nothing; the local backup is whole
 * without it.
 */
object BackupSync {
    fun sync(dir: String) {
    }
}
