package com.almefen.broadcastassistant.ui.autotask

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.almefen.broadcastassistant.data.appDb

/**
 * Scene picker: lists the scenes; with "isSingle" a tap returns that scene's id in the result
 * extra "scenesId", otherwise the checked ids come back in "scenesIds".
 */
class MultiSceneListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val single = intent.getBooleanExtra("isSingle", false)
        val scenes = appDb.scenesDao.getAllScenes()
        val list = ListView(this)
        list.choiceMode = if (single) ListView.CHOICE_MODE_SINGLE else ListView.CHOICE_MODE_MULTIPLE
        list.adapter = ArrayAdapter(
            this,
            if (single) android.R.layout.simple_list_item_single_choice else android.R.layout.simple_list_item_multiple_choice,
            scenes.map { it.name }
        )
        list.setOnItemClickListener { _, _, position, _ ->
            if (single) {
                setResult(RESULT_OK, Intent().putExtra("scenesId", scenes[position].id ?: -1L))
                finish()
            } else {
                val ids = scenes.indices.filter { list.isItemChecked(it) }.mapNotNull { scenes[it].id }
                setResult(RESULT_OK, Intent().putExtra("scenesIds", ids.toLongArray()))
            }
        }
        setContentView(list)
    }
}
