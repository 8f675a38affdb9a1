package com.almefen.broadcastassistant.base

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel

/** A fragment that also holds a view model. */
abstract class VMBaseFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {

    abstract val viewModel: VM
}
