package com.almefen.broadcastassistant.ui.widget.prefs

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.preference.PreferenceViewHolder

/** A preference row that can carry an extra settings button on its right. */
open class Preference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.preference.Preference(context, attrs) {

    private var extraClick: (() -> Unit)? = null

    fun setExtraClickListener(listener: () -> Unit) {
        extraClick = listener
        notifyChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        bindExtraButton(holder, extraClick)
    }
}

/** Puts a settings button first in the row's widget frame when [click] is set. */
internal fun bindExtraButton(holder: PreferenceViewHolder, click: (() -> Unit)?) {
    val frame = holder.findViewById(android.R.id.widget_frame) as? ViewGroup ?: return
    val old = frame.findViewWithTag<ImageView>(EXTRA_BUTTON_TAG)
    if (click == null) {
        old?.let { frame.removeView(it) }
        return
    }
    val button = old ?: ImageView(frame.context).also {
        it.tag = EXTRA_BUTTON_TAG
        it.setImageResource(android.R.drawable.ic_menu_manage)
        frame.addView(it, 0)
    }
    frame.visibility = android.view.View.VISIBLE
    button.setOnClickListener { click() }
}

private const val EXTRA_BUTTON_TAG = "extraButton"
