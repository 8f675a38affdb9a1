/*
 * Binds the dialog_app_mode layout: two theme-aware radio buttons and an accent text view under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves rb_simple,
 * rb_standard and tv_mode_desc in that order and throws an error naming the first one that is
 * absent.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATERadioButton;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;

public final class DialogAppModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ATERadioButton rbSimple;

  @NonNull
  public final ATERadioButton rbStandard;

  @NonNull
  public final AccentTextView tvModeDesc;

  public DialogAppModeBinding(@NonNull LinearLayout rootView, @NonNull ATERadioButton rbSimple,
      @NonNull ATERadioButton rbStandard, @NonNull AccentTextView tvModeDesc) {
    this.rootView = rootView;
    this.rbSimple = rbSimple;
    this.rbStandard = rbStandard;
    this.tvModeDesc = tvModeDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is this layout's root. Attaching is
    // then done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppModeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rb_simple;
      ATERadioButton rbSimple = ViewBindings.findChildViewById(rootView, id);
      if (rbSimple == null) {
        break missingId;
      }

      id = R.id.rb_standard;
      ATERadioButton rbStandard = ViewBindings.findChildViewById(rootView, id);
      if (rbStandard == null) {
        break missingId;
      }

      id = R.id.tv_mode_desc;
      AccentTextView tvModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDesc == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DialogAppModeBinding((LinearLayout) rootView, rbSimple, rbStandard, tvModeDesc);
    }
    // If rb_standard is missing, id still holds R.id.rb_standard at this point, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
