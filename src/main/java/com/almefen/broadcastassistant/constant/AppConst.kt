package com.almefen.broadcastassistant.constant

import android.os.Build
import com.caller.reading.R
import splitties.init.appCtx
import org.mozilla.javascript.Context as JsContext

object AppConst {
    /** A home-screen shortcut: [action] 1..13 is a built-in page, 1000 + id a scene. */
    data class MainShortcut(
        var name: String,
        var action: Int,
        var isEnable: Boolean,
        var sortOrder: Int
    )

    /** A prelude sound: a raw resource (0 = none) and its label. */
    data class SoundItem(val resId: Int, val name: String)

    /** Evaluates JavaScript (Rhino, interpreted); returns the script's result. */
    class ScriptEngine {
        fun eval(script: String): Any? {
            val cx = JsContext.enter()
            try {
                cx.optimizationLevel = -1
                val scope = cx.initStandardObjects()
                return cx.evaluateString(scope, script, "script", 1, null)
            } finally {
                JsContext.exit()
            }
        }
    }

    val scriptEngine = ScriptEngine()

    val osVersion: String get() = Build.VERSION.RELEASE ?: ""

    private val shortcutNames = intArrayOf(
        R.string.shortcut_guide, R.string.shortcut_self_check, R.string.shortcut_logs,
        R.string.shortcut_contact_us, R.string.shortcut_play_sound, R.string.shortcut_read_app,
        R.string.shortcut_time, R.string.shortcut_floating, R.string.shortcut_scenes,
        R.string.shortcut_history, R.string.shortcut_more_settings, R.string.shortcut_devices,
        R.string.shortcut_auto_switch
    )

    /** The built-in shortcuts 1..13 (HomeFragment.handleShortcut), all shown, in action order. */
    val defaultShortcuts: List<MainShortcut>
        get() = shortcutNames.mapIndexed { i, res -> MainShortcut(appCtx.getString(res), i + 1, true, i + 1) }

    /** The shortcuts of app mode "2" (standard mode): the same built-ins. */
    val modeTwoShortcuts: List<MainShortcut> get() = defaultShortcuts

    /** Icon of each built-in shortcut action. */
    val shortcutIcons: Map<Int, Int> = mapOf(
        1 to android.R.drawable.ic_menu_help,
        2 to android.R.drawable.ic_menu_search,
        3 to android.R.drawable.ic_menu_agenda,
        4 to android.R.drawable.ic_menu_send,
        5 to android.R.drawable.ic_lock_silent_mode_off,
        6 to android.R.drawable.ic_menu_view,
        7 to android.R.drawable.ic_menu_recent_history,
        8 to android.R.drawable.ic_menu_crop,
        9 to android.R.drawable.ic_menu_gallery,
        10 to android.R.drawable.ic_menu_my_calendar,
        11 to android.R.drawable.ic_menu_preferences,
        12 to android.R.drawable.stat_sys_data_bluetooth,
        13 to android.R.drawable.ic_menu_rotate
    )

    private val clearKey: String get() = appCtx.getString(R.string.clear_input)

    /** Keyboard tool keys of the timed-announcement editor; the second key opens the variable help. */
    val keyboardKeys: List<String> get() = listOf(clearKey, "\u2753", "#T", "#N", "#W", "#Y", "#S")

    /** Keyboard tool keys of the hourly-announcement editor (its variables). */
    val keyboardTools: List<String> get() = listOf(clearKey, "#T", "#N", "#W", "#Y", "#S")

    /** Keyboard tool keys of a timed switch's text; "#N" becomes the scene's name. */
    val zTimeKeyboardTool: List<String> get() = listOf(clearKey, "#T", "#N")

    /** Keyboard tool keys of a scene switch's text; "#N" becomes the scene's name. */
    val zScenesKeyboardTool: List<String> get() = listOf(clearKey, "#N")

    /** Keyboard tool keys of the rule editor: regular-expression parts. */
    val keyboardAssists: List<String> get() = listOf(clearKey, "|", ".*", "^", "$", "\\d", "(", ")", "[", "]")
}
