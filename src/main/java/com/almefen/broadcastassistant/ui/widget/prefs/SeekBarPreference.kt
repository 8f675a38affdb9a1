package com.almefen.broadcastassistant.ui.widget.prefs

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.caller.reading.R

/**
 * A row with a seek bar and its value. The [listener] fills both in [Listener.onBind] each time
 * the row is shown, and hears the bar's changes.
 */
class SeekBarPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.preference.Preference(context, attrs) {

    interface Listener : SeekBar.OnSeekBarChangeListener {
        fun onBind()
    }

    var listener: Listener? = null
    var seekBar: SeekBar? = null
        private set
    var valueView: TextView? = null
        private set

    init {
        layoutResource = R.layout.view_preference_seekbar
        isSelectable = false
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        seekBar = holder.findViewById(R.id.pref_seek_bar) as SeekBar
        valueView = holder.findViewById(R.id.pref_seek_value) as TextView
        seekBar?.setOnSeekBarChangeListener(null)
        listener?.onBind()
        seekBar?.setOnSeekBarChangeListener(listener)
    }
}
