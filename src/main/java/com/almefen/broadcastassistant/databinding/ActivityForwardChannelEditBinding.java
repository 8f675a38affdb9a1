/*
 * Binds the activity_forward_channel_edit layout to typed fields. inflate turns the layout
 * resource into a view tree and hands its root to bind, which looks up each required child by
 * resource ID and passes them all to the constructor. The resulting instance only holds final
 * references, so callers read the widgets through fields like etName or switchAtAll instead of
 * doing their own lookups. Lookups run in a fixed order and stop at the first ID that finds
 * nothing, which becomes a NullPointerException naming that ID. The root must be a LinearLayout,
 * because bind casts it.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.lib.theme.ATERadioButton;
import com.almefen.broadcastassistant.lib.theme.ATESwitch;
import com.almefen.broadcastassistant.ui.widget.TitleBar;
import com.almefen.broadcastassistant.ui.widget.text.EditText;
import com.almefen.broadcastassistant.ui.widget.text.TextInputLayout;

public final class ActivityForwardChannelEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it was
   * given, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTest;

  @NonNull
  public final EditText etDingSecret;

  @NonNull
  public final EditText etDingToken;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWebhookParams;

  @NonNull
  public final EditText etWebhookSecret;

  @NonNull
  public final EditText etWebhookServer;

  @NonNull
  public final RelativeLayout llAd;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRuleName;

  @NonNull
  public final ATERadioButton rbGet;

  @NonNull
  public final ATERadioButton rbPost;

  /**
   * Same object as rootView. bind takes it from the root itself rather than searching by ID, so it
   * never triggers the missing-view exception.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final AppCompatSpinner spinnerApp;

  @NonNull
  public final ATESwitch switchAtAll;

  @NonNull
  public final TextInputLayout tilDingSecret;

  @NonNull
  public final TextInputLayout tilDingToken;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilWebhookParams;

  @NonNull
  public final TextInputLayout tilWebhookSecret;

  @NonNull
  public final TextInputLayout tilWebhookServer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout viewDingDing;

  @NonNull
  public final LinearLayout viewWebhook;

  public ActivityForwardChannelEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnTest, @NonNull EditText etDingSecret,
      @NonNull EditText etDingToken, @NonNull EditText etName, @NonNull EditText etWebhookParams,
      @NonNull EditText etWebhookSecret, @NonNull EditText etWebhookServer,
      @NonNull RelativeLayout llAd, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRuleName, @NonNull ATERadioButton rbGet, @NonNull ATERadioButton rbPost,
      @NonNull LinearLayout rootAlias, @NonNull AppCompatSpinner spinnerApp,
      @NonNull ATESwitch switchAtAll, @NonNull TextInputLayout tilDingSecret,
      @NonNull TextInputLayout tilDingToken, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilWebhookParams, @NonNull TextInputLayout tilWebhookSecret,
      @NonNull TextInputLayout tilWebhookServer, @NonNull TitleBar titleBar,
      @NonNull LinearLayout viewDingDing, @NonNull LinearLayout viewWebhook) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.etDingSecret = etDingSecret;
    this.etDingToken = etDingToken;
    this.etName = etName;
    this.etWebhookParams = etWebhookParams;
    this.etWebhookSecret = etWebhookSecret;
    this.etWebhookServer = etWebhookServer;
    this.llAd = llAd;
    this.llContent = llContent;
    this.llRuleName = llRuleName;
    this.rbGet = rbGet;
    this.rbPost = rbPost;
    this.rootAlias = rootAlias;
    this.spinnerApp = spinnerApp;
    this.switchAtAll = switchAtAll;
    this.tilDingSecret = tilDingSecret;
    this.tilDingToken = tilDingToken;
    this.tilName = tilName;
    this.tilWebhookParams = tilWebhookParams;
    this.tilWebhookSecret = tilWebhookSecret;
    this.tilWebhookServer = tilWebhookServer;
    this.titleBar = titleBar;
    this.viewDingDing = viewDingDing;
    this.viewWebhook = viewWebhook;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from, and nothing is attached.
   */
  @NonNull
  public static ActivityForwardChannelEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardChannelEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs. The parent is still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_forward_channel_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardChannelEditBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed, for the error message below.
    int id;
    // Every lookup sets id first and breaks out of this block when the result is null; only
    // falling through to the end returns a binding. Example: if btn_test is found but
    // et_ding_secret is not, the break leaves id as R.id.et_ding_secret, and the exception names
    // that ID even if later IDs are also missing.
    missingId: {
      id = R.id.btn_test;
      // The result type comes from the variable it is assigned to. A view with this ID but of
      // another class therefore fails here with ClassCastException, not with the missing-view
      // error.
      AppCompatButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.et_ding_secret;
      EditText etDingSecret = ViewBindings.findChildViewById(rootView, id);
      if (etDingSecret == null) {
        break missingId;
      }

      id = R.id.et_ding_token;
      EditText etDingToken = ViewBindings.findChildViewById(rootView, id);
      if (etDingToken == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_webhook_params;
      EditText etWebhookParams = ViewBindings.findChildViewById(rootView, id);
      if (etWebhookParams == null) {
        break missingId;
      }

      id = R.id.et_webhook_secret;
      EditText etWebhookSecret = ViewBindings.findChildViewById(rootView, id);
      if (etWebhookSecret == null) {
        break missingId;
      }

      id = R.id.et_webhook_server;
      EditText etWebhookServer = ViewBindings.findChildViewById(rootView, id);
      if (etWebhookServer == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      RelativeLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_rule_name;
      LinearLayout llRuleName = ViewBindings.findChildViewById(rootView, id);
      if (llRuleName == null) {
        break missingId;
      }

      id = R.id.rb_get;
      ATERadioButton rbGet = ViewBindings.findChildViewById(rootView, id);
      if (rbGet == null) {
        break missingId;
      }

      id = R.id.rb_post;
      ATERadioButton rbPost = ViewBindings.findChildViewById(rootView, id);
      if (rbPost == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining IDs are checked.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.spinner_app;
      AppCompatSpinner spinnerApp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerApp == null) {
        break missingId;
      }

      id = R.id.switch_at_all;
      ATESwitch switchAtAll = ViewBindings.findChildViewById(rootView, id);
      if (switchAtAll == null) {
        break missingId;
      }

      id = R.id.til_ding_secret;
      TextInputLayout tilDingSecret = ViewBindings.findChildViewById(rootView, id);
      if (tilDingSecret == null) {
        break missingId;
      }

      id = R.id.til_ding_token;
      TextInputLayout tilDingToken = ViewBindings.findChildViewById(rootView, id);
      if (tilDingToken == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_webhook_params;
      TextInputLayout tilWebhookParams = ViewBindings.findChildViewById(rootView, id);
      if (tilWebhookParams == null) {
        break missingId;
      }

      id = R.id.til_webhook_secret;
      TextInputLayout tilWebhookSecret = ViewBindings.findChildViewById(rootView, id);
      if (tilWebhookSecret == null) {
        break missingId;
      }

      id = R.id.til_webhook_server;
      TextInputLayout tilWebhookServer = ViewBindings.findChildViewById(rootView, id);
      if (tilWebhookServer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_ding_ding;
      LinearLayout viewDingDing = ViewBindings.findChildViewById(rootView, id);
      if (viewDingDing == null) {
        break missingId;
      }

      id = R.id.view_webhook;
      LinearLayout viewWebhook = ViewBindings.findChildViewById(rootView, id);
      if (viewWebhook == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several adjacent parameters
      // share a type (EditText, TextInputLayout, LinearLayout), so a swap would still compile.
      return new ActivityForwardChannelEditBinding((LinearLayout) rootView, btnTest, etDingSecret,
          etDingToken, etName, etWebhookParams, etWebhookSecret, etWebhookServer, llAd, llContent,
          llRuleName, rbGet, rbPost, rootAlias, spinnerApp, switchAtAll, tilDingSecret, tilDingToken,
          tilName, tilWebhookParams, tilWebhookSecret, tilWebhookServer, titleBar, viewDingDing,
          viewWebhook);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message. It
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
