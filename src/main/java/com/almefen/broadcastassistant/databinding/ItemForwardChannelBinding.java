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
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.AccentCardView;

/**
 * Binding for a forwarding channel row: its name, enabled switch and more-menu button.
 */
public final class ItemForwardChannelBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ATESwitch enabledSwitch;

  @NonNull
  public final ATEImageView ivMenuMore;

  public ItemForwardChannelBinding(@NonNull AccentCardView rootView, @NonNull TextView name,
      @NonNull ATESwitch enabledSwitch, @NonNull ATEImageView ivMenuMore) {
    this.rootView = rootView;
    this.name = name;
    this.enabledSwitch = enabledSwitch;
    this.ivMenuMore = ivMenuMore;
  }

  @Override
  @NonNull
  public AccentCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForwardChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_forward_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForwardChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ATESwitch enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.iv_menu_more;
      ATEImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      return new ItemForwardChannelBinding((AccentCardView) rootView, name, enabledSwitch,
          ivMenuMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
