/*
 * Inflates the popup_keyboard_tool layout and wraps its top view, which must itself be a
 * RecyclerView, in a binding. Both inflate overloads end in bind, which casts that view once and
 * stores the same object in both fields.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caller.reading.R;

import java.util.Objects;

public final class PopupKeyboardToolBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView keyboardList;

  public PopupKeyboardToolBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView keyboardList) {
    this.rootView = rootView;
    this.keyboardList = keyboardList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupKeyboardToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupKeyboardToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params resolve; attaching is done by hand below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_keyboard_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupKeyboardToolBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's top view is not a RecyclerView, since no child
    // lookup is done.
    RecyclerView recyclerView = (RecyclerView) rootView;

    // The list is the root itself, so rootView and keyboardList refer to one object.
    return new PopupKeyboardToolBinding(recyclerView, recyclerView);
  }
}
