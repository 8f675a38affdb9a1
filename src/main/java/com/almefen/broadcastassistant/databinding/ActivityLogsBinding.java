/*
 * Binds the logs layout: two dividers, an ad container, a logs container, a save-log switch, a
 * title bar and four text views. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves ten child views in order and builds the binding only when all are present,
 * otherwise it throws with the name of the first missing id.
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

public final class ActivityLogsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so whatever view sits under this id satisfies the lookup without a type
   * requirement.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * The assignment from the generic lookup casts the result, so the view under ll_ad must really
   * be a RelativeLayout, or a ClassCastException is thrown here.
   */
  @NonNull
  public final RelativeLayout llAd;

  @NonNull
  public final LinearLayout llLogs;

  @NonNull
  public final ATESwitch switchSaveLog;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCrashLog;

  @NonNull
  public final TextView tvLogName;

  @NonNull
  public final TextView tvLogPath;

  @NonNull
  public final TextView tvLogPathDebug;

  /**
   * Takes the views exactly as bind resolved them. Calling it directly bypasses the presence
   * checks.
   */
  public ActivityLogsBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull RelativeLayout llAd, @NonNull LinearLayout llLogs,
      @NonNull ATESwitch switchSaveLog, @NonNull TitleBar titleBar, @NonNull TextView tvCrashLog,
      @NonNull TextView tvLogName, @NonNull TextView tvLogPath, @NonNull TextView tvLogPathDebug) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.llAd = llAd;
    this.llLogs = llLogs;
    this.switchSaveLog = switchSaveLog;
    this.titleBar = titleBar;
    this.tvCrashLog = tvCrashLog;
    this.tvLogName = tvLogName;
    this.tvLogPath = tvLogPath;
    this.tvLogPathDebug = tvLogPathDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. It is attached below
    // only when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported: with both tv_log_name and tv_log_path
    // absent, the message names tv_log_name because it is checked first.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      RelativeLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_logs;
      LinearLayout llLogs = ViewBindings.findChildViewById(rootView, id);
      if (llLogs == null) {
        break missingId;
      }

      id = R.id.switch_save_log;
      ATESwitch switchSaveLog = ViewBindings.findChildViewById(rootView, id);
      if (switchSaveLog == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_crash_log;
      TextView tvCrashLog = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashLog == null) {
        break missingId;
      }

      id = R.id.tv_log_name;
      TextView tvLogName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogName == null) {
        break missingId;
      }

      id = R.id.tv_log_path;
      TextView tvLogPath = ViewBindings.findChildViewById(rootView, id);
      if (tvLogPath == null) {
        break missingId;
      }

      id = R.id.tv_log_path_debug;
      TextView tvLogPathDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvLogPathDebug == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root itself must be a LinearLayout for
      // this cast to pass.
      return new ActivityLogsBinding((LinearLayout) rootView, divider1, divider2, llAd, llLogs,
          switchSaveLog, titleBar, tvCrashLog, tvLogName, tvLogPath, tvLogPathDebug);
    }
    // getResourceName converts the integer id kept from the failed lookup into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
