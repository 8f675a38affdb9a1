package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;

/** Typed handles to the views of item_match. */
public final class ItemMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView appNameAfter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout layoutBefore;

  @NonNull
  public final ImageView forbidIcon;

  @NonNull
  public final ImageView accessIcon;

  @NonNull
  public final TextView tvTitleAfter;

  @NonNull
  public final TextView tvContentAfter;

  public ItemMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull TextView tvAppName, @NonNull TextView appNameAfter, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull LinearLayout layoutBefore, @NonNull ImageView forbidIcon, @NonNull ImageView accessIcon, @NonNull TextView tvTitleAfter, @NonNull TextView tvContentAfter) {
    this.rootView = rootView;
    this.time = time;
    this.tvAppName = tvAppName;
    this.appNameAfter = appNameAfter;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.layoutBefore = layoutBefore;
    this.forbidIcon = forbidIcon;
    this.accessIcon = accessIcon;
    this.tvTitleAfter = tvTitleAfter;
    this.tvContentAfter = tvContentAfter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.app_name_after;
      TextView appNameAfter = ViewBindings.findChildViewById(rootView, id);
      if (appNameAfter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.layout_before;
      LinearLayout layoutBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutBefore == null) {
        break missingId;
      }

      id = R.id.forbid_icon;
      ImageView forbidIcon = ViewBindings.findChildViewById(rootView, id);
      if (forbidIcon == null) {
        break missingId;
      }

      id = R.id.access_icon;
      ImageView accessIcon = ViewBindings.findChildViewById(rootView, id);
      if (accessIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_after;
      TextView tvTitleAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAfter == null) {
        break missingId;
      }

      id = R.id.tv_content_after;
      TextView tvContentAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvContentAfter == null) {
        break missingId;
      }

      return new ItemMatchBinding((LinearLayout) rootView, time, tvAppName, appNameAfter, tvTitle, tvContent, layoutBefore, forbidIcon, accessIcon, tvTitleAfter, tvContentAfter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
