/*
 * Holds direct references to the views of the item_scene_list layout, whose root is an
 * AccentCardView, so callers can read and update one row without repeated lookups. Callers either
 * use inflate, which builds the view tree and hands it to bind, or call bind on a tree they
 * already have. bind finds each required child by id in a fixed order, stops at the first one
 * missing and throws a NullPointerException naming it. As a result, an instance returned by bind
 * has every field set. Beyond these final view references the class keeps no state.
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
import com.almefen.broadcastassistant.ui.widget.AccentCardView;
import com.almefen.broadcastassistant.ui.widget.text.AccentTextView;

public final class ItemSceneListBinding implements ViewBinding {
  @NonNull
  public final AccentCardView rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so changes
   * made through card or rootView reach one view.
   */
  @NonNull
  public final AccentCardView card;

  @NonNull
  public final ATEImageView ivMenuMore;

  @NonNull
  public final LinearLayout llApps;

  @NonNull
  public final LinearLayout llCallPlay;

  @NonNull
  public final LinearLayout llEnableLocalDevice;

  @NonNull
  public final LinearLayout llPlayPowerBattery;

  @NonNull
  public final LinearLayout llPlayVolume;

  @NonNull
  public final LinearLayout llServiceStatue;

  @NonNull
  public final LinearLayout llStreamType;

  @NonNull
  public final LinearLayout llTtsEngine;

  @NonNull
  public final TextView tvCallPlay;

  @NonNull
  public final TextView tvEnableLocalDevice;

  @NonNull
  public final AccentTextView tvName;

  @NonNull
  public final TextView tvPlayApps;

  @NonNull
  public final TextView tvPlayPowerBattery;

  @NonNull
  public final TextView tvPlayVolume;

  @NonNull
  public final TextView tvServiceStatue;

  @NonNull
  public final TextView tvStreamType;

  @NonNull
  public final TextView tvTtsEngine;

  /**
   * Stores the given views as they are, with no checks; only bind guarantees they are non-null and
   * come from one layout. Many parameters share the type LinearLayout or TextView, so a swapped
   * argument would still compile and silently bind the wrong view.
   */
  public ItemSceneListBinding(@NonNull AccentCardView rootView, @NonNull AccentCardView card,
      @NonNull ATEImageView ivMenuMore, @NonNull LinearLayout llApps,
      @NonNull LinearLayout llCallPlay, @NonNull LinearLayout llEnableLocalDevice,
      @NonNull LinearLayout llPlayPowerBattery, @NonNull LinearLayout llPlayVolume,
      @NonNull LinearLayout llServiceStatue, @NonNull LinearLayout llStreamType,
      @NonNull LinearLayout llTtsEngine, @NonNull TextView tvCallPlay,
      @NonNull TextView tvEnableLocalDevice, @NonNull AccentTextView tvName,
      @NonNull TextView tvPlayApps, @NonNull TextView tvPlayPowerBattery,
      @NonNull TextView tvPlayVolume, @NonNull TextView tvServiceStatue,
      @NonNull TextView tvStreamType, @NonNull TextView tvTtsEngine) {
    this.rootView = rootView;
    this.card = card;
    this.ivMenuMore = ivMenuMore;
    this.llApps = llApps;
    this.llCallPlay = llCallPlay;
    this.llEnableLocalDevice = llEnableLocalDevice;
    this.llPlayPowerBattery = llPlayPowerBattery;
    this.llPlayVolume = llPlayVolume;
    this.llServiceStatue = llServiceStatue;
    this.llStreamType = llStreamType;
    this.llTtsEngine = llTtsEngine;
    this.tvCallPlay = tvCallPlay;
    this.tvEnableLocalDevice = tvEnableLocalDevice;
    this.tvName = tvName;
    this.tvPlayApps = tvPlayApps;
    this.tvPlayPowerBattery = tvPlayPowerBattery;
    this.tvPlayVolume = tvPlayVolume;
    this.tvServiceStatue = tvServiceStatue;
    this.tvStreamType = tvStreamType;
    this.tvTtsEngine = tvTtsEngine;
  }

  @Override
  @NonNull
  public AccentCardView getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToParent false, passing parent only so the inflater can build the
   * root's layout params from it; when attachToParent is true the root is then added by addView.
   * parent may be null only when attachToParent is false. Either way the tree goes through bind,
   * so a layout lacking a required id throws here.
   */
  @NonNull
  public static ItemSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, and the labelled block sends every failed check to one
   * shared error path. Reaching the return means all eighteen children were found.
   */
  @NonNull
  public static ItemSceneListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // card needs no lookup because it is the root itself. This cast runs before any child
      // lookup, so a root that is not an AccentCardView fails with ClassCastException first.
      AccentCardView card = (AccentCardView) rootView;

      id = R.id.iv_menu_more;
      // findChildViewById returns null when no view under rootView has the id. The result is typed
      // by the variable it is assigned to, so a view of another class under this id fails with
      // ClassCastException instead of reaching the null check.
      ATEImageView ivMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuMore == null) {
        break missingId;
      }

      id = R.id.ll_apps;
      LinearLayout llApps = ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.ll_call_play;
      LinearLayout llCallPlay = ViewBindings.findChildViewById(rootView, id);
      if (llCallPlay == null) {
        break missingId;
      }

      id = R.id.ll_enable_local_device;
      LinearLayout llEnableLocalDevice = ViewBindings.findChildViewById(rootView, id);
      if (llEnableLocalDevice == null) {
        break missingId;
      }

      id = R.id.ll_play_power_battery;
      LinearLayout llPlayPowerBattery = ViewBindings.findChildViewById(rootView, id);
      if (llPlayPowerBattery == null) {
        break missingId;
      }

      id = R.id.ll_play_volume;
      LinearLayout llPlayVolume = ViewBindings.findChildViewById(rootView, id);
      if (llPlayVolume == null) {
        break missingId;
      }

      id = R.id.ll_service_statue;
      LinearLayout llServiceStatue = ViewBindings.findChildViewById(rootView, id);
      if (llServiceStatue == null) {
        break missingId;
      }

      id = R.id.ll_stream_type;
      LinearLayout llStreamType = ViewBindings.findChildViewById(rootView, id);
      if (llStreamType == null) {
        break missingId;
      }

      id = R.id.ll_tts_engine;
      LinearLayout llTtsEngine = ViewBindings.findChildViewById(rootView, id);
      if (llTtsEngine == null) {
        break missingId;
      }

      id = R.id.tv_call_play;
      TextView tvCallPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPlay == null) {
        break missingId;
      }

      id = R.id.tv_enable_local_device;
      TextView tvEnableLocalDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableLocalDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AccentTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_apps;
      TextView tvPlayApps = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayApps == null) {
        break missingId;
      }

      id = R.id.tv_play_power_battery;
      TextView tvPlayPowerBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPowerBattery == null) {
        break missingId;
      }

      id = R.id.tv_play_volume;
      TextView tvPlayVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayVolume == null) {
        break missingId;
      }

      id = R.id.tv_service_statue;
      TextView tvServiceStatue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatue == null) {
        break missingId;
      }

      id = R.id.tv_stream_type;
      TextView tvStreamType = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamType == null) {
        break missingId;
      }

      id = R.id.tv_tts_engine;
      TextView tvTtsEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvTtsEngine == null) {
        break missingId;
      }

      // rootView is cast again rather than reusing card; both refer to one object, so the rootView
      // and card fields end up identical.
      return new ItemSceneListBinding((AccentCardView) rootView, card, ivMenuMore, llApps,
          llCallPlay, llEnableLocalDevice, llPlayPowerBattery, llPlayVolume, llServiceStatue,
          llStreamType, llTtsEngine, tvCallPlay, tvEnableLocalDevice, tvName, tvPlayApps,
          tvPlayPowerBattery, tvPlayVolume, tvServiceStatue, tvStreamType, tvTtsEngine);
    }
    // Only reached through a break, so id holds the first id that was not found. For example, if
    // ll_apps is absent, lookups stop there and the message names ll_apps even when later views
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
