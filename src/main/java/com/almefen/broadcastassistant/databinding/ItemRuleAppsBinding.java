/*
 * getRoot returns the current value of the public, non-final rootView field, which is null until
 * something assigns it.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRuleAppsBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
