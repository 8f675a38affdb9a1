/*
 * Binds a task row whose AccentCardView root holds a more-menu icon, an enable switch, an action
 * text and an AccentTextView name. inflate builds the row from item_auto_task and delegates to
 * bind. bind fills the four children in order and only then casts the root. A missing child raises
 * an exception naming its ID.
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
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.AccentCardView;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;

public final class ItemAutoTaskBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  @NonNull
  public final ATEImageView menuMore;

  @NonNull
  public final ATESwitch enabledSwitch;

  @NonNull
  public final TextView action;

  /**
   * Typed as AccentTextView, so tv_name in this layout must be that class. findChildViewById
   * returns it through a generic cast that fails only where the result is assigned.
   */
  @NonNull
  public final AccentTextView name;

  public ItemAutoTaskBinding(@NonNull AccentCardView rootView, @NonNull ATEImageView menuMore,
      @NonNull ATESwitch enabledSwitch, @NonNull TextView action, @NonNull AccentTextView name) {
    this.rootView = rootView;
    this.menuMore = menuMore;
    this.enabledSwitch = enabledSwitch;
    this.action = action;
    this.name = name;
  }

  @Override
  @NonNull
  public AccentCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_task, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_menu_more;
      ATEImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ATESwitch enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AccentTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. With a missing child, the error names the
      // ID even if the root type is also wrong.
      return new ItemAutoTaskBinding((AccentCardView) rootView, menuMore, enabledSwitch, action,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
