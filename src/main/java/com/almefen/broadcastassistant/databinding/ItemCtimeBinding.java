/*
 * Binds a row whose LinearLayout root contains an AccentCardView, a type section with its label,
 * two ATESwitch toggles, and repeat, time and tts texts. inflate builds the row from item_ctime
 * and forwards it to bind. bind resolves all eight children by ID in a fixed order and builds the
 * binding from them. If a child is absent, it stops at the first one and throws an exception
 * carrying that child's resource name. Unlike the other card rows here, the card is a child found
 * by cardView_item, not the root.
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
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.AccentCardView;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;

public final class ItemCtimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child of the root, found via cardView_item, so it is a different view from rootView and must
   * be present for bind to succeed.
   */
  @NonNull
  public final AccentCardView cardView;

  @NonNull
  public final LinearLayout ctimeType;

  /**
   * Two separate switches, swt_enabled and swt_enabled_all. bind fills each by its own ID, so
   * swapping the IDs in the layout would swap the fields.
   */
  @NonNull
  public final ATESwitch enabledSwitch;

  @NonNull
  public final ATESwitch enabledAllSwitch;

  @NonNull
  public final AccentTextView ctimeTypeText;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tts;

  public ItemCtimeBinding(@NonNull LinearLayout rootView, @NonNull AccentCardView cardView,
      @NonNull LinearLayout ctimeType, @NonNull ATESwitch enabledSwitch,
      @NonNull ATESwitch enabledAllSwitch, @NonNull AccentTextView ctimeTypeText,
      @NonNull TextView repeat, @NonNull TextView time, @NonNull TextView tts) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ctimeType = ctimeType;
    this.enabledSwitch = enabledSwitch;
    this.enabledAllSwitch = enabledAllSwitch;
    this.ctimeTypeText = ctimeTypeText;
    this.repeat = repeat;
    this.time = time;
    this.tts = tts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ctime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCtimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card check runs first; if the card is missing, nothing else is looked up and
      // cardView_item is the ID reported.
      id = R.id.cardView_item;
      AccentCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_ctime_type;
      LinearLayout ctimeType = ViewBindings.findChildViewById(rootView, id);
      if (ctimeType == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      ATESwitch enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.swt_enabled_all;
      ATESwitch enabledAllSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledAllSwitch == null) {
        break missingId;
      }

      id = R.id.tv_ctime_type;
      AccentTextView ctimeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (ctimeTypeText == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_tts;
      TextView tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      // Every lookup has passed at this point. The root cast is the last step that can fail, with
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemCtimeBinding((LinearLayout) rootView, cardView, ctimeType, enabledSwitch,
          enabledAllSwitch, ctimeTypeText, repeat, time, tts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
