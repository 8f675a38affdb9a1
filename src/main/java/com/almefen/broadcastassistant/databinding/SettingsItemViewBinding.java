/*
 * Wraps an inflated settings_item_view layout, keeping typed references to the child views it
 * needs under a LinearLayout root. inflate builds the view tree and always hands it to bind, which
 * looks up each required child by ID in a fixed order. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID, so a caller never receives a partly filled
 * binding.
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
import com.almefen.broadcastassistant.lib.theme.ATEImageView;

public final class SettingsItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ATEImageView imgSettingsIcon;

  @NonNull
  public final LinearLayout llDivider;

  @NonNull
  public final TextView tvSettingsKey;

  @NonNull
  public final TextView tvSettingsValues;

  public SettingsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ATEImageView imgSettingsIcon, @NonNull LinearLayout llDivider,
      @NonNull TextView tvSettingsKey, @NonNull TextView tvSettingsValues) {
    this.rootView = rootView;
    this.imgSettingsIcon = imgSettingsIcon;
    this.llDivider = llDivider;
    this.tvSettingsKey = tvSettingsKey;
    this.tvSettingsValues = tvSettingsValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params resolve; adding to it happens separately, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so a null result breaks out of the block
    // with id still naming the view that was not found, and later lookups are skipped.
    missingId: {
      id = R.id.img_settings_icon;
      ATEImageView imgSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingsIcon == null) {
        break missingId;
      }

      id = R.id.ll_divider;
      LinearLayout llDivider = ViewBindings.findChildViewById(rootView, id);
      if (llDivider == null) {
        break missingId;
      }

      id = R.id.tv_settings_key;
      TextView tvSettingsKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsKey == null) {
        break missingId;
      }

      id = R.id.tv_settings_values;
      TextView tvSettingsValues = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsValues == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast assumes the layout's top view is a
      // LinearLayout.
      return new SettingsItemViewBinding((LinearLayout) rootView, imgSettingsIcon, llDivider,
          tvSettingsKey, tvSettingsValues);
    }
    // Converts the numeric ID into its resource name for the message, so a missing tv_settings_key
    // view is reported by that entry's full resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
