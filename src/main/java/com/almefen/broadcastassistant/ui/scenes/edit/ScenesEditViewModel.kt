/*
 * Loads the Scenes record that the edit screen works on. initData runs a background task that
 * looks up the record by the intent's "id" extra, or creates a new Scenes when that extra is
 * missing, since it defaults to -1.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.app.Application
import android.content.Intent
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.entities.Scenes
import com.almefen.broadcastassistant.data.getAppDb

class ScenesEditViewModel(application: Application) : BaseViewModel(application) {
    var originalScenes: Scenes? = null
    var editingScenes: Scenes? = null

    fun initData(intent: Intent, `finally`: (scenes: Scenes) -> Unit) {
        execute {
            val id = intent.getLongExtra("id", -1)
            if (id >= 0) {
                originalScenes = getAppDb().scenesDao.findById(id)
            } else {
                originalScenes = Scenes()
            }
        }.onFinally {
            // The loaded scenes stay untouched; edits go to a copy.
            originalScenes?.let {
                editingScenes = it.copy()
                // The callback gets the loaded object, not the copy; if originalScenes is still
                // null, nothing is copied and no callback runs.
                `finally`(it)
            }
        }
    }
}
