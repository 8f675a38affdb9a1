/*
 * Binds the item_theme_config layout: a LinearLayout root with a ColorPanelView from the
 * colorpicker library, two image views and a name text. inflate builds the tree and forwards it to
 * bind. bind finds the four children in order and throws a NullPointerException naming the first
 * missing id, so every field of a binding it returns is set.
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
import com.jaredrummler.android.colorpicker.ColorPanelView;

public final class ItemThemeConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed ColorPanelView, not an image view. The iv_color id must point to a
   * ColorPanelView, or bind fails with ClassCastException.
   */
  @NonNull
  public final ColorPanelView ivColor;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final TextView tvName;

  public ItemThemeConfigBinding(@NonNull LinearLayout rootView, @NonNull ColorPanelView ivColor,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivShare,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater for layout params but never lets the inflater attach. The method
   * attaches the root itself, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemThemeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_color;
      ColorPanelView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // ivDelete and ivShare have the same type, so only this argument order keeps them from being
      // swapped.
      return new ItemThemeConfigBinding((LinearLayout) rootView, ivColor, ivDelete, ivShare,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
