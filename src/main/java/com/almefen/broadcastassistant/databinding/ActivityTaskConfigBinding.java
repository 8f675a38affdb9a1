/*
 * Exposes a LinearLayout root through the ViewBinding interface; getRoot returns whatever the
 * public rootView field holds at the time of the call.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTaskConfigBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
