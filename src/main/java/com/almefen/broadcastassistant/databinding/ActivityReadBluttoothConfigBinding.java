/*
 * Binds the layout R.layout.activity_read_bluttooth_config to typed fields: two dividers, an ad
 * container, the title bar, and a connected row and a disconnected row, each with its own
 * ATESwitch and TextView. inflate inflates the layout unattached and passes its root to bind. bind
 * finds each child by id in a fixed order, then either builds the binding or throws an error
 * naming the first missing id.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.TitleBar;

/**
 * Same shape as the battery binding but with ten child views; every field is final and set once.
 */
public final class ActivityReadBluttoothConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  /**
   * Found under ll_ad and must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final LinearLayout btConnectedLayout;

  @NonNull
  public final LinearLayout btDisconnectedLayout;

  @NonNull
  public final ATESwitch btConnectedSwitch;

  @NonNull
  public final ATESwitch btDisconnectedSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView btConnectedTtsText;

  @NonNull
  public final TextView btDisconnectedTtsText;

  /**
   * Stores the arguments unchanged; only bind ensures they are found, non-null views.
   */
  public ActivityReadBluttoothConfigBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull RelativeLayout adLayout,
      @NonNull LinearLayout btConnectedLayout, @NonNull LinearLayout btDisconnectedLayout,
      @NonNull ATESwitch btConnectedSwitch, @NonNull ATESwitch btDisconnectedSwitch,
      @NonNull TitleBar titleBar, @NonNull TextView btConnectedTtsText,
      @NonNull TextView btDisconnectedTtsText) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.adLayout = adLayout;
    this.btConnectedLayout = btConnectedLayout;
    this.btDisconnectedLayout = btDisconnectedLayout;
    this.btConnectedSwitch = btConnectedSwitch;
    this.btDisconnectedSwitch = btDisconnectedSwitch;
    this.titleBar = titleBar;
    this.btConnectedTtsText = btConnectedTtsText;
    this.btDisconnectedTtsText = btDisconnectedTtsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBluttoothConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBluttoothConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself, which bind needs; here the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_read_bluttooth_config, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating; a non-null parent is required when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBluttoothConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still set, so a layout that lacks
    // ll_bt_disconnected gives a message naming that id.
    missingId: {
      id = R.id.divider_1;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      RelativeLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ll_bt_connected;
      LinearLayout btConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (btConnectedLayout == null) {
        break missingId;
      }

      id = R.id.ll_bt_disconnected;
      LinearLayout btDisconnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnectedLayout == null) {
        break missingId;
      }

      // Each switch_ id must resolve to an ATESwitch; a view of another class fails with
      // ClassCastException at the assignment instead of giving the missing-view message.
      id = R.id.switch_bt_connected;
      ATESwitch btConnectedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btConnectedSwitch == null) {
        break missingId;
      }

      id = R.id.switch_bt_disconnected;
      ATESwitch btDisconnectedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnectedSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bt_connected_tts;
      TextView btConnectedTtsText = ViewBindings.findChildViewById(rootView, id);
      if (btConnectedTtsText == null) {
        break missingId;
      }

      id = R.id.tv_bt_disconnected_tts;
      TextView btDisconnectedTtsText = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnectedTtsText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the arguments mirror the constructor's order,
      // where neighbours of the same type could be swapped without a compile error.
      return new ActivityReadBluttoothConfigBinding((LinearLayout) rootView, dividerOne,
          dividerTwo, adLayout, btConnectedLayout, btDisconnectedLayout, btConnectedSwitch,
          btDisconnectedSwitch, titleBar, btConnectedTtsText, btDisconnectedTtsText);
    }
    // Reached only through a break; the resource name replaces the bare numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
