/*
 * Wraps a RelativeLayout root kept in a public non-final field; getRoot returns that field as it
 * stands, which is null until something assigns it.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFloatingBallBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
