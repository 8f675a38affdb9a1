/*
 * Binds the item_sound_before layout, a LinearLayout root holding an icon, a radio button and a
 * name text, into final fields. inflate creates the tree and defers to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first missing id, so a binding it
 * returns has no null field.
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
import com.almefen.broadcastassistant.lib.theme.ATERadioButton;

public final class ItemSoundBeforeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ATEImageView ivIcon;

  @NonNull
  public final ATERadioButton rbSelected;

  @NonNull
  public final TextView tvName;

  public ItemSoundBeforeBinding(@NonNull LinearLayout rootView, @NonNull ATEImageView ivIcon,
      @NonNull ATERadioButton rbSelected, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rbSelected = rbSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for layout params even when not attaching. It must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ItemSoundBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sound_before, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundBeforeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ATEImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rb_selected must resolve to an ATERadioButton; a view of another class under that id fails
      // with ClassCastException at this assignment rather than yielding null.
      id = R.id.rb_selected;
      ATERadioButton rbSelected = ViewBindings.findChildViewById(rootView, id);
      if (rbSelected == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast is the last check and runs only once all three
      // children were found.
      return new ItemSoundBeforeBinding((LinearLayout) rootView, ivIcon, rbSelected, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
