package com.almefen.broadcastassistant.call.blacklist

import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.almefen.broadcastassistant.base.VMBaseActivity
import com.almefen.broadcastassistant.call.CallBlackList
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.databinding.ActivityCallBlackListBinding
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding
import com.caller.reading.R
import dialogs.alert
import utils.toastOnUi

/**
 * The callers whose calls are not announced (CallPlayer skips their numbers): the list, a row's
 * menu deletes it, the title bar's add item adds a number.
 */
class CallBlackListActivity : VMBaseActivity<ActivityCallBlackListBinding, CallBackListViewModel>(),
    CallBlackListAdapter.ListCallback {

    override val viewModel by viewModels<CallBackListViewModel>()
    private val adapter by lazy { CallBlackListAdapter(this, this) }

    override fun inflateBinding() = ActivityCallBlackListBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        loadData()
    }

    private fun loadData() {
        viewModel.execute { appDb.callBlackListDao.getAll() }.onSuccess { adapter.setItems(it, adapter.diffCallback) }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.call_black_list, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_add) showAddDialog()
        return super.onCompatOptionsItemSelected(item)
    }

    private fun showAddDialog() {
        val alertBinding = DialogEditTextBinding.inflate(layoutInflater)
        alert(R.string.call_black_list) {
            alertBinding.editView.hint = getString(R.string.input_incoming_call_number)
            alertBinding.editView.inputType = InputType.TYPE_CLASS_PHONE
            customView { alertBinding.root }
            okButton {
                val number = alertBinding.editView.text.toString()
                if (number.isEmpty()) {
                    toastOnUi(R.string.input_cannot_null)
                } else {
                    viewModel.execute { appDb.callBlackListDao.insert(CallBlackList(null, "", number)) }
                        .onSuccess { loadData() }
                }
            }
            noButton()
        }.show()
    }

    override fun onDeleteItem(item: CallBlackList) {
        viewModel.execute { appDb.callBlackListDao.delete(item) }.onSuccess { loadData() }
    }

    override fun onListCleared() {
        //empty
    }
}
