/*
 * Binds the activity_app_list layout to typed fields: a fast-scroll recycler view, a refresh
 * progress bar, a selection action bar and a title bar, with a LinearLayout as the root. Inflating
 * and binding follow one path: inflate creates the tree, optionally attaches it, then hands it to
 * bind. bind resolves the children in a fixed order and either returns a complete instance or
 * throws naming the missing id.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.SelectActionBar;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.anima.RefreshProgressBar;
import com.almefen.broadcastassistant.ui.widget.recycler.scroller.FastScrollRecyclerView;

public final class ActivityAppListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FastScrollRecyclerView recyclerView;

  @NonNull
  public final RefreshProgressBar refreshProgressBar;

  @NonNull
  public final SelectActionBar selectActionBar;

  @NonNull
  public final TitleBar titleBar;

  public ActivityAppListBinding(@NonNull LinearLayout root,
      @NonNull FastScrollRecyclerView recyclerView,
      @NonNull RefreshProgressBar refreshProgressBar, @NonNull SelectActionBar selectActionBar,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.refreshProgressBar = refreshProgressBar;
    this.selectActionBar = selectActionBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout params, and the explicit
    // addView then decides whether the tree is actually attached.
    View root = inflater.inflate(R.layout.activity_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code. Lookups run in
    // the order recycler_view, refresh_progress_bar, select_action_bar, title_bar, so if two ids
    // are missing only the first one is reported.
    missingId: {
      id = R.id.recycler_view;
      FastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_progress_bar;
      RefreshProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      id = R.id.select_action_bar;
      SelectActionBar selectActionBar = ViewBindings.findChildViewById(rootView, id);
      if (selectActionBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivityAppListBinding((LinearLayout) rootView, recyclerView, refreshProgressBar,
          selectActionBar, titleBar);
    }
    // Converts the numeric id into its resource name so the message identifies the view in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
