/*
 * Binds the notice-before-config layout: five LinearLayout rows, a title bar and five text views,
 * all reached through typed final fields. Callers inflate the layout, or hand over an existing
 * tree, and bind resolves all eleven child views in a fixed order. If every lookup succeeds, bind
 * builds the instance with the root cast to LinearLayout. The first missing view stops the lookups
 * and raises an exception naming that view's resource id.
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
import com.almefen.broadcastassistant.ui.widget.TitleBar;

public final class ActivityNoticeBeforeConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as LinearLayout, so the view under ll_notice_app must be a LinearLayout. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llNoticeApp;

  @NonNull
  public final LinearLayout llNoticeBattery;

  @NonNull
  public final LinearLayout llNoticeCtime;

  @NonNull
  public final LinearLayout llNoticeTest;

  @NonNull
  public final LinearLayout llNoticeZtime;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppSound;

  @NonNull
  public final TextView tvBatterySound;

  @NonNull
  public final TextView tvCtimeSound;

  @NonNull
  public final TextView tvTestSound;

  @NonNull
  public final TextView tvZtimeSound;

  /**
   * Assigns the eleven child views and the root as given. Presence is only guaranteed when the
   * instance comes from bind.
   */
  public ActivityNoticeBeforeConfigBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoticeApp, @NonNull LinearLayout llNoticeBattery,
      @NonNull LinearLayout llNoticeCtime, @NonNull LinearLayout llNoticeTest,
      @NonNull LinearLayout llNoticeZtime, @NonNull TitleBar titleBar,
      @NonNull TextView tvAppSound, @NonNull TextView tvBatterySound,
      @NonNull TextView tvCtimeSound, @NonNull TextView tvTestSound,
      @NonNull TextView tvZtimeSound) {
    this.rootView = rootView;
    this.llNoticeApp = llNoticeApp;
    this.llNoticeBattery = llNoticeBattery;
    this.llNoticeCtime = llNoticeCtime;
    this.llNoticeTest = llNoticeTest;
    this.llNoticeZtime = llNoticeZtime;
    this.titleBar = titleBar;
    this.tvAppSound = tvAppSound;
    this.tvBatterySound = tvBatterySound;
    this.tvCtimeSound = tvCtimeSound;
    this.tvTestSound = tvTestSound;
    this.tvZtimeSound = tvZtimeSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent for layout params and no attaching, so
   * the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityNoticeBeforeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBeforeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent here,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_notice_before_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the ids in order, and the first null lookup breaks out with id still set to that view's
   * id. Example: with ll_notice_ctime missing, the lookups of ll_notice_app and ll_notice_battery
   * succeed, the third fails, and the exception names ll_notice_ctime without trying the rest.
   */
  @NonNull
  public static ActivityNoticeBeforeConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_notice_app;
      LinearLayout llNoticeApp = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeApp == null) {
        break missingId;
      }

      id = R.id.ll_notice_battery;
      LinearLayout llNoticeBattery = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeBattery == null) {
        break missingId;
      }

      id = R.id.ll_notice_ctime;
      LinearLayout llNoticeCtime = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeCtime == null) {
        break missingId;
      }

      id = R.id.ll_notice_test;
      LinearLayout llNoticeTest = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeTest == null) {
        break missingId;
      }

      id = R.id.ll_notice_ztime;
      LinearLayout llNoticeZtime = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeZtime == null) {
        break missingId;
      }

      // R.id.title_bar also appears in the other layouts here, but the search runs only under this
      // rootView, so another layout's title bar is never picked up.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_app_sound;
      TextView tvAppSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAppSound == null) {
        break missingId;
      }

      id = R.id.tv_battery_sound;
      TextView tvBatterySound = ViewBindings.findChildViewById(rootView, id);
      if (tvBatterySound == null) {
        break missingId;
      }

      id = R.id.tv_ctime_sound;
      TextView tvCtimeSound = ViewBindings.findChildViewById(rootView, id);
      if (tvCtimeSound == null) {
        break missingId;
      }

      id = R.id.tv_test_sound;
      TextView tvTestSound = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSound == null) {
        break missingId;
      }

      id = R.id.tv_ztime_sound;
      TextView tvZtimeSound = ViewBindings.findChildViewById(rootView, id);
      if (tvZtimeSound == null) {
        break missingId;
      }

      // Reached only when all eleven children were found. The root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityNoticeBeforeConfigBinding((LinearLayout) rootView, llNoticeApp,
          llNoticeBattery, llNoticeCtime, llNoticeTest, llNoticeZtime, titleBar, tvAppSound,
          tvBatterySound, tvCtimeSound, tvTestSound, tvZtimeSound);
    }
    // Resolves the integer id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
