/*
 * Makes the shared lazy-binding and clearing logic work for fragments by tying cleanup to the
 * fragment's view lifecycle rather than to the fragment itself. A binding is therefore dropped
 * when the view is destroyed, even while the fragment lives on, for example on the back stack.
 */
package com.almefen.broadcastassistant.utils.viewbindingdelegate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewBindingProperty<F extends Fragment, T extends ViewBinding> extends ViewBindingProperty<F, T> {
    public FragmentViewBindingProperty(Function1<? super F, ? extends T> viewBinder) {
        super(viewBinder);
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
    }

    @Override // com.almefen.broadcastassistant.utils.viewbindingdelegate.ViewBindingProperty
    public LifecycleOwner getLifecycleOwner(F thisRef) {
        Intrinsics.checkNotNullParameter((Object) thisRef, "thisRef");
        // getViewLifecycleOwner throws when the fragment has no view, so getValue must only run
        // between onCreateView and onDestroyView.
        LifecycleOwner viewLifecycleOwner = thisRef.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "thisRef.viewLifecycleOwner");
        return viewLifecycleOwner;
    }
}
