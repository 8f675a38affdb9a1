package com.almefen.broadcastassistant.ui.config

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import app.backup.Backup
import com.caller.reading.R
import kotlinx.coroutines.launch

/**
 * Backup page (ConfigActivity type 2): the user picks a folder, then backs the data up into it.
 * With no folder picked, Backup writes to the app's external files folder.
 */
class BackupConfigFragment : PreferenceFragmentCompat() {

    private val selectBackupDir =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            uri ?: return@registerForActivityResult
            requireContext().contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            prefs().edit().putString(KEY_BACKUP_URI, uri.toString()).apply()
            findPreference<Preference>(KEY_BACKUP_URI)?.summary = uri.toString()
        }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.pref_config_backup)
        findPreference<Preference>(KEY_BACKUP_URI)?.summary = backupPath()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            KEY_BACKUP_URI -> selectBackupDir.launch(null)
            "backup" -> lifecycleScope.launch {
                Backup.backup(requireContext(), backupPath())
                Toast.makeText(requireContext(), R.string.backup_done, Toast.LENGTH_SHORT).show()
            }
        }
        return super.onPreferenceTreeClick(preference)
    }

    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(requireContext())

    private fun backupPath(): String =
        prefs().getString(KEY_BACKUP_URI, null) ?: ""

    companion object {
        private const val KEY_BACKUP_URI = "backupUri"
    }
}
