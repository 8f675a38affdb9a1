/*
 * Wraps the no-display layout, which exposes only its ConstraintLayout root and has no child views
 * to look up. bind checks the root for null and casts it, and inflate routes through bind.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caller.reading.R;

public final class ActivityNoDisplayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityNoDisplayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoDisplayBinding bind(@NonNull View rootView) {
    // This is the only check bind makes. A null root fails here with the message "rootView"
    // instead of failing later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than ConstraintLayout throws ClassCastException at this
    // cast.
    return new ActivityNoDisplayBinding((ConstraintLayout) rootView);
  }
}
