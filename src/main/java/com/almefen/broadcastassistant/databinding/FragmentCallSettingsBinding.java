/*
 * Holds a LinearLayout root that callers assign directly to the public rootView field; getRoot
 * simply returns it.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCallSettingsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
