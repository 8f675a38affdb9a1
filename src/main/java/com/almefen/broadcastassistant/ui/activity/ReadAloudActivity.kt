package com.almefen.broadcastassistant.ui.activity

import android.os.Bundle
import app.readaloud.ReadAloudManager
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.data.entities.ContentBeam
import com.almefen.broadcastassistant.data.entities.ContentType
import com.almefen.broadcastassistant.databinding.ActivityReadAloudBinding
import com.caller.reading.R
import utils.toastOnUi

/** Reads aloud whatever the user types. */
class ReadAloudActivity : BaseActivity<ActivityReadAloudBinding>() {

    override fun inflateBinding() = ActivityReadAloudBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.read_aloud))
        binding.btnReadAloud.setOnClickListener {
            val text = binding.etInput.text?.toString().orEmpty()
            if (text.isBlank()) {
                toastOnUi(R.string.input_cannot_null)
            } else {
                ReadAloudManager.speak(ContentBeam(text, ContentType.TEST, sResId = App.playSoundResId.testResId))
            }
        }
    }
}
