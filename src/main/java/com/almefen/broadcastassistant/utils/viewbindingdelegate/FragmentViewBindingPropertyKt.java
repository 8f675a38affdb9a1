/*
 * Entry point for fragment view-binding delegates. The fragment receiver is only null-checked and
 * is not stored, and each call returns a new FragmentViewBindingProperty that wraps the given
 * binder function.
 */
package com.almefen.broadcastassistant.utils.viewbindingdelegate;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewBindingPropertyKt {
    public static final <F extends Fragment, T extends ViewBinding> ViewBindingProperty<F, T> viewBinding(Fragment fragment,
            Function1<? super F, ? extends T> viewBinder) {
        Intrinsics.checkNotNullParameter((Object) fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
        return new FragmentViewBindingProperty<>(viewBinder);
    }
}
