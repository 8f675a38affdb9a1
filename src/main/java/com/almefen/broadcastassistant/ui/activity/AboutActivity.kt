/*
 * Builds the about screen. It shows the app name with a fixed version suffix, hosts AboutFragment
 * in the config frame, opens the privacy page on tap and counts toolbar taps toward a hidden
 * numeric input dialog. The options menu opens a dialog whose text is loaded inside execute,
 * either from a bundled asset or through e_2 and q_2. That dialog is built in onFinally, so it
 * appears after a failure too, holding whatever text was set.
 */
package com.almefen.broadcastassistant.ui.activity

import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import com.caller.reading.R
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.databinding.ActivityAboutBinding
import com.almefen.broadcastassistant.databinding.DialogEditTextBinding
import com.almefen.broadcastassistant.ui.fragment.AboutFragment
import dialogs.alert
import splitties.init.appCtx
import m6.e_2
import v6.q_2
import utils.onClick
import utils.openUrl
import utils.putPrefInt
import utils.toastOnUi as showToast
import java.io.File

class AboutActivity : BaseActivity<ActivityAboutBinding>(){

    /**
     * Counts toolbar taps; it is reset to 0 on the tenth, so every further ten taps open the
     * dialog again.
     */
    var clickCount = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.run {
            versionTextView.text = resources.getString(R.string.app_name) + " V1.6.1"
            titleBar.setTitle(getString(R.string.about))
            // Reusing the fragment found by its tag avoids stacking a new instance after
            // recreation; replace with the same tag keeps one fragment in the container.
            var oldFragment = supportFragmentManager.findFragmentByTag("aboutFragment")
            if (oldFragment == null) {
                oldFragment = AboutFragment()
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.configFrameLayout, oldFragment, "aboutFragment")
                .commit()
            privateHtmlTextView.onClick {
                openUrl("https://www.example/privacy_policy.html")
            }

            // Ten taps on the toolbar open the hidden debug input dialog
            titleBar.toolbar.setOnClickListener {
                clickCount++
                if (clickCount == 10) {
                    clickCount = 0
                    showDebugInputDialog()
                }
            }
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.about, menu)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_donate_list -> showDonateListDialog()
        }
        // Every item is reported as handled, including ids this method does not match.
        return true
    }

    override fun inflateBinding() = ActivityAboutBinding.inflate(layoutInflater)

    fun showDonateListDialog() {
        // Starts empty so that after a failed load the dialog still opens, with an empty message
        // following the error toast.
        var donateList = ""
        execute {
            // In the offline version the bundled asset is read instead of the network copy.
            donateList = if(App.isOfflineFlavor()) {
                String(assets.open("defaultData${File.separator}donateList.txt").use { it.readBytes() }, Charsets.UTF_8)
            } else {
                e_2.b(q_2.i("https://static.example/static/donateList.txt")).a()
            }
        }.onError {
            showToast(it.localizedMessage ?: "ERROR")
        }.onFinally {
            // Runs after both success and error, so the dialog opens once per request either way.
            alert(message = donateList) {
                positiveButton(R.string.ok) {}
            }.show()
        }
    }

    fun showDebugInputDialog() {
        val alertBinding = DialogEditTextBinding.inflate(layoutInflater)
        alert(R.string.input) {
            alertBinding.editView.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                requestFocus()
            }
            customView { alertBinding.root }
            // Stores the entered number as the "isDebug" preference
            okButton {
                // toIntOrNull turns empty or non-numeric text into null, so nothing is stored; for
                // example "12a" is ignored while "3" stores 3.
                alertBinding.editView.text?.toString()?.toIntOrNull()?.let {
                    appCtx.putPrefInt("isDebug", it)
                }
            }
            cancelButton()
        }.show()
    }
}
