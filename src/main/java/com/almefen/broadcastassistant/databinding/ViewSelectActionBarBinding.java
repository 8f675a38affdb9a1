/*
 * Wraps an inflated view_select_action_bar layout, a LinearLayout holding two stroked text
 * buttons, a select-all checkbox and a more-menu icon. inflate builds the tree from the layout and
 * passes it to bind, which resolves each child by ID in declaration order. The binding is only
 * constructed when every lookup succeeds; otherwise bind throws a NullPointerException whose
 * message names the first ID that could not be found, so callers can rely on all fields being set.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.text.AccentStrokeTextView;

public final class ViewSelectActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AccentStrokeTextView btnRevertSelection;

  @NonNull
  public final AccentStrokeTextView btnSelectActionMain;

  @NonNull
  public final ATECheckBox cbSelectedAll;

  @NonNull
  public final AppCompatImageView ivMenuMore;

  public ViewSelectActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull AccentStrokeTextView btnRevertSelection,
      @NonNull AccentStrokeTextView btnSelectActionMain, @NonNull ATECheckBox cbSelectedAll,
      @NonNull AppCompatImageView ivMenuMore) {
    this.rootView = rootView;
    this.btnRevertSelection = btnRevertSelection;
    this.btnSelectActionMain = btnSelectActionMain;
    this.cbSelectedAll = cbSelectedAll;
    this.ivMenuMore = ivMenuMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below does the attaching, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_select_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when one returns null the labeled break exits with id
    // naming that missing view and the remaining lookups never run.
    missingId: {
      id = R.id.btn_revert_selection;
      AccentStrokeTextView btnRevertSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnRevertSelection == null) {
        break missingId;
      }

      id = R.id.btn_select_action_main;
      AccentStrokeTextView btnSelectActionMain = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectActionMain == null) {
        break missingId;
      }

      id = R.id.cb_selected_all;
      ATECheckBox cbSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectedAll == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      AppCompatImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast assumes the layout's top view is
      // a LinearLayout and throws ClassCastException otherwise.
      return new ViewSelectActionBarBinding((LinearLayout) rootView, btnRevertSelection,
          btnSelectActionMain, cbSelectedAll, ivMenuMore);
    }
    // Looks up the resource name for the failing ID, so the exception reports the view's declared
    // name instead of its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
