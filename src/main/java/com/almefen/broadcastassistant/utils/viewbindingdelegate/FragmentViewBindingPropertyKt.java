package com.almefen.broadcastassistant.utils.viewbindingdelegate;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import r4.l_2;

public final class FragmentViewBindingPropertyKt {
    /**
     * The fragment is only checked for null. The delegate binds to whichever fragment first reads
     * it.
     */
    public static final <F extends Fragment, T extends ViewBinding> ViewBindingProperty<F, T> viewBinding(Fragment fragment,
            l_2<? super F, ? extends T> viewBinder) {
        s4.l_2.e((Object) fragment, "<this>");
        s4.l_2.e(viewBinder, "viewBinder");
        return new FragmentViewBindingProperty<>(viewBinder);
    }
}
