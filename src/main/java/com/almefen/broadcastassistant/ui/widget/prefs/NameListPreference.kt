package com.almefen.broadcastassistant.ui.widget.prefs

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder

/** A list row whose summary is the chosen entry's name, with an optional extra button. */
class NameListPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ListPreference(context, attrs) {

    private var extraClick: (() -> Unit)? = null

    init {
        summaryProvider = SimpleSummaryProvider.getInstance()
    }

    fun setExtraClickListener(listener: () -> Unit) {
        extraClick = listener
        notifyChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        bindExtraButton(holder, extraClick)
    }
}
