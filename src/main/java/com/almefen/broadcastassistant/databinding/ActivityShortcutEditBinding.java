/*
 * Binds the activity_shortcut_edit layout, exposing its root LinearLayout, a RecyclerView and a
 * TitleBar as final fields. Inflation and binding are split: both inflate overloads create the
 * tree and delegate to bind, which resolves each child by id before building the object. bind can
 * also be called on a view inflated elsewhere, as long as it holds both ids and is a LinearLayout.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.TitleBar;

public final class ActivityShortcutEditBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TitleBar titleBar;

  public ActivityShortcutEditBinding(
      @NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortcutEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller receives a free-standing root, for example to
    // pass to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortcutEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that adding to the parent happens in one place, the addView
    // below, and only when asked.
    View root = inflater.inflate(R.layout.activity_shortcut_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortcutEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // The recycler view is checked before the title bar; when both are absent the message names
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is what ties this binding to the layout's top-level type;
      // another root type throws ClassCastException.
      return new ActivityShortcutEditBinding((LinearLayout) rootView, recyclerView, titleBar);
    }
    // getResourceName expands the last tried id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
