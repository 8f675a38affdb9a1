package com.almefen.broadcastassistant.ui.forward.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.caller.reading.R
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel
import com.almefen.broadcastassistant.databinding.ActivityForwardChannelEditBinding

/**
 * Edits one forwarding channel's name. The "id" extra picks a stored channel; none (or -1) makes a
 * new one. Saving returns RESULT_OK with "isAddNew" telling whether the channel was new.
 */
class ForwardChannelEditActivity :
    VMBaseActivity<ActivityForwardChannelEditBinding, ForwardChannelEditViewModel>(false) {

    companion object {
        fun createIntent(context: Context, id: Long? = -1): Intent {
            return Intent(context, ForwardChannelEditActivity::class.java).putExtra("id", id ?: -1L)
        }
    }

    override val viewModel by viewModels<ForwardChannelEditViewModel>()

    override fun inflateBinding(): ActivityForwardChannelEditBinding {
        return ActivityForwardChannelEditBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        viewModel.initData(intent) { binding.etName.setText(it.name) }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.base_rule_edit, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            val channel = viewModel.editChannel ?: ForwardChannel()
            channel.name = binding.etName.text.toString()
            viewModel.save(channel, this) {
                setResult(RESULT_OK, Intent().putExtra("isAddNew", channel.id == null))
                finish()
            }
        }
        return true
    }
}
