/*
 * Loads a forwarding channel for editing, saves it, and sends test webhook requests, with each
 * piece of work run in an execute block. initData must run first. It sets originChannel from the
 * database, or to a new channel, then copies it into editChannel and passes the original to the
 * callback. save inserts the given channel and calls success only when that works. sendWebhook
 * runs one HTTP request and passes either "code body" or the error text to result.
 */
package com.almefen.broadcastassistant.ui.forward.edit

import android.app.Application
import android.content.Context
import android.content.Intent
import com.almefen.broadcastassistant.base.BaseViewModel
import com.almefen.broadcastassistant.data.appDb
import com.almefen.broadcastassistant.data.entities.forward.ChWebhook
import com.almefen.broadcastassistant.data.entities.forward.ForwardChannel
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class ForwardChannelEditViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Channel as initData loaded it; it stays null until initData finishes, and also when findById
     * returns nothing.
     */
    var originChannel: ForwardChannel? = null
    /**
     * Set from originChannel.copy() in initData's onFinally, after originChannel is known.
     */
    var editChannel: ForwardChannel? = null

    fun initData(intent: Intent, `finally`: (ForwardChannel) -> Unit) {
        execute {
            // When the extra is absent the default is -1, so a missing, zero or negative id gives
            // a new ForwardChannel() and no database lookup.
            val id = intent.getLongExtra("id", -1)
            originChannel = if (id > 0) {
                appDb.forwardChannelDao.findById(id)
            } else {
                ForwardChannel()
            }
        }.onFinally {
            // onFinally runs after an error too, but when originChannel is null, editChannel is
            // not set and the callback is not called.
            originChannel?.let {
                editChannel = it.copy()
                `finally`(it)
            }
        }
    }

    fun save(
        zTime: ForwardChannel,
        context: Context,
        success: () -> Unit
    ) {
        execute {
            appDb.forwardChannelDao.insert(zTime)
        }.onSuccess {
            success()
        }

    }

    /**
     * Sends [text] through the webhook with one request by its method: its parameters
     * ("key=value&..."), and the text as "msg", go in the query (GET) or as a form (POST).
     * [result] gets the answer's status and body, or the error.
     */
    fun sendWebhook(webhook: ChWebhook, text: String, result: (String) -> Unit) {
        execute {
            val url = webhook.webServer.toHttpUrl().newBuilder()
            val form = FormBody.Builder()
            // Example: "a=1&b&c=x=y" gives a→1 and c→x=y; "b" is dropped because it has no "=",
            // and only the first "=" splits a pair.
            val params = webhook.webParams.split("&").filter { "=" in it }.map { it.substringBefore("=") to it.substringAfter("=") }
            (params + ("msg" to text)).forEach { (key, value) ->
                if (webhook.method == "GET") url.addQueryParameter(key, value) else form.add(key, value)
            }
            val request = Request.Builder().url(url.build())
            // Any method other than exactly "GET" is sent as a POST with the form body; a GET
            // keeps the builder's default method.
            if (webhook.method != "GET") request.post(form.build())
            // use closes the response after its body is read; a null body is written as "null",
            // e.g. "404 null".
            OkHttpClient().newCall(request.build()).execute().use { "${it.code} ${it.body?.string()}" }
        }.onSuccess { result(it) }.onError { result(it.toString()) }
    }
}
