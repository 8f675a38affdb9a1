package com.almefen.broadcastassistant.ui.widget.prefs

import android.content.Context
import android.util.AttributeSet
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat

/** A switch row that can carry an extra settings button before the switch. */
class SwitchPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchPreferenceCompat(context, attrs) {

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
