package com.almefen.broadcastassistant.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.media.AppSettings.INSTANCE as AppSettings
import app.util.ColorUtils
import app.util.StatusBarUtils
import com.almefen.broadcastassistant.ui.widget.TitleBar
import com.caller.reading.R
import coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker
import theme.bottomBackground
import theme.primaryColor

/**
 * Base of the app's activities: shows the binding from [inflateBinding], makes the layout's
 * title bar the action bar, then calls [observeRecreateEvent] and [onActivityCreated]. Menus go
 * through [onCompatCreateOptionsMenu] / [onCompatOptionsItemSelected]; leaving an edit screen
 * whose [isUnchanged] is false asks first. The theme arguments are kept for callers; the
 * manifest's theme applies, with the bars that the theme page sets ([setupSystemBars]).
 */
abstract class BaseActivity<VB : ViewBinding>(
    val fullScreen: Boolean,
    val themeArg: Any?,
    val toolBarTheme: Any?,
    val transparent: Boolean
) : AppCompatActivity() {

    constructor() : this(true, null, null, false)

    constructor(fullScreen: Boolean) : this(fullScreen, null, null, false)

    /** The form Java subclasses call: bit i of [mask] set means argument i takes its default. */
    constructor(
        fullScreen: Boolean, theme: Any?, toolBarTheme: Any?, transparent: Boolean,
        mask: Int, marker: DefaultConstructorMarker?
    ) : this(
        mask and 1 != 0 || fullScreen,
        if (mask and 2 != 0) null else theme,
        if (mask and 4 != 0) null else toolBarTheme,
        mask and 8 == 0 && transparent
    )

    private var _binding: VB? = null

    val binding: VB get() = _binding!!

    abstract fun inflateBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = inflateBinding()
        _binding = vb
        setContentView(vb.root)
        setupSystemBars()
        (findViewById<android.view.View>(R.id.title_bar) as? TitleBar)?.let {
            setSupportToolbar(it.toolbar)
        }
        observeRecreateEvent()
        onActivityCreated(savedInstanceState)
    }

    /**
     * A full-screen page with a transparent status bar draws under it (its title bar makes room);
     * otherwise the status bar is the bar colour. The immersive navigation bar takes the page's
     * background, else a darker shade of it.
     */
    private fun setupSystemBars() {
        val transparent = AppSettings.isTransparentStatusBar
        if (transparent && fullScreen) StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setStatusBarColor(this, primaryColor, transparent, fullScreen)
        window.navigationBarColor = if (AppSettings.isImmNavigationBar) bottomBackground else ColorUtils.INSTANCE.darken(bottomBackground)
    }

    /** Keeps the title the screen gave its title bar; onPostCreate would put the label back. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        val shown = (findViewById<android.view.View>(R.id.title_bar) as? TitleBar)?.toolbar?.title
        super.onPostCreate(savedInstanceState)
        if (shown != null) supportActionBar?.title = shown
    }

    /** Makes [toolbar] the action bar, with an up arrow, unless the theme already has one. */
    fun setSupportToolbar(toolbar: Toolbar) {
        if (supportActionBar == null) setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(!isTaskRoot)
    }

    open fun observeRecreateEvent() {}

    final override fun onCreateOptionsMenu(menu: Menu): Boolean = onCompatCreateOptionsMenu(menu)

    open fun onCompatCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return onCompatOptionsItemSelected(item)
    }

    open fun onCompatOptionsItemSelected(item: MenuItem): Boolean = super.onOptionsItemSelected(item)

    /** Edit screens answer whether the form still equals what was loaded. */
    open fun isUnchanged(): Boolean = true

    override fun onBackPressed() {
        if (isUnchanged()) {
            super.onBackPressed()
            return
        }
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_without_saving)
            .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun <T> execute(
        scope: CoroutineScope = lifecycleScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): Coroutine<T> = Coroutine.async(scope, context, block)
}
