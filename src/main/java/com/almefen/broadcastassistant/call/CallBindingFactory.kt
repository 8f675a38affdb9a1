/*
 * Binds a fragment's existing view to the call screen binding; requireView throws if the fragment
 * has no view yet or it was destroyed.
 */
package com.almefen.broadcastassistant.call

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.almefen.broadcastassistant.databinding.FragmentCallBinding

object CallBindingFactory : (Fragment) -> ViewBinding {
    override fun invoke(fragment: Fragment) = FragmentCallBinding.bind(fragment.requireView())
}
