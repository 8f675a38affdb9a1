package com.almefen.broadcastassistant.ui.prelude

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.media.AppSettings
import com.almefen.broadcastassistant.App
import com.almefen.broadcastassistant.databinding.ItemSoundBeforeBinding
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PreludeSoundTest {
    @Test
    fun aPickedSoundBecomesTheAppPrelude() {
        val activity = Robolectric.buildActivity(PreludeSoundConfigActivity::class.java).setup().get()
        activity.binding.llNoticeApp.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(0, 0); list.layout(0, 0, 1000, 10000)
        ItemSoundBeforeBinding.bind(list.findViewHolderForAdapterPosition(3)!!.itemView).rbSelected.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.raw.s3, App.playSoundResId.appResId)
        assertTrue(AppSettings.INSTANCE.playSoundResId!!.contains(R.raw.s3.toString()))
        assertEquals(activity.getString(R.string.beep) + " 3", activity.binding.tvAppSound.text.toString())
    }
}
