/*
 * Binds a LinearLayout-rooted fragment layout with ten required children: an AppCompatImageView,
 * three nested LinearLayouts, a RecyclerView, a TitleBar and four TextViews. bind receives an
 * already inflated root and resolves the children one by one in a fixed order, building the
 * binding only once all ten are found. There is no inflate method, so inflation is left to the
 * caller. A missing child or a root of the wrong type surfaces as an exception from bind rather
 * than as a null field.
 */
package com.almefen.broadcastassistant.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caller.reading.R;
import com.almefen.broadcastassistant.ui.widget.TitleBar;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView btnSwitch;

  @NonNull
  public final LinearLayout llAllHistory;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTodayHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCountAll;

  @NonNull
  public final TextView tvCountThisTime;

  @NonNull
  public final TextView tvLocalDevice;

  @NonNull
  public final TextView tvServerStatus;

  /**
   * The constructor stores the given views as they are; bind is the path that checks all of them
   * exist before calling it.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnSwitch,
      @NonNull LinearLayout llAllHistory, @NonNull LinearLayout llStatus,
      @NonNull LinearLayout llTodayHistory, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull TextView tvCountAll,
      @NonNull TextView tvCountThisTime, @NonNull TextView tvLocalDevice,
      @NonNull TextView tvServerStatus) {
    this.root = rootView;
    this.btnSwitch = btnSwitch;
    this.llAllHistory = llAllHistory;
    this.llStatus = llStatus;
    this.llTodayHistory = llTodayHistory;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvCountAll = tvCountAll;
    this.tvCountThisTime = tvCountThisTime;
    this.tvLocalDevice = tvLocalDevice;
    this.tvServerStatus = tvServerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, and the first null result breaks out of the block. For
    // example, if btn_switch, ll_all_history and ll_status are found but ll_today_history is not,
    // id stays R.id.ll_today_history and the remaining six lookups are skipped.
    missingId: {
      id = R.id.btn_switch;
      AppCompatImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.ll_all_history;
      LinearLayout llAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAllHistory == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_today_history;
      LinearLayout llTodayHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTodayHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count_all;
      TextView tvCountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAll == null) {
        break missingId;
      }

      id = R.id.tv_count_this_time;
      TextView tvCountThisTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountThisTime == null) {
        break missingId;
      }

      id = R.id.tv_local_device;
      TextView tvLocalDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalDevice == null) {
        break missingId;
      }

      id = R.id.tv_server_status;
      TextView tvServerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServerStatus == null) {
        break missingId;
      }

      // The arguments are passed in the same order as the lookups and the constructor parameters.
      // The root cast requires a LinearLayout and throws ClassCastException otherwise.
      return new FragmentHomeBinding((LinearLayout) rootView, btnSwitch, llAllHistory, llStatus,
          llTodayHistory, recyclerView, titleBar, tvCountAll, tvCountThisTime, tvLocalDevice,
          tvServerStatus);
    }
    // Only a missing child reaches this point. getResourceName converts the saved id, such as
    // R.id.ll_today_history in the example above, into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
