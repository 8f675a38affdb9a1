package com.almefen.broadcastassistant.ui.guide

import android.os.Looper
import android.widget.TextView
import com.almefen.broadcastassistant.ui.activity.WebActivity
import com.caller.reading.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideListTest {
    @Test
    fun theGuidesFromTheAssetShowAndOneOpensItsPage() {
        val activity = Robolectric.buildActivity(GuideListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.binding.recyclerView
        assertEquals(8, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("收不到通知播报怎么办", row.findViewById<TextView>(R.id.guide).text.toString())

        row.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("https://support.example/guide/2", shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
