/*
 * Binds the item_ztime layout: an AccentCardView root with a menu icon, an enable switch and three
 * texts. inflate builds the tree and hands it to bind. bind looks up the five children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The root is cast
 * only after every lookup succeeds.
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

public final class ItemZtimeBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  @NonNull
  public final ATEImageView ivMenuMore;

  @NonNull
  public final ATESwitch swtEnabled;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTts;

  public ItemZtimeBinding(@NonNull AccentCardView rootView, @NonNull ATEImageView ivMenuMore,
      @NonNull ATESwitch swtEnabled, @NonNull TextView tvRepeat, @NonNull TextView tvTime,
      @NonNull TextView tvTts) {
    this.rootView = rootView;
    this.ivMenuMore = ivMenuMore;
    this.swtEnabled = swtEnabled;
    this.tvRepeat = tvRepeat;
    this.tvTime = tvTime;
    this.tvTts = tvTts;
  }

  @Override
  @NonNull
  public AccentCardView getRoot() {
    return rootView;
  }

  /**
   * The root is attached by hand after inflation rather than through the inflater, so parent must
   * be non-null when attachToParent is true. With false, parent only supplies layout params.
   */
  @NonNull
  public static ItemZtimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ztime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZtimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_menu_more;
      ATEImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.swt_enabled;
      // The view under swt_enabled must be an ATESwitch; a view of another class under that id
      // fails with ClassCastException here before the null check.
      ATESwitch swtEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swtEnabled == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tts;
      TextView tvTts = ViewBindings.findChildViewById(rootView, id);
      if (tvTts == null) {
        break missingId;
      }

      // tvRepeat, tvTime and tvTts are all TextViews, so only this argument order ties each one to
      // its looked-up view.
      return new ItemZtimeBinding((AccentCardView) rootView, ivMenuMore, swtEnabled, tvRepeat,
          tvTime, tvTts);
    }
    // For example, if tv_time is missing, id was last set to tv_time, so the block exits there and
    // tv_tts is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
