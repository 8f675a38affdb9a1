/*
 * Binds the activity_self_check layout, turning two buttons, a LinearLayout container, a TitleBar
 * and six TextViews into final fields next to the root LinearLayout. inflate builds the tree from
 * R.layout.activity_self_check and hands it to bind. bind looks up each child under the root in a
 * fixed order and passes all ten to the constructor. Callers then install getRoot as the screen
 * content and use the fields directly; none of the shown methods set listeners, text or
 * visibility.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.TitleBar;

public final class ActivitySelfCheckBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final Button btnSendNotify;

  @NonNull public final Button btnStartSelfCheck;

  @NonNull public final LinearLayout llFeedAd;

  @NonNull public final TitleBar titleBar;

  @NonNull public final TextView tvGoSetting;

  @NonNull public final TextView tvSelfCheck;

  @NonNull public final TextView tvTips1;

  @NonNull public final TextView tvTips2;

  @NonNull public final TextView tvTips3;

  @NonNull public final TextView tvTips4;

  /**
   * Stores the given views without checking them; bind is the usual caller and supplies views
   * found under the same root, so code that calls this directly must keep that link itself.
   */
  public ActivitySelfCheckBinding(
      @NonNull LinearLayout rootView,
      @NonNull Button btnSendNotify,
      @NonNull Button btnStartSelfCheck,
      @NonNull LinearLayout llFeedAd,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvGoSetting,
      @NonNull TextView tvSelfCheck,
      @NonNull TextView tvTips1,
      @NonNull TextView tvTips2,
      @NonNull TextView tvTips3,
      @NonNull TextView tvTips4) {
    this.rootView = rootView;
    this.btnSendNotify = btnSendNotify;
    this.btnStartSelfCheck = btnStartSelfCheck;
    this.llFeedAd = llFeedAd;
    this.titleBar = titleBar;
    this.tvGoSetting = tvGoSetting;
    this.tvSelfCheck = tvSelfCheck;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTips4 = tvTips4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the addView call, which
    // runs only when the flag is true and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_self_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCheckBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Lookups run in the order written and stop at the first null, so if tv_tips_3 and tv_tips_4
    // are both absent, id still holds tv_tips_3 when the block exits and that is the name
    // reported.
    missingId: {
      id = R.id.btn_send_notify;
      Button btnSendNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNotify == null) {
        break missingId;
      }

      id = R.id.btn_start_self_check;
      Button btnStartSelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelfCheck == null) {
        break missingId;
      }

      id = R.id.ll_feed_ad;
      LinearLayout llFeedAd = ViewBindings.findChildViewById(rootView, id);
      if (llFeedAd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tv_self_check;
      TextView tvSelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCheck == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_3;
      TextView tvTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tv_tips_4;
      TextView tvTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root itself to be a
      // LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivitySelfCheckBinding((LinearLayout) rootView, btnSendNotify,
          btnStartSelfCheck, llFeedAd, titleBar, tvGoSetting, tvSelfCheck, tvTips1, tvTips2,
          tvTips3, tvTips4);
    }
    // Only the break path gets here; the numeric id is resolved to its resource name so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
