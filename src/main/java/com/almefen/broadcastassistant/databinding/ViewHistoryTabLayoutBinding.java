/*
 * Holds a LinearLayout as a view binding's root; getRoot returns the view currently stored in the
 * public rootView field.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHistoryTabLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
