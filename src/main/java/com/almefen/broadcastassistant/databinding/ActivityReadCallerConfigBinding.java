/*
 * Collects the views of the activity_read_caller_config layout into one object, so callers reach
 * each child through a typed final field instead of repeated lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves sixteen children by id, fails at once if
 * any is absent, and passes them with the root to the constructor. bind can also be called
 * directly on a tree inflated elsewhere, and getRoot hands back the root LinearLayout for
 * attaching.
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

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * the one tree it was built from, and keeps those views reachable for as long as the binding is
 * held.
 */
public final class ActivityReadCallerConfigBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final RelativeLayout llAd;

  @NonNull
  public final LinearLayout llCallDelay;

  @NonNull
  public final LinearLayout llCallTimes;

  @NonNull
  public final LinearLayout llCallTts;

  /**
   * The four ATESwitch fields come from the switch_* ids; bind requires each of them, so dropping
   * one from the layout makes bind throw rather than leave the field null.
   */
  @NonNull
  public final ATESwitch switchCallBack;

  @NonNull
  public final ATESwitch switchNotPlayContactLocation;

  @NonNull
  public final ATESwitch switchPauseRing;

  @NonNull
  public final ATESwitch switchUseSystemLocation;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvCallBackDelay;

  @NonNull
  public final TextView tvCallBackTimes;

  @NonNull
  public final TextView tvCallBackTts;

  @NonNull
  public final TextView tvCallLog;

  @NonNull
  public final LinearLayout viewTimer;

  public ActivityReadCallerConfigBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull RelativeLayout llAd, @NonNull LinearLayout llCallDelay,
      @NonNull LinearLayout llCallTimes, @NonNull LinearLayout llCallTts,
      @NonNull ATESwitch switchCallBack, @NonNull ATESwitch switchNotPlayContactLocation,
      @NonNull ATESwitch switchPauseRing, @NonNull ATESwitch switchUseSystemLocation,
      @NonNull TitleBar titleBar, @NonNull TextView tvAudition, @NonNull TextView tvCallBackDelay,
      @NonNull TextView tvCallBackTimes, @NonNull TextView tvCallBackTts,
      @NonNull TextView tvCallLog, @NonNull LinearLayout viewTimer) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.llAd = llAd;
    this.llCallDelay = llCallDelay;
    this.llCallTimes = llCallTimes;
    this.llCallTts = llCallTts;
    this.switchCallBack = switchCallBack;
    this.switchNotPlayContactLocation = switchNotPlayContactLocation;
    this.switchPauseRing = switchPauseRing;
    this.switchUseSystemLocation = switchUseSystemLocation;
    this.titleBar = titleBar;
    this.tvAudition = tvAudition;
    this.tvCallBackDelay = tvCallBackDelay;
    this.tvCallBackTimes = tvCallBackTimes;
    this.tvCallBackTts = tvCallBackTts;
    this.tvCallLog = tvCallLog;
    this.viewTimer = viewTimer;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadCallerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent type to build the root's layout params from, so
    // the XML layout_ attributes on the root are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadCallerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent, when given, still sets the root's
    // LayoutParams type, and inflate returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_read_caller_config, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; attaching here happens before bind runs,
      // so a failed bind still leaves the view added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadCallerConfigBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so if both divider_1 and ll_ad are
    // absent, only divider_1 is named.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      RelativeLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_call_delay;
      LinearLayout llCallDelay = ViewBindings.findChildViewById(rootView, id);
      if (llCallDelay == null) {
        break missingId;
      }

      id = R.id.ll_call_times;
      LinearLayout llCallTimes = ViewBindings.findChildViewById(rootView, id);
      if (llCallTimes == null) {
        break missingId;
      }

      id = R.id.ll_call_tts;
      LinearLayout llCallTts = ViewBindings.findChildViewById(rootView, id);
      if (llCallTts == null) {
        break missingId;
      }

      id = R.id.switch_call_back;
      ATESwitch switchCallBack = ViewBindings.findChildViewById(rootView, id);
      if (switchCallBack == null) {
        break missingId;
      }

      id = R.id.switch_notPlay_contactLocation;
      ATESwitch switchNotPlayContactLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchNotPlayContactLocation == null) {
        break missingId;
      }

      id = R.id.switch_pause_ring;
      ATESwitch switchPauseRing = ViewBindings.findChildViewById(rootView, id);
      if (switchPauseRing == null) {
        break missingId;
      }

      id = R.id.switch_use_system_location;
      ATESwitch switchUseSystemLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchUseSystemLocation == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_audition;
      TextView tvAudition = ViewBindings.findChildViewById(rootView, id);
      if (tvAudition == null) {
        break missingId;
      }

      id = R.id.tv_call_back_delay;
      TextView tvCallBackDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBackDelay == null) {
        break missingId;
      }

      id = R.id.tv_call_back_times;
      TextView tvCallBackTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBackTimes == null) {
        break missingId;
      }

      id = R.id.tv_call_back_tts;
      TextView tvCallBackTts = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBackTts == null) {
        break missingId;
      }

      id = R.id.tv_call_log;
      TextView tvCallLog = ViewBindings.findChildViewById(rootView, id);
      if (tvCallLog == null) {
        break missingId;
      }

      id = R.id.view_timer;
      LinearLayout viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityReadCallerConfigBinding((LinearLayout) rootView, divider1, llAd,
          llCallDelay, llCallTimes, llCallTts, switchCallBack, switchNotPlayContactLocation,
          switchPauseRing, switchUseSystemLocation, titleBar, tvAudition, tvCallBackDelay,
          tvCallBackTimes, tvCallBackTts, tvCallLog, viewTimer);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // ...:id/ll_ad, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces a mismatch between layout and binding at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
