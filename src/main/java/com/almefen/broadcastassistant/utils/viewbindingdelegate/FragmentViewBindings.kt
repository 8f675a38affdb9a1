package com.almefen.broadcastassistant.utils.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** `val binding by viewBinding(XBinding::bind)`: binds the fragment's view. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ViewBindingProperty<Fragment, T> =
    FragmentViewBindingProperty { fragment: Fragment -> bind(fragment.requireView()) }

/** `val binding by fragmentViewBinding { fragment -> ... }`: binds through the fragment. */
fun <F : Fragment, T : ViewBinding> F.fragmentViewBinding(viewBinder: (F) -> T): ViewBindingProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)
