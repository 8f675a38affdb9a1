/*
 * Binds a LinearLayout-rooted fragment layout that holds a nested LinearLayout, preFragment, and a
 * TitleBar. Callers inflate the layout themselves and pass the root to bind, which looks up both
 * children and throws if either is absent.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.TitleBar;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout preFragment;

  @NonNull
  public final TitleBar titleBar;

  public FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout preFragment,
      @NonNull TitleBar titleBar) {
    this.root = rootView;
    this.preFragment = preFragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup runs pre_fragment then title_bar, and id always holds the id last tried, so a null
    // result leaves it pointing at the missing view.
    missingId: {
      id = R.id.pre_fragment;
      LinearLayout preFragment = ViewBindings.findChildViewById(rootView, id);
      if (preFragment == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // This cast fails with ClassCastException unless the root is a LinearLayout.
      return new FragmentMyBinding((LinearLayout) rootView, preFragment, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
