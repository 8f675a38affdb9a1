/*
 * Holds a Material TabLayout as a binding's root; getRoot returns the view currently stored in
 * rootView.
 */
package com.almefen.broadcastassistant.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

public final class ViewTabLayoutBinding implements ViewBinding {
  @NonNull
  public TabLayout rootView;

  @Override
  @NonNull
  public TabLayout getRoot() {
    return rootView;
  }
}
