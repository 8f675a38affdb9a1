package com.almefen.broadcastassistant.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.databinding.ActivityFeedbackBinding
import com.caller.reading.R

/** The online feedback page (the feedback address of the settings page), in a web view. */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun inflateBinding() = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.setTitle(getString(R.string.pref_feedback_online))
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.loadUrl("https://support.example/product/100000")
    }
}
