package com.almefen.broadcastassistant.utils.viewbindingdelegate;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import r4.l_2;

public final class FragmentViewBindingProperty<F extends Fragment, T extends ViewBinding> extends ViewBindingProperty<F, T> {
    public FragmentViewBindingProperty(l_2<? super F, ? extends T> viewBinder) {
        super(viewBinder);
        s4.l_2.e(viewBinder, "viewBinder");
    }

    @Override // com.almefen.broadcastassistant.utils.viewbindingdelegate.ViewBindingProperty
    public LifecycleOwner getLifecycleOwner(F thisRef) {
        s4.l_2.e((Object) thisRef, "thisRef");
        LifecycleOwner viewLifecycleOwner = thisRef.getViewLifecycleOwner();
        s4.l_2.d(viewLifecycleOwner, "thisRef.viewLifecycleOwner");
        return viewLifecycleOwner;
    }
}
