/*
 * Binds the dialog_change_scenes_confirm layout: one theme-aware checkbox and a detail text view
 * under a LinearLayout root. inflate passes the tree to bind, which resolves ck_back and then
 * tv_scenes_detail. It throws a NullPointerException naming whichever view is absent first, so a
 * layout missing both reports ck_back.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;

public final class DialogChangeScenesConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ATECheckBox ckBack;

  @NonNull
  public final TextView tvScenesDetail;

  public DialogChangeScenesConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull ATECheckBox ckBack, @NonNull TextView tvScenesDetail) {
    this.rootView = rootView;
    this.ckBack = ckBack;
    this.tvScenesDetail = tvScenesDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeScenesConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeScenesConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root. Attaching happens afterwards
    // through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_change_scenes_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeScenesConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ck_back;
      ATECheckBox ckBack = ViewBindings.findChildViewById(rootView, id);
      if (ckBack == null) {
        break missingId;
      }

      id = R.id.tv_scenes_detail;
      TextView tvScenesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScenesDetail == null) {
        break missingId;
      }

      // Reached only when both children were found. The root is cast, not looked up, so it must be
      // a LinearLayout.
      return new DialogChangeScenesConfirmBinding((LinearLayout) rootView, ckBack, tvScenesDetail);
    }
    // getResourceName gives id in its full package:type/entry form, such as one ending in
    // id/tv_scenes_detail, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
