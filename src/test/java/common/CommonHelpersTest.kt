package common

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.almefen.broadcastassistant.utils.observeEvent
import coroutine.Coroutine
import eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.plus
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonHelpersTest {
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun busDeliversAPostedValueOnlyToObserversOfThatKey() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val got = mutableListOf<String>()
        owner.observeEvent<String>("updateMainUI", "RECREATE") { got.add(it) }

        EventBus.get("updateMainUI").post("a")
        EventBus.with<String>("otherKey").post("b")
        EventBus.get("RECREATE", String::class.java).post("c")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("a", "c"), got)
    }

    @Test
    fun coroutineHandsTheResultOrTheErrorOnAndAlwaysRunsFinally() {
        var result: Int? = null
        var finished = 0
        Coroutine.async { 6 * 7 }.onSuccess { result = it }.onFinally { finished++ }
        idleUntil { finished == 1 }
        assertEquals(42, result)

        var error: Throwable? = null
        var succeeded = false
        Coroutine.async<Int> { throw IllegalStateException("boom") }
            .onSuccess { succeeded = true }
            .onError { error = it }
            .onFinally { finished++ }
        idleUntil { finished == 2 }
        assertTrue(error is IllegalStateException)
        assertTrue(!succeeded)
    }
    @Test
    fun callbacksSetAfterAsyncRunEvenWhenTheWorkIsDoneAtOnce() {
        // viewModelScope and lifecycleScope run on Main.immediate; Unconfined work returns at once
        var result: Int? = null
        Coroutine.async(kotlinx.coroutines.MainScope() + kotlinx.coroutines.Dispatchers.Main.immediate,
            kotlinx.coroutines.Dispatchers.Unconfined) { 42 }.onSuccess { result = it }
        idleUntil { result != null }
        assertEquals(42, result)
    }

    @Test
    fun alertButtonsRunTheirHandlersAndJavaMasksLeaveArgumentsOut() {
        val ctx = android.view.ContextThemeWrapper(
            org.robolectric.RuntimeEnvironment.getApplication(), com.caller.reading.R.style.AppTheme
        )
        var okClicked: android.content.DialogInterface? = null
        var cancelled = false
        val dialog = dialogs.AlertDialogs.create(ctx, "title", "message", {
            okButton { okClicked = it }
            cancelButton { cancelled = true }
            cancelable = false
        }, 1, null).show()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(dialog, okClicked)
        assertTrue(!cancelled)
        assertEquals(false, org.robolectric.Shadows.shadowOf(dialog).isCancelable)
        // mask bit 1: the title was left out by the Java caller
        assertEquals(null, org.robolectric.Shadows.shadowOf(dialog).title?.toString()?.ifEmpty { null })
    }
}
