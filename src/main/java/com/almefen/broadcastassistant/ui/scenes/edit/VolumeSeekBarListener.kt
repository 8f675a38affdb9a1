/*
 * Keeps tvValue in step with the seekbar by writing each new progress value as text, so the number
 * follows the drag live. Touch start and stop need no handling.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.widget.SeekBar
import com.almefen.broadcastassistant.databinding.DialogPlayVolumeBinding

class VolumeSeekBarListener(
    private val binding: DialogPlayVolumeBinding
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
        //通过onProgressChanged来更新textView中的值，参数progress就是实时的值
        binding.tvValue.text = progress.toString()
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {

    }

    override fun onStopTrackingTouch(p0: SeekBar?) {

    }
}
