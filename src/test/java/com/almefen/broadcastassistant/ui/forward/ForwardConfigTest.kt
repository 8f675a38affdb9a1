package com.almefen.broadcastassistant.ui.forward

import common.typedForwardPage
import common.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.OutsideServers

@RunWith(RobolectricTestRunner::class)
class ForwardConfigTest {
    @After
    fun stopServers() = OutsideServers.stop()

    @Test
    fun testButtonShowsTheRobotsAnswer() {
        OutsideServers.start(mapOf("tok" to "sec"), emptySet())
        val activity = typedForwardPage("tok", "sec")
        activity.binding.btnTest.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("{\"errcode\":0,\"errmsg\":\"ok\"}", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("这是一条测试消息"), OutsideServers.messages)

        ShadowToast.reset()
        activity.binding.etSecret.setText("wrong")
        activity.binding.btnTest.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("{\"errcode\":310000,\"errmsg\":\"sign not match\"}", ShadowToast.getTextOfLatestToast())
    }
}
