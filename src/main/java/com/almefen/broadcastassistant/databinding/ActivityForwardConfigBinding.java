/*
 * Binds the activity_forward_config layout. Either inflate overload builds the view tree and calls
 * bind, which finds nine required children in a fixed order and passes them, with the root, to the
 * constructor. The result keeps final references to the widgets, from btnTest through viewConfig,
 * for the screen to read and wire up. The first ID that finds no view stops the lookups and is
 * reported by name in a NullPointerException. The root must be a LinearLayout.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.EditText;
import com.almefen.broadcastassistant.ui.widget.text.TextInputLayout;

public final class ActivityForwardConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  /**
   * Typed as plain View, so a view of any class with ID divider_1 satisfies the lookup.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etSecret;

  @NonNull
  public final EditText etToken;

  @NonNull
  public final ATESwitch switchForward;

  @NonNull
  public final TextInputLayout tilSecret;

  @NonNull
  public final TextInputLayout tilToken;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout viewConfig;

  /**
   * Stores the arguments as given. Nothing here checks them, so only bind guarantees that every
   * field refers to a found view.
   */
  public ActivityForwardConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull View divider1, @NonNull EditText etSecret, @NonNull EditText etToken,
      @NonNull ATESwitch switchForward, @NonNull TextInputLayout tilSecret,
      @NonNull TextInputLayout tilToken, @NonNull TitleBar titleBar,
      @NonNull LinearLayout viewConfig) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.divider1 = divider1;
    this.etSecret = etSecret;
    this.etToken = etToken;
    this.switchForward = switchForward;
    this.tilSecret = tilSecret;
    this.tilToken = tilToken;
    this.titleBar = titleBar;
    this.viewConfig = viewConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root, not parent. Attaching is
    // done by hand just below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forward_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported when several are missing. Each step sets id before
    // searching, and a null result breaks out with id still pointing at that lookup.
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.et_secret;
      EditText etSecret = ViewBindings.findChildViewById(rootView, id);
      if (etSecret == null) {
        break missingId;
      }

      id = R.id.et_token;
      EditText etToken = ViewBindings.findChildViewById(rootView, id);
      if (etToken == null) {
        break missingId;
      }

      id = R.id.switch_forward;
      ATESwitch switchForward = ViewBindings.findChildViewById(rootView, id);
      if (switchForward == null) {
        break missingId;
      }

      id = R.id.til_secret;
      TextInputLayout tilSecret = ViewBindings.findChildViewById(rootView, id);
      if (tilSecret == null) {
        break missingId;
      }

      id = R.id.til_token;
      TextInputLayout tilToken = ViewBindings.findChildViewById(rootView, id);
      if (tilToken == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_config;
      LinearLayout viewConfig = ViewBindings.findChildViewById(rootView, id);
      if (viewConfig == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityForwardConfigBinding((LinearLayout) rootView, btnTest, divider1, etSecret,
          etToken, switchForward, tilSecret, tilToken, titleBar, viewConfig);
    }
    // Turns the failed numeric ID into its resource name so the message identifies the view, for
    // example a name ending in id/et_token if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
