package com.almefen.broadcastassistant.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.DefaultConstructorMarker

/** An activity that also holds a view model. */
abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel>(
    fullScreen: Boolean,
    theme: Any?,
    toolBarTheme: Any?
) : BaseActivity<VB>(fullScreen, theme, toolBarTheme, false) {

    constructor() : this(true, null, null)

    constructor(fullScreen: Boolean) : this(fullScreen, null, null)

    /** The form Java subclasses call: bit i of [mask] set means argument i takes its default. */
    constructor(
        fullScreen: Boolean, theme: Any?, toolBarTheme: Any?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(
        mask and 1 != 0 || fullScreen,
        if (mask and 2 != 0) null else theme,
        if (mask and 4 != 0) null else toolBarTheme
    )

    abstract val viewModel: VM
}
