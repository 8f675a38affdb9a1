/*
 * Holds an ImageView as a view binding's root; getRoot returns the view stored in the public
 * rootView field.
 */
package com.almefen.broadcastassistant.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewIconBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
