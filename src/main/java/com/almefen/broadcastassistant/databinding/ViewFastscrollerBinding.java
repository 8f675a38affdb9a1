/*
 * Holds a plain View as a binding's root; getRoot returns whatever the public rootView field
 * holds.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewFastscrollerBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
