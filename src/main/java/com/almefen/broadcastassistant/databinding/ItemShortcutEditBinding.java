/*
 * Binds the three required children of the item_shortcut_edit layout, a check box, an icon and a
 * name text, under an AccentCardView root. inflate builds the tree and passes it to bind. bind
 * then looks the children up in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATEImageView;
import com.almefen.broadcastassistant.ui.theme.view.ATECheckBox;
import com.almefen.broadcastassistant.ui.widget.AccentCardView;

public final class ItemShortcutEditBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  @NonNull
  public final ATECheckBox checkBox;

  @NonNull
  public final ATEImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public ItemShortcutEditBinding(@NonNull AccentCardView rootView, @NonNull ATECheckBox checkBox,
      @NonNull ATEImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public AccentCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent itself when attachToParent is true,
   * so parent must be non-null in that case.
   */
  @NonNull
  public static ItemShortcutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shortcut_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortcutEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The view is looked up by ck_check, an id that does not match the field name checkBox.
      id = R.id.ck_check;
      ATECheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ATEImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not an AccentCardView
      // fails with ClassCastException even though every child was found.
      return new ItemShortcutEditBinding((AccentCardView) rootView, checkBox, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
