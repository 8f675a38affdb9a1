package com.almefen.broadcastassistant.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.databinding.ActivityWebBinding

/** A web page (the url extra) in a web view; the title bar takes the page's title. */
class WebActivity : BaseActivity<ActivityWebBinding>() {

    companion object {
        fun createIntent(context: Context, url: String?): Intent =
            Intent(context, WebActivity::class.java).putExtra("url", url)
    }

    override fun inflateBinding() = ActivityWebBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progress.visibility = View.GONE
                binding.titleBar.setTitle(view?.title)
            }
        }
        binding.webView.loadUrl(intent.getStringExtra("url") ?: return)
    }
}
