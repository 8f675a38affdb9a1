/*
 * Binds an AccentCardView row showing time, repeat, action and scene-name texts, with an enable
 * switch and a more-menu icon. inflate creates the row from item_auto_switch and passes it to
 * bind. bind first casts the root, then resolves six children in a fixed order. Any absent child
 * stops the chain and raises an exception naming that child's ID. On success, every field refers
 * to a view inside the same row.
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

public final class ItemAutoSwitchBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  /**
   * Same instance as rootView, kept under a second name.
   */
  @NonNull
  public final AccentCardView cardView;

  @NonNull
  public final ATEImageView menuMore;

  @NonNull
  public final ATESwitch enabledSwitch;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView scenesName;

  @NonNull
  public final TextView time;

  public ItemAutoSwitchBinding(@NonNull AccentCardView rootView, @NonNull AccentCardView cardView,
      @NonNull ATEImageView menuMore, @NonNull ATESwitch enabledSwitch, @NonNull TextView action,
      @NonNull TextView repeat, @NonNull TextView scenesName, @NonNull TextView time) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.menuMore = menuMore;
    this.enabledSwitch = enabledSwitch;
    this.action = action;
    this.repeat = repeat;
    this.scenesName = scenesName;
    this.time = time;
  }

  @Override
  @NonNull
  public AccentCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type throws ClassCastException before
      // the missing-ID check can run. The root is taken by cast because findChildViewById searches
      // only below it.
      AccentCardView cardView = (AccentCardView) rootView;

      id = R.id.iv_menu_more;
      ATEImageView menuMore = ViewBindings.findChildViewById(rootView, id);
      if (menuMore == null) {
        break missingId;
      }

      // swt_enabled also appears in the other row layouts. Each lookup is scoped to this rootView,
      // so the ID resolves to this row's switch.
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

      id = R.id.tv_repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.tv_scenes_name;
      TextView scenesName = ViewBindings.findChildViewById(rootView, id);
      if (scenesName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemAutoSwitchBinding((AccentCardView) rootView, cardView, menuMore, enabledSwitch,
          action, repeat, scenesName, time);
    }
    // Only the first missing child is reported; for example, with both tv_repeat and tv_time
    // absent, id holds tv_repeat when the break happens.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
