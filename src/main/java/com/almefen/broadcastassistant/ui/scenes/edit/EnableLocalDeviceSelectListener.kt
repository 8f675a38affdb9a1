/*
 * Row-tap callback for the local-device picker: it copies items[index] into tvEnableLocalDevice,
 * then cancels the dialog so a single tap both selects and closes.
 */
package com.almefen.broadcastassistant.ui.scenes.edit

import android.content.DialogInterface
import com.almefen.broadcastassistant.databinding.ActivityScenesEditBinding
import kotlin.jvm.internal.Lambda

class EnableLocalDeviceSelectListener(
    private val binding: ActivityScenesEditBinding,
    private val items: Array<String>
) : Lambda<Unit>(2),
    Function2<DialogInterface, Int, Unit> {

    override fun invoke(p1: DialogInterface, p2: Int) {
        binding.tvEnableLocalDevice.text = items[p2]
        p1.cancel()
    }
}
