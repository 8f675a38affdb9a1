/*
 * Holds direct references to one row of an app list: a LinearLayout root with a selection
 * checkbox, an icon and a name label. inflate builds the row layout and hands its root to bind.
 * bind finds the three children in order and throws with the resource name of the first one
 * missing. Any returned binding has every field non-null.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;

public final class ItemRuleAppListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ATECheckBox ckSelected;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemRuleAppListBinding(@NonNull LinearLayout rootView, @NonNull ATECheckBox ckSelected,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ckSelected = ckSelected;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached so the parent still supplies layout parameters. The row is
   * added to the parent only when attachToParent is true.
   */
  @NonNull
  public static ItemRuleAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rule_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleAppListBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the child that was missing.
    int id;
    missingId: {
      // The lookup order is checkbox, icon, name. If the checkbox and the name are both missing,
      // only the checkbox is reported.
      id = R.id.ck_selected;
      ATECheckBox ckSelected = ViewBindings.findChildViewById(rootView, id);
      if (ckSelected == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRuleAppListBinding((LinearLayout) rootView, ckSelected, ivIcon, tvName);
    }
    // For example, if iv_icon is missing, id equals R.id.iv_icon, and the message is the fixed
    // prefix followed by the package-qualified name ending in id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
