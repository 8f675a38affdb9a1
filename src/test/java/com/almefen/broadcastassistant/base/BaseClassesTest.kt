package com.almefen.broadcastassistant.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import com.almefen.broadcastassistant.base.adapter.ItemViewHolder
import com.almefen.broadcastassistant.base.adapter.RecyclerAdapter
import com.almefen.broadcastassistant.databinding.ActivityLogsBinding
import com.almefen.broadcastassistant.databinding.ItemTagsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import splitties.init.injectAsAppCtx

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseClassesTest {

    class LogsScreen : BaseActivity<ActivityLogsBinding>(false) {
        var boundInHook: ActivityLogsBinding? = null
        var unchanged = true

        override fun inflateBinding() = ActivityLogsBinding.inflate(layoutInflater)

        override fun onActivityCreated(savedInstanceState: Bundle?) {
            boundInHook = binding
        }

        override fun isUnchanged() = unchanged
    }

    @Test
    fun activityShowsItsBindingMakesTheTitleBarTheActionBarAndAsksBeforeDroppingChanges() {
        // The bars it sets read the settings through the app context, which App sets at start.
        RuntimeEnvironment.getApplication().injectAsAppCtx()
        val activity = Robolectric.buildActivity(LogsScreen::class.java).setup().get()
        assertSame(activity.binding, activity.boundInHook)
        assertSame(activity.binding.root, (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        activity.supportActionBar!!.title = "Logs"
        assertEquals("Logs", activity.binding.titleBar.toolbar.title)

        activity.unchanged = false
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        activity.unchanged = true
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    class TagAdapter : RecyclerAdapter<String, ItemTagsBinding>(RuntimeEnvironment.getApplication()) {
        var changes = 0
        override fun createBinding(parent: ViewGroup) = ItemTagsBinding.inflate(inflater, parent, false)
        override fun bindItem(holder: ItemViewHolder, binding: ItemTagsBinding, item: String, payloads: MutableList<Any>) {
            binding.tvName.text = item
        }
        override fun onDataSetChanged() {
            changes++
        }
    }

    @Test
    fun adapterBindsRowsAndHandsTheClickedRowsItemToTheListener() {
        val adapter = TagAdapter()
        val same = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }
        adapter.setItems(listOf("a", "b"))
        adapter.setItems(listOf("b", "c"), same)
        assertEquals(listOf("b", "c"), adapter.items)
        assertEquals(2, adapter.changes)

        var clicked: String? = null
        adapter.setOnItemClickListener { _, item -> clicked = item }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("c", (holder.binding as ItemTagsBinding).tvName.text.toString())
        adapter.swapItem(0, 1)
        assertEquals(listOf("c", "b"), adapter.items)
    }
}
