/*
 * Holds the app's own SearchView as a binding's root; getRoot returns the view currently stored in
 * rootView.
 */
package com.almefen.broadcastassistant.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.almefen.broadcastassistant.ui.widget.SearchView;

public final class ViewSearchBinding implements ViewBinding {
  @NonNull
  public SearchView rootView;

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }
}
