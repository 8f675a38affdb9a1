/*
 * Wraps a LinearLayout root for ViewBinding. It offers no inflate or bind, and getRoot returns
 * whatever the public root field holds.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppWidgetSwitchBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
