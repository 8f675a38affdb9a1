package com.almefen.broadcastassistant.ui.forward.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.forward.AnalyticsSender
import app.util.GsonHolder
import app.util.ToastUtils
import com.caller.reading.R
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.data.entities.forward.ChDingDing
import com.almefen.broadcastassistant.data.entities.forward.ChWebhook
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel
import com.almefen.broadcastassistant.databinding.ActivityForwardChannelEditBinding

/**
 * Edits one forwarding channel: its name, its type (spinner position: 0 DingTalk robot, 1 webhook)
 * and that type's fields, stored as the channel's config (ChDingDing / ChWebhook as JSON). The "id"
 * extra picks a stored channel; none (or -1) makes a new one. Saving returns RESULT_OK with
 * "isAddNew" telling whether the channel was new.
 */
class ForwardChannelEditActivity :
    VMBaseActivity<ActivityForwardChannelEditBinding, ForwardChannelEditViewModel>(false) {

    companion object {
        fun createIntent(context: Context, id: Long? = -1): Intent {
            return Intent(context, ForwardChannelEditActivity::class.java).putExtra("id", id ?: -1L)
        }
    }

    override val viewModel by viewModels<ForwardChannelEditViewModel>()

    private val etDingMobiles by lazy { findViewById<EditText>(R.id.et_ding_mobiles) }
    // The config of the type not shown is kept as loaded, so switching the type back keeps it.
    private var dingDing = ChDingDing()
    private var webhook = ChWebhook()

    override fun inflateBinding(): ActivityForwardChannelEditBinding {
        return ActivityForwardChannelEditBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.spinnerApp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                binding.viewDingDing.isVisible = position == 0
                binding.viewWebhook.isVisible = position == 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.btnTest.setOnClickListener { sendTest(collectChannel()) }
        viewModel.initData(intent) { showChannel(it) }
    }

    private fun showChannel(channel: ForwardChannel) = binding.run {
        etName.setText(channel.name)
        spinnerApp.setSelection(channel.type)
        val gson = GsonHolder.getGson()
        when (channel.type) {
            0 -> gson.fromJson(channel.config, ChDingDing::class.java)?.let { dingDing = it }
            else -> gson.fromJson(channel.config, ChWebhook::class.java)?.let { webhook = it }
        }
        etDingToken.setText(dingDing.token)
        etDingSecret.setText(dingDing.secret)
        etDingMobiles.setText(dingDing.atMobiles)
        switchAtAll.isChecked = dingDing.atAll
        etWebhookServer.setText(webhook.webServer)
        etWebhookSecret.setText(webhook.secret)
        rbGet.isChecked = webhook.method == "GET"
        rbPost.isChecked = !rbGet.isChecked
        etWebhookParams.setText(webhook.webParams)
    }

    /** The channel with the name, type and the type's fields as shown. */
    private fun collectChannel(): ForwardChannel = binding.run {
        val channel = viewModel.editChannel ?: ForwardChannel()
        channel.name = etName.text.toString()
        channel.type = spinnerApp.selectedItemPosition
        dingDing = ChDingDing(etDingToken.text.toString(), etDingSecret.text.toString(), etDingMobiles.text.toString(), switchAtAll.isChecked)
        webhook = webhook.copy(
            webServer = etWebhookServer.text.toString(), secret = etWebhookSecret.text.toString(),
            method = if (rbGet.isChecked) "GET" else "POST", webParams = etWebhookParams.text.toString()
        )
        channel.config = GsonHolder.getGson().toJson(if (channel.type == 0) dingDing else webhook)
        channel
    }

    /** Sends a test message through the channel as edited. */
    private fun sendTest(channel: ForwardChannel) {
        val text = "这是一条测试消息"
        if (channel.type == 0) {
            AnalyticsSender.send(0L, dingDing.token, dingDing.secret, dingDing.atMobiles, dingDing.atAll, text, true)
        } else {
            viewModel.sendWebhook(webhook, text) { ToastUtils.showToast(this, it) }
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.base_rule_edit, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            val channel = collectChannel()
            viewModel.save(channel, this) {
                setResult(RESULT_OK, Intent().putExtra("isAddNew", channel.id == null))
                finish()
            }
        }
        return true
    }
}
